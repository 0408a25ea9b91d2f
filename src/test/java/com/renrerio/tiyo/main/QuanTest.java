/*
 * Robolectric tests of the circle tab and its activities page. Each test stores a session, seeds
 * posts or follows on the server and starts the main activity on tab 2. It then gets a feed list
 * through feed, which scans the fragment manager for the QuanDynamicFragment whose "type" argument
 * matches. As the tests use them, the feed pager's indexes 0, 1 and 2 hold types "1", "2" and "3",
 * and index 3 holds the activities list. postOf reads a post back from the server, as one user
 * sees it, to check state the screen does not show. publish drives the menu behind the page's
 * right button.
 */
package com.renrerio.tiyo.main;

import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.luck.picture.lib.PictureSelectorActivity;
import com.renrerio.tiyo.Host;
import com.renrerio.tiyo.R;
import com.renrerio.tiyo.activity.main.MainActivity;
import com.renrerio.tiyo.adapter.MyDynamicAdapter;
import com.renrerio.tiyo.arms.video.videocrop.VideoCropActivity;
import com.renrerio.tiyo.dto.GetDynamicDTO;
import com.renrerio.tiyo.fragment.huodong.HuoDongFragment;
import com.renrerio.tiyo.fragment.quan.QuanFragment;
import com.renrerio.tiyo.fragment.quandynamic.QuanDynamicFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J16 the circle feeds and J17 the activities list. */
@RunWith(RobolectricTestRunner.class)
public class QuanTest {
    @After
    public void tearDown() {
        Host.reset();
    }

    @Test
    public void feedsPageLikeUnlikeDeleteAndOpenTheirRoutes() {
        Seed author = new Seed("圈作者");
        // This makes 21 posts, one more than a page; even indexes (0, 2 … 20) pass "1" as the
        // second argument and carry a game, so 11 of the 21 posts do.
        for (int i = 0; i < 21; i++) {
            author.post("圈动态" + i, i % 2 == 0 ? "1" : "", "static/q_" + i + ".png");
        }
        Seed me = new Seed("圈我").storeSession();
        // Following the author is what puts the author's posts into the following feed.
        Seed.data(me.act("api-encounter/addLikes.action", "id", author.userId));
        me.post("我的圈动态", "", "");
        MainActivity main = Seed.startApp();
        Seed.tab(main, 2);

        // following: the followed author's posts, newest first, with the game tag
        RecyclerView following = feed(main, "1");
        View post = Seed.row(following, "圈动态20");
        // Post 20 is the newest and was posted with "1", so its row shows the game label and the
        // game's name before the text.
        assertTrue(Seed.texts(post).startsWith(author.nickName + "|游戏|王者荣耀|圈动态20|"));
        // The delete button is hidden on another user's post.
        assertEquals(View.GONE, post.findViewById(R.id.delete).getVisibility());

        // like at once, unlike after confirming
        Seed.tap(post.findViewById(R.id.zan_ll));
        // The row is looked up again after each tap, because the list may rebind and replace the
        // row view.
        Host.until("the like counted", () -> "1|".equals(Seed.texts(Seed.row(following, "圈动态20").findViewById(R.id.zan_ll))));
        assertEquals(R.mipmap.dianzan_red, Seed.image(Seed.row(following, "圈动态20").findViewById(R.id.zan_iv)));
        assertEquals(0, ((Number) postOf(me, "圈动态20").get("isLike")).intValue());
        Seed.tap(Seed.row(following, "圈动态20").findViewById(R.id.zan_ll));
        // Unliking asks for confirmation first; the like above went through without a dialog.
        Seed.confirm("不点赞了吗？");
        Host.until("the like taken back", () -> "0|".equals(Seed.texts(Seed.row(following, "圈动态20").findViewById(R.id.zan_ll))));
        assertEquals(1, ((Number) postOf(me, "圈动态20").get("isLike")).intValue());

        // detail and author
        Seed.tap(Seed.row(following, "圈动态20").findViewById(R.id.sendcomment));
        Intent detail = Seed.nextIntent("the post detail");
        assertTrue(detail.getComponent().getClassName().endsWith("DynamicInfoActivity"));
        assertEquals("圈动态20", ((GetDynamicDTO) detail.getSerializableExtra("dto")).getPostContent());
        Seed.tap(Seed.row(following, "圈动态20").findViewById(R.id.ctitle));
        assertEquals(author.userId, Seed.nextIntent("the author").getStringExtra("id"));
        // The share tap is only checked not to throw.
        Seed.tap(Seed.row(following, "圈动态20").findViewById(R.id.sharell));

        // paging: 20 a page
        assertEquals(20, following.getAdapter().getItemCount());
        ((SmartRefreshLayout) following.getParent()).autoLoadMore();
        Host.until("the second page", () -> following.getAdapter().getItemCount() == 21);

        // games: only posts with a game
        pager(main).setCurrentItem(2);
        RecyclerView games = feed(main, "3");
        // The row lookup comes first, so the loop below reads a loaded page rather than an empty
        // list that would pass with no checks.
        Seed.row(games, "圈动态20");
        for (Object p : ((MyDynamicAdapter) games.getAdapter()).getData()) {
            assertFalse(((GetDynamicDTO) p).getGameName().isEmpty());
        }

        // nearby holds the own post, which can be deleted after confirming
        pager(main).setCurrentItem(1);
        RecyclerView nearby = feed(main, "2");
        View mine = Seed.row(nearby, "我的圈动态");
        // The id is read before deleting, because the post can no longer be found in the feed
        // afterwards.
        String mineId = (String) postOf(me, "我的圈动态").get("postId");
        Seed.tap(mine.findViewById(R.id.delete));
        Seed.confirm("删除此条动态？");
        Host.until("the own post gone", () -> !Seed.texts(nearby).contains("我的圈动态"));
        // The server answers a request for a deleted post with this message.
        assertEquals("动态不存在或已被删除", me.act("api-circle/getDynamicById.action", "id", mineId).get("messages"));
    }

    @Test
    public void twoLikesTappedBeforeEitherAnswerEachCountOnTheirOwnPost() {
        Seed author = new Seed("圈双赞作者");
        author.post("双赞一", "", "");
        author.post("双赞二", "", "");
        Seed me = new Seed("圈双赞").storeSession();
        Seed.data(me.act("api-encounter/addLikes.action", "id", author.userId));
        MainActivity main = Seed.startApp();
        Seed.tab(main, 2);
        RecyclerView following = feed(main, "1");
        View first = Seed.row(following, "双赞一").findViewById(R.id.zan_ll);
        View second = Seed.row(following, "双赞二").findViewById(R.id.zan_ll);
        // Both clicks are made with no settle in between, so the second like is sent before the
        // first reply arrives; each count must still land on its own row.
        first.performClick();
        second.performClick();
        Host.until("both likes counted", () -> "1|".equals(Seed.texts(Seed.row(following, "双赞一").findViewById(R.id.zan_ll)))
                && "1|".equals(Seed.texts(Seed.row(following, "双赞二").findViewById(R.id.zan_ll))));
    }

    @Test
    public void anEmptyFeedShowsTheEmptyViewAndAPostGoneMeanwhileCannotBeLiked() {
        Seed author = new Seed("圈已删作者");
        author.post("将被删除", "1", "");
        // A new user follows nobody, so the following feed has nothing to show.
        Seed me = new Seed("圈新人").storeSession();
        MainActivity main = Seed.startApp();
        Seed.tab(main, 2);
        RecyclerView following = feed(main, "1");
        // the empty view shows before the first page comes back; its reply turns load-more off
        Host.until("the empty view and no load-more", () -> Seed.texts(following).contains("暂无数据")
                && !((SmartRefreshLayout) following.getParent()).isEnableLoadMore());

        pager(main).setCurrentItem(1);
        RecyclerView nearby = feed(main, "2");
        View gone = Seed.row(nearby, "将被删除");
        // The author deletes the post on the server while the row still shows it, so the like that
        // follows is refused.
        Seed.data(author.act("api-circle/delDynamic.action", "id", (String) postOf(me, "将被删除").get("postId")));
        Seed.tap(gone.findViewById(R.id.zan_ll));
        Host.until("the server's answer", () -> "动态不存在或已被删除".equals(ShadowToast.getTextOfLatestToast()));
        // The count stays at 0 after the refusal.
        assertEquals("0|", Seed.texts(Seed.row(nearby, "将被删除").findViewById(R.id.zan_ll)));
    }

    @Test
    public void activitiesShowTheirStateAndOpenTheirPage() {
        new Seed("活动我").storeSession();
        MainActivity main = Seed.startApp();
        Seed.tab(main, 2);
        pager(main).setCurrentItem(3);
        RecyclerView list = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HuoDongFragment) list = f.getView().findViewById(R.id.rv);
        }
        RecyclerView rv = list;
        assertTrue(Seed.texts(Seed.row(rv, "周末开黑节")).contains("进行中"));
        assertTrue(Seed.texts(Seed.row(rv, "新春寻友季")).contains("未开始"));
        assertTrue(Seed.texts(Seed.row(rv, "夏日电竞赛")).contains("已结束"));
        View daily = Seed.row(rv, "每日签到");
        // This row holds only the name and the state, with no other text.
        assertEquals("每日签到|进行中|", Seed.texts(daily));
        // one page only: nothing more to load
        assertTrue(((SmartRefreshLayout) rv.getParent()).isNoMoreData());
        Seed.tap(Seed.row(rv, "周末开黑节"));
        Intent web = Seed.nextIntent("the activity page");
        assertTrue(web.getComponent().getClassName().endsWith("WebActivity"));
        assertEquals("tiyo/activity?id=1", web.getStringExtra("url"));
    }

    @Test
    public void thePublishMenuWritesOrTakesAPickedVideoThroughTheCrop() throws Exception {
        new Seed("圈视频").storeSession();
        // The clip goes in external storage's Movies folder, with nanoTime in its name so it
        // cannot meet a file from an earlier run; 2048 zero bytes give it content for the gallery
        // to list.
        File movies = new File(Environment.getExternalStorageDirectory(), "Movies");
        movies.mkdirs();
        File clip = new File(movies, "clip" + System.nanoTime() + ".mp4");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(new byte[2048]);
        }
        MainActivity main = Seed.startApp();
        Seed.tab(main, 2);
        View page = Seed.page(main, QuanFragment.class);
        publish(page, R.id.tv1);
        assertTrue(Seed.nextIntent("the publish screen").getComponent().getClassName().endsWith("WriteDynamicActivity"));
        publish(page, R.id.tv3);
        PictureSelectorActivity gallery = (PictureSelectorActivity) Host.next("the gallery");
        // The clip is picked by its index among the gallery's files.
        gallery.getListView().performItemClick(null, gallery.getFiles().indexOf(clip), 0);
        gallery.getOkButton().performClick();
        // The gallery's result is passed to the main activity by hand, using the gallery's own
        // request intent, result code and result data.
        shadowOf(main).receiveResult(gallery.getIntent(), shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        VideoCropActivity crop = (VideoCropActivity) Host.next("the video crop");
        assertEquals(clip.getAbsolutePath(), crop.getIntent().getStringExtra("mCurrentVideoPath"));
        // a video whose length can't be read here goes on whole
        Seed.tap(crop.findViewById(R.id.ok));
        Intent write = Seed.nextIntent("the publish screen with the video");
        assertTrue(write.getComponent().getClassName().endsWith("WriteDynamicActivity"));
        assertEquals(clip.getAbsolutePath(), write.getStringExtra("filePath"));
        // Passing the video on also closes the crop screen.
        assertTrue(crop.isFinishing());
    }

    /** Opens the circle's publish menu and taps one of its entries. */
    private static void publish(View page, int entry) {
        // The first settle lets the popup appear before the application's latest popup is read;
        // the second lets the tapped entry start its screen.
        Seed.tap(page.findViewById(R.id.right));
        Seed.settle();
        Seed.tap(shadowOf(Host.app()).getLatestPopupWindow().getContentView().findViewById(entry));
        Seed.settle();
    }

    private static ViewPager pager(MainActivity main) {
        return Seed.page(main, QuanFragment.class).findViewById(R.id.vp);
    }

    /** The list of the circle page of this feed type. */
    private static RecyclerView feed(MainActivity main, String type) {
        // Settling first lets the pager attach the page's fragment before the fragments are
        // scanned.
        Seed.settle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof QuanDynamicFragment && type.equals(f.getArguments().getString("type"))) {
                return f.getView().findViewById(R.id.rv);
            }
        }
        // The AssertionError names the type that was asked for and fails the test at the lookup.
        throw new AssertionError("no feed " + type);
    }

    /** A post as the server shows it to this person, found by its text among the newest. */
    private static Map<?, ?> postOf(Seed who, String content) {
        // Type "2" with 0 for both coordinates asks for the nearby list, page 1; the first post
        // whose text matches is returned, and null if none matches.
        for (Object p : (List<?>) Seed.data(who.act("api-circle/getDynamic.action", "type", "2",
                "longitude", "0", "dimension", "0", "pageNumber", "1"))) {
            if (content.equals(((Map<?, ?>) p).get("postContent"))) return (Map<?, ?>) p;
        }
        return null;
    }
}
