/*
 * Walks from the settings to the about screen and checks the version label, the page its first
 * entry loads in a web view, and the upgrade flow. The upgrade check opens a screen with a title
 * and notes; starting the download runs it to completion, and cancelling finishes the screen.
 * openAbout and checkUpgrade are shared by both tests, and find searches a view tree depth-first
 * for the first view of a given type.
 */
package com.renrerio.tiyo.profile;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import com.renrerio.tiyo.Host;
import com.renrerio.tiyo.R;
import com.renrerio.tiyo.activity.UpgradeActivity;
import com.renrerio.tiyo.activity.about.AboutActivity;
import com.renrerio.tiyo.activity.web.WebActivity;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.tencent.bugly.beta.Beta;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J26 about from the settings: version, the about page, the upgrade check and download. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    @After
    public void tearDown() {
        Host.reset();
    }

    static Activity openAbout() {
        // A fresh Account is registered on each call, and the settings are opened for it.
        SettingsTest.openSettings(new Account()).findViewById(R.id.about_ll).performClick();
        Activity about = Host.next("about");
        assertTrue(about instanceof AboutActivity);
        return about;
    }

    /** The check finds the stand-in's newer version and opens the upgrade screen with its notes. */
    static UpgradeActivity checkUpgrade(Activity about) {
        // tv2 starts the upgrade check.
        about.findViewById(R.id.tv2).performClick();
        Activity up = Host.next("the upgrade screen");
        assertTrue(up instanceof UpgradeActivity);
        assertEquals("发现新版本", ((TextView) up.findViewById(R.id.title)).getText().toString());
        assertEquals("1. 优化使用体验\n2. 修复已知问题", ((TextView) up.findViewById(R.id.content)).getText().toString());
        return (UpgradeActivity) up;
    }

    @Test
    public void versionAboutPageAndUpgradeDownload() {
        Activity about = openAbout();
        assertEquals("Version 1.0.0", ((TextView) about.findViewById(R.id.version)).getText().toString());
        about.findViewById(R.id.tv1).performClick();
        Activity web = Host.next("the about page");
        assertTrue(web instanceof WebActivity);
        // The WebView is found by its type in the window's view tree rather than by id.
        WebView page = (WebView) find(web.getWindow().getDecorView(), WebView.class);
        // The expected URL is the server's base URL plus the doc path and its code query.
        assertEquals(Host.server().baseUrl() + "tiyo/showdoc?code=TIYO_APP_ABOUT", shadowOf(page).getLastLoadedUrl());

        UpgradeActivity up = checkUpgrade(about);
        TextView start = up.findViewById(R.id.start);
        QMUIProgressBar bar = up.findViewById(R.id.rectProgressBar);
        assertEquals("开始下载", start.getText().toString());
        start.performClick();
        // The start button's label changes to the install text when the download ends; it is
        // polled because the download runs in the background.
        Host.until("the download to finish", () -> "安装".contentEquals(start.getText()));
        assertEquals(100, bar.getProgress());
        // The strategy task's save file must hold the downloaded bytes.
        assertTrue(Beta.getStrategyTask().getSaveFile().length() > 0);
    }

    @Test
    public void cancelDropsTheDownloadAndClosesTheScreen() {
        UpgradeActivity up = checkUpgrade(openAbout());
        // Start is tapped first so there is a running download to cancel.
        up.findViewById(R.id.start).performClick();
        up.findViewById(R.id.cancel).performClick();
        assertTrue(up.isFinishing());
        assertEquals(4, Beta.getStrategyTask().getStatus());
    }

    static android.view.View find(android.view.View v, Class<?> type) {
        // Checks v itself before its children, in child order, so the first match in depth-first
        // pre-order is returned; null if none matches.
        if (type.isInstance(v)) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View f = find(((android.view.ViewGroup) v).getChildAt(i), type);
                if (f != null) return f;
            }
        }
        return null;
    }
}
