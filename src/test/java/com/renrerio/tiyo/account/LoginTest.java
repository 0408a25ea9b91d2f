/*
 * Tests password login and each branch the app takes on the login reply. Success logs the IM user
 * in, reports a location and opens main. Missing input or an unticked agreement sends nothing, and
 * the agreement link loads the server's page. Wrong passwords, restriction and ban codes, an
 * incomplete profile, and expired IM sigs each get their own dialog, toast or retry. Backend state
 * is arranged through Host.server() setters and the system property backend.sigTtlMs.
 */
package com.renrerio.tiyo.account;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.EditText;

import com.renrerio.tiyo.Host;
import com.renrerio.tiyo.R;
import com.renrerio.tiyo.activity.changeUserone.ChangeUserOneActivity;
import com.renrerio.tiyo.activity.login.LoginActivity;
import com.renrerio.tiyo.activity.web.WebActivity;
import com.tencent.imsdk.TIMManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import backend.UserSig;

import static com.renrerio.tiyo.account.AccountSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J3 password login, from the app's start, and the branches of the login chain. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private final String phone = newPhone();

    @Before
    public void setUp() {
        start();
    }

    @After
    public void tearDown() {
        // Cleared before reset so that a test failing partway does not leave expiring sigs in
        // place for the next test in this JVM.
        System.clearProperty("backend.sigTtlMs");
        Host.reset();
    }

    /**
     * Reaches the login screen from a fresh start and fills in phone and password; the agreement
     * checkbox is left untouched.
     */
    private LoginActivity fill(String password) {
        LoginActivity login = openLogin();
        type(login, R.id.et1, phone);
        type(login, R.id.et2, password);
        return login;
    }

    @Test
    public void passwordLoginLogsInToImReportsTheLocationAndOpensMain() {
        account(phone, "secret1", true);
        LoginActivity login = fill("secret1");
        tap(login, R.id.clk);
        expectMain();
        idle();
        String userId = Host.server().userId(phone);
        assertEquals(userId, pref("userid"));
        // The IM login user is the backend user id with a c prefix, e.g. user 42 logs in as c42.
        assertEquals("c" + userId, TIMManager.getInstance().getLoginUser());
        // A latitude other than "NaN" on the server's profile shows that this login sent a
        // location report.
        assertNotEquals("NaN", Host.server().profile(userId).get("latitude"));
        assertTrue(loggedIn());
        assertTrue("LoginEvent closes the login screen", login.isFinishing());
    }

    @Test
    public void emptyFieldsAndAnUntickedAgreementSendNothing() {
        LoginActivity login = openLogin();
        type(login, R.id.et1, phone);
        tap(login, R.id.clk);
        expectToast("请填写完整");
        type(login, R.id.et2, "secret1");
        // This tap unticks the agreement, so the next tap on clk gets the agreement toast instead
        // of a login.
        tap(login, R.id.checkbox);
        tap(login, R.id.clk);
        expectToast("请同意《Tiyo用户协议》");
        // An empty stored token shows that neither tap led to a login.
        assertTrue(pref("token").isEmpty());
    }

    @Test
    public void theAgreementLinkOpensTheServersPage() {
        tap(openLogin(), R.id.tv1);
        WebActivity web = (WebActivity) Host.next("the web screen");
        String url = shadowOf((android.webkit.WebView) web.findViewById(R.id.web)).getLastLoadedUrl();
        // The web view must load exactly the base URL plus the showdoc path, and the same path
        // fetched directly from the server must hold the agreement text.
        assertEquals(Host.app().getString(R.string.api_base_url) + "tiyo/showdoc?code=TIYO_APP_USER_AGREEMENT", url);
        assertTrue(get("tiyo/showdoc?code=TIYO_APP_USER_AGREEMENT").contains("用户协议"));
    }

    @Test
    public void aWrongPasswordShowsTheLoginFailedDialogWithTheServersMessage() {
        account(phone, "secret1", true);
        tap(fill("wrong"), R.id.clk);
        String shown = texts(expectDialog("登录失败"));
        assertTrue(shown, shown.contains("手机号或密码错误"));
        assertFalse(loggedIn());
    }

    @Test
    public void aRestrictedAccountCanAppealFromItsDialog() {
        account(phone, "secret1", true);
        // 40000 is the restriction code whose dialog offers an appeal with a text field and an ok
        // button.
        Host.server().setProhibit(Host.server().userId(phone), 40000, "账号因违规被限制登录");
        tap(fill("secret1"), R.id.clk);
        Dialog dialog = expectDialog("账号因违规被限制登录");
        ((EditText) dialog.findViewById(R.id.et)).setText("我没有违规");
        dialog.findViewById(R.id.ok).performClick();
        expectDialog("申诉已提交");
        // appeals() is read as a list in submission order, so its last entry is the one this test
        // just sent.
        Map<String, String> appeal = Host.server().appeals().get(Host.server().appeals().size() - 1);
        assertEquals("我没有违规", appeal.get("appealContent"));
        assertFalse(loggedIn());
    }

    @Test
    public void bannedAccountsGetTheirDialogsAndNoLogin() {
        account(phone, "secret1", true);
        String userId = Host.server().userId(phone);
        // Two ban codes in one test: after the first dialog is dismissed, the code is switched to
        // 40103 and the same filled-in screen is tapped again.
        Host.server().setProhibit(userId, 40102, "账号已被封禁");
        LoginActivity login = fill("secret1");
        tap(login, R.id.clk);
        expectDialog("账号已被封禁").dismiss();
        Host.server().setProhibit(userId, 40103, "账号已被永久封禁");
        tap(login, R.id.clk);
        Dialog ban = expectDialog("账号已被永久封禁");
        assertTrue(texts(ban).contains("继续申诉请联系客服QQ:100000001"));
        // A long press on the tip puts the contact number on the clipboard, which is read back
        // below.
        ban.findViewById(R.id.tip).performLongClick();
        assertEquals("100000001", ((ClipboardManager) Host.app().getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(loggedIn());
        // After either ban reply, the IM login must not have happened for this user.
        assertNotEquals("c" + userId, TIMManager.getInstance().getLoginUser());
    }

    @Test
    public void anIncompleteProfileLeadsToTheWizard() {
        account(phone, "secret1", false);
        tap(fill("secret1"), R.id.clk);
        // Confirming the incomplete-profile dialog opens the first wizard page while islogin stays
        // false.
        expectDialog("您的资料未完善,请补充资料").findViewById(R.id.ok).performClick();
        assertTrue(Host.next("the wizard") instanceof ChangeUserOneActivity);
        assertFalse(loggedIn());
    }

    @Test
    public void anExpiredImSigIsRefreshedAndTheImLoginRetried() {
        account(phone, "secret1", true);
        LoginActivity login = fill("secret1");
        // the server hands out sigs that have already expired, until the login reply is in (the
        // tap runs no further work, so no refresh is asked for before then)
        System.setProperty("backend.sigTtlMs", "-60000");
        // performClick instead of tap, because tap idles the looper, and that could run a sig
        // refresh while the property still makes new sigs expire.
        login.findViewById(R.id.clk).performClick();
        // step runs main-thread tasks one at a time and stops as soon as chattoken is stored, so
        // the property is cleared before the next task runs.
        step("the login reply", () -> !pref("chattoken").isEmpty());
        System.clearProperty("backend.sigTtlMs");
        String stale = pref("chattoken");
        // The stored sig is checked for the chat id to prove the first IM login used an expired
        // one; once main opens, the refreshed sig must differ.
        assertEquals(UserSig.EXPIRED, UserSig.check("c" + Host.server().userId(phone), stale));
        expectMain();
        assertNotEquals(stale, pref("chattoken"));
        assertTrue(loggedIn());
    }

    @Test
    public void anImLoginThatFailsAfterEveryRefreshStopsRetryingAndSaysSo() {
        account(phone, "secret1", true);
        // every sig the server hands out has already expired
        System.setProperty("backend.sigTtlMs", "-60000");
        // With no valid sig ever handed out, the retries end in the failure toast and no session
        // is stored.
        tap(fill("secret1"), R.id.clk);
        expectToast("聊天服务器登陆失败,请重试");
        assertFalse(loggedIn());
    }
}
