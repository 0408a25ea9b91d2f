/*
 * Drives the profile screen of another user, reached through search, and the same screen opened on
 * one's own id. The first test seeds a user with full details and partner preferences, starts the
 * app as a second user, searches, taps the seeded user's row and checks each label, the banner's
 * page count, the like toggle and the two screens the profile launches. The like toggle is checked
 * on the profile's heart icon, on the relation field of the search adapter's data behind it, and
 * on the backend.
 */
package com.renrerio.tiyo.people;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.renrerio.tiyo.Host;
import com.renrerio.tiyo.R;
import com.renrerio.tiyo.activity.chat.ChatActivity;
import com.renrerio.tiyo.activity.main.MainActivity;
import com.renrerio.tiyo.activity.mydynamic.MyDynamicActivity;
import com.renrerio.tiyo.activity.search.SearchActivity;
import com.renrerio.tiyo.activity.userinfo.UserInfoActivity;
import com.renrerio.tiyo.adapter.SearchAdapter;
import com.renrerio.tiyo.fragment.xiehou.XieHouFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.renrerio.tiyo.people.People.next;
import static com.renrerio.tiyo.people.People.ok;
import static com.renrerio.tiyo.people.People.post;
import static com.renrerio.tiyo.people.People.row;
import static com.renrerio.tiyo.people.People.tap;
import static com.renrerio.tiyo.people.People.text;
import static com.renrerio.tiyo.people.SearchTest.icon;
import static com.renrerio.tiyo.people.SearchTest.indexOf;
import static org.junit.Assert.assertEquals;

/** J12: another user's profile from search: details, partner preferences, media, like, chat, posts. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {
    @After
    public void tearDown() {
        // Host.reset runs after each test so that state one test leaves in Host does not carry
        // into the next.
        Host.reset();
    }

    @Test
    public void aProfileShowsTheDetailsLikesAndOpensChatAndPosts() {
        // People.user takes a nick followed by key/value pairs; gender "1" is expected to show as
        // female, images holds two comma-separated paths and videos holds one.
        People.User other = People.user("小红", "gender", "1", "birthday", "1990-01-01", "height", "168", "nowProvince", "安徽",
                "nowCity", "合肥", "nowRegion", "蜀山", "likeGames", "1,3", "gameLive", "5", "cutographs", "一起上分",
                "emotionalState", "单身寻爱", "bloodType", "O型", "imges", "files/a.jpg,files/b.jpg", "videos", "files/c.mp4");
        // ok fails the test unless the post succeeds; the preferences saved here are what the z_
        // labels show below, and the empty region is expected to leave region out of z_now_city.
        ok(post("api-user/addSpouse.action", "token", other.token, "gender", "2", "minAge", "25", "maxAge", "35",
                "nowProvince", "安徽", "nowCity", "合肥", "nowRegion", ""));
        People.User me = People.user("阿明");
        MainActivity main = People.start(me);
        // The cards fragment is registered under its class name as its tag.
        XieHouFragment cards = (XieHouFragment) main.getSupportFragmentManager().findFragmentByTag(XieHouFragment.class.getName());
        tap(cards.getView().findViewById(R.id.go_search));
        SearchActivity search = next(SearchActivity.class);
        SearchAdapter found = People.adapter(search, R.id.recyclerView);
        // Search results load asynchronously, so the seeded user's row is awaited before it is
        // tapped.
        Host.until("the search list", () -> indexOf(found, other.userId) >= 0);
        tap(row(search.findViewById(R.id.recyclerView), indexOf(found, other.userId)).findViewById(R.id.ll));
        UserInfoActivity info = next(UserInfoActivity.class);

        // Waiting on the nickname makes sure the profile data has arrived before the other labels
        // are read.
        Host.until("the profile", () -> other.nick.equals(text(info, R.id.nickName)));
        assertEquals("女", text(info, R.id.gender));
        assertEquals("168cm", text(info, R.id.height));
        // Province, city and region are joined by spaces.
        assertEquals("安徽 合肥 蜀山", text(info, R.id.nowCity));
        // likeGames "1,3" is expected as two names joined by a space.
        assertEquals("王者荣耀 英雄联盟", text(info, R.id.likeGames));
        assertEquals("钻石", text(info, R.id.gameLive));
        assertEquals("一起上分", text(info, R.id.userTag));
        assertEquals("O型", text(info, R.id.blood_type));
        assertEquals("男", text(info, R.id.z_gender));
        // minAge 25 and maxAge 35 from the addSpouse call give this range.
        assertEquals("25岁 - 35岁", text(info, R.id.z_age));
        assertEquals("安徽 合肥", text(info, R.id.z_now_city));
        // No height preference was posted, so the label falls back to the no-limit text.
        assertEquals("不限", text(info, R.id.z_height));
        // Two images plus one video give 3 pages in the pager that is the banner's first child.
        assertEquals(3, ((ViewPager) ((android.view.ViewGroup) info.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());

        // like, then unlike; the search list behind follows
        assertEquals(R.mipmap.wuguanxi, icon(info.findViewById(R.id.i_heart)));
        tap(info, R.id.l_heart);
        // Answers the dialog that reports the like by tapping its confirm button.
        People.answer("喜欢成功", "确定");
        Host.until("liked", () -> icon(info.findViewById(R.id.i_heart)) == R.mipmap.ilike);
        // found is the search screen's adapter, so this checks that liking on the profile updates
        // the list underneath: "1" after liking and "0" after unliking.
        assertEquals("1", found.getData().get(indexOf(found, other.userId)).getRelation());
        tap(info, R.id.l_heart);
        // Unliking raises no dialog here, so the icon is polled straight away.
        Host.until("unliked", () -> icon(info.findViewById(R.id.i_heart)) == R.mipmap.wuguanxi);
        assertEquals("0", found.getData().get(indexOf(found, other.userId)).getRelation());
        // Checks the relation on the backend as well as on screen.
        assertEquals("0", ILikeTest.relationTo(me, other));

        tap(info, R.id.sendmsg);
        // The chat screen receives chatUserId, not userId, as its peer.
        assertEquals(other.chatUserId, next(ChatActivity.class).getIntent().getStringExtra("peer"));
        tap(info, R.id.dongtai);
        assertEquals(other.userId, next(MyDynamicActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void myOwnProfileOffersNeitherChatNorLike() {
        People.User me = People.user("阿明");
        People.start(me);
        // Opens the profile by route with the viewer's own id instead of going through search.
        UserInfoActivity info = People.open(UserInfoActivity.class, "/home/userinfo", "id", me.userId);
        Host.until("the profile", () -> me.nick.equals(text(info, R.id.nickName)));
        // On one's own profile both the chat and the like controls are gone.
        assertEquals(View.GONE, info.findViewById(R.id.sendmsg).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.l_heart).getVisibility());
    }
}
