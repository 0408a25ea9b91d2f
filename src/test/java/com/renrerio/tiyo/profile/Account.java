package com.renrerio.tiyo.profile;

import android.app.Activity;
import android.widget.TextView;

import com.renrerio.tiyo.Host;
import com.renrerio.tiyo.R;
import com.renrerio.tiyo.activity.main.MainActivity;
import com.renrerio.tiyo.activity.welcome.WelcomeActivity;
import com.renrerio.tiyo.arms.ui.EditTextClean;
import com.renrerio.tiyo.arms.utils.MyUtils;
import com.renrerio.tiyo.arms.utils.SharedHelper;

import java.util.Map;

import backend.BackendServer;

import static org.junit.Assert.assertTrue;

/**
 * An account on the backend stand-in, made as a person would before these jobs (register with the
 * SMS code, fill the profile), and logging in to it through the app.
 */
final class Account {
    private static int next = (int) (System.nanoTime() % 1000000);

    final String mobile = String.format("139%08d", next++);
    String password = "pw" + mobile.substring(5);
    final String nickName = "n" + mobile.substring(5);
    String token;

    Account() {
        call("api-public/getSendCode.action", "mobile", mobile, "type", "0");
        Map<String, Object> session = data(call("api-user/register.action", "mobile", mobile,
                "password", MyUtils.encrypt(password), "code", BackendServer.lastCode(mobile)));
        ok(call("api-user/changeUser.action", "token", (String) session.get("token"), "nickName", nickName,
                "gender", "2", "birthday", "2000-01-01", "height", "175", "nowProvince", "北京市", "nowCity", "北京市",
                "nowRegion", "东城区", "cutographs", "hello"));
    }

    /**
     * From the app's start with no session: welcome, the login home, the password login, then
     * main once the drawer shows this account.
     */
    Activity logIn() {
        return logIn(loginScreen());
    }

    /** Phone and password on the login screen, then main. */
    Activity logIn(Activity login) {
        type(login, R.id.et1, mobile);
        type(login, R.id.et2, password);
        login.findViewById(R.id.clk).performClick();
        return main();
    }

    /** Binds a WeChat ("1") / QQ ("0") account to this one, as its owner would from the settings. */
    void bind(String type, String openId) {
        Map<String, Object> session = data(call("api-user/login.action", "mobile", mobile,
                "password", MyUtils.encrypt(password), "mode", "1", "type", "Android", "code", ""));
        ok(call("api-user/completeLoginBindThirdParty.action", "token", (String) session.get("token"),
                "openId", openId, "type", type));
    }

    /** From the app's start with no session: welcome, the login home, the login screen. */
    static Activity loginScreen() {
        Host.grantAll();
        Host.launch(WelcomeActivity.class);
        Host.next("the login home").findViewById(R.id.login).performClick();
        return Host.next("the login screen");
    }

    /** The main screen the app opens next, once its drawer shows this account. */
    Activity main() {
        Activity main = Host.next("the main screen");
        assertTrue(main instanceof MainActivity);
        TextView nick = main.findViewById(R.id.nick_name);
        Host.until("the drawer to show the profile", () -> nickName.contentEquals(nick.getText()));
        token = SharedHelper.getInstance().getString(Host.app(), "token");
        return main;
    }

    static void type(Activity screen, int id, String text) {
        ((EditTextClean) screen.findViewById(id)).getEt().setText(text);
    }

    /** A form post to tiyo/<action> on the stand-in; the answer's envelope. */
    static Map<String, Object> call(String action, String... kv) {
        return Host.call(action, kv);
    }

    static int code(Map<String, Object> answer) {
        return ((Number) answer.get("messageCode")).intValue();
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> data(Map<String, Object> answer) {
        ok(answer);
        return (Map<String, Object>) answer.get("data");
    }

    private static void ok(Map<String, Object> answer) {
        if (code(answer) != 0) throw new AssertionError(answer.get("messages"));
    }
}
