package com.renrerio.tiyo;

import android.app.Activity;

import com.renrerio.tiyo.activity.welcome.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as its launcher would, in Robolectric (the host), against the backend stand-in,
 * and follows the screens it opens, printing what each one shows. Not a test: run it with
 * mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void run() {
        Host.server();
        Host.grantAll();
        Activity screen = Host.launch(WelcomeActivity.class);
        for (int i = 0; screen != null && i < 10; i++) {
            System.out.println("SCREEN " + screen.getClass().getSimpleName() + ": " + Host.texts(screen));
            try {
                screen = Host.next("the next screen");
            } catch (AssertionError end) {
                screen = null;
            }
        }
    }
}
