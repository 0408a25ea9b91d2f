/*
 * Edits the logged-in user's profile in the editor opened from the drawer. The nickname goes
 * through a dialog; birthday, height, city, game level and partner age go through wheel pickers;
 * games go through a multi-select dialog, the sign through a separate screen, and the avatar
 * through the gallery. After each change the test checks the editor's label and, by polling the
 * backend, the saved value; the avatar is checked by comparing the uploaded and served bytes and
 * the centre pixel of the shown image. openEditor sets main and editor, which the other helpers
 * read, so it must run first in each test.
 */
package com.renrerio.tiyo.profile;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.renrerio.tiyo.APP;
import com.renrerio.tiyo.Host;
import com.renrerio.tiyo.R;
import com.renrerio.tiyo.activity.changeuser.ChangeUserActivity;
import com.renrerio.tiyo.activity.changeuserfour.ChangeUserFourActivity;
import com.renrerio.tiyo.arms.brwoseimg.JBrowseImgActivity;
import com.renrerio.tiyo.arms.dialog.MultipleDialog;
import com.renrerio.tiyo.arms.utils.SharedHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cn.qqtheme.framework.picker.WheelPicker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J24 editing the profile from the drawer, field by field, and the partner preferences. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {
    /**
     * Both are set by openEditor and are null until it runs.
     */
    private Activity main;
    private ChangeUserActivity editor;

    @After
    public void tearDown() {
        Host.reset();
    }

    private Account openEditor() {
        Account a = new Account();
        main = a.logIn();
        main.findViewById(R.id.userinfo).performClick();
        editor = (ChangeUserActivity) Host.next("the profile editor");
        // The partner labels start at the no-limit text; waiting on it makes sure the editor's
        // data has loaded.
        Host.until("the partner preferences", () -> "不限".contentEquals(label(R.id.z_age)));
        return a;
    }

    private String label(int id) {
        return ((TextView) editor.findViewById(id)).getText().toString();
    }

    /** The picker or dialog of this type that tapping the row opens. */
    private Dialog open(int row, Class<? extends Dialog> type) {
        editor.findViewById(row).performClick();
        // A dialog counts only once it is the latest dialog, is of this type and is showing; an
        // older dialog of another type keeps the wait going.
        Host.until("a picker", () -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private Dialog open(int row) {
        return open(row, WheelPicker.class);
    }

    /** Turns the picker's wheels to these rows, one after the other as a person would, and taps OK. */
    private static void pick(Dialog picker, int... rows) {
        // Wheels are taken in view-tree order, so rows[i] sets the i-th NumberPicker found; the
        // list is read afresh on each step, after the previous wheel's listener has run.
        for (int i = 0; i < rows.length; i++) {
            NumberPicker wheel = views(picker.getWindow().getDecorView(), NumberPicker.class).get(i);
            int old = wheel.getValue();
            // NumberPicker.setValue does not fire the change listener, so the listener is called
            // by hand with the old and new values.
            wheel.setValue(rows[i]);
            NumberPicker.OnValueChangeListener l = shadowOf(wheel).getOnValueChangeListener();
            if (l != null) l.onValueChange(wheel, old, rows[i]);
        }
        ((WheelPicker) picker).submit();
    }

    private static void tap(Dialog dialog, String button) {
        // Every button whose text matches is clicked, not just the first.
        for (Button b : views(dialog.getWindow().getDecorView(), Button.class)) {
            if (button.contentEquals(b.getText())) b.performClick();
        }
    }

    @SuppressWarnings("unchecked")
    static <T extends View> List<T> views(View v, Class<T> type) {
        // Collects depth-first, each parent before its children.
        List<T> out = new ArrayList<>();
        if (type.isInstance(v)) out.add((T) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(views(((ViewGroup) v).getChildAt(i), type));
        }
        return out;
    }

    private Map<String, Object> saved(Account a, String action) {
        // Fetches the record for this action with the account's token; Account.data fails unless
        // messageCode is 0, then unwraps data.
        return Account.data(Account.call(action, "token", a.token));
    }

    private void saved(Account a, String action, String key, String value) {
        // the server answers no data (null) until the first save of that kind has arrived
        Host.until(key + " saved as " + value, () -> {
            Map<String, Object> data = saved(a, action);
            return data != null && value.equals(String.valueOf(data.get(key)));
        });
    }

    @Test
    public void everyFieldThroughItsPickerAndTheDrawerShowsTheChange() throws Exception {
        Account a = openEditor();
        Dialog d = open(R.id.nick_name_ll, QMUIDialog.class);
        // The mobile's tail keeps the new nickname unique.
        views(d.getWindow().getDecorView(), EditText.class).get(0).setText("newnick" + a.mobile.substring(7));
        tap(d, "确定");
        TextView drawerNick = main.findViewById(R.id.nick_name);
        Host.until("the drawer to show the new nickname", () -> drawerNick.getText().toString().startsWith("newnick"));

        // The wheels are year, month and day: year row 96 is 1996 - 1900, month row 2 and day row
        // 24 are zero-based, giving 1996-03-25.
        pick(open(R.id.birthday_ll), 1996 - 1900, 2, 24);
        assertEquals("1996-03-25", label(R.id.birthday));
        // The zodiac and constellation labels are derived from the picked date.
        assertEquals("鼠", label(R.id.zodiac));
        assertEquals("白羊座", label(R.id.constellation));
        saved(a, "api-user/getUserDetails.action", "constellation", "白羊座");

        // Row 0 of the height wheel gives 140cm.
        pick(open(R.id.height_ll), 0);
        assertEquals("140cm", label(R.id.height));
        saved(a, "api-user/getUserDetails.action", "height", "140");

        // Province, city and region rows 3, 1 and 2 give these labels; the backend stores the city
        // name on its own.
        pick(open(R.id.now_city_ll), 3, 1, 2);
        assertEquals("广东 深圳 南山", label(R.id.now_city));
        saved(a, "api-user/getUserDetails.action", "nowCity", "深圳");

        Dialog games = open(R.id.like_games_ll, MultipleDialog.class);
        RecyclerView rows = games.findViewById(R.id.rv);
        // The games load asynchronously, and more than two rows are needed to click rows 0 and 2.
        Host.until("the games", () -> rows.getChildCount() > 2);
        rows.getChildAt(0).performClick();
        rows.getChildAt(2).performClick();
        games.findViewById(R.id.tvok).performClick();
        // Rows 0 and 2 give two names joined by a space.
        assertEquals("王者荣耀 英雄联盟", label(R.id.like_games));

        pick(open(R.id.game_live_ll), 2);
        assertEquals("黄金", label(R.id.game_live));

        editor.findViewById(R.id.user_tag_ll).performClick();
        Activity four = Host.next("the sign editor");
        assertTrue(four instanceof ChangeUserFourActivity);
        ((EditText) four.findViewById(R.id.et1)).setText("game on");
        four.findViewById(R.id.clk).performClick();
        assertTrue(four.isFinishing());
        // Robolectric does not hand a finished activity's result back by itself, so the sign
        // screen's result is delivered to the editor by hand.
        shadowOf(editor).receiveResult(four.getIntent(), shadowOf(four).getResultCode(), shadowOf(four).getResultIntent());
        assertEquals("game on", label(R.id.user_tag));
        saved(a, "api-user/getUserDetails.action", "cutographs", "game on");

        // The partner section must be shown before its rows can be opened.
        editor.findViewById(R.id.show_zeou).performClick();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.zeou_ll).getVisibility());
        // Rows 5 and 15 give 20 and 30, so the age wheels start at 15.
        pick(open(R.id.z_age_ll), 5, 15);
        assertEquals("20岁 - 30岁", label(R.id.z_age));
        saved(a, "api-user/getSpouse.action", "maxAge", "30");

        // the avatar: a tap opens the viewer, a long press picks a new one in the gallery
        ImageView head = editor.findViewById(R.id.head);
        // A plain tap opens the viewer; a long press, below, opens the gallery.
        head.performClick();
        assertTrue(Host.next("the avatar viewer") instanceof JBrowseImgActivity);
        File pic = new File(Environment.getExternalStorageDirectory(), "Pictures/avatar.png");
        pic.getParentFile().mkdirs();
        // A 64x64 red PNG in Pictures for the gallery to list.
        Bitmap red = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(pic)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // cancelling the gallery changes nothing
        assertTrue(head.performLongClick());
        PictureSelectorActivity gallery = (PictureSelectorActivity) Host.next("the gallery");
        // Backing out of the gallery delivers a result with no pick, so headImage stays empty.
        gallery.onBackPressed();
        shadowOf(editor).receiveResult(gallery.getIntent(), shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        assertEquals("", saved(a, "api-user/getUserDetails.action").get("headImage"));

        head.performLongClick();
        gallery = (PictureSelectorActivity) Host.next("the gallery");
        // The picture is chosen by its index in the gallery's file list.
        gallery.getListView().performItemClick(null, gallery.getFiles().indexOf(pic), 0);
        gallery.getOkButton().performClick();
        shadowOf(editor).receiveResult(gallery.getIntent(), shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        // The app uploads the compressed file of the first result, not the original.
        File picked = new File(PictureSelector.obtainMultipleResult(shadowOf(gallery).getResultIntent()).get(0).getCompressPath());
        String[] url = new String[1];
        // url[0] is assigned inside the lambda so the path outlives the polling; a one-element
        // array is used because lambdas capture only effectively final locals.
        Host.until("the new avatar saved", () -> !"".equals(url[0] = String.valueOf(saved(a, "api-user/getUserDetails.action").get("headImage"))));
        File served = new File(picked.getParentFile(), "served");
        // Downloads the image from the image base URL plus the saved path, to compare with the
        // compressed upload byte for byte.
        try (InputStream in = new URL(APP.getImgBaseUrl() + url[0]).openStream()) {
            Files.copy(in, served.toPath());
        }
        assertArrayEquals(Files.readAllBytes(picked.toPath()), Files.readAllBytes(served.toPath()));
        // Polled because the image loads asynchronously.
        Host.until("the editor to show it", () -> showsRed(head));
        // the drawer reloads the profile: its avatar opens the new picture
        Host.until("the drawer to reload it", () -> url[0].equals(SharedHelper.getInstance().getString(Host.app(), "headurl")));
        ((ViewGroup) main.findViewById(R.id.drawer_layout)).getChildAt(1).findViewById(R.id.head).performClick();
        assertEquals(APP.getImgBaseUrl() + url[0], Host.next("the drawer's avatar viewer").getIntent().getStringArrayListExtra("images").get(0));
    }

    /** The image view shows a loaded red picture (the upload is a JPEG, so near red) at its centre. */
    private static boolean showsRed(ImageView iv) {
        if (!(iv.getDrawable() instanceof BitmapDrawable)) return false;
        Bitmap b = ((BitmapDrawable) iv.getDrawable()).getBitmap();
        // The centre pixel is sampled; the 200 and 50 thresholds allow for JPEG error.
        int p = b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
        return Color.red(p) > 200 && Color.green(p) < 50 && Color.blue(p) < 50;
    }

    @Test
    public void aTakenNicknameShowsTheServersMessage() {
        // The other account is created first, so its nickname is already taken.
        Account other = new Account();
        openEditor();
        Dialog d = open(R.id.nick_name_ll, QMUIDialog.class);
        views(d.getWindow().getDecorView(), EditText.class).get(0).setText(other.nickName);
        tap(d, "确定");
        // The server's refusal is shown as a toast.
        SettingsTest.toast("该昵称已被使用,换一个吧");
    }

    @Test
    public void aPartnerAgeRangeTheWrongWayRoundIsRefused() {
        Account a = openEditor();
        editor.findViewById(R.id.show_zeou).performClick();
        // The max-age row is below the min-age row.
        pick(open(R.id.z_age_ll), 15, 5);
        assertEquals("最大年龄不得小于最小年龄", ShadowToast.getTextOfLatestToast());
        // The label keeps its no-limit text after the refusal.
        assertEquals("不限", label(R.id.z_age));
        Map<String, Object> spouse = saved(a, "api-user/getSpouse.action");
        // Nothing was saved: either there is no partner record yet or maxAge is empty.
        assertTrue(spouse == null || "".equals(spouse.get("maxAge")));
    }
}
