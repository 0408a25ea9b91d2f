/*
 * Robolectric test of the main screen for a user whose session is stored before launch. It waits
 * for the drawer nickname, the game and rank lists in Global and the push token on the server
 * profile. It then opens the drawer from the encounter page and checks, for each drawer entry, the
 * intent it starts and that intent's extras. It ends by pressing back several times: the first
 * press closes the drawer, and later presses go through the two-second double-press exit.
 */
package com.renrerio.tiyo.main;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.renrerio.tiyo.Host;
import com.renrerio.tiyo.R;
import com.renrerio.tiyo.activity.main.MainActivity;
import com.renrerio.tiyo.arms.brwoseimg.JBrowseImgActivity;
import com.renrerio.tiyo.arms.utils.Global;
import com.renrerio.tiyo.dto.GetUserDTO;
import com.renrerio.tiyo.fragment.xiehou.XieHouFragment;
import com.tencent.android.tpush.XGPushConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** J9 the main screen: tabs, the drawer with the own profile, games and ranks, push token, back. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
    @After
    public void tearDown() {
        // Runs after each test, including a failed one, so the next test does not begin with this
        // test's Host state.
        Host.reset();
    }

    @Test
    public void mainShowsTheTabsAndTheOwnProfileAndItsDrawerOpensTheRoutes() throws InterruptedException {
        Seed me = new Seed("主页甲", "headImage", "static/main_head.png").storeSession();
        // Clearing both lists first means the wait further down can pass only once this launch has
        // filled them again, not on values left by an earlier run.
        Global.setGetGameDTOS(null);
        Global.setGetGameRankDTOS(null);
        MainActivity main = Seed.startApp();
        TextView nick = main.findViewById(R.id.nick_name);
        Host.until("the own nickname in the drawer", () -> me.nickName.contentEquals(nick.getText()));
        CommonTabLayout tabs = main.findViewById(R.id.tab_layout);
        assertEquals(3, tabs.getChildCount());
        assertTrue(Host.texts(main).containsAll(Arrays.asList("TIYO", "消息", "圈")));
        Host.until("games and ranks", () -> !Global.getGetGameDTOS().isEmpty() && !Global.getGetGameRankDTOS().isEmpty());
        assertEquals("王者荣耀", Global.getGetGameDTOS().get(0).getGameName());
        String push = XGPushConfig.getToken(Host.app());
        // The token is read once, before the wait; the condition then checks the server profile
        // until its pushToken equals it, and stays false while the token is null.
        Host.until("the push token bound", () -> push != null && push.equals(Host.server().profile(me.userId).get("pushToken")));

        // the encounter tab's head opens the drawer
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        Seed.tap(Seed.page(main, XieHouFragment.class).findViewById(R.id.head));
        // Letting frames run gives the drawer animation time to finish before its open state is
        // read.
        Seed.frames(main);
        assertTrue(drawer.isDrawerOpen(Gravity.START));

        // In a DrawerLayout the content is the first child and the sliding panel the second, so
        // index 1 is the panel that holds the profile and the menu entries.
        View panel = drawer.getChildAt(1);
        Seed.tap(panel.findViewById(R.id.head));
        Intent browse = Seed.nextIntent("the avatar viewer");
        // The expected list has one entry: the image base URL joined with the seeded head path
        // "static/main_head.png".
        assertEquals(new ArrayList<>(Arrays.asList(com.renrerio.tiyo.APP.getImgBaseUrl() + "static/main_head.png")),
                browse.getStringArrayListExtra("images"));
        JBrowseImgActivity viewer = Host.start(browse, JBrowseImgActivity.class);
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.vp)).getAdapter().getCount());
        viewer.onBackPressed();
        Seed.settle();
        // Back in the viewer only finishes the viewer; it does not leave the app.
        assertTrue(viewer.isFinishing());
        Seed.tap(panel.findViewById(R.id.set));
        Intent set = Seed.nextIntent("the settings");
        assertTrue(set.getComponent().getClassName().endsWith("SetActivity"));
        assertEquals(me.mobile, set.getStringExtra("phone"));
        Seed.tap(panel.findViewById(R.id.userinfo));
        Intent edit = Seed.nextIntent("the profile editor");
        assertTrue(edit.getComponent().getClassName().endsWith("ChangeUserActivity"));
        assertEquals(me.userId, ((GetUserDTO) edit.getSerializableExtra("dto")).getUserId());
        Seed.tap(panel.findViewById(R.id.wodexiehou));
        Intent mine = Seed.nextIntent("my encounter media");
        assertTrue(mine.getComponent().getClassName().endsWith("MyXieHouActivity"));
        assertEquals(me.nickName, ((GetUserDTO) mine.getSerializableExtra("dto")).getNickName());
        Seed.tap(panel.findViewById(R.id.my_quan));
        assertTrue(Seed.nextIntent("my posts").getComponent().getClassName().endsWith("MyDynamicActivity"));
        Seed.tap(panel.findViewById(R.id.black));
        assertTrue(Seed.nextIntent("the blacklist").getComponent().getClassName().endsWith("BlackListActivity"));
        Seed.tap(panel.findViewById(R.id.i_like));
        // With false as the default, a missing extra fails this check; the like_me check below
        // uses true as its default for the same reason, since the two entries differ only by this
        // flag.
        assertTrue(Seed.nextIntent("I like").getBooleanExtra("isIlike", false));
        Seed.tap(panel.findViewById(R.id.like_me));
        assertFalse(Seed.nextIntent("likes me").getBooleanExtra("isIlike", true));

        // back closes the drawer first, then asks once more before leaving (System.exit is caught)
        SecurityManager before = System.getSecurityManager();
        // checkPermission accepts everything, so the rest of the test keeps running, including
        // restoring the earlier manager in finally; only checkExit refuses, which turns
        // System.exit into an exception caught below.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            back(main);
            Seed.frames(main);
            assertFalse(drawer.isDrawerOpen(Gravity.START));
            back(main);
            assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
            // 2100 ms is just past the two-second window, so the next press counts as a first
            // press again: it shows a second toast and the activity stays open.
            Thread.sleep(2100);
            back(main);
            assertEquals("a press after 2 s only asks again", 2, ShadowToast.shownToastCount());
            assertFalse(main.isFinishing());
            back(main);
            // This line is reached only if the fourth press, made within two seconds of the third,
            // did not call System.exit; fail throws AssertionError, which the catch below does not
            // take.
            fail("the second press within 2 s leaves");
        } catch (SecurityException exit) {
            // The message carries the status passed to System.exit, so a status of 0 gives "exit
            // 0".
            assertEquals("exit 0", exit.getMessage());
            assertTrue(main.isFinishing());
        } finally {
            System.setSecurityManager(before);
        }
    }

    private static void back(MainActivity main) {
        // Sends a back key-down event straight to onKeyDown, so the activity's own key handling is
        // what gets tested.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }
}
