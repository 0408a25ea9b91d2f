/*
 * Robolectric tests of the messages tab. The first test seeds two peers who send IM texts to the
 * stored user; one peer follows that user, and the other likes and comments on the user's post. It
 * then checks the conversation rows, the combined tab badge, the notification list, pinning and
 * deleting from the long-press popup, a new message that brings a deleted conversation back, and
 * the chat intent. The second test checks the empty state, and checks that a banned peer's row
 * only shows a confirm dialog. TIMCloud and Host are both reset after each test.
 */
package com.renrerio.tiyo.main;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.renrerio.tiyo.Host;
import com.renrerio.tiyo.R;
import com.renrerio.tiyo.activity.main.MainActivity;
import com.renrerio.tiyo.arms.utils.SharedHelper;
import com.renrerio.tiyo.fragment.message.MessageFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.TIMCloud;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J22 the messages tab: conversations, badges, pin and delete, new messages, notifications. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {
    @After
    public void tearDown() {
        // Both the IM cloud and the Host are reset, so messages and conversations from this test
        // do not reach the next one.
        TIMCloud.reset();
        Host.reset();
    }

    @Test
    public void conversationsAndNotificationsWithTheirBadgesPinDeleteAndNewMessages() {
        Seed p = new Seed("消息甲");
        Seed q = new Seed("消息乙");
        Seed me = new Seed("消息我").storeSession();
        TIMCloud.sendText(p.chatUserId, me.chatUserId, "你好呀");
        TIMCloud.sendText(p.chatUserId, me.chatUserId, "在忙吗");
        TIMCloud.sendText(q.chatUserId, me.chatUserId, "一起开黑");
        Seed.data(p.act("api-encounter/addLikes.action", "id", me.userId));
        me.post("消息我的动态", "", "");
        // The user has made only one post, so row 0 of the first page of their dynamic list, 20 to
        // a page, is that post; its id is what the like and the comment need.
        String postId = (String) ((Map<?, ?>) Seed.<List<?>>data(me.act("api-user/getDynamic.action", "pageSize", "20", "pageNum", "1")).get(0)).get("postId");
        Seed.data(q.act("api-circle/praise.action", "id", postId, "type", "1"));
        Seed.data(q.act("api-circle/comment.action", "id", postId, "comment", "拍得真好", "commentId", ""));

        MainActivity main = Seed.startApp();
        Seed.tab(main, 1);
        View page = Seed.page(main, MessageFragment.class);
        RecyclerView rv = page.findViewById(R.id.rv);
        View tabBadge = ((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(1);

        // the newest conversation first, with the peer's name, last message, time and unread count
        Host.until("the peers' names", () -> Seed.texts(Seed.first(rv)).contains("|" + q.nickName + "|"));
        String first = Seed.texts(Seed.first(rv));
        // Each row reads unread count, name, time as h:mm and last message, each followed by "|";
        // q sent one text, so the count is 1 and that text is the last message.
        assertTrue(first, first.matches("1\\|消息乙\\|\\d+:\\d\\d\\|一起开黑\\|"));
        // p sent two texts, so the count is 2 and the last message is the second one sent.
        assertTrue(Seed.texts(Seed.row(rv, p.nickName)).matches("2\\|消息甲\\|\\d+:\\d\\d\\|在忙吗\\|"));
        // the tab badge: 3 unread messages and 3 notifications
        Host.until("the tab badge", () -> Seed.texts(tabBadge).contains("6|"));
        assertEquals("评论 1 · 赞 1 · 关注 1|", Seed.texts(page.findViewById(R.id.notice_desc)));

        // the notifications, which the server then counts as read
        Seed.tap(page.findViewById(R.id.notice));
        RecyclerView notices = page.findViewById(R.id.rv_notice);
        assertTrue(Seed.texts(Seed.row(notices, "关注了你")).startsWith(p.nickName + "|"));
        assertTrue(Seed.texts(Seed.row(notices, "赞了你的动态")).startsWith(q.nickName + "|"));
        assertTrue(Seed.texts(Seed.row(notices, "评论了你的动态")).contains("拍得真好|"));
        Host.until("the notification badge gone", () -> page.findViewById(R.id.notice_num).getVisibility() == View.GONE);
        // Reading the notifications takes them out of the total: 6 - 3 = 3, the unread texts that
        // are left.
        Host.until("the tab badge", () -> Seed.texts(tabBadge).contains("3|"));

        // pin from the long-press popup: the pinned conversation goes first
        popup(Seed.row(rv, p.nickName), R.id.tv_top);
        // The pinned row keeps its unread count of 2, gains a pin label after the name, and moves
        // ahead of q's newer conversation.
        Host.until("the pinned first", () -> Seed.texts(Seed.first(rv)).startsWith("2|" + p.nickName + "|置顶|"));
        // Pins are kept on the device under TOP_LIST, keyed by the peer's chat id.
        assertTrue(SharedHelper.getInstance().getStringSet(Host.app(), SharedHelper.TOP_LIST).contains(p.chatUserId));

        // delete from the popup
        popup(Seed.row(rv, q.nickName), R.id.tv_delete);
        Host.until("the conversation gone", () -> rv.getAdapter().getItemCount() == 1);
        // Deletion reaches the IM conversation list as well, not only the adapter.
        for (TIMConversation c : TIMManager.getInstance().getConversationList()) {
            assertFalse(c.getPeer().equals(q.chatUserId));
        }

        // a new message comes in: the list and the badge follow
        TIMCloud.sendText(q.chatUserId, me.chatUserId, "又来了");
        // A message from the deleted peer creates that conversation again, so the count goes from
        // 1 back to 2.
        Host.until("the new conversation", () -> rv.getAdapter().getItemCount() == 2);
        assertTrue(Seed.texts(Seed.row(rv, q.nickName)).contains("又来了"));
        // The badge is still 3: p's 2 unread texts plus the one new text from q.
        Host.until("the tab badge", () -> Seed.texts(tabBadge).contains("3|"));

        // a row opens the chat
        Seed.tap(Seed.row(rv, p.nickName));
        Intent chat = Seed.nextIntent("the chat");
        assertEquals(p.chatUserId, chat.getStringExtra("peer"));
        assertEquals(p.nickName, chat.getStringExtra("title"));
    }

    @Test
    public void noConversationsShowsTheEmptyListAndABannedPeerCannotBeOpened() {
        Seed banned = new Seed("消息封禁");
        Seed me = new Seed("消息空").storeSession();
        MainActivity main = Seed.startApp();
        Seed.tab(main, 1);
        View page = Seed.page(main, MessageFragment.class);
        RecyclerView rv = page.findViewById(R.id.rv);
        Host.until("the empty list", () -> Seed.texts(rv).contains("暂无数据"));
        assertEquals(View.GONE, page.findViewById(R.id.notice_num).getVisibility());
        // Removing the tab's own label leaves only the badge text it shows; an empty result means
        // no badge.
        assertEquals("", Seed.texts(((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(1)).replace("消息|", ""));

        // The peer is marked banned on the server before the message arrives, so tapping the row
        // leads to the refusal dialog instead of the chat.
        Host.server().setProhibit(banned.userId, 40102, "账号已被封禁");
        TIMCloud.sendText(banned.chatUserId, me.chatUserId, "你好");
        Seed.tap(Seed.row(rv, banned.nickName));
        Seed.confirm("用户被禁用,无法进行操作");
        // No activity has started after the dialog is confirmed.
        assertNull(shadowOf(Host.app()).getNextStartedActivity());
    }

    /** Long-presses a conversation and taps an entry of its popup. */
    private static void popup(View row, int entry) {
        // The settle after the long press lets the popup show before it is looked up on the
        // application's shadow; the second settle lets the tapped entry's work run.
        row.performLongClick();
        Seed.settle();
        PopupWindow popup = shadowOf(Host.app()).getLatestPopupWindow();
        Seed.tap(popup.getContentView().findViewById(entry));
        Seed.settle();
    }
}
