/*
 * Runs app start-up with a session already stored in shared preferences, using the backend and IM
 * SDK reached through Host. setUp registers a fresh account and fetches a live session map for it.
 * Each test writes a variant of that session with stored(), launches WelcomeActivity, and then
 * checks one of two outcomes: the main screen with the IM user logged in, or the login home with
 * every session key emptied. tearDown resets the host so no state carries over to the next test.
 */
package com.renrerio.tiyo.account;

import com.renrerio.tiyo.Host;
import com.renrerio.tiyo.activity.loginhome.LoginHomeActivity;
import com.renrerio.tiyo.activity.welcome.WelcomeActivity;
import com.renrerio.tiyo.arms.utils.SharedHelper;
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

/** J1 with a stored session: welcome → location → IM login → main, or the session wiped. */
@RunWith(RobolectricTestRunner.class)
public class SessionStartTest {
    /**
     * A new number for each test, so tests never share an account.
     */
    private String phone;
    /**
     * The server's login answer, read here by the keys "userId", "chatUserId", "token" and
     * "chatToken".
     */
    private Map<?, ?> session;

    @Before
    public void setUp() {
        start();
        phone = newPhone();
        // The account must exist before session() can log it in with the same password.
        account(phone, "pass1234", true);
        session = session(phone, "pass1234");
    }

    @After
    public void tearDown() {
        Host.reset();
    }

    /** The session a person left logged in, as the login chain stores it. */
    private void stored(String token, String chatUserId, String chatToken) {
        // Writes the keys the login chain keeps. userid always comes from the real session, so
        // only the token and the IM id and sig change from test to test.
        SharedHelper prefs = SharedHelper.getInstance();
        prefs.putString(Host.app(), "token", token);
        prefs.putString(Host.app(), "userid", (String) session.get("userId"));
        prefs.putString(Host.app(), "chatuserid", chatUserId);
        prefs.putString(Host.app(), "chattoken", chatToken);
        // Marks the session as present, which is what sends the welcome screen down the
        // stored-session path.
        prefs.putBoolean(Host.app(), "islogin", true);
    }

    @Test
    public void storedSessionReportsTheLocationLogsInToImAndOpensMain() {
        String chat = (String) session.get("chatUserId");
        // The untouched session: all three credentials are the ones the server issued.
        stored((String) session.get("token"), chat, (String) session.get("chatToken"));
        WelcomeActivity welcome = Host.launch(WelcomeActivity.class);
        expectMain();
        // Lets pending work settle before the server's profile and the IM login user are read.
        idle();
        assertEquals(chat, TIMManager.getInstance().getLoginUser());
        // A latitude other than "NaN" on the server shows that start-up uploaded a location for
        // this user.
        assertNotEquals("NaN", Host.server().profile((String) session.get("userId")).get("latitude"));
        assertTrue(loggedIn());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void anExpiredImSigIsRefreshedAndTheLoginRetried() {
        String chat = (String) session.get("chatUserId");
        // A sig for the right IM id, made with a negative offset so that it is already expired
        // when the IM login checks it.
        String stale = UserSig.make(chat, -1000);
        stored((String) session.get("token"), chat, stale);
        Host.launch(WelcomeActivity.class);
        expectMain();
        assertEquals(chat, TIMManager.getInstance().getLoginUser());
        // The stored chattoken must have been replaced by the sig fetched during the refresh.
        assertNotEquals(stale, pref("chattoken"));
    }

    @Test
    public void aSessionTheServerNoLongerKnowsIsWipedAtTheLocationUpload() {
        // Logging the token out at the server first leaves the client with a token the server
        // rejects at the location upload.
        post("api-user/loginOut.action", "token", (String) session.get("token"));
        stored((String) session.get("token"), (String) session.get("chatUserId"), (String) session.get("chatToken"));
        Host.launch(WelcomeActivity.class);
        assertTrue(Host.next("the login home") instanceof LoginHomeActivity);
        assertWiped();
    }

    @Test
    public void anImLoginThatFailsAgainAfterTheSigRefreshWipesTheSession() {
        // the stored IM id is not the account's: every sig the server issues is refused for it
        stored((String) session.get("token"), "c" + phone, (String) session.get("chatToken"));
        Host.launch(WelcomeActivity.class);
        assertTrue(Host.next("the login home") instanceof LoginHomeActivity);
        assertWiped();
    }

    /**
     * Besides checking islogin through loggedIn, every listed key must read back as the empty
     * string. refreshToken is included even though stored() never writes it.
     */
    private void assertWiped() {
        assertFalse(loggedIn());
        for (String key : new String[]{"token", "refreshToken", "userid", "chatuserid", "chattoken"}) {
            // The key is the failure message, so a failing run names the key that was not cleared.
            assertEquals(key, "", pref(key));
        }
    }
}
