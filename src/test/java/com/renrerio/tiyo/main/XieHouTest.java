/*
 * Robolectric tests for the encounter-card tab of the main screen, with each outcome checked both
 * in the UI and on the server. Each test registers people through Seed, stores one person's
 * session, starts the app from its launcher and then polls with Host.until, because server answers
 * reach the list asynchronously. The helper menu opens the card's popup menu and taps one entry,
 * follows reads a follow list from the server, and pages counts the pictures in a card's banner.
 */
package com.renrerio.tiyo.main;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.renrerio.tiyo.Host;
import com.renrerio.tiyo.R;
import com.renrerio.tiyo.activity.main.MainActivity;
import com.renrerio.tiyo.arms.utils.SharedHelper;
import com.renrerio.tiyo.fragment.xiehou.XieHouFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.TIMCloud;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J10 the encounter cards: paging, refresh, follow, blacklist, report, chat, profile. */
@RunWith(RobolectricTestRunner.class)
public class XieHouTest {
    /**
     * Runs after each test and resets the IM and Host state, so the next test does not see this
     * test's blacklist entries or session.
     */
    @After
    public void tearDown() {
        TIMCloud.reset();
        Host.reset();
    }

    @Test
    public void cardsPageFollowAndBlacklistAndOpenTheirRoutes() {
        // Twenty-one people is one more than the page size of 20, so a second page exists for
        // autoLoadMore later on.
        List<Seed> others = new ArrayList<>();
        for (int i = 0; i < 21; i++) {
            others.add(new Seed("邂逅" + i, "imges", "static/xh_a.png,static/xh_b.png", "likeGames", "1,2"));
        }
        // The last person registered is the newest, and the test expects that person's card on
        // top.
        Seed newest = others.get(20);
        Seed me = new Seed("邂逅我").storeSession();
        MainActivity main = Seed.startApp();
        View page = Seed.page(main, XieHouFragment.class);
        RecyclerView rv = page.findViewById(R.id.rv);
        // Waits for exactly one full page of 20 items, and for at least one row to be laid out so
        // first() has a child to return.
        Host.until("a page of cards", () -> rv.getAdapter().getItemCount() == 20 && rv.getChildCount() > 0);
        View card = Seed.first(rv);
        String shown = Seed.texts(card);
        // Seed.texts joins every shown text with "|", so a text starting with "nickname|" means
        // the nickname is the card's first visible text.
        assertTrue(shown, shown.startsWith(newest.nickName + "|") && shown.contains("岁,王者荣耀 和平精英 |北京市 北京市 "));

        // follow at once (the server's answer in a dialog), unfollow at once
        Seed.tap(card.findViewById(R.id.add_like));
        Seed.confirm("喜欢成功");
        // The first row is fetched again on every poll, because rebinding can swap the row's
        // views, and the icon is compared by the resource it was created from.
        Host.until("the followed icon", () -> Seed.image(Seed.first(rv).findViewById(R.id.add_like)) == R.mipmap.xiehou_yiguanzhu);
        // Checks the follow on the server as well, through follows, and not only the icon change.
        assertTrue(follows(me).contains(newest.userId));
        Seed.tap(Seed.first(rv).findViewById(R.id.add_like));
        Host.until("the unfollowed icon", () -> Seed.image(Seed.first(rv).findViewById(R.id.add_like)) == R.mipmap.xiehou_unlike);
        assertFalse(follows(me).contains(newest.userId));

        // the next page, then a refresh back to the first
        SmartRefreshLayout refresh = page.findViewById(R.id.refreshLayout);
        // Loading more appends page 2, so the item count rises above 20.
        refresh.autoLoadMore();
        Host.until("the second page", () -> rv.getAdapter().getItemCount() > 20);
        // A refresh replaces the list with page 1 again, bringing the count back to exactly 20.
        refresh.autoRefresh();
        Host.until("the first page again", () -> rv.getAdapter().getItemCount() == 20);

        // chat, profile, report, share
        Seed.tap(Seed.first(rv).findViewById(R.id.send_msg));
        // nextIntent reads the chat intent without opening the chat; the peer extra must be the
        // card owner's IM id and the title extra their nickname.
        Intent chat = Seed.nextIntent("the chat");
        assertEquals(newest.chatUserId, chat.getStringExtra("peer"));
        assertEquals(newest.nickName, chat.getStringExtra("title"));
        Seed.tap(Seed.first(rv).findViewById(R.id.go_user));
        Intent profile = Seed.nextIntent("the profile");
        assertTrue(profile.getComponent().getClassName().endsWith("UserInfoActivity"));
        assertEquals(newest.userId, profile.getStringExtra("id"));
        // The tv3 menu entry opens the report reasons for this user, with type "0".
        menu(page, R.id.tv3);
        Intent report = Seed.nextIntent("the report reasons");
        assertTrue(report.getComponent().getClassName().endsWith("JuBaoListActivity"));
        assertEquals(newest.userId, report.getStringExtra("id"));
        assertEquals("0", report.getStringExtra("type"));
        // The tv4 entry is tapped without any assertion; the test then only needs the steps that
        // follow to still work.
        menu(page, R.id.tv4);

        // blacklist after confirming: IM first, then the server; the user's cards go, even when
        // the person has moved on to the next card before the answer
        menu(page, R.id.tv1);
        // performClick is used here instead of Seed.tap because tap settles the clock first;
        // clicking directly keeps the server's answer pending while the list moves on.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        // Moves to the second card before the answer arrives, so the blacklisted user's card is no
        // longer the one on screen when it is removed.
        rv.scrollToPosition(1);
        Seed.layout(rv);
        // The second dialog carries the server's success message; confirm waits for it and taps
        // OK.
        Seed.confirm("已加入黑名单,将不再为你推荐TA");
        assertTrue(TIMCloud.blackList(me.chatUserId).contains(newest.chatUserId));
        // With the newest person's card removed, the next-newest person, others.get(19), becomes
        // the first card.
        Host.until("the next card", () -> Seed.texts(Seed.first(rv)).startsWith(others.get(19).nickName + "|"));
        // Asks the server for page 1 directly with me's token to prove the blacklisted user is no
        // longer recommended, beyond what the UI shows.
        List<?> cards = (List<?>) Seed.<Map<String, Object>>data(me.act("api-encounter/getEncounterList.action", "condition", "", "sort", "",
                "pageSize", "20", "pageNum", "1")).get("userEntities");
        for (Object c : cards) {
            assertFalse(newest.userId.equals(((Map<?, ?>) c).get("userId")));
        }
    }

    @Test
    public void aMutualFollowShowsAsFollowedAndATapTakesItBack() {
        // The friend is registered before me, so the friend's card is expected first in me's
        // encounter list.
        Seed friend = new Seed("邂逅互粉");
        Seed me = new Seed("邂逅互粉我").storeSession();
        // Both people like each other before the app starts, so the card must open already showing
        // the followed icon.
        Seed.data(friend.act("api-encounter/addLikes.action", "id", me.userId));
        Seed.data(me.act("api-encounter/addLikes.action", "id", friend.userId));
        MainActivity main = Seed.startApp();
        RecyclerView rv = Seed.page(main, XieHouFragment.class).findViewById(R.id.rv);
        Host.until("the friend's card", () -> rv.getChildCount() > 0 && Seed.texts(Seed.first(rv)).startsWith(friend.nickName + "|"));
        assertEquals(R.mipmap.xiehou_yiguanzhu, Seed.image(Seed.first(rv).findViewById(R.id.add_like)));
        // Unlike the first follow in the other test, this tap waits for no dialog; the icon and
        // the server's follow list must both drop the friend.
        Seed.tap(Seed.first(rv).findViewById(R.id.add_like));
        Host.until("the unfollowed icon", () -> Seed.image(Seed.first(rv).findViewById(R.id.add_like)) == R.mipmap.xiehou_unlike);
        assertFalse(follows(me).contains(friend.userId));
    }

    @Test
    public void aCardWhoseMediaAreAllRemovedShowsNoneAfterARefresh() {
        // The other person starts with two pictures, and the banner's page count is checked
        // against that number.
        Seed other = new Seed("邂逅无图", "imges", "static/xh_a.png,static/xh_b.png");
        new Seed("邂逅无图我").storeSession();
        MainActivity main = Seed.startApp();
        View page = Seed.page(main, XieHouFragment.class);
        RecyclerView rv = page.findViewById(R.id.rv);
        Host.until("the card's two pictures", () -> rv.getChildCount() > 0 && pages(Seed.first(rv)) == 2);
        // The person clears both pictures and videos with their own token while the app is still
        // showing the old card.
        Seed.data(other.act("api-user/changeUser.action", "imges", "", "videos", ""));
        ((SmartRefreshLayout) page.findViewById(R.id.refreshLayout)).autoRefresh();
        // After the refresh the banner must hold 0 pages; pages returns -1 when a card has no
        // banner view, so this also requires the banner to still exist.
        Host.until("the card without pictures", () -> pages(Seed.first(rv)) == 0);
        assertTrue(Seed.texts(Seed.first(rv)).startsWith(other.nickName + "|"));
    }

    /** The pages the card's banner holds. */
    private static int pages(View card) {
        Banner banner = card.findViewById(R.id.banner);
        // The banner's first child is cast to a ViewPager; an adapter that is not set yet counts
        // as 0 pages.
        PagerAdapter pages = banner == null ? null : ((ViewPager) banner.getChildAt(0)).getAdapter();
        return banner == null ? -1 : pages == null ? 0 : pages.getCount();
    }

    @Test
    public void aSessionEndedElsewhereSendsTheRefreshBackToTheLoginHome() {
        // A second person makes sure the list has a card, so the wait below can end.
        new Seed("邂逅他人");
        Seed me = new Seed("邂逅下线").storeSession();
        MainActivity main = Seed.startApp();
        View page = Seed.page(main, XieHouFragment.class);
        RecyclerView rv = page.findViewById(R.id.rv);
        Host.until("the cards", () -> rv.getChildCount() > 0);
        // Logs me out on the server, so my stored token no longer works while the app still holds
        // it.
        Seed.data(me.act("api-user/loginOut.action"));
        ((SmartRefreshLayout) page.findViewById(R.id.refreshLayout)).autoRefresh();
        // The refresh's rejected request must open the login home, clear the stored token to "",
        // set islogin to false and finish the main screen.
        Intent home = Seed.nextIntent("the login home");
        assertTrue(home.getComponent().getClassName().endsWith("LoginHomeActivity"));
        assertEquals("", SharedHelper.getInstance().getString(Host.app(), "token"));
        assertFalse(SharedHelper.getInstance().getBoolean(Host.app(), "islogin"));
        assertTrue(main.isFinishing());
    }

    /** Opens the card menu and taps one of its entries. */
    private static void menu(View page, int entry) {
        // Settling after each tap lets the popup's show and dismiss animations finish before the
        // next step reads the latest popup.
        Seed.tap(page.findViewById(R.id.right));
        Seed.settle();
        PopupWindow popup = shadowOf(Host.app()).getLatestPopupWindow();
        Seed.tap(popup.getContentView().findViewById(entry));
        Seed.settle();
    }

    /** The ids of the users this person follows, as the server has them. */
    private static List<Object> follows(Seed who) {
        List<Object> ids = new ArrayList<>();
        // Goes through call rather than data, so messageCode is not checked; a failed answer would
        // surface as a cast error on its data.
        for (Object u : (List<?>) Seed.call("api-message/getUserList.action", "token", who.token, "type", "1").get("data")) {
            ids.add(((Map<?, ?>) u).get("userId"));
        }
        return ids;
    }
}
