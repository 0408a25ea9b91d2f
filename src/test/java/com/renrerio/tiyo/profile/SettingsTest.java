/*
 * Robolectric tests that drive the settings screen reached from a logged-in account's drawer:
 * changing the password, logging out and binding WeChat. Each test starts from a new Account and
 * walks from screen to screen through Host. Each then checks both what the app shows (toasts,
 * finishing activities, dialog texts) and what the server holds, using direct Account.call
 * requests. The static helpers openSettings, confirm and toast are shared by these tests, and
 * ThirdLoginTest reuses toast.
 */
package com.renrerio.tiyo.profile;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.renrerio.tiyo.Host;
import com.renrerio.tiyo.R;
import com.renrerio.tiyo.activity.changepwd.ChangePwdActivity;
import com.renrerio.tiyo.activity.loginhome.LoginHomeActivity;
import com.renrerio.tiyo.activity.set.SetActivity;
import com.renrerio.tiyo.activity.threemanage.ThreeManageActivity;
import com.renrerio.tiyo.arms.utils.MyUtils;
import com.renrerio.tiyo.arms.utils.SharedHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J25 settings from the drawer: change password, social bindings, logout. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @After
    public void tearDown() {
        Host.reset();
    }

    /** Logged in through the app; the drawer's settings entry. */
    static Activity openSettings(Account a) {
        // Clicking R.id.set on the activity that logIn returns opens settings. The next activity
        // must be a SetActivity, so a wrong screen fails here rather than in a later step.
        a.logIn().findViewById(R.id.set).performClick();
        Activity set = Host.next("the settings");
        assertTrue(set instanceof SetActivity);
        return set;
    }

    /** Taps OK on the confirm dialog showing now. */
    static void confirm() {
        // getLatestDialog is the most recent dialog Robolectric recorded, so confirm has to be
        // called right after the click that opened the dialog it is meant to answer.
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.ok).performClick();
    }

    static void toast(String text) {
        // Polls through Host.until rather than asserting once, so a toast that appears later is
        // still caught. The expected text goes first in equals, so while no toast has been shown
        // the null latest text just reads as "not yet" and does not throw.
        Host.until("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void changePasswordLogOutAndTheNewOneLogsIn() {
        Account a = new Account();
        Activity set = openSettings(a);
        // The settings screen has to show the account's phone number somewhere in its texts.
        assertTrue(Host.texts(set).contains(a.mobile));
        set.findViewById(R.id.changepwd_ll).performClick();
        Activity pwd = Host.next("change password");
        assertTrue(pwd instanceof ChangePwdActivity);
        // et1 takes the old password, while et2 and et3 take the new one and its confirmation; the
        // other tests vary exactly these fields.
        Account.type(pwd, R.id.et1, a.password);
        Account.type(pwd, R.id.et2, "newSecret1");
        Account.type(pwd, R.id.et3, "newSecret1");
        pwd.findViewById(R.id.clk).performClick();
        // 密码修改成功 ("password changed") is the success message; after it, the change-password screen
        // must be finishing.
        toast("密码修改成功");
        assertTrue(pwd.isFinishing());

        // Logging out asks for confirmation first, and confirm taps OK on that dialog.
        set.findViewById(R.id.login_out).performClick();
        confirm();
        Activity home = Host.next("the login home");
        assertTrue(home instanceof LoginHomeActivity);
        assertTrue(set.isFinishing());
        // Logout must clear both the stored login flag and the token on the device. It must also
        // end the session on the server: the old token now gets 40001, the code BackendServer
        // sends for a token it no longer holds.
        assertFalse(SharedHelper.getInstance().getBoolean(Host.app(), "islogin"));
        assertEquals("", SharedHelper.getInstance().getString(Host.app(), "token"));
        assertEquals(40001, Account.code(Account.call("api-user/getUserDetails.action", "token", a.token)));

        // The new password is stored on the Account before logging in again, so the login proves
        // the change took effect.
        a.password = "newSecret1";
        home.findViewById(R.id.login).performClick();
        a.logIn(Host.next("the login screen"));
    }

    @Test
    public void wrongOldPasswordShowsTheServersMessageAndKeepsTheScreen() {
        Account a = new Account();
        openSettings(a).findViewById(R.id.changepwd_ll).performClick();
        Activity pwd = Host.next("change password");
        Account.type(pwd, R.id.et1, "not-my-password");
        Account.type(pwd, R.id.et2, "newSecret1");
        Account.type(pwd, R.id.et3, "newSecret1");
        pwd.findViewById(R.id.clk).performClick();
        // 原密码错误 ("old password wrong") comes from the server's reply, so the request was sent and
        // refused. The screen stays open for another try.
        toast("原密码错误");
        assertFalse(pwd.isFinishing());
    }

    @Test
    public void aConfirmationThatDiffersIsRefusedBeforeAnythingIsSent() {
        Account a = new Account();
        openSettings(a).findViewById(R.id.changepwd_ll).performClick();
        Activity pwd = Host.next("change password");
        Account.type(pwd, R.id.et1, a.password);
        Account.type(pwd, R.id.et2, "newSecret1");
        Account.type(pwd, R.id.et3, "newSecret2");
        pwd.findViewById(R.id.clk).performClick();
        // The toast is read at once, without waiting, because the mismatch must be refused before
        // any request is made.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        // The old password still logs in with code 0, which shows that no change reached the
        // server.
        assertEquals(0, Account.code(Account.call("api-user/login.action", "mobile", a.mobile,
                "password", MyUtils.encrypt(a.password), "mode", "1", "type", "Android", "code", "")));
    }

    @Test
    public void socialBindingsShowAndChangeTheWeChatState() {
        Account a = new Account();
        openSettings(a).findViewById(R.id.three_ll).performClick();
        Activity three = Host.next("social bindings");
        assertTrue(three instanceof ThreeManageActivity);
        TextView wechat = three.findViewById(R.id.b_wechat), qq = three.findViewById(R.id.b_qq);
        // The binding state arrives after the screen opens, so the test waits for WeChat to read
        // 未绑定 ("not bound") before checking that QQ reads the same.
        Host.until("the binding state", () -> "未绑定".contentEquals(wechat.getText()));
        assertEquals("未绑定", qq.getText().toString());
        // Tapping the WeChat row of an unbound account binds it, and QQ must stay unbound.
        three.findViewById(R.id.wechat_ll).performClick();
        Host.until("WeChat bound", () -> "已绑定".contentEquals(wechat.getText()));
        assertEquals("未绑定", qq.getText().toString());
        // Tapping the row again once it is bound asks for confirmation before unbinding.
        three.findViewById(R.id.wechat_ll).performClick();
        confirm();
        Host.until("WeChat unbound", () -> "未绑定".contentEquals(wechat.getText()));
    }
}
