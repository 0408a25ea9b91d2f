/*
 * Robolectric tests for the blacklist screen reached from the drawer, driven through the People
 * helpers. One test blacklists a user from the encounter-card menu and checks the IM blacklist. It
 * then changes that blacklist outside the app and refreshes the screen, removes the row from the
 * screen, and confirms the server's user search includes the user again. The other test covers an
 * empty blacklist and a refresh whose IM fetch fails.
 */
package com.renrerio.tiyo.people;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renrerio.tiyo.Host;
import com.renrerio.tiyo.R;
import com.renrerio.tiyo.activity.blacklist.BlackListActivity;
import com.renrerio.tiyo.activity.main.MainActivity;
import com.renrerio.tiyo.fragment.xiehou.XieHouFragment;
import com.renrerio.tiyo.im.my.BlackAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.TIMCloud;
import com.tencent.imsdk.TIMManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

import static com.renrerio.tiyo.people.People.next;
import static com.renrerio.tiyo.people.People.row;
import static com.renrerio.tiyo.people.People.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J14: the users blacklisted from the encounter cards, and taking one off the list. */
@RunWith(RobolectricTestRunner.class)
public class BlackListTest {
    /**
     * Resets the IM blacklists and Host state after each test.
     */
    @After
    public void tearDown() {
        TIMCloud.reset();
        Host.reset();
    }

    /** The encounter tab's card menu, once the newest user's card is on top, and one of its items. */
    static void cardMenu(MainActivity main, People.User top, int item) {
        // The encounter fragment is looked up by a tag equal to its class name.
        XieHouFragment cards = (XieHouFragment) main.getSupportFragmentManager().findFragmentByTag(XieHouFragment.class.getName());
        RecyclerView rv = cards.getView().findViewById(R.id.rv);
        // getItemCount() counts the adapter's empty view, so the cards themselves are looked at
        Host.until("the card of " + top.nick, () -> rv.getAdapter() != null
                && !((com.renrerio.tiyo.adapter.XieHouAdapter) rv.getAdapter()).getData().isEmpty()
                && top.userId.equals(((com.renrerio.tiyo.adapter.XieHouAdapter) rv.getAdapter()).getData().get(0).getUserId()));
        // Row 0 is brought up before the menu opens, and the card menu acts on that top card.
        row(rv, 0);
        tap(cards.getView().findViewById(R.id.right));
        PopupWindow menu = shadowOf(Host.app()).getLatestPopupWindow();
        tap(menu.getContentView().findViewById(item));
    }

    @Test
    public void aUserBlacklistedFromTheCardsIsListedAndTakenOffAgain() {
        // other is created after me, so other's card is the one expected on top for me.
        People.User me = People.user("阿明"), other = People.user("小黑");
        MainActivity main = People.start(me);
        cardMenu(main, other, R.id.tv1);
        // The first dialog asks for confirmation; the second shows the result, and both are
        // answered with the same button.
        People.answer("确认加入黑名单？", "确定");
        People.answer("已加入黑名单,将不再为你推荐TA", "确定");
        // Exactly one entry, other's IM id, must be on me's IM blacklist.
        assertEquals(Collections.singletonList(other.chatUserId), TIMCloud.blackList(me.chatUserId));

        People.drawer(main, R.id.black);
        BlackListActivity black = next(BlackListActivity.class);
        BlackAdapter adapter = People.adapter(black, R.id.rv);
        // The list fills asynchronously, so the test waits for exactly one entry.
        Host.until("the blacklisted user", () -> adapter.getData().size() == 1);
        RecyclerView rv = black.findViewById(R.id.rv);
        assertEquals(other.nick, ((TextView) row(rv, 0).findViewById(R.id.session_title)).getText().toString());
        // taken off the IM blacklist from another phone: a pull to refresh empties the list
        TIMCloud.deleteBlack(me.chatUserId, Collections.singletonList(other.chatUserId));
        ((SmartRefreshLayout) black.findViewById(R.id.refreshLayout)).autoRefresh();
        // The screen re-reads the IM blacklist on a refresh and keeps no copy of its own, so an
        // entry removed elsewhere empties the list.
        Host.until("the emptied list", () -> adapter.getData().isEmpty());
        // Adding the entry back and refreshing shows the row again, so the delete button below has
        // a row to act on.
        TIMCloud.addBlack(me.chatUserId, Collections.singletonList(other.chatUserId));
        ((SmartRefreshLayout) black.findViewById(R.id.refreshLayout)).autoRefresh();
        Host.until("the blacklisted user again", () -> adapter.getData().size() == 1);
        // Deleting from the row must remove it both from the adapter data and from the IM
        // blacklist.
        tap(row(rv, 0).findViewById(R.id.delete));
        Host.until("the row removed", () -> adapter.getData().isEmpty());
        assertTrue(TIMCloud.blackList(me.chatUserId).isEmpty());
        // Once the data is empty, row 0 is the adapter's empty view with the text 暂无数据.
        assertTrue(People.find(row(rv, 0), "暂无数据") != null);
        // the server lists the user again
        List<?> found = (List<?>) People.ok(People.post("api-search/getUserList.action", "token", me.token, "pageNumber", "1")).get("data");
        boolean listed = false;
        // The search result holds maps; the flag is set if any entry's userId matches other's.
        for (Object u : found) listed |= other.userId.equals(((java.util.Map<?, ?>) u).get("userId"));
        assertTrue(listed);
    }

    @Test
    public void anEmptyBlacklistShowsEmptyAndAFailedFetchEndsThePull() {
        // A freshly created user has no blacklist, so the screen opens straight to the empty view.
        MainActivity main = People.start(People.user("阿明"));
        People.drawer(main, R.id.black);
        BlackListActivity black = next(BlackListActivity.class);
        RecyclerView rv = black.findViewById(R.id.rv);
        // With no data, row 0 is the empty view, and it must be visible.
        assertEquals(View.VISIBLE, row(rv, 0).getVisibility());
        assertTrue(People.find(row(rv, 0), "暂无数据") != null);
        // the IM blacklist can't be fetched (logged out of IM): the pull to refresh still ends
        TIMManager.getInstance().logout(null);
        SmartRefreshLayout refresh = black.findViewById(R.id.refreshLayout);
        refresh.autoRefresh();
        // The test fails by timeout if a failed fetch leaves the pull-to-refresh spinning.
        Host.until("the pull to end", () -> !refresh.isRefreshing());
    }
}
