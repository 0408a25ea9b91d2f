/*
 * Robolectric tests for a post's detail screen, opened either from the circle feed or by id as a
 * notification opens it. They check that comments, replies, likes, unlikes and deletion show in
 * the detail and also in the feed list's data. Helpers: newestPost reads a user's latest post id
 * from the server; feedWith and find search the main window's view tree for a RecyclerView whose
 * MyDynamicAdapter holds a given post; indexOf gives that post's position; write fills the bottom
 * input popup and sends; comment reads the text of one comment row.
 */
package com.renrerio.tiyo.people;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renrerio.tiyo.Host;
import com.renrerio.tiyo.R;
import com.renrerio.tiyo.activity.dynamicinfo.DynamicInfoActivity;
import com.renrerio.tiyo.activity.main.MainActivity;
import com.renrerio.tiyo.adapter.CommentsAdapter;
import com.renrerio.tiyo.adapter.MyDynamicAdapter;
import com.renrerio.tiyo.dto.GetDynamicDTO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;
import java.util.Map;

import static com.renrerio.tiyo.people.People.answer;
import static com.renrerio.tiyo.people.People.expectToast;
import static com.renrerio.tiyo.people.People.next;
import static com.renrerio.tiyo.people.People.ok;
import static com.renrerio.tiyo.people.People.post;
import static com.renrerio.tiyo.people.People.row;
import static com.renrerio.tiyo.people.People.tap;
import static com.renrerio.tiyo.people.People.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J19: a post's detail from a feed: comment, reply, like / unlike, delete, and the feeds follow. */
@RunWith(RobolectricTestRunner.class)
public class DynamicInfoTest {
    /**
     * Resets Host state after each test.
     */
    @After
    public void tearDown() {
        Host.reset();
    }

    /** The id of the newest post of u. */
    static String newestPost(People.User u) {
        // Takes the first post of page 1 as the newest; with no posts, get(0) throws.
        List<?> posts = (List<?>) ok(post("api-user/getDynamic.action", "token", u.token, "pageNum", "1", "pageSize", "20")).get("data");
        return (String) ((Map<?, ?>) posts.get(0)).get("postId");
    }

    /** The circle tab of the main screen, and in it the feed list showing this post. */
    static RecyclerView feedWith(MainActivity main, String postId) {
        ((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(2).performClick();
        // The one-element array lets the lambda store the list it found; tab 2 is the circle tab.
        RecyclerView[] found = new RecyclerView[1];
        Host.until("a feed showing post " + postId, () -> (found[0] = find(main.getWindow().getDecorView(), postId)) != null);
        return found[0];
    }

    /**
     * Searches only once, with no wait, and returns null when no feed currently shows the post.
     */
    static RecyclerView feedList(MainActivity main, String postId) {
        return find(main.getWindow().getDecorView(), postId);
    }

    /**
     * Depth-first search in child order: the first feed holding the post wins, and null means none
     * does.
     */
    private static RecyclerView find(View v, String postId) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof MyDynamicAdapter) {
            for (GetDynamicDTO d : ((MyDynamicAdapter) ((RecyclerView) v).getAdapter()).getData()) {
                if (d.getPostId().equals(postId)) return (RecyclerView) v;
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = find(((ViewGroup) v).getChildAt(i), postId);
                if (r != null) return r;
            }
        }
        return null;
    }

    /**
     * Returns -1 when the post is absent, which the deletion check relies on.
     */
    static int indexOf(RecyclerView feed, String postId) {
        List<GetDynamicDTO> data = ((MyDynamicAdapter) feed.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) if (data.get(i).getPostId().equals(postId)) return i;
        return -1;
    }

    /** Types into the bottom input the screen opened, and sends. */
    static void write(String text) {
        PopupWindow popup = shadowOf(Host.app()).getLatestPopupWindow();
        // The input popup must already be open; the screen opens it on a comment tap or a row tap.
        assertTrue(popup.isShowing());
        ((EditText) popup.getContentView().findViewById(R.id.ed_input)).setText(text);
        tap(popup.getContentView().findViewById(R.id.btn_send));
    }

    /**
     * Reads the text of the comment at this position in the detail's comment list.
     */
    static String comment(DynamicInfoActivity info, int position) {
        return ((TextView) row(info.findViewById(R.id.con_rv), position).findViewById(R.id.content)).getText().toString();
    }

    @Test
    public void commentReplyLikeAndDeleteFromTheDetailAreFollowedByTheFeed() {
        People.User me = People.user("阿明"), other = People.user("小红");
        ok(post("api-encounter/addLikes.action", "token", me.token, "id", other.userId));
        MyDynamicTest.release(other, "小红的动态");
        String postId = newestPost(other);
        // other comments before the app starts, so the detail opens with exactly one comment.
        ok(post("api-circle/comment.action", "token", other.token, "id", postId, "comment", "沙发", "commentId", ""));
        MyDynamicTest.release(me, "我的动态");
        String mine = newestPost(me);
        MainActivity main = People.start(me);

        RecyclerView feed = feedWith(main, postId);
        // The feed row's comment button opens the detail, which next() then returns.
        tap(row(feed, indexOf(feed, postId)).findViewById(R.id.sendcomment));
        DynamicInfoActivity info = next(DynamicInfoActivity.class);
        CommentsAdapter comments = People.adapter(info, R.id.con_rv);
        Host.until("the post", () -> comments.getData().size() == 1);
        assertEquals("小红的动态", text(info, R.id.content));
        // The delete button stays hidden on another person's post.
        assertEquals(View.GONE, info.findViewById(R.id.delete).getVisibility());

        tap(info, R.id.sendcomment);
        write("写得好");
        Host.until("the comment", () -> comments.getData().size() == 2);
        // Tapping the first comment, other's 沙发, makes the next message a reply to other.
        tap(row(info.findViewById(R.id.con_rv), 0));
        write("谢谢");
        Host.until("the reply", () -> comments.getData().size() == 3);
        // Expected formats, traced: a comment reads "阿明: 写得好" and a reply reads "阿明 回复 小红: 谢谢".
        assertEquals(me.nick + ": 写得好", comment(info, 1));
        assertEquals(me.nick + " 回复 " + other.nick + ": 谢谢", comment(info, 2));
        // The count includes the reply: 1 seeded comment + 1 comment + 1 reply = 3.
        assertEquals("3", text(info, R.id.post_commen_tnum));

        tap(info, R.id.zan_ll);
        Host.until("the like", () -> "1".equals(text(info, R.id.post_like_num)));
        // Unliking asks for confirmation; liking does not.
        tap(info, R.id.zan_ll);
        answer("不点赞了吗？", "确定");
        Host.until("the unlike", () -> "0".equals(text(info, R.id.post_like_num)));

        // the feed row follows the detail
        GetDynamicDTO row = ((MyDynamicAdapter) feed.getAdapter()).getData().get(indexOf(feed, postId));
        // The detail's changes are read back from the feed adapter's own data for this post.
        assertEquals(3, row.getPostCommentNum());
        assertEquals(1, row.getIsLike());
        // Closes the detail so the main screen is on top again.
        info.finish();

        // my own post, opened as a notification opens it (by id): delete it
        RecyclerView[] nearby = new RecyclerView[1];
        // Keeps the feed holding my own post so its data can be checked after the deletion.
        Host.until("the nearby feed showing my post", () -> (nearby[0] = find(main.getWindow().getDecorView(), mine)) != null);
        // Opens the detail through its "/home/DynamicInfo" route with only the postId, as a
        // notification does.
        DynamicInfoActivity own = People.open(DynamicInfoActivity.class, "/home/DynamicInfo", "postId", mine);
        Host.until("my post", () -> "我的动态".equals(text(own, R.id.content)));
        tap(own, R.id.delete);
        answer("删除此条动态？", "确定");
        expectToast("删除成功");
        assertTrue(own.isFinishing());
        // Deleting must finish the detail and also drop the post from the feed's data.
        assertEquals(-1, indexOf(nearby[0], mine));
    }

    @Test
    public void aCommentOnAPostDeletedMeanwhileShowsTheServersMessage() {
        People.User me = People.user("阿明"), other = People.user("小红");
        // The post exists when the detail opens, and is deleted on the server only while the
        // screen is open.
        MyDynamicTest.release(other, "很快删除");
        String postId = newestPost(other);
        People.start(me);
        DynamicInfoActivity info = People.open(DynamicInfoActivity.class, "/home/DynamicInfo", "postId", postId);
        Host.until("the post", () -> "很快删除".equals(text(info, R.id.content)));
        ok(post("api-circle/delDynamic.action", "token", other.token, "id", postId));
        tap(info, R.id.sendcomment);
        write("还在吗");
        // The comment's failure shows the server's message as a toast, the detail stays open and
        // no comment is added.
        expectToast("动态不存在或已被删除");
        assertFalse(info.isFinishing());
        assertEquals(0, ((CommentsAdapter) People.adapter(info, R.id.con_rv)).getData().size());
    }
}
