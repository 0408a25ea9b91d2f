/*
 * Walks the four-step profile wizard in Robolectric against the test backend. openWizard creates
 * an account whose profile is incomplete, logs in through the login screen and accepts the dialog
 * that opens step one. The tests then move through the steps with Host.next, confirm wheel pickers
 * with pick, and feed a generated PNG through the gallery with pickAvatar. The full-run test reads
 * the saved profile back from the server and checks each field, the IM login and that all four
 * steps have finished. The other tests check the guards on steps two and three, and step four used
 * on its own as a signature editor.
 */
package com.renrerio.tiyo.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelectorActivity;
import com.renrerio.tiyo.Host;
import com.renrerio.tiyo.R;
import com.renrerio.tiyo.activity.changeUserone.ChangeUserOneActivity;
import com.renrerio.tiyo.activity.changeuserfour.ChangeUserFourActivity;
import com.renrerio.tiyo.activity.changeuserthree.ChangeUserThreeActivity;
import com.renrerio.tiyo.activity.changeusertwo.ChangeUserTwoActivity;
import com.renrerio.tiyo.arms.utils.Global;
import com.tencent.imsdk.TIMManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;

import cn.qqtheme.framework.picker.AddressPicker;
import cn.qqtheme.framework.picker.WheelPicker;

import static com.renrerio.tiyo.account.AccountSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J6 the profile wizard, reached by logging in with an incomplete profile. */
@RunWith(RobolectricTestRunner.class)
public class WizardTest {
    /**
     * An instance field, so each test gets its own number because JUnit builds a new instance per
     * test.
     */
    private final String phone = newPhone();

    @Before
    public void setUp() {
        start();
    }

    @After
    public void tearDown() {
        Host.reset();
    }

    private ChangeUserOneActivity openWizard() {
        // Created so that logging in lands on the wizard instead of the main screen.
        account(phone, "secret1", false);
        Activity login = openLogin();
        type(login, R.id.et1, phone);
        type(login, R.id.et2, "secret1");
        tap(login, R.id.clk);
        // The dialog that login shows for an incomplete profile. Its ok button is the only route
        // into step one here.
        expectDialog("您的资料未完善").findViewById(R.id.ok).performClick();
        return (ChangeUserOneActivity) Host.next("the wizard's first step");
    }

    /** The picker that is up, once it is: OK pressed. */
    private static void pick(Class<? extends WheelPicker> type) {
        // Waits until the latest dialog is both the requested picker type and showing, because
        // pickers appear asynchronously. submit then keeps the wheel's initial values, which is
        // why the test later expects defaults such as 2000-01-01 and 180.
        Host.until("a picker", () -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        ((WheelPicker) ShadowDialog.getLatestDialog()).submit();
        // Lets the picker's callback update the screen before the next tap.
        idle();
    }

    /** A photo in the device's Pictures folder, picked in the gallery for the avatar. */
    private static void pickAvatar(ChangeUserThreeActivity three) throws Exception {
        // Written where the gallery scans for pictures, as a 64x64 PNG, so the gallery can list
        // it.
        File pic = new File(Environment.getExternalStorageDirectory(), "Pictures/me.png");
        pic.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(pic)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        tap(three, R.id.head);
        // The request is captured so the gallery's answer can be delivered back with the same
        // intent.
        ShadowActivity.IntentForResult request = shadowOf(three).getNextStartedActivityForResult();
        // Also proves that tapping the avatar started the gallery.
        assertEquals(PictureSelectorActivity.class.getName(), shadowOf(Host.app()).getNextStartedActivity().getComponent().getClassName());
        // Robolectric does not run started activities, so the gallery is built by hand from the
        // captured intent.
        PictureSelectorActivity gallery = Robolectric.buildActivity(PictureSelectorActivity.class, request.intent).setup().get();
        // indexOf is -1 if the gallery did not list the file, so the checked row depends on the
        // file written above.
        gallery.getListView().setItemChecked(gallery.getFiles().indexOf(pic), true);
        gallery.getOkButton().performClick();
        // Delivers the gallery's result code and intent to step three, as onActivityResult would.
        shadowOf(three).receiveResult(request.intent, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        // imges is read by reflection and is non-null only after both uploads have finished, so
        // later steps do not run ahead of them.
        Host.until("both avatar uploads", () -> field(three, "imges") != null);
    }

    /**
     * Looks only on the object's own class, because getDeclaredField does not search superclasses,
     * and throws NoSuchFieldException if the name is absent.
     */
    private static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    @Test
    public void theWizardSavesTheWholeProfileLogsInAndOpensMain() throws Exception {
        ChangeUserOneActivity one = openWizard();
        // Without a gender, next shows the toast and stays on step one.
        tap(one, R.id.clk);
        expectToast("请选择性别");
        tap(one, R.id.girl_iv);
        tap(one, R.id.clk);

        ChangeUserTwoActivity two = (ChangeUserTwoActivity) Host.next("step two");
        // The suffix comes from this test's number, so nicknames stay distinct across accounts.
        type(two, R.id.et1, "小红" + phone.substring(7));
        tap(two, R.id.tv2);
        pick(cn.qqtheme.framework.picker.DatePicker.class);
        // The date picker submitted untouched, so the field shows its default value.
        assertEquals("2000-01-01", ((TextView) two.findViewById(R.id.tv2)).getText().toString());
        tap(two, R.id.clk);

        ChangeUserThreeActivity three = (ChangeUserThreeActivity) Host.next("step three");
        // Waits until the game and rank lists in Global are filled, because the dialogs below read
        // from them.
        Host.until("the games and ranks", () -> !Global.getGetGameDTOS().isEmpty() && !Global.getGetGameRankDTOS().isEmpty());
        pickAvatar(three);
        tap(three, R.id.tv1);
        pick(AddressPicker.class);
        tap(three, R.id.tv2);
        pick(cn.qqtheme.framework.picker.OptionPicker.class);
        tap(three, R.id.tv3);
        // The games dialog is told apart from the pickers by its tvok view.
        Host.until("the games dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvok) != null);
        Dialog games = ShadowDialog.getLatestDialog();
        RecyclerView list = games.findViewById(R.id.rv);
        // Waits until the recycler has laid out row 0, so a holder exists to click.
        Host.until("the games listed", () -> list.findViewHolderForAdapterPosition(0) != null);
        // Only the first game is picked, so likeGames must equal game 0's id alone.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        games.findViewById(R.id.tvok).performClick();
        idle();
        tap(three, R.id.tv4);
        pick(cn.qqtheme.framework.picker.OptionPicker.class);
        tap(three, R.id.clk);

        ChangeUserFourActivity four = (ChangeUserFourActivity) Host.next("step four");
        ((EditText) four.findViewById(R.id.et1)).setText("一起开黑");
        tap(four, R.id.clk);
        expectMain();
        idle();

        // The profile is read back from the server, not from the screens, so the asserts check
        // what was saved.
        String userId = Host.server().userId(phone);
        Map<String, String> saved = Host.server().profile(userId);
        // "1" follows from tapping girl_iv on step one.
        assertEquals("1", saved.get("gender"));
        assertEquals("小红" + phone.substring(7), saved.get("nickName"));
        assertEquals("2000-01-01", saved.get("birthday"));
        // Zodiac and constellation are not entered anywhere; the expected values follow from the
        // 2000-01-01 birthday.
        assertEquals("龙", saved.get("zodiac"));
        assertEquals("摩羯座", saved.get("constellation"));
        assertFalse(saved.get("headImage").isEmpty());
        assertFalse(saved.get("imges").isEmpty());
        assertEquals("安徽", saved.get("nowProvince"));
        assertEquals("180", saved.get("height"));
        assertEquals(Global.getGetGameDTOS().get(0).getGameId(), saved.get("likeGames"));
        assertFalse(saved.get("gameLive").isEmpty());
        assertEquals("一起开黑", saved.get("cutographs"));
        // perfection "1" marks the profile as complete once step four saved.
        assertEquals("1", saved.get("perfection"));
        // The IM user is "c" followed by the backend user id.
        assertEquals("c" + userId, TIMManager.getInstance().getLoginUser());
        assertTrue(loggedIn());
        // Each step must be finishing, and the message names the step that failed to close.
        for (Activity step : new Activity[]{one, two, three, four}) {
            assertTrue(step.getClass().getSimpleName() + " closes on LoginEvent", step.isFinishing());
        }
    }

    @Test
    public void stepThreeWantsTheAvatarFirst() {
        ChangeUserOneActivity one = openWizard();
        tap(one, R.id.boy_iv);
        tap(one, R.id.clk);
        ChangeUserTwoActivity two = (ChangeUserTwoActivity) Host.next("step two");
        // Step two refuses an empty nickname first, then a missing birthday, each with its own
        // toast.
        tap(two, R.id.clk);
        expectToast("请填写昵称");
        type(two, R.id.et1, "b" + phone.substring(3));
        tap(two, R.id.clk);
        expectToast("请选择生日");
        tap(two, R.id.tv2);
        pick(cn.qqtheme.framework.picker.DatePicker.class);
        tap(two, R.id.clk);
        ChangeUserThreeActivity three = (ChangeUserThreeActivity) Host.next("step three");
        // With nothing else filled in, step three's first complaint is the missing avatar.
        tap(three, R.id.clk);
        expectToast("请选择头像");
    }

    @Test
    public void asTheProfileEditorsSignEditorStepFourReturnsTheText() {
        // isChange puts step four into editor mode: it returns the text as its result instead of
        // saving and going on.
        Intent edit = new Intent(Host.app(), ChangeUserFourActivity.class).putExtra("isChange", true);
        ChangeUserFourActivity four = Host.start(edit, ChangeUserFourActivity.class);
        tap(four, R.id.clk);
        // Empty text is refused in editor mode as well.
        expectToast("请填写个性签名");
        ((EditText) four.findViewById(R.id.et1)).setText("周末上分");
        tap(four, R.id.clk);
        assertTrue(four.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(four).getResultCode());
        // The text comes back under "cutographs", the same name the server's profile uses.
        assertEquals("周末上分", shadowOf(four).getResultIntent().getStringExtra("cutographs"));
    }
}
