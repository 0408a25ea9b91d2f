/*
 * Drives the app under Robolectric through a user's own post list and another user's list. Three
 * posts are released over the API first. The logged-in user opens their list from the drawer,
 * likes the newest post, deletes the older one and checks the server's copy. Another user's
 * profile then opens the same screen for that user's posts. Host.until polls between steps, since
 * the adapters fill only after the server answers.
 */
package com.renrerio.tiyo.people;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renrerio.tiyo.Host;
import com.renrerio.tiyo.R;
import com.renrerio.tiyo.activity.main.MainActivity;
import com.renrerio.tiyo.activity.mydynamic.MyDynamicActivity;
import com.renrerio.tiyo.activity.userinfo.UserInfoActivity;
import com.renrerio.tiyo.adapter.MyDynamicAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import static com.renrerio.tiyo.people.People.answer;
import static com.renrerio.tiyo.people.People.next;
import static com.renrerio.tiyo.people.People.ok;
import static com.renrerio.tiyo.people.People.post;
import static com.renrerio.tiyo.people.People.row;
import static com.renrerio.tiyo.people.People.tap;
import static org.junit.Assert.assertEquals;

/** J20: my posts from the drawer, and a user's posts from their profile. */
@RunWith(RobolectricTestRunner.class)
public class MyDynamicTest {
    @After
    public void tearDown() {
        Host.reset();
    }

    /**
     * Releases a text-only post as u: no game, media or image size, and a fixed location and
     * region. ok fails the test unless messageCode is 0.
     */
    static void release(People.User u, String text) {
        ok(post("api-circle/releaseDynamic.action", "token", u.token, "postType", "0", "gameId", "", "postContent", text,
                "imgesVideos", "", "longitude", "117.28", "dimension", "31.86", "imageWidth", "0", "imageHeight", "0",
                "nowProvince", "安徽", "nowCity", "合肥", "nowRegion", "蜀山"));
    }

    /**
     * Reads the content text of the row at position. row lays the list out until that position has
     * a view holder, so the row is present before it is read.
     */
    static String content(RecyclerView rv, int position) {
        return ((TextView) row(rv, position).findViewById(R.id.content)).getText().toString();
    }

    @Test
    public void myPostsAreLikedAndDeletedAndAnotherUsersPostsOpenFromTheirProfile() {
        People.User me = People.user("阿明"), other = People.user("小红");
        // Released in this order, so the newest post is expected at position 0 and the first one
        // at position 1.
        release(me, "第一条");
        release(me, "第二条");
        release(other, "小红的动态");
        MainActivity main = People.start(me);

        People.drawer(main, R.id.my_quan);
        MyDynamicActivity mine = next(MyDynamicActivity.class);
        MyDynamicAdapter adapter = People.adapter(mine, R.id.rv);
        RecyclerView rv = mine.findViewById(R.id.rv);
        Host.until("my two posts", () -> adapter.getData().size() == 2);
        assertEquals("第二条", content(rv, 0));
        // The delete control shows on the user's own posts; on another user's post it is checked
        // to be GONE.
        assertEquals(View.VISIBLE, row(rv, 0).findViewById(R.id.delete).getVisibility());

        tap(row(rv, 0).findViewById(R.id.zan_ll));
        // The like counts as done once isLike in the adapter data turns 0. The count then reads 1,
        // since no one liked the post before.
        Host.until("the like", () -> adapter.getData().get(0).getIsLike() == 0);
        assertEquals("1", ((TextView) row(rv, 0).findViewById(R.id.post_like_num)).getText().toString());

        // Row 1 is the older post, so after the dialog is confirmed only the liked post is left.
        // The server's list agrees, and its numbers come back as doubles, hence 1.0.
        tap(row(rv, 1).findViewById(R.id.delete));
        answer("删除此条动态？", "确定");
        Host.until("the delete", () -> adapter.getData().size() == 1);
        assertEquals("第二条", adapter.getData().get(0).getPostContent());
        List<?> left = (List<?>) ok(post("api-user/getDynamic.action", "token", me.token, "pageNum", "1", "pageSize", "20")).get("data");
        assertEquals(1, left.size());
        assertEquals(1.0, ((Map<?, ?>) left.get(0)).get("postLikeNum"));

        // Opens the profile by router path with the other user's id, as the app does. The test
        // waits for the nickname to load before it taps the posts entry.
        UserInfoActivity profile = People.open(UserInfoActivity.class, "/home/userinfo", "id", other.userId);
        Host.until("the profile", () -> other.nick.equals(People.text(profile, R.id.nickName)));
        tap(profile, R.id.dongtai);
        MyDynamicActivity theirs = next(MyDynamicActivity.class);
        MyDynamicAdapter theirAdapter = People.adapter(theirs, R.id.rv);
        Host.until("their post", () -> theirAdapter.getData().size() == 1);
        RecyclerView theirRv = theirs.findViewById(R.id.rv);
        assertEquals("小红的动态", content(theirRv, 0));
        assertEquals(View.GONE, row(theirRv, 0).findViewById(R.id.delete).getVisibility());
    }
}
