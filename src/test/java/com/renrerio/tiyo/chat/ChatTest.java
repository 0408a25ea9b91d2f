/*
 * Exercises the chat screen between accounts registered over HTTP at the test backend, with the IM
 * side served by TIMCloud. Each test registers accounts with register, stores one as the session
 * and logs it into IM with login, then opens ChatActivity through the router with openChat. The
 * helpers click, record, longPress and row drive the screen and let the main looper run, while
 * types, statuses and text reduce the adapter's MessageInfo list to strings for comparison.
 * TIMCloud also plays the far side: it sends, blacklists, marks read and counts unread. tearDown
 * stops playback and resets TIMCloud and the host, so no messages or sessions leak between tests.
 */
package com.renrerio.tiyo.chat;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelectorActivity;
import com.renrerio.tiyo.Host;
import com.renrerio.tiyo.R;
import com.renrerio.tiyo.activity.chat.ChatActivity;
import com.renrerio.tiyo.activity.userinfo.UserInfoActivity;
import com.renrerio.tiyo.arms.utils.MyUtils;
import com.renrerio.tiyo.arms.utils.SharedHelper;
import com.renrerio.tiyo.im.business.chat.model.MessageInfo;
import com.renrerio.tiyo.im.common.component.audio.UIKitAudioArmMachine;
import com.renrerio.tiyo.im.my.ChatAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMCloud;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMProfileSystemElem;
import com.tencent.imsdk.TIMVideoElem;
import com.tencent.imsdk.ext.message.TIMConversationExt;
import com.tencent.imsdk.ext.message.TIMMessageExt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.Scanner;

import javax.imageio.ImageIO;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J23 chat between two accounts registered at the backend, and the branches the chat checks. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /** An account as the backend's register answer gives it. */
    static class Account {
        /**
         * Filled from register's data object: userId addresses the profile, chatUserId and
         * chatToken the IM login, and token the backend session.
         */
        String userId, chatUserId, chatToken, token;
    }

    @After
    public void tearDown() {
        // The audio machine is a singleton, so playback is stopped before the next test begins.
        UIKitAudioArmMachine.getInstance().stopPlayRecord();
        TIMCloud.reset();
        Host.reset();
    }

    @Test
    public void twoAccountsChatWithTextEmojiPictureVoiceAndLikeThenThePeerReadsThem() throws Exception {
        Account a = register(), b = register();
        login(a);
        ChatActivity chat = openChat(b, "小红");
        // text with an emoji from the panel
        click(chat, R.id.face_btn);
        // The emoji is found in the face panel by its content description.
        clickDescribed(chat, "[微笑]");
        EditText input = chat.findViewById(R.id.chat_message_input);
        // Inserted at the cursor, so the typed text follows the emoji code already in the input.
        input.getText().insert(input.getSelectionStart(), "你好");
        click(chat, R.id.send_btn);
        // a picture from the gallery
        File png = picture("cat.png");
        click(chat, R.id.photo_btn);
        PictureSelectorActivity gallery = (PictureSelectorActivity) Host.next("the gallery");
        // Clicks the gallery row at the index of the picture written just before.
        gallery.getListView().performItemClick(null, gallery.getFiles().indexOf(png), 0);
        gallery.getOkButton().performClick();
        // Hands the gallery's result back to the chat under the gallery's own intent.
        shadowOf(chat).receiveResult(gallery.getIntent(), shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        // a voice message, held for three seconds
        click(chat, R.id.voice_input_switch);
        // 3000 ms is well past the too-short limit that the 300 ms recording in another test
        // trips.
        record(chat, 3000, false);
        // a like
        click(chat, R.id.zan_btn);
        ChatAdapter adapter = adapter(chat);
        // In these tests status 2 is reached once a send completes and 3 once it fails, so all
        // four must have completed.
        Host.until("four messages sent", () -> adapter.getData().size() == 4 && statuses(adapter).equals("2,2,2,2"));
        // The types follow the send order: text, picture, voice, like.
        assertEquals("0,10,20,50", types(adapter));
        TextView text = row(chat, 0).findViewById(R.id.tv_user_msg);
        assertEquals("[微笑]你好", text.getText().toString());
        // The emoji code renders as exactly one ImageSpan.
        assertEquals(1, ((Spanned) text.getText()).getSpans(0, text.length(), ImageSpan.class).length);
        assertEquals("你给小红点了个赞", ((TextView) row(chat, 3).findViewById(R.id.chat_tips)).getText().toString());
        // play the voice message
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        row(chat, 2).findViewById(R.id.ll_content_group).performClick();
        assertTrue(UIKitAudioArmMachine.getInstance().isPlayingRecord());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(UIKitAudioArmMachine.getInstance().isPlayingRecord());

        // long press: revoke the text, delete the picture (here only)
        longPress(chat, 0, R.id.tv_revoke);
        // A revoked message becomes a tip row of item type 100.
        Host.until("the revoke", () -> adapter.getData().get(0).getItemType() == 100);
        assertEquals("您撤回了一条消息", ((TextView) row(chat, 0).findViewById(R.id.chat_tips)).getText().toString());
        longPress(chat, 1, R.id.tv_delete);
        // Row 0 now reads msgType 113 and the picture row is gone: 0,10,20,50 becomes 113,20,50.
        assertEquals("113,20,50", types(adapter));
        // a message the peer refuses fails, and is sent again from the long-press menu
        TIMCloud.addBlack(b.chatUserId, Collections.singletonList(a.chatUserId));
        input.setText("在吗");
        click(chat, R.id.send_btn);
        // Three rows remain after the delete, so the new message is at index 3.
        Host.until("the failure", () -> adapter.getData().get(3).getStatus() == 3);
        assertEquals(View.VISIBLE, row(chat, 3).findViewById(R.id.message_status).getVisibility());
        TIMCloud.deleteBlack(b.chatUserId, Collections.singletonList(a.chatUserId));
        longPress(chat, 3, R.id.tv_reSend);
        Host.until("the resend", () -> adapter.getData().get(3).getStatus() == 2);
        // A resend reuses the failed row instead of adding one.
        assertEquals(4, adapter.getData().size());
        chat.finish();

        // the peer logs in: the conversation is listed with four unread messages
        TIMManager.getInstance().logout(null);
        login(b);
        List<TIMConversation> conversations = TIMManager.getInstance().getConversationList();
        assertEquals(a.chatUserId, conversations.get(0).getPeer());
        TIMConversationExt ext = new TIMConversationExt(conversations.get(0));
        // The picture was deleted only on a's side, so b's history still holds five rows.
        assertEquals(4, ext.getUnreadMessageNum());
        ChatActivity peer = openChat(a, "小明");
        ChatAdapter peerAdapter = adapter(peer);
        Host.until("the history", () -> peerAdapter.getData().size() == 5);
        assertEquals("113,10,20,50,0", types(peerAdapter));
        // Opening the chat marks the conversation read.
        assertEquals(0, ext.getUnreadMessageNum());
        assertEquals("对方撤回了一条消息", ((TextView) row(peer, 0).findViewById(R.id.chat_tips)).getText().toString());
        assertEquals("小明给你点了个赞", ((TextView) row(peer, 3).findViewById(R.id.chat_tips)).getText().toString());
        assertEquals("在吗", ((TextView) row(peer, 4).findViewById(R.id.tv_user_msg)).getText().toString());
        row(peer, 1);
        Host.until("the picture downloaded", () -> peerAdapter.getData().get(1).getDataPath() != null);
        Host.until("the voice downloaded", () -> peerAdapter.getData().get(2).getDataPath() != null);
        // 64 bytes is what record wrote as the microphone's output, so the downloaded voice holds
        // the recorded bytes.
        assertEquals(64, new File(peerAdapter.getData().get(2).getDataPath()).length());
    }

    @Test
    public void revokeIsRefusedAfterTwoMinutesAndForAFailedMessage() throws Exception {
        Account a = register(), b = register();
        login(a);
        ChatActivity chat = openChat(b, "小红");
        ChatAdapter adapter = adapter(chat);
        send(chat, "早上好");
        Host.until("the send", () -> adapter.getData().get(0).getStatus() == 2);
        // Back-dates the sent message by 180 seconds, past the two-minute revoke limit.
        new TIMMessageExt(adapter.getData().get(0).getTIMMessage()).setTimestamp(System.currentTimeMillis() / 1000 - 180);
        longPress(chat, 0, R.id.tv_revoke);
        Host.until("the toast", () -> "消息发送已超过2分钟".equals(ShadowToast.getTextOfLatestToast()));
        TIMCloud.addBlack(b.chatUserId, Collections.singletonList(a.chatUserId));
        send(chat, "还在吗");
        Host.until("the failure", () -> adapter.getData().get(1).getStatus() == 3);
        // A failed message cannot be revoked either, so the types stay "0,0".
        longPress(chat, 1, R.id.tv_revoke);
        Host.until("the toast", () -> "撤销失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0,0", types(adapter));
    }

    @Test
    public void aTooShortOrCancelledRecordingIsNotSent() throws Exception {
        Account a = register(), b = register();
        login(a);
        ChatActivity chat = openChat(b, "小红");
        click(chat, R.id.voice_input_switch);
        // 300 ms is too short: the tip shows, and the recording view hides within the 2 seconds
        // idled below.
        record(chat, 300, false);
        assertEquals("说话时间太短", ((TextView) chat.findViewById(R.id.recording_tips)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, chat.findViewById(R.id.voice_recording_view).getVisibility());
        // Sliding up cancels the recording: the view hides at once and nothing is sent.
        record(chat, 3000, true);
        assertEquals(View.GONE, chat.findViewById(R.id.voice_recording_view).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, adapter(chat).getData().size());
        // Nothing reached TIMCloud either, not just the screen.
        assertTrue(TIMCloud.messages(a.chatUserId, b.chatUserId).isEmpty());
    }

    @Test
    public void olderHistoryLoadsOnPullUntilAShortPage() throws Exception {
        Account a = register(), b = register();
        for (int i = 0; i < 30; i++) {
            TIMCloud.sendText(b.chatUserId, a.chatUserId, "m" + i);
        }
        TIMCloud.markRead(a.chatUserId, b.chatUserId, null);
        login(a);
        ChatActivity chat = openChat(b, "小红");
        ChatAdapter adapter = adapter(chat);
        // The first page holds 20 messages: the newest ones, m10 to m29.
        Host.until("the first page", () -> adapter.getData().size() == 20);
        assertEquals("m10", text(adapter.getData().get(0)));
        SmartRefreshLayout refresh = chat.findViewById(R.id.refreshLayout);
        // autoRefresh returns true when a pull starts; here the pull fetches the 10 older
        // messages.
        assertTrue(refresh.autoRefresh());
        Host.until("the older page", () -> adapter.getData().size() == 30);
        assertEquals("m0", text(adapter.getData().get(0)));
        assertEquals("m29", text(adapter.getData().get(29)));
        // The second page held 10 messages, fewer than 20, so no further pull starts.
        assertFalse("a short page ends the pulls", refresh.autoRefresh());
    }

    @Test
    public void liveMessagesShowOnlyInTheirOwnChatAndAreReadThere() throws Exception {
        Account a = register(), b = register(), c = register();
        login(a);
        ChatActivity chat = openChat(b, "小红");
        // c's message arrives first, but only b's message belongs in this chat.
        TIMCloud.sendText(c.chatUserId, a.chatUserId, "我是小刚");
        TIMCloud.sendText(b.chatUserId, a.chatUserId, "我是小红");
        ChatAdapter adapter = adapter(chat);
        Host.until("the message", () -> adapter.getData().size() == 1);
        // Lets the read report run before the unread counts are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("我是小红", text(adapter.getData().get(0)));
        // b's message was read in the open chat, while c's stays unread.
        assertEquals(0, TIMCloud.unread(a.chatUserId, b.chatUserId));
        assertEquals(1, TIMCloud.unread(a.chatUserId, c.chatUserId));
        // a batch as the SDK hands it on: a profile tip is skipped, the video after it shows
        TIMMessage tip = new TIMMessage(), video = new TIMMessage();
        tip.addElement(new TIMProfileSystemElem());
        TIMVideoElem clip = new TIMVideoElem();
        // 75 seconds shows as 01:15.
        clip.getVideoInfo().setDuaration(75);
        video.addElement(clip);
        tip.setSender(b.chatUserId);
        video.setSender(b.chatUserId);
        TIMCloud.importMsgs(a.chatUserId, b.chatUserId, Arrays.asList(tip, video));
        chat.onNewMessages(Arrays.asList(tip, video));
        assertEquals("[视频]", text(adapter.getData().get(1)));
        // seconds after the first message, the second shows no time
        assertEquals(View.VISIBLE, row(chat, 0).findViewById(R.id.chat_time).getVisibility());
        assertEquals(View.GONE, row(chat, 1).findViewById(R.id.chat_time).getVisibility());
        assertEquals("01:15", ((TextView) row(chat, 1).findViewById(R.id.video_duration)).getText().toString());
    }

    @Test
    public void aMessageFromThisDayLastYearShowsItsYear() throws Exception {
        Account a = register(), b = register();
        TIMCloud.sendText(b.chatUserId, a.chatUserId, "去年的今天");
        // The same day-of-year number one year back. DAY_OF_YEAR is set after the year change, so
        // the number is kept even when the calendar date shifts across a leap year.
        Calendar then = Calendar.getInstance();
        int day = then.get(Calendar.DAY_OF_YEAR);
        then.add(Calendar.YEAR, -1);
        then.set(Calendar.DAY_OF_YEAR, day);
        new TIMMessageExt(TIMCloud.messages(a.chatUserId, b.chatUserId).get(0)).setTimestamp(then.getTimeInMillis() / 1000);
        login(a);
        ChatActivity chat = openChat(b, "小红");
        ChatAdapter adapter = adapter(chat);
        Host.until("the history", () -> adapter.getData().size() == 1);
        String time = ((TextView) row(chat, 0).findViewById(R.id.chat_time)).getText().toString();
        // The label must start with that year followed by 年.
        assertTrue(time, time.startsWith(then.get(Calendar.YEAR) + "年"));
    }

    @Test
    public void avatarsOpenTheProfileExceptWithTheSystemPeer() throws Exception {
        Account a = register(), b = register();
        login(a);
        String userId = b.userId;
        // userId "0" makes b the system peer, whose avatar opens nothing.
        b.userId = "0";
        ChatActivity system = openChat(b, "Tiyo系统消息");
        TIMCloud.sendText(b.chatUserId, a.chatUserId, "欢迎");
        Host.until("the message", () -> adapter(system).getData().size() == 1);
        row(system, 0).findViewById(R.id.iv_user_icon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(Host.app()).getNextStartedActivity());
        system.finish();
        // With the real id restored, the avatar opens UserInfoActivity with that id as the "id"
        // extra.
        b.userId = userId;
        ChatActivity chat = openChat(b, "小红");
        Host.until("the history", () -> adapter(chat).getData().size() == 1);
        row(chat, 0).findViewById(R.id.iv_user_icon).performClick();
        // A one-element array, so the lambda can hand the captured intent out.
        Intent[] profile = new Intent[1];
        Host.until("the profile", () -> (profile[0] = shadowOf(Host.app()).getNextStartedActivity()) != null);
        assertEquals(UserInfoActivity.class.getName(), profile[0].getComponent().getClassName());
        assertEquals(userId, profile[0].getStringExtra("id"));
    }

    // ---- a person's steps

    private static final Random RANDOM = new Random();

    /** Registers a new phone number at the backend with the SMS code it sent. */
    static Account register() throws Exception {
        // Called only for its effect and its value dropped, so the server exists before the posts
        // below.
        Host.server();
        // nextInt(899999999) gives 0 to 899999998, so the number is "13" plus nine digits, for
        // example 0 gives 13100000000.
        String phone = "13" + (100000000 + RANDOM.nextInt(899999999));
        post("tiyo/api-public/getSendCode.action", "mobile", phone, "type", "1");
        // The code comes from the backend's record of the last SMS for this number, and the
        // passwords are encrypted with MyUtils.encrypt as the app would send them.
        JsonObject data = post("tiyo/api-user/register.action", "mobile", phone, "password", MyUtils.encrypt("abc12345"),
                "repassword", MyUtils.encrypt("abc12345"), "code", BackendServer.lastCode(phone)).getAsJsonObject("data");
        Account account = new Account();
        account.userId = data.get("userId").getAsString();
        account.chatUserId = data.get("chatUserId").getAsString();
        account.chatToken = data.get("chatToken").getAsString();
        account.token = data.get("token").getAsString();
        return account;
    }

    /**
     * form holds name and value pairs; an odd count throws ArrayIndexOutOfBoundsException. Only
     * values are URL-encoded, for example ("mobile","131","type","1") gives mobile=131&type=1.
     */
    private static JsonObject post(String path, String... form) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < form.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
        }
        // The base URL is the app's own api_base_url resource, so the test posts to the same
        // server the app calls.
        HttpURLConnection c = (HttpURLConnection) new URL(Host.app().getString(R.string.api_base_url) + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes("UTF-8"));
        }
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            // The "\A" delimiter makes next() return the whole body as one token.
            JsonObject answer = new JsonParser().parse(in.useDelimiter("\\A").next()).getAsJsonObject();
            // Fails unless messageCode is 0, with the whole answer as the message.
            assertEquals(answer.toString(), 0, answer.get("messageCode").getAsInt());
            return answer;
        }
    }

    /** What the login screens keep and do: the session, then the IM login with the backend's credentials. */
    static void login(Account account) {
        SharedHelper prefs = SharedHelper.getInstance();
        prefs.putString(Host.app(), "token", account.token);
        prefs.putString(Host.app(), "userid", account.userId);
        prefs.putString(Host.app(), "chatuserid", account.chatUserId);
        prefs.putString(Host.app(), "chattoken", account.chatToken);
        prefs.putBoolean(Host.app(), "islogin", true);
        // An array, so the anonymous callback can set a flag the wait below reads. A failure
        // throws from inside the callback.
        final boolean[] done = {false};
        TIMManager.getInstance().login(account.chatUserId, account.chatToken, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                throw new AssertionError("IM login failed: " + code + " " + desc);
            }

            @Override
            public void onSuccess() {
                done[0] = true;
            }
        });
        // Blocks until onSuccess has set the flag.
        Host.until("the IM login", () -> done[0]);
    }

    /** Opens /home/chat with the extras the app's lists give: user id, chat id, nickname and head of the peer. */
    static ChatActivity openChat(Account peer, String nickName) {
        // headurl is left empty, so the chat has no peer head image to load.
        ARouter.getInstance().build("/home/chat").withString("userid", peer.userId).withString("peer", peer.chatUserId)
                .withString("title", nickName).withString("headurl", "").navigation();
        return (ChatActivity) Host.next("the chat");
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idles the main looper, so handlers posted by the click run before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clickDescribed(Activity activity, String description) {
        ArrayList<View> found = new ArrayList<>();
        // Matches views by content description; get(0) throws if no view matches.
        activity.getWindow().getDecorView().findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
    }

    private static void send(ChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.chat_message_input)).setText(text);
        click(chat, R.id.send_btn);
    }

    /** Holds the voice button for ms (the microphone writes 64 bytes), sliding up first when cancelling. */
    private static void record(ChatActivity chat, long ms, boolean slideUp) throws Exception {
        View button = chat.findViewById(R.id.chat_voice_input);
        // The record path is read after ACTION_DOWN, which starts the recording at y 300.
        touch(button, MotionEvent.ACTION_DOWN, 300);
        String path = UIKitAudioArmMachine.getInstance().getRecordAudioPath();
        // 64 zero bytes stand in for the microphone, and the peer check later expects exactly this
        // length.
        try (OutputStream out = new FileOutputStream(path)) {
            out.write(new byte[64]);
        }
        assertEquals("上滑取消录音", ((TextView) chat.findViewById(R.id.recording_tips)).getText().toString());
        if (slideUp) {
            touch(button, MotionEvent.ACTION_MOVE, 0);
            assertEquals("松开手指，取消发送", ((TextView) chat.findViewById(R.id.recording_tips)).getText().toString());
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        // Releases at y 0 after a slide-up, so the finger lifts in the cancel area; otherwise it
        // lifts at 300, where it went down.
        touch(button, MotionEvent.ACTION_UP, slideUp ? 0 : 300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void touch(View v, int action, float y) {
        long now = SystemClock.uptimeMillis();
        // Every touch is at x 20 with a fresh event time, and the event is recycled after
        // dispatch.
        MotionEvent e = MotionEvent.obtain(now, now, action, 20, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /** Long-presses row i's bubble and picks an item of the menu. */
    private static void longPress(ChatActivity chat, int i, int item) {
        row(chat, i).findViewById(R.id.ll_content_group).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(Host.app()).getLatestPopupWindow();
        assertNotNull(popup);
        View v = popup.getContentView().findViewById(item);
        // The item must be visible, so a menu that hides the item fails the test instead of
        // clicking it.
        assertEquals(View.VISIBLE, v.getVisibility());
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Row i laid out on screen. */
    private static View row(ChatActivity chat, int i) {
        RecyclerView rv = chat.findViewById(R.id.rv);
        // Scrolling and idling 50 ms lays the row out; without that the holder can be null and
        // itemView throws.
        rv.scrollToPosition(i);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static ChatAdapter adapter(ChatActivity chat) {
        return (ChatAdapter) ((RecyclerView) chat.findViewById(R.id.rv)).getAdapter();
    }

    private static String types(ChatAdapter adapter) {
        StringBuilder sb = new StringBuilder();
        for (MessageInfo m : adapter.getData()) {
            // Comma-joined in adapter order, for example "0,10,20,50".
            sb.append(sb.length() == 0 ? "" : ",").append(m.getMsgType());
        }
        return sb.toString();
    }

    private static String statuses(ChatAdapter adapter) {
        StringBuilder sb = new StringBuilder();
        for (MessageInfo m : adapter.getData()) {
            sb.append(sb.length() == 0 ? "" : ",").append(m.getStatus());
        }
        return sb.toString();
    }

    private static String text(MessageInfo m) {
        // String.valueOf turns a null extra into "null" instead of throwing.
        return String.valueOf(m.getExtra());
    }

    /** A 400x300 picture in the device's Pictures folder, where the gallery looks. */
    private static File picture(String name) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File f = new File(dir, name);
        // A black 400x300 PNG written with ImageIO, into the folder the gallery scans.
        ImageIO.write(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "png", f);
        return f;
    }
}
