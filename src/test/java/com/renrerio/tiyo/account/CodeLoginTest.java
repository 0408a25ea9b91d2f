/*
 * Tests SMS-code login, reached from the login screen. For a registered account, the test asks for
 * a code, runs out the send button's 60-second countdown on the paused main looper, then types the
 * code the backend recorded to reach the main screen. A second test checks that an empty code and
 * a wrong code both leave the user logged out.
 */
package com.renrerio.tiyo.account;

import android.os.Looper;
import android.widget.TextView;

import com.renrerio.tiyo.Host;
import com.renrerio.tiyo.R;
import com.renrerio.tiyo.activity.codelogin.CodeLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.BackendServer;

import static com.renrerio.tiyo.account.AccountSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J4 SMS-code login, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class CodeLoginTest {
    /**
     * Each test method gets a new instance and so a new number, so accounts registered earlier on
     * the same server never collide.
     */
    private final String phone = newPhone();

    @Before
    public void setUp() {
        start();
    }

    @After
    public void tearDown() {
        Host.reset();
    }

    private CodeLoginActivity openCodeLogin() {
        tap(openLogin(), R.id.code_login);
        return (CodeLoginActivity) Host.next("the code login");
    }

    @Test
    public void codeLoginSendsACodeCountsDownAndLogsIn() {
        account(phone, "secret1", true);
        CodeLoginActivity screen = openCodeLogin();
        TextView send = screen.findViewById(R.id.send_yzm);
        // substring(1) drops the leading 1 and leaves ten digits, e.g. 13900001234 becomes
        // 3900001234; the screen answers with a toast instead of the sent-code one.
        type(screen, R.id.et2, phone.substring(1));
        tap(screen, R.id.send_yzm);
        expectToast("请输入正确的手机号");
        type(screen, R.id.et2, phone);
        tap(screen, R.id.send_yzm);
        expectToast("验证码已发送");
        assertFalse(send.isEnabled());
        assertEquals("60s", send.getText().toString());
        // Moving the looper clock forward 60 s runs every countdown tick, so the button is enabled
        // again with its original label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(send.isEnabled());
        assertEquals("获取验证码", send.getText().toString());
        type(screen, R.id.et3, BackendServer.lastCode(phone));
        tap(screen, R.id.clk);
        expectMain();
        idle();
        assertEquals(Host.server().userId(phone), pref("userid"));
        assertTrue(loggedIn());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aWrongCodeShowsTheLoginFailedDialog() {
        account(phone, "secret1", true);
        CodeLoginActivity screen = openCodeLogin();
        type(screen, R.id.et2, phone);
        // With only the phone filled in, the tap gives the fill-in toast; the later 000000 goes to
        // the server and comes back as a wrong code.
        tap(screen, R.id.clk);
        expectToast("请填写完整");
        type(screen, R.id.et3, "000000");
        tap(screen, R.id.clk);
        assertTrue(texts(expectDialog("登录失败")).contains("验证码错误"));
        assertFalse(loggedIn());
    }
}
