/*
 * Tests the forgot-password link on the login screen. The test sends a code and checks that a
 * mismatched repeat is refused. A matching password then resets the account and closes the screen.
 * Back on the same login screen, the old password fails and the new one reaches main.
 */
package com.renrerio.tiyo.account;

import com.renrerio.tiyo.Host;
import com.renrerio.tiyo.R;
import com.renrerio.tiyo.activity.forgetpwd.ForgetPwdActivity;
import com.renrerio.tiyo.activity.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

import static com.renrerio.tiyo.account.AccountSteps.*;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J7 forgot password, from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPwdTest {
    private final String phone = newPhone();

    @Before
    public void setUp() {
        start();
    }

    @After
    public void tearDown() {
        Host.reset();
    }

    @Test
    public void aResetPasswordLogsInAndTheOldOneNoLonger() {
        account(phone, "oldpass", true);
        LoginActivity login = openLogin();
        tap(login, R.id.tv_forget);
        ForgetPwdActivity screen = (ForgetPwdActivity) Host.next("the forgot-password screen");
        type(screen, R.id.et2, phone);
        tap(screen, R.id.send_yzm);
        expectToast("验证码已发送");
        type(screen, R.id.et3, BackendServer.lastCode(phone));
        type(screen, R.id.et4, "newpass");
        type(screen, R.id.et5, "newpass2");
        tap(screen, R.id.clk);
        expectToast("两次输入的密码不一致");
        type(screen, R.id.et5, "newpass");
        tap(screen, R.id.clk);
        expectToast("密码已重置,请使用新密码登录");
        assertTrue(screen.isFinishing());

        // The login activity opened at the start is still alive under the finished reset screen,
        // so it is filled in again instead of reopened.
        type(login, R.id.et1, phone);
        type(login, R.id.et2, "oldpass");
        tap(login, R.id.clk);
        // The error dialog is dismissed so the next expectDialog is not satisfied by it.
        expectDialog("手机号或密码错误").dismiss();
        type(login, R.id.et2, "newpass");
        tap(login, R.id.clk);
        expectMain();
        idle();
        assertTrue(loggedIn());
        assertFalse(pref("token").isEmpty());
    }
}
