/*
 * Robolectric tests for sharing the app from the menu of the top encounter card: a share that
 * succeeds adds no toast, while a failing one shows its error text. openCardMenu registers one
 * user and logs in as a second, so there is another user whose card can be shown. It then opens
 * that card's menu. menuItem finds the share entry among popup windows by reading
 * WindowManagerGlobal's private view list.
 */
package com.renrerio.tiyo.profile;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renrerio.tiyo.Host;
import com.renrerio.tiyo.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** J27 sharing the app from an encounter card. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    @After
    public void tearDown() {
        Host.reset();
    }

    @Test
    public void shareFromACardReportsItsResultWithoutAnError() throws Exception {
        openCardMenu();
        // The toast count is taken before the share so the final assertion can tell that no toast
        // was added.
        int toasts = ShadowToast.shownToastCount();
        menuItem(R.id.tv4).performClick();
        // The menu closing marks the share as finished; only then is the toast count compared.
        Host.until("the menu to close", () -> menuItem(R.id.tv4) == null);
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void aFailedShareShowsItsError() throws Exception {
        // Stores QQ_share_error in the umeng_stub preferences before the menu opens; the test
        // expects this entry to make the share fail with exactly this message.
        Host.app().getSharedPreferences("umeng_stub", 0).edit().putString("QQ_share_error", "分享失败").commit();
        openCardMenu();
        menuItem(R.id.tv4).performClick();
        Host.until("the error shown", () -> "分享失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** With a second user registered, logs in and opens the top encounter card's menu. */
    private static void openCardMenu() throws Exception {
        new Account();
        Activity main = new Account().logIn();
        RecyclerView cards = main.findViewById(R.id.rv);
        Host.until("the encounter cards", () -> cards.getAdapter() != null && cards.getAdapter().getItemCount() > 0);
        main.findViewById(R.id.right).performClick();
        Host.until("the card menu", () -> menuItem(R.id.tv4) != null);
    }

    /** The view with this id in a popup window on screen, or null. */
    @SuppressWarnings("unchecked")
    static View menuItem(int id) throws ReflectiveOperationException {
        // WindowManagerGlobal is a hidden Android class, so it is reached by reflection. Its
        // mViews list holds the root view of each attached window, including popups.
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        Field views = global.getClass().getDeclaredField("mViews");
        views.setAccessible(true);
        // The loop runs over a copy so that windows added or removed meanwhile do not change the
        // list being iterated.
        for (View root : new ArrayList<>((List<View>) views.get(global))) {
            View v = root.findViewById(id);
            // isShown skips matching views in windows that are attached but not visible.
            if (v != null && v.isShown()) return v;
        }
        return null;
    }
}
