/*
 * Screen for a one-to-one chat. initMyView reads the peer and title from the launch intent, binds
 * the injected ChatAdapter and opens a C2C conversation with the IM SDK. initMyData then hands
 * that conversation to the presenter and loads the first page, so it relies on initMyView having
 * set those fields. The activity registers itself as a message listener in initListeners, forwards
 * new messages to the presenter and unregisters in onDestroy. Sends, likes, deletes, revokes,
 * resends, history refreshes and picked images all go to the presenter, which calls back through
 * rvScrollToEnd, disableLoadMore and loadMoreSucc.
 */
package com.renrerio.tiyo.activity.chat;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.qqtheme.framework.util.ScreenUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.component.AppComponent;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.nanchen.compresshelper.CompressHelper;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.ext.message.TIMConversationExt;
import com.renrerio.tiyo.R;
import com.renrerio.tiyo.arms.base.MvpBaseActivity;
import com.renrerio.tiyo.arms.ui.C2CLongClickPopup;
import com.renrerio.tiyo.arms.utils.MyUtils;
import com.renrerio.tiyo.arms.utils.SharedHelper;
import com.renrerio.tiyo.im.TUIKit;
import com.renrerio.tiyo.im.business.chat.model.MessageInfo;
import com.renrerio.tiyo.im.business.chat.model.MessageInfoUtil;
import com.renrerio.tiyo.im.business.chat.view.ChatBottomInputGroup;
import com.renrerio.tiyo.im.business.chat.view.ChatRecyclerView;
import com.renrerio.tiyo.im.common.component.audio.UIKitAudioArmMachine;
import com.renrerio.tiyo.im.my.ChatAdapter;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

/**
 * startChat supplies the four extras this screen reads; a route-based launch must supply the same
 * keys, since userid is dereferenced on avatar clicks.
 */
@Route(path = "/home/chat")
public class ChatActivity extends MvpBaseActivity<ChatPresenter> implements ChatContract.View, TIMMessageListener {

  @BindView(R.id.rv)
  ChatRecyclerView rv;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.chat_bottom_box)
  ChatBottomInputGroup mInputGroup;
  @BindView(R.id.voice_recording_view)
  RelativeLayout mRecordingGroup;
  @BindView(R.id.recording_icon)
  ImageView mRecordingIcon;
  @BindView(R.id.recording_tips)
  TextView mRecordingTips;


  /**
   * Its data list is what the refresh anchor and the scroll-to-end index are read from.
   */
  @Inject
  ChatAdapter adapter;
  /**
   * Assigned in startRecording; stopRecording and tooShortRecording call stop on it, so they
   * depend on a recording having started first.
   */
  private AnimationDrawable mVolumeAnim;

  /**
   * Replaced on every long-press; only the latest popup is referenced.
   */
  private C2CLongClickPopup longClickPopup;

  @Override
  public void setupActivityComponent(AppComponent appComponent) {
    // The ChatModule carries this activity as the view, which is also where the injected adapter
    // gets its activity.
    DaggerChatComponent
        .builder()
        .appComponent(appComponent)
        .chatModule(new ChatModule(this))
        .build()
        .inject(this);
  }

  @Override
  public int setContentView() {
    return R.layout.activity_chat;
  }

  /**
   * Both are created in initMyView and handed to the presenter in initMyData.
   */
  private TIMConversation mCurrentConversation;
  private TIMConversationExt mCurrentConversationExt;


  /**
   * userid gates profile navigation from avatars, peer identifies the conversation, title goes to
   * the top bar and headurl is the other side's avatar.
   */
  public static void startChat(Context context, String userid, String peer, String title, String headurl) {
    Intent starter = new Intent(context, ChatActivity.class);
    starter.putExtra("userid", userid);
    starter.putExtra("peer", peer);
    starter.putExtra("title", title);
    starter.putExtra("headurl", headurl);
    context.startActivity(starter);
  }

  @Override
  public void initMyView() {
    getTopBar().setTitle(getIntent().getStringExtra("title"));
    this.peer = getIntent().getStringExtra("peer");
    rv.setAdapter(adapter);
    adapter.setOtherHead(getIntent().getStringExtra("headurl"));
    refreshLayout.setRefreshHeader(new MaterialHeader(ChatActivity.this));
    // C2C conversation keyed by the peer extra read just above.
    mCurrentConversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, peer);
    mCurrentConversationExt = new TIMConversationExt(mCurrentConversation);
  }


  @Override
  public void initListeners() {
    //添加消息监听器
    TIMManager.getInstance().addMessageListener(this);
    refreshLayout.setEnableLoadMore(false);
    // Pull-down loads older history: the message at index 0, the oldest shown, is passed as the
    // anchor, or null when the list is empty, the same as the first load in initMyData.
    refreshLayout.setOnRefreshListener((RefreshLayout refreshLayout) -> {
      mPresenter.loadChatMessages(adapter.getData().size() > 0 ? adapter.getData().get(0) : null);
    });
    rv.setEmptySpaceClickListener(() -> {
      mInputGroup.hideSoftInput();
    });
    adapter.setListener(new ChatAdapter.ChatListener() {
      @Override
      public void onMessageTouch(float x, float y) {
        // The touch point is stored so the long-click popup, which fires later, can be placed
        // there.
        touchX = x;
        touchY = y;
      }

      @Override
      public void onUserIconClick(MessageInfo messageInfo) {
        // A userid of "0" turns off profile navigation from every avatar.
        if (getIntent().getStringExtra("userid").equals("0")) {
          return;
        }
        // The user's own avatar opens the profile of the logged-in user id stored in shared
        // preferences; any other avatar opens the partner id from the intent.
        if (messageInfo.isSelf()) {
          ARouter.getInstance().
              build("/home/userinfo")
              .withString("id", SharedHelper.getInstance().getString(TUIKit.getAppContext(), "userid"))
              .navigation();
        } else {
          ARouter.getInstance().
              build("/home/userinfo")
              .withString("id", getIntent().getStringExtra("userid"))
              .navigation();
        }
      }

      @Override
      public void onMessageLongClick(final MessageInfo messageInfo, final int position) {
        longClickPopup = new C2CLongClickPopup(getmContext(), messageInfo) {
          @Override
          public void deleteClk() {
            mPresenter.deleteMessage(messageInfo, position);
          }

          @Override
          public void revokeClk() {
            mPresenter.revokeMessage(messageInfo);
          }

          @Override
          public void reSendClk() {
            mPresenter.sendMessage(messageInfo, true);
          }
        };
        // The popup opens toward the wider side of the screen: on a 1080-pixel-wide screen, a
        // touch at x=200 is left of 540 and gets RIGHT, while x=800 gets LEFT, each combined with
        // TOP.
        longClickPopup.setPopupGravity((touchX < ScreenUtils.widthPixels(getmContext()) / 2 ? Gravity.RIGHT : Gravity.LEFT) | Gravity.TOP);
        longClickPopup.showPopupWindow((int) touchX, (int) touchY);
      }
    });
    mInputGroup.setMsgHandler(new ChatBottomInputGroup.MessageHandler() {
      @Override
      public void sendMessage(MessageInfo msg) {
        // false marks a fresh send; the resend path in the long-press popup passes true.
        mPresenter.sendMessage(msg, false);
      }


      @Override
      public void sendZanMessage() {
        // The like message is addressed to the current peer.
        mPresenter.sendMessage(MessageInfoUtil.buildZanMessage(peer), false);

      }


    });
    rv.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
      @Override
      public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Only finger-up events are examined and every path returns false, so the list never takes
        // over the gesture; the listener only decides whether to hide the keyboard.
        if (e.getAction() == MotionEvent.ACTION_UP) {
          View v = rv.findChildViewUnder(e.getX(), e.getY());
          if (v == null) {
            mInputGroup.hideSoftInput();
          } else if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            int childCount = vg.getChildCount();
            float x = e.getRawX();
            float y = e.getRawY();
            View target = null;
            // Children are scanned from last to first, the top-drawn first, comparing raw screen
            // coordinates with each child's screen bounds; a tap inside the row but outside every
            // child counts as empty space.
            for (int i = childCount - 1; i >= 0; --i) {
              View child = vg.getChildAt(i);
              int[] location = new int[2];
              child.getLocationOnScreen(location);
              if (x >= location[0] && x <= location[0] + child.getMeasuredWidth()
                  && y >= location[1] && y <= location[1] + child.getMeasuredHeight()) {
                target = child;
                break;
              }
            }
            if (target == null) {
              mInputGroup.hideSoftInput();
            }
            return false;
          }
        }
        return false;
      }

      @Override
      public void onTouchEvent(RecyclerView rv, MotionEvent e) {
      }

      @Override
      public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

      }
    });
    mInputGroup.setInputHandler(new ChatBottomInputGroup.ChatInputHandler() {
      @Override
      public void popupAreaShow() {
        // Keeps the newest message visible when the input's popup area opens.
        rvScrollToEnd();
      }

      @Override
      public void popupAreaHide() {

      }

      @Override
      public void startRecording() {
        mRecordingIcon.setImageResource(R.drawable.im_recording_volume);
        mVolumeAnim = (AnimationDrawable) mRecordingIcon.getDrawable();
        mRecordingGroup.setVisibility(View.VISIBLE);
        mVolumeAnim.start();
        mRecordingTips.setTextColor(Color.WHITE);
        mRecordingTips.setText("上滑取消录音");
      }

      @Override
      public void stopRecording() {
        // Posted through the input view so the overlay changes run on its UI thread.
        mInputGroup.post(new Runnable() {
          @Override
          public void run() {
            mVolumeAnim.stop();
            mRecordingGroup.setVisibility(View.GONE);
          }
        });
      }

      @Override
      public void tooShortRecording() {
        mInputGroup.post(new Runnable() {
          @Override
          public void run() {
            mVolumeAnim.stop();
            mRecordingIcon.setImageResource(R.drawable.im_exclama);
            mRecordingTips.setTextColor(Color.WHITE);
            mRecordingTips.setText("说话时间太短");
          }
        });
        // The too-short notice stays visible for 1000 ms before the overlay is hidden.
        mInputGroup.postDelayed(new Runnable() {
          @Override
          public void run() {
            mRecordingGroup.setVisibility(View.GONE);
          }
        }, 1000);
      }

      @Override
      public void cancelRecording() {
        mRecordingIcon.setImageResource(R.drawable.im_recording_cancel);
        mRecordingTips.setTextColor(Color.RED);
        mRecordingTips.setText("松开手指，取消发送");
      }

      @Override
      public void startChoicePhoto() {
        // Opens the gallery for up to nine images, with a camera button and compression on and
        // cropping and GIFs off; the result arrives in onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(getmActivity())
            .openGallery(PictureMimeType.ofImage())
            .selectionMode(PictureConfig.MULTIPLE)
            .maxSelectNum(9)
            .previewImage(false)// 是否可预览图片 true or false
            .isCamera(true)// 是否显示拍照按钮 true or false
            .enableCrop(false)// 是否裁剪 true or false
            .compress(true)// 是否压缩 true or false
            .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
            .isGif(false)// 是否显示gif图片 true or false
            .forResult(PictureConfig.CHOOSE_REQUEST);
      }
    });
  }


  /**
   * Peer id taken from the intent in initMyView; used for the conversation and for like messages.
   */
  private String peer;

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        case PictureConfig.CHOOSE_REQUEST:
          List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
          for (LocalMedia media : selectList) {
            File img;
            // Source file preference: the compressed path first, then the cropped path, then the
            // original.
            if (media.isCompressed()) {
              img = new File(media.getCompressPath());
            } else {
              if (media.isCut()) {
                img = new File(media.getCutPath());
              } else {
                img = new File(media.getPath());
              }
            }
            // Each picked image is compressed once more and sent as its own image message.
            img = CompressHelper.getDefault(ChatActivity.this).compressToFile(img);
            mPresenter.sendMessage(MessageInfoUtil.buildImageMessage(Uri.fromFile(img), true, false), false);
          }
          break;
      }
    }
  }

  private float touchX;
  private float touchY;

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Stops any voice playback and unregisters the listener, so the finished activity receives no
    // more messages.
    UIKitAudioArmMachine.getInstance().stopPlayRecord();
    //移除监听
    TIMManager.getInstance().removeMessageListener(this);
  }


  @Override
  public void initMyData() {
    mPresenter.setConversation(mCurrentConversation, mCurrentConversationExt);
    MyUtils.showLog("initMyDatainitMyDatainitMyDatainitMyDatainitMyDatainitMyData");
    // A null anchor requests the newest page.
    mPresenter.loadChatMessages(null);
  }

  @Override
  public void rvScrollToEnd() {
    MyUtils.showLog("移动到底部");
    // Targets the last index, the newest message, since older pages are requested before the
    // message at index 0.
    rv.scrollToPosition(adapter.getData().size() - 1);
  }

  @Override
  public void disableLoadMore() {
    // Turns off pull-down refresh entirely, so no more history can be requested.
    refreshLayout.setEnableRefresh(false);
  }

  @Override
  public void loadMoreSucc(boolean isSucc) {
    // Ends the refresh animation and marks it failed when isSucc is false.
    refreshLayout.finishRefresh(isSucc);
  }

  @Override
  public boolean onNewMessages(List<TIMMessage> msgs) {
    MyUtils.showLog("收到一条C2C消息:" + msgs.get(0).toString());
    mPresenter.onNewMessage(msgs);
    // Returning false leaves the messages unconsumed, so other registered listeners still receive
    // them.
    return false;
  }
}
