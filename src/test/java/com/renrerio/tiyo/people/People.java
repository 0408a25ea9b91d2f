package com.renrerio.tiyo.people;

import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelectorActivity;
import com.renrerio.tiyo.Host;
import com.renrerio.tiyo.R;
import com.renrerio.tiyo.activity.login.LoginActivity;
import com.renrerio.tiyo.activity.loginhome.LoginHomeActivity;
import com.renrerio.tiyo.activity.main.MainActivity;
import com.renrerio.tiyo.activity.welcome.WelcomeActivity;
import com.renrerio.tiyo.arms.ui.EditTextClean;
import com.renrerio.tiyo.arms.utils.MyUtils;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the people and posts tests share: accounts made on the backend stand-in through its own
 * API (other phones), the way from the app's start into the main screen with a stored session,
 * a person's taps, and what the app shows or opens.
 */
final class People {
    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 1000000));
    private static final Gson GSON = new Gson();

    private People() {
    }

    /** An account as the backend's register answer gives it. */
    static final class User {
        String phone, nick, userId, chatUserId, token;
    }

    /** A form post to tiyo/<action> on the stand-in; its answer's envelope. */
    static Map<String, Object> post(String action, String... kv) {
        return Host.call(action, kv);
    }

    static String base() {
        return Host.app().getString(R.string.api_base_url);
    }

    static byte[] download(String path) {
        try (InputStream in = new URL(base() + path).openStream()) {
            return bytes(in);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static String read(InputStream in) throws Exception {
        return new String(bytes(in), "UTF-8");
    }

    static byte[] bytes(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        in.close();
        return b.toByteArray();
    }

    /**
     * Registers a complete account on the backend (as its own phone would), then fills in the
     * profile fields given as key, value pairs. Nicknames are unique on the server, so a number
     * follows the name.
     */
    static User user(String name, String... profile) {
        User u = new User();
        int n = PHONES.incrementAndGet();
        u.phone = String.format("137%08d", n % 100000000);
        u.nick = name + n % 10000;
        post("api-public/getSendCode.action", "mobile", u.phone, "type", "0");
        Map<String, Object> reg = post("api-user/register.action", "mobile", u.phone, "code", BackendServer.lastCode(u.phone),
                "password", MyUtils.encrypt("pass1234"));
        assertEquals(reg.toString(), 0.0, reg.get("messageCode"));
        Map<?, ?> d = (Map<?, ?>) reg.get("data");
        u.token = (String) d.get("token");
        u.userId = (String) d.get("userId");
        u.chatUserId = (String) d.get("chatUserId");
        String[] kv = new String[profile.length + 8];
        System.arraycopy(new String[]{"token", u.token, "nickName", u.nick, "gender", "2", "birthday", "2000-01-01"}, 0, kv, 0, 8);
        System.arraycopy(profile, 0, kv, 8, profile.length);
        ok(post("api-user/changeUser.action", kv));
        ok(post("api-user/location.action", "token", u.token, "nowDimension", "31.86", "nowLongitude", "117.28"));
        return u;
    }

    static Map<String, Object> ok(Map<String, Object> reply) {
        assertEquals(reply.toString(), 0.0, reply.get("messageCode"));
        return reply;
    }

    /**
     * From the app's start without a session: welcome, the login home, its login button, the
     * password login (which stores the session, logs in to IM and reports the location), and the
     * main screen, returned once it shows the own profile.
     */
    static MainActivity start(User u) {
        Host.server();
        Host.grantAll();
        Host.launch(WelcomeActivity.class);
        LoginHomeActivity home = next(LoginHomeActivity.class);
        home.findViewById(R.id.login).performClick();
        LoginActivity login = next(LoginActivity.class);
        ((EditTextClean) login.findViewById(R.id.et1)).setEtText(u.phone);
        ((EditTextClean) login.findViewById(R.id.et2)).setEtText("pass1234");
        tap(login, R.id.clk);
        MainActivity main = next(MainActivity.class);
        TextView nick = main.findViewById(R.id.nick_name);
        Host.until("the own profile on the main screen", () -> u.nick.equals(nick.getText().toString()));
        return main;
    }

    /** The drawer, as a tap on the head of a tab opens it, then one of its items. */
    static void drawer(MainActivity main, int item) {
        main.startLeft();
        // The host draws no frames, so the drawer's slide-in never ends: its item is pressed as is.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.findViewById(item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a route as the app's own code does (the path, then string extras as pairs), and the screen it starts. */
    static <T extends Activity> T open(Class<T> type, String path, String... extras) {
        Postcard card = ARouter.getInstance().build(path);
        for (int i = 0; i < extras.length; i += 2) card.withString(extras[i], extras[i + 1]);
        card.navigation();
        return next(type);
    }

    @SuppressWarnings("unchecked")
    static <A> A adapter(Activity a, int rvId) {
        return (A) ((RecyclerView) a.findViewById(rvId)).getAdapter();
    }

    static <T extends Activity> T next(Class<T> type) {
        Activity a = Host.next(type.getSimpleName());
        assertTrue(a.getClass().getName(), type.isInstance(a));
        return type.cast(a);
    }

    /** A person's tap; taps on one view less than a second apart count once, so time passes first. */
    static void tap(View v) {
        assertTrue("tapping a hidden view", v.isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    /** The row view at position, once the list shows it. */
    static View row(RecyclerView rv, int position) {
        Host.until("row " + position, () -> {
            rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
            rv.layout(0, 0, 480, rv.getMeasuredHeight());
            return rv.findViewHolderForAdapterPosition(position) != null;
        });
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static void expectToast(String text) {
        Host.until("the toast \"" + text + "\" (last: " + ShadowToast.getTextOfLatestToast() + ")",
                () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The newest dialog, once one showing this text is up. */
    static Dialog expectDialog(String text) {
        Host.until("a dialog showing \"" + text + "\"", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && find(d.getWindow().getDecorView(), text) != null;
        });
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the text in the newest dialog that shows it. */
    static void answer(String dialogText, String button) {
        tap(find(expectDialog(dialogText).getWindow().getDecorView(), button));
    }

    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** A picture of one colour in the device's Pictures folder, where the gallery looks. */
    static File picture(String name, int rgb) {
        try {
            File dir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES);
            dir.mkdirs();
            File f = new File(dir, name);
            BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < 48; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, rgb);
            ImageIO.write(img, "png", f);
            return f;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** In the gallery the screen opened: tick these files, OK, and the result goes back. */
    static void pick(Activity host, File... files) {
        PictureSelectorActivity gallery = next(PictureSelectorActivity.class);
        for (File f : files) {
            gallery.getListView().performItemClick(null, gallery.getFiles().indexOf(f), 0);
        }
        gallery.getOkButton().performClick();
        shadowOf(host).receiveResult(gallery.getIntent(), shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
