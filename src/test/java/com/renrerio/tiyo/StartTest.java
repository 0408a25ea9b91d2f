/*
 * Drives the app's first screens under Robolectric. One test seeds a stored session and checks
 * that the welcome screen blanks it and hands over to the login home. The other checks that each
 * of the login home's two buttons opens its own screen. Every test ends with Host.reset, so the
 * EventBus and ARouter statics start fresh in the next one.
 */
package com.renrerio.tiyo;

import android.app.Activity;

import com.renrerio.tiyo.activity.login.LoginActivity;
import com.renrerio.tiyo.activity.loginhome.LoginHomeActivity;
import com.renrerio.tiyo.activity.register.RegisterActivity;
import com.renrerio.tiyo.activity.welcome.WelcomeActivity;
import com.renrerio.tiyo.arms.utils.SharedHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J1 without a usable session, and J2 the login home. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @After
    public void tearDown() {
        // Runs after every test, pass or fail, so replies still in flight land before the statics
        // are cleared.
        Host.reset();
    }

    @Test
    public void welcomeWithoutChatCredentialsWipesTheSessionAndOpensTheLoginHome() {
        SharedHelper prefs = SharedHelper.getInstance();
        // Only these three keys are seeded, and the assertions below check that the welcome screen
        // cleared each one: islogin false, token and chatuserid empty.
        prefs.putBoolean(Host.app(), "islogin", true);
        prefs.putString(Host.app(), "token", "old");
        prefs.putString(Host.app(), "chatuserid", "u1");
        Host.grantAll();
        Activity welcome = Host.launch(WelcomeActivity.class);
        Activity home = Host.next("the login home");
        assertTrue(home instanceof LoginHomeActivity);
        assertTrue(welcome.isFinishing());
        assertFalse(prefs.getBoolean(Host.app(), "islogin"));
        assertEquals("", prefs.getString(Host.app(), "token"));
        assertEquals("", prefs.getString(Host.app(), "chatuserid"));
    }

    @Test
    public void loginHomeButtonsOpenLoginAndRegisterOnceThePermissionsAreGranted() {
        Host.grantAll();
        Activity home = Host.launch(LoginHomeActivity.class);
        // Both buttons are tapped on the same home instance, so each Host.next call has to find
        // the intent started by the tap just before it.
        home.findViewById(R.id.login).performClick();
        assertTrue(Host.next("the login screen") instanceof LoginActivity);
        home.findViewById(R.id.register).performClick();
        assertTrue(Host.next("the register screen") instanceof RegisterActivity);
    }
}
