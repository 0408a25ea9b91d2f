/*
 * Robolectric tests for logging in with WeChat or QQ. An unbound sign-in gets the bind-or-register
 * dialog, and binding an existing account logs it in. A wrong password keeps the bind screen open,
 * and registering carries the openId and type forward. An account already bound to QQ logs
 * straight in. deviceAccount stores a fresh openId in UMShareAPI.PREFS as the account the sign-in
 * reports for this device. choice opens the dialog, and bindScreen builds on choice to reach the
 * bind screen.
 */
package com.renrerio.tiyo.profile;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.renrerio.tiyo.Host;
import com.renrerio.tiyo.R;
import com.renrerio.tiyo.activity.bindthird.BindThirdActivity;
import com.renrerio.tiyo.activity.register.RegisterActivity;
import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J8 third-party login: the bind-or-register choice, binding, and a bound account's login. */
@RunWith(RobolectricTestRunner.class)
public class ThirdLoginTest {
    @After
    public void tearDown() {
        Host.reset();
    }

    /** This device's account on the platform ("WEIXIN" / "QQ"), as the sign-in stand-in answers it. */
    static String deviceAccount(String platform) {
        // nanoTime gives each call a distinct openId, so a binding made in one test cannot match
        // another test's device account.
        String openId = "oid" + System.nanoTime();
        // commit writes synchronously, unlike apply, so the openId is stored before the login
        // button is tapped.
        Host.app().getSharedPreferences(UMShareAPI.PREFS, Context.MODE_PRIVATE).edit()
                .putString(platform + "_openid", openId).commit();
        return openId;
    }

    /** The login screen's WeChat button on an unbound account: the server's choice dialog. */
    static void choice() {
        Account.loginScreen().findViewById(R.id.wechat_login).performClick();
        // The wait needs a dialog that is showing and has an OK button, because the latest
        // recorded dialog may be an older one or one without the choice.
        Host.until("the bind-or-register choice", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.ok) != null);
        TextView tip = ShadowDialog.getLatestDialog().findViewById(R.id.tip);
        // The tip must contain 尚未绑定 ("not yet bound"), showing that the dialog carries the
        // server's unbound message.
        assertTrue(tip.getText().toString().contains("尚未绑定"));
    }

    static Activity bindScreen() {
        choice();
        // OK chooses binding an existing account; registerFromTheChoiceKeepsOpenIdAndType taps
        // cancel instead to choose registering.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        Activity bind = Host.next("the bind screen");
        assertTrue(bind instanceof BindThirdActivity);
        return bind;
    }

    @Test
    public void unboundWeChatBindsAnExistingAccountAndLogsIn() {
        Account a = new Account();
        deviceAccount("WEIXIN");
        Activity bind = bindScreen();
        Account.type(bind, R.id.et1, a.mobile);
        Account.type(bind, R.id.et2, a.password);
        bind.findViewById(R.id.clk).performClick();
        a.main();
        assertTrue(bind.isFinishing());
        // The server must now report WeChat, under the key "wchat", as "1" (bound) for this
        // account's token.
        assertEquals("1", Account.data(Account.call("api-user/searchThirdPartyState.action", "token", a.token)).get("wchat"));
    }

    @Test
    public void bindWithAWrongPasswordShowsTheServersMessageAndStays() {
        Account a = new Account();
        deviceAccount("WEIXIN");
        Activity bind = bindScreen();
        Account.type(bind, R.id.et1, a.mobile);
        Account.type(bind, R.id.et2, "wrong");
        bind.findViewById(R.id.clk).performClick();
        // 手机号或密码错误 ("wrong phone number or password") is the server's reply to the wrong password,
        // and the bind screen must stay open.
        SettingsTest.toast("手机号或密码错误");
        assertFalse(bind.isFinishing());
    }

    @Test
    public void registerFromTheChoiceKeepsOpenIdAndType() {
        String openId = deviceAccount("WEIXIN");
        choice();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        Activity register = Host.next("the register screen");
        assertTrue(register instanceof RegisterActivity);
        // The register screen receives the planted openId and type "1", the WeChat type, so the
        // new account can be bound to this WeChat account.
        assertEquals(openId, register.getIntent().getStringExtra("openId"));
        assertEquals("1", register.getIntent().getStringExtra("type"));
    }

    @Test
    public void aBoundQQAccountLogsStraightIn() {
        Account a = new Account();
        String openId = deviceAccount("QQ");
        // Binds the QQ openId to the account beforehand with type "0", the QQ type, so tapping the
        // QQ button needs no choice dialog.
        a.bind("0", openId);
        Account.loginScreen().findViewById(R.id.qq_login).performClick();
        a.main();
    }
}
