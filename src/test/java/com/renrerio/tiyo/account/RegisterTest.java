/*
 * Tests registration from the login home, and from an unbound WeChat login whose register choice
 * binds the new account. A valid form stores userid, chatuserid and token and opens the profile
 * wizard without setting islogin. A mismatched repeat or a wrong code registers nothing on the
 * server. fillIn drives the shared part of the form, stopping just before the submit tap.
 */
package com.renrerio.tiyo.account;

import android.content.Context;
import android.view.View;

import com.renrerio.tiyo.Host;
import com.renrerio.tiyo.R;
import com.renrerio.tiyo.activity.changeUserone.ChangeUserOneActivity;
import com.renrerio.tiyo.activity.loginhome.LoginHomeActivity;
import com.renrerio.tiyo.activity.register.RegisterActivity;
import com.renrerio.tiyo.activity.welcome.WelcomeActivity;
import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import backend.BackendServer;

import static com.renrerio.tiyo.account.AccountSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J5 register, from the app's start; also after an unbound WeChat login. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    private final String phone = newPhone();

    @Before
    public void setUp() {
        start();
    }

    @After
    public void tearDown() {
        Host.reset();
    }

    /** Code, passwords, agreement ticked: the form a person fills in. */
    private void fillIn(RegisterActivity screen, String password, String repeat) {
        // The code is requested and its toast awaited first, because lastCode reads what the
        // server recorded for this number.
        type(screen, R.id.et2, phone);
        tap(screen, R.id.send_yzm);
        expectToast("验证码已发送");
        type(screen, R.id.et3, BackendServer.lastCode(phone));
        type(screen, R.id.et4, password);
        type(screen, R.id.et5, repeat);
    }

    @Test
    public void registerStoresTheSessionAndOpensTheProfileWizard() {
        Host.launch(WelcomeActivity.class);
        ((LoginHomeActivity) Host.next("the login home")).findViewById(R.id.register).performClick();
        RegisterActivity screen = (RegisterActivity) Host.next("the register screen");
        fillIn(screen, "secret1", "secret1");
        tap(screen, R.id.clk);
        assertTrue(Host.next("the wizard") instanceof ChangeUserOneActivity);
        String userId = Host.server().userId(phone);
        assertNotNull(userId);
        assertEquals(userId, pref("userid"));
        // The chat user id is the user id with a c prefix, e.g. 42 is stored as c42.
        assertEquals("c" + userId, pref("chatuserid"));
        assertFalse(pref("token").isEmpty());
        assertFalse("logged in only once the wizard is done", loggedIn());
        // the password is kept in the form login sends
        assertEquals(userId, session(phone, "secret1").get("userId"));
    }

    @Test
    public void anUnboundWechatLoginRegistersANewAccountBoundToIt() {
        // No account is bound to the WeChat identity, so the login ends in the unbound dialog,
        // whose cancel button is taken as the register choice.
        tap(openLogin(), R.id.wechat_login);
        expectDialog("尚未绑定Tiyo账号").findViewById(R.id.cancel).performClick(); // 注册新账号
        RegisterActivity screen = (RegisterActivity) Host.next("the register screen");
        // Arriving from a WeChat login, the register screen hides its own third-party login row.
        assertEquals(View.GONE, screen.findViewById(R.id.showThirdLogin).getVisibility());
        fillIn(screen, "secret1", "secret1");
        tap(screen, R.id.clk);
        assertTrue(Host.next("the wizard") instanceof ChangeUserOneActivity);
        // The WeChat openid stored in the share SDK's preferences is posted to thirdPartyLogin;
        // getting this phone's user back shows that registration bound the two.
        String openId = Host.app().getSharedPreferences(UMShareAPI.PREFS, Context.MODE_PRIVATE).getString("WEIXIN_openid", null);
        Map<String, Object> again = post("api-user/thirdPartyLogin.action", "openId", openId, "type", "1");
        assertEquals(again.toString(), Host.server().userId(phone), ((Map<?, ?>) again.get("data")).get("userId"));
    }

    @Test
    public void mismatchedPasswordsAndAWrongCodeRegisterNothing() {
        Host.launch(WelcomeActivity.class);
        ((LoginHomeActivity) Host.next("the login home")).findViewById(R.id.register).performClick();
        RegisterActivity screen = (RegisterActivity) Host.next("the register screen");
        fillIn(screen, "secret1", "secret2");
        tap(screen, R.id.clk);
        expectToast("两次输入的密码不一致");
        type(screen, R.id.et5, "secret1");
        // The wrong code is chosen to differ from the real one: 000000, unless the server happened
        // to send that, then 111111.
        type(screen, R.id.et3, "000000".equals(BackendServer.lastCode(phone)) ? "111111" : "000000");
        tap(screen, R.id.clk);
        expectToast("验证码错误");
        // No user exists for this number on the server, and no token is stored locally; the token
        // may also be null, since nothing was ever saved under that key.
        assertNull(Host.server().userId(phone));
        assertTrue(pref("token") == null || pref("token").isEmpty());
    }
}
