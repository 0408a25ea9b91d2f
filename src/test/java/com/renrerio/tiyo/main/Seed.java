package com.renrerio.tiyo.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.app.Dialog;

import com.renrerio.tiyo.Host;
import com.renrerio.tiyo.R;
import com.renrerio.tiyo.activity.main.MainActivity;
import com.renrerio.tiyo.activity.welcome.WelcomeActivity;
import com.renrerio.tiyo.arms.utils.MyUtils;
import com.renrerio.tiyo.arms.utils.SharedHelper;

import java.time.Duration;
import java.util.Map;

import backend.BackendServer;

import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * A person on the backend stand-in, registered through its own endpoints (SMS code, register,
 * profile), and the session its password login answers, stored as the app's login stores it.
 */
final class Seed {
    private static int next = (int) (System.nanoTime() % 1000000);

    final String mobile = String.format("137%08d", next++);
    final String password = "pw" + mobile.substring(5);
    final String nickName;
    final String userId, chatUserId;
    String token;

    /** A complete profile (listed among encounters); kv are more changeUser fields. */
    Seed(String nickName, String... kv) {
        this.nickName = nickName;
        call("api-public/getSendCode.action", "mobile", mobile, "type", "0");
        Map<String, Object> s = data(call("api-user/register.action", "mobile", mobile,
                "password", MyUtils.encrypt(password), "code", BackendServer.lastCode(mobile)));
        token = (String) s.get("token");
        userId = (String) s.get("userId");
        chatUserId = (String) s.get("chatUserId");
        String[] profile = {"token", token, "nickName", nickName, "gender", "1", "birthday", "2000-01-01",
                "nowProvince", "北京市", "nowCity", "北京市"};
        String[] all = new String[profile.length + kv.length];
        System.arraycopy(profile, 0, all, 0, profile.length);
        System.arraycopy(kv, 0, all, profile.length, kv.length);
        data(call("api-user/changeUser.action", all));
    }

    /** Logs in with the password and stores what the login stores (token ... islogin). */
    Seed storeSession() {
        Map<String, Object> d = data(call("api-user/login.action", "mobile", mobile,
                "password", MyUtils.encrypt(password), "mode", "1", "type", "Android", "code", ""));
        token = (String) d.get("token");
        SharedHelper prefs = SharedHelper.getInstance();
        prefs.putString(Host.app(), "token", token);
        prefs.putString(Host.app(), "refreshToken", (String) d.get("refreshToken"));
        prefs.putString(Host.app(), "userid", (String) d.get("userId"));
        prefs.putString(Host.app(), "chatuserid", (String) d.get("chatUserId"));
        prefs.putString(Host.app(), "chattoken", (String) d.get("chatToken"));
        prefs.putBoolean(Host.app(), "islogin", true);
        return this;
    }

    /** This person's own request to the stand-in, with their token. */
    Map<String, Object> act(String action, String... kv) {
        String[] all = new String[kv.length + 2];
        all[0] = "token";
        all[1] = token;
        System.arraycopy(kv, 0, all, 2, kv.length);
        return call(action, all);
    }

    /** Starts the app from its launcher with the stored session, up to the main screen. */
    static MainActivity startApp() {
        Host.server();
        Host.grantAll();
        Host.launch(WelcomeActivity.class);
        Activity main = Host.next("the main screen");
        if (!(main instanceof MainActivity)) throw new AssertionError("opened " + main);
        settle();
        return (MainActivity) main;
    }

    /** A tap as a person makes it: a moment after the last one (taps are throttled to one a second). */
    static void tap(View v) {
        if (!v.isShown()) throw new AssertionError("tapping a hidden view");
        settle();
        v.performClick();
        Host.until("the tap's work", () -> true);
    }

    /** The next screen the app asked for, without opening it. */
    static Intent nextIntent(String what) {
        final Intent[] found = new Intent[1];
        Host.until(what, () -> (found[0] = shadowOf(Host.app()).getNextStartedActivity()) != null);
        return found[0];
    }

    /** The view of the main screen's fragment of this type. */
    static View page(MainActivity main, Class<?> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Runs a second of frames, drawing the screen so drag-driven animations (the drawer) move on. */
    static void frames(Activity a) {
        View decor = a.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            decor.draw(canvas);
        }
    }

    /** Waits for a dialog showing this text and taps its OK button. */
    static void confirm(String text) {
        Host.until("a dialog showing \"" + text + "\"", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && texts(d.getWindow().getDecorView()).contains(text);
        });
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
    }

    /** The texts shown under a view, joined by "|". */
    static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(((TextView) v).getText()).append('|');
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    /** The resource an ImageView was last given. */
    static int image(View iv) {
        return shadowOf(((ImageView) iv).getDrawable()).getCreatedFromResId();
    }

    /** Publishes a post as this person; returns nothing, the feeds show it. */
    void post(String content, String gameId, String media) {
        data(act("api-circle/releaseDynamic.action", "postType", "0", "gameId", gameId, "postContent", content,
                "imgesVideos", media, "longitude", "0", "dimension", "0", "imageWidth", "100", "imageHeight", "100",
                "nowProvince", "北京市", "nowCity", "北京市", "nowRegion", "东城区"));
    }

    /** Selects a tab of the main screen (0 encounters, 1 messages, 2 circle). */
    static void tab(MainActivity main, int i) {
        tap(((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(i));
        settle();
    }

    /** The list's first row on screen, laid out afresh (its frames don't run while the clock stands). */
    static View first(RecyclerView rv) {
        rv.scrollToPosition(0);
        layout(rv);
        return rv.getChildAt(0);
    }

    static void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
        rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
    }

    /** Scrolls the list to the first row whose texts contain text, and returns the row. */
    static View row(RecyclerView rv, String text) {
        final View[] found = new View[1];
        Host.until("a row showing " + text, () -> {
            for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
                rv.scrollToPosition(i);
                layout(rv);
                RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
                if (h != null && texts(h.itemView).contains(text)) {
                    found[0] = h.itemView;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Lets the looper's clock run so animations and delayed posts finish. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** A form post to tiyo/<action> on the stand-in; its answer's envelope. */
    static Map<String, Object> call(String action, String... kv) {
        return Host.call(action, kv);
    }

    /** The answer's data, once its code says it went through. */
    @SuppressWarnings("unchecked")
    static <T> T data(Map<String, Object> answer) {
        if (((Number) answer.get("messageCode")).intValue() != 0) throw new AssertionError(answer.get("messages"));
        return (T) answer.get("data");
    }
}
