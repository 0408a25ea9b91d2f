package com.renrerio.tiyo.account;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.renrerio.tiyo.Host;
import com.renrerio.tiyo.R;
import com.renrerio.tiyo.activity.login.LoginActivity;
import com.renrerio.tiyo.activity.main.MainActivity;
import com.renrerio.tiyo.activity.loginhome.LoginHomeActivity;
import com.renrerio.tiyo.activity.welcome.WelcomeActivity;
import com.renrerio.tiyo.arms.ui.EditTextClean;
import com.renrerio.tiyo.arms.utils.MyUtils;
import com.renrerio.tiyo.arms.utils.SharedHelper;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the account tests share: accounts made on the backend stand-in through its own API (as
 * another phone would), the way into the login screen from the app's start, a person's taps and
 * typing, and what the app shows (toasts, dialogs) or opens.
 */
final class AccountSteps {
    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.currentTimeMillis() % 10000000));
    private static final Gson GSON = new Gson();

    private AccountSteps() {
    }

    /** A phone number no test has used in this JVM. */
    static String newPhone() {
        return String.format("139%08d", PHONES.incrementAndGet() % 100000000);
    }

    /** POSTs a form to the backend stand-in and returns the reply's envelope. */
    static Map<String, Object> post(String action, String... kv) {
        return Host.call(action, kv);
    }

    static String get(String path) {
        try {
            return read(new URL(Host.app().getString(R.string.api_base_url) + path).openStream());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        in.close();
        return b.toString("UTF-8");
    }

    /** Registers phone/password on the server; with complete the profile is filled in too. */
    static void account(String phone, String password, boolean complete) {
        post("api-public/getSendCode.action", "mobile", phone, "type", "0");
        Map<String, Object> reg = post("api-user/register.action", "mobile", phone, "code", BackendServer.lastCode(phone),
                "password", MyUtils.encrypt(password));
        assertEquals(reg.toString(), 0.0, reg.get("messageCode"));
        if (complete) {
            Map<?, ?> data = (Map<?, ?>) reg.get("data");
            post("api-user/changeUser.action", "token", (String) data.get("token"), "gender", "2",
                    "nickName", "u" + phone.substring(3), "birthday", "2000-01-01");
        }
    }

    /** Logs in over the API (another device) and returns LoginDTO's fields. */
    static Map<?, ?> session(String phone, String password) {
        Map<String, Object> r = post("api-user/login.action", "mobile", phone, "password", MyUtils.encrypt(password),
                "mode", "1", "type", "Android", "code", "");
        assertEquals(r.toString(), 0.0, r.get("messageCode"));
        return (Map<?, ?>) r.get("data");
    }

    /** From the app's start without a session: welcome, the login home, its login button. */
    static LoginActivity openLogin() {
        Host.launch(WelcomeActivity.class);
        LoginHomeActivity home = (LoginHomeActivity) Host.next("the login home");
        home.findViewById(R.id.login).performClick();
        return (LoginActivity) Host.next("the login screen");
    }

    static void type(Activity a, int id, String text) {
        ((EditTextClean) a.findViewById(id)).setEtText(text);
    }

    static void tap(Activity a, int id) {
        View v = a.findViewById(id);
        assertTrue("tapping a hidden view", v.isShown());
        // a second tap on a view within a second is dropped (MyUtils.throttleClick): time passes
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        v.performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the app's requests to come back, until the toast shows. */
    static void expectToast(String text) {
        Host.until("the toast \"" + text + "\" (last: " + ShadowToast.getTextOfLatestToast() + ")",
                () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The newest dialog once one showing this text is up. */
    static Dialog expectDialog(String text) {
        Host.until("a dialog showing \"" + text + "\"", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && texts(d).contains(text);
        });
        return ShadowDialog.getLatestDialog();
    }

    /** The texts a dialog shows, joined by "|". */
    static String texts(Dialog d) {
        StringBuilder sb = new StringBuilder();
        collect(d.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    static String pref(String key) {
        return SharedHelper.getInstance().getString(Host.app(), key);
    }

    static boolean loggedIn() {
        return SharedHelper.getInstance().getBoolean(Host.app(), "islogin");
    }

    /** Runs main-thread tasks one at a time until the condition holds. */
    static void step(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                    shadowOf(Looper.getMainLooper()).runOneTask();
                } else if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting for " + what);
                } else {
                    Thread.sleep(10);
                }
            }
        } catch (AssertionError | RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Call before the flow: the backend stand-in up and the person's permissions granted. */
    static void start() {
        Host.server();
        Host.grantAll();
    }

    /** Waits for the app to open /home/main, and opens it. */
    static Activity expectMain() {
        Activity main = Host.next("the main screen");
        assertTrue(main.getClass().getName(), main instanceof MainActivity);
        return main;
    }
}
