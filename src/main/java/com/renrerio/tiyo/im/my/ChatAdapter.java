/*
 * Binds instant-messaging messages into a multi-type list, picking one layout per item type: text,
 * image, face, video, voice, file, like and tip rows, each in a version for messages from the
 * other side and from self. convert fills the shared parts of every row first (avatar, time
 * header, failure icon, spinner), then branches on the item type. Image thumbnails and video
 * snapshots are fetched through the SDK, and a static list of uuids keeps the same file from being
 * requested twice while a download is running. On success, download callbacks write the local path
 * back into the MessageInfo, so later binds of that item load from disk. User actions reach the
 * host through the ChatListener passed to setListener.
 */
package com.renrerio.tiyo.im.my;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFaceElem;
import com.tencent.imsdk.TIMFileElem;
import com.tencent.imsdk.TIMImage;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMImageType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSnapshot;
import com.tencent.imsdk.TIMSoundElem;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.TIMVideo;
import com.tencent.imsdk.TIMVideoElem;
import com.tencent.imsdk.conversation.ProgressInfo;
import com.renrerio.tiyo.APP;
import com.renrerio.tiyo.R;
import com.renrerio.tiyo.arms.brwoseimg.JBrowseImgActivity;
import com.renrerio.tiyo.arms.brwoseimg.util.JMatrixUtil;
import com.renrerio.tiyo.arms.utils.MyClickObServable;
import com.renrerio.tiyo.arms.utils.MyUtils;
import com.renrerio.tiyo.arms.utils.SharedHelper;
import com.renrerio.tiyo.im.business.chat.model.MessageInfo;
import com.renrerio.tiyo.im.common.UIKitConstants;
import com.renrerio.tiyo.im.common.component.audio.UIKitAudioArmMachine;
import com.renrerio.tiyo.im.common.component.face.FaceManager;
import com.renrerio.tiyo.im.common.utils.DateTimeUtil;
import com.renrerio.tiyo.im.common.utils.FileUtil;
import com.renrerio.tiyo.im.common.utils.UIUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * The item type of each MessageInfo selects the layout registered in the constructor. convert then
 * reads getMsgType to tell apart message kinds that share a layout.
 */
public class ChatAdapter extends BaseMultiItemQuickAdapter<MessageInfo, BaseViewHolder> {

    /**
     * Callbacks to the host screen. onMessageTouch receives raw screen coordinates on touch-down,
     * which comes before a long click in the same gesture. onMessageLongClick receives the row's
     * current layout position.
     */
    public interface ChatListener {
        void onUserIconClick(MessageInfo info);

        void onMessageLongClick(MessageInfo info, int position);

        void onMessageTouch(float motionEventX, float motionEventY);
    }

    //图片的宽高
    private static final int width = UIUtils.getPxByDp(100);
    /**
     * width and height are used as a pair: portrait images get a box width by height (100dp by
     * 160dp), and landscape images get them swapped (160dp wide by 100dp tall).
     */
    private static final int height = UIUtils.getPxByDp(160);

    /**
     * Side of the square box used when the image is under 200 in both dimensions.
     */
    private static final int normal = UIUtils.getPxByDp(120);

    //语音的宽度
    private static final int audio_min_width = UIUtils.getPxByDp(60);
    /**
     * Upper limit for the voice bubble width. It is read from a dimension resource through the
     * application context once, when the class loads.
     */
    private static final int audio_max_width = (int) APP.getCtx().getResources().getDimension(R.dimen.dp_190);

    /**
     * Every touch, long-click and avatar handler set in convert calls this listener directly.
     */
    private ChatAdapter.ChatListener listener;

    /**
     * Activity used for the SharedHelper lookup, toasts, the image browser, the video player and
     * opening files. Glide uses the application context instead.
     */
    private Activity ctx;

    /**
     * The same default avatar is used while loading and when loading fails.
     */
    private RequestOptions headRequestOptions;

    /**
     * Static, so it is shared by every adapter instance. It holds the uuid of each thumbnail or
     * snapshot with a download in flight. Entries are added under a lock on the list and removed
     * in both the success and the error callback, so a failed download can be retried on a later
     * bind.
     */
    private static List<String> downloadEles = new ArrayList<String>();

    public void setListener(ChatListener listener) {
        this.listener = listener;
    }

    /**
     * Only delegates to the base adapter, which looks up the item and calls convert.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    /**
     * Each item type is mapped to its layout here. Types that share a layout, such as 10, 30 and
     * 70, are told apart later in convert by getMsgType.
     */
    public ChatAdapter(List<MessageInfo> beanList, Activity ctx) {
        super(beanList);
        this.ctx = ctx;
        headRequestOptions = RequestOptions.placeholderOf(R.mipmap.im_default_user_icon)
                .error(R.mipmap.im_default_user_icon);
        // item type = message type, +1 for messages sent by self
        addItemType(0, R.layout.im_chat_adapter_text_other);
        addItemType(1, R.layout.im_chat_adapter_text_self);
        // The three "other" image-layout types cover plain images, custom faces and videos. Their
        // self counterparts follow.
        addItemType(10, R.layout.im_chat_adapter_image_other);
        addItemType(30, R.layout.im_chat_adapter_image_other);
        addItemType(70, R.layout.im_chat_adapter_image_other);
        addItemType(11, R.layout.im_chat_adapter_image_self);
        addItemType(31, R.layout.im_chat_adapter_image_self);
        addItemType(71, R.layout.im_chat_adapter_image_self);
        addItemType(20, R.layout.im_chat_adapter_audio_other);
        addItemType(21, R.layout.im_chat_adapter_audio_self);
        addItemType(50, R.layout.im_chat_adapter_zan_other);
        addItemType(51, R.layout.im_chat_adapter_zan_self);
        addItemType(40, R.layout.im_chat_adapter_file_other);
        addItemType(41, R.layout.im_chat_adapter_file_self);
        // Tip rows (type 100) have one shared layout and no self/other variant.
        addItemType(100, R.layout.im_chat_adapter_tips);
    }

    /**
     * Avatar path for the other side. It is appended to APP.getImgBaseUrl() for every message that
     * is not from self.
     */
    private String otherHead;

    public void setOtherHead(String otherHead) {
        this.otherHead = otherHead;
    }

    /**
     * Steps run in a fixed order: avatar, gesture listeners, time header, send status, then the
     * type-specific branch, and last the throttled avatar click. Rows are recycled, so each branch
     * sets visibility and listeners again on every bind instead of relying on the layout's
     * defaults.
     */
    @Override
    protected void convert(BaseViewHolder helper, MessageInfo item) {
        TIMMessage msg = item.getTIMMessage();
        ImageView userIcon = helper.getView(R.id.iv_user_icon);
        // The self avatar path is read from SharedHelper under the key "headurl" on every bind, so
        // a changed avatar shows on the next bind.
        Glide.with(APP.getCtx()).load(APP.getImgBaseUrl() + (item.isSelf() ? SharedHelper.getInstance().getString(ctx, "headurl") : otherHead)).apply(headRequestOptions).into(userIcon);
        LinearLayout contentLayout = helper.getView(R.id.ll_content_group);
        ImageView messageStatus = helper.getView(R.id.message_status);

        // Returns false, so the long press is not marked as consumed.
        contentLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                listener.onMessageLongClick(item, helper.getLayoutPosition());
                return false;
            }
        });

        // Only ACTION_DOWN reports coordinates. Returning false lets the view's own click and
        // long-click handling continue.
        contentLayout.setOnTouchListener((View v, MotionEvent event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                listener.onMessageTouch(event.getRawX(), event.getRawY());
            }
            return false;
        });

        // show the time when more than 5 minutes passed since the previous message
        TextView chatTime = helper.getView(R.id.chat_time);
        // Timestamps are in seconds, so 5 * 60 is a 300 second gap, and the value is multiplied by
        // 1000 for Date. Every message after the first is compared with the previous item.
        if (helper.getLayoutPosition() > 0) {
            // The gap is measured against the neighbouring item in list order. Example: previous
            // 1000, current 1299 gives 299, so the header is hidden. Current 1300 gives 300, so
            // the header is shown.
            TIMMessage lastMsg = getItem(helper.getLayoutPosition() - 1).getTIMMessage();
            if (lastMsg != null) {
                if (msg.timestamp() - lastMsg.timestamp() >= 5 * 60) {
                    chatTime.setVisibility(View.VISIBLE);
                    chatTime.setText(DateTimeUtil.getTimeFormatText(new Date(msg.timestamp() * 1000)));
                } else {
                    chatTime.setVisibility(View.GONE);
                }
            }
        } else {
            // The first row always shows its time, because it has nothing to compare with.
            chatTime.setVisibility(View.VISIBLE);
            chatTime.setText(DateTimeUtil.getTimeFormatText(new Date(msg.timestamp() * 1000)));
        }

        // status 3: sending failed
        if (item.getStatus() == MessageInfo.MSG_STATUS_SEND_FAIL) {
            messageStatus.setVisibility(View.VISIBLE);
        } else {
            messageStatus.setVisibility(View.GONE);
        }
        ProgressBar loading = helper.getView(R.id.message_sending);
        // The spinner covers both sending and status 4, the value the file download click sets.
        // getView can return null for layouts without a message_sending view, hence the null
        // checks.
        if (item.getStatus() == MessageInfo.MSG_STATUS_SENDING || item.getStatus() == 4) {
            if (loading != null) {
                loading.setVisibility(View.VISIBLE);
            }
        } else {
            if (loading != null) {
                loading.setVisibility(View.GONE);
            }
        }

        // The item type is the message type plus 1 for self, so each case pair below handles both
        // directions.
        switch (item.getItemType()) {
            case 0:
            case 1:
                TextView msg_tv = helper.getView(R.id.tv_user_msg);
                // Only a text first element is rendered. FaceManager turns its emoji codes into
                // images inside the TextView.
                if (msg.getElement(0) instanceof TIMTextElem) {
                    FaceManager.handlerEmojiText(msg_tv, ((TIMTextElem) msg.getElement(0)).getText());
                }
                messageStatus = helper.getView(R.id.message_status);
                messageStatus.setVisibility(item.getStatus() == MessageInfo.MSG_STATUS_SEND_FAIL ? View.VISIBLE : View.GONE);
                break;

            case 30:
            case 31:
            case 10:
            case 11:
            case 70:
            case 71:
                View videoCover = helper.getView(R.id.video_un_download_cover);
                ImageView playView = helper.getView(R.id.video_play_btn);
                TextView videoDuration = helper.getView(R.id.video_duration);
                ImageView msgContent = helper.getView(R.id.iv_user_image);

                RelativeLayout.LayoutParams msgParams;
                //做图片的占位图处理，同时获取图片的指定类型
                //zhanweitutype : 1正方形  2 为竖屏  3为横屏
                int zhanweitutype = 1;
                // Placeholder choice, traced: 150x180 is under 200 on both sides, so it gets the
                // 120dp square (type 1). 800x600 is wider than tall, so it gets type 3 and a 160
                // by 100 box. 600x800 and 600x600 both fall to type 2, portrait 100 by 160,
                // because equal sides are not "wider".
                if (item.getImgWidth() < 200 && item.getImgHeight() < 200) {
                    msgParams = new RelativeLayout.LayoutParams(normal, normal);
                } else {
                    if (item.getImgWidth() > item.getImgHeight()) {
                        zhanweitutype = 3;
                        msgParams = new RelativeLayout.LayoutParams(height, width);
                    } else {
                        zhanweitutype = 2;
                        msgParams = new RelativeLayout.LayoutParams(width, height);
                    }
                }

                // The box is centred in its parent in every case. Custom faces then replace these
                // params with wrap_content below.
                msgParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                msgContent.setLayoutParams(msgParams);
                if (item.getMsgType() == MessageInfo.MSG_TYPE_CUSTOM_FACE) {
                    videoCover.setVisibility(View.GONE);
                    playView.setVisibility(View.GONE);
                    videoDuration.setVisibility(View.GONE);
                    RelativeLayout.LayoutParams gifParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    gifParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    msgContent.setLayoutParams(gifParams);

                    // The face data bytes are turned into a string with the platform default
                    // charset and passed, with the face index, to FaceManager to build the bitmap.
                    if (msg.getElementCount() > 0) {
                        TIMFaceElem face = (TIMFaceElem) msg.getElement(0);
                        String json = new String(face.getData());
                        msgContent.setImageBitmap(FaceManager.getCustomBitmap(face.getIndex(), json));
                    }
                } else if (item.getMsgType() == MessageInfo.MSG_TYPE_IMAGE) {
                    videoCover.setVisibility(View.GONE);
                    playView.setVisibility(View.GONE);
                    videoDuration.setVisibility(View.GONE);

                    // The first element is cast to an image element; this branch is only taken for
                    // MSG_TYPE_IMAGE.
                    TIMImageElem image = (TIMImageElem) msg.getElement(0);
                    List<TIMImage> images = image.getImageList();
                    // Without a local path, the thumbnail is fetched. With one, the else branch
                    // loads straight from disk.
                    if (TextUtils.isEmpty(item.getDataPath())) {
                        for (TIMImage timImage : images) {
                            // Only the Thumb entry is downloaded. The break after starting its
                            // download stops the loop, so at most one request starts per bind.
                            if (timImage.getType() == TIMImageType.Thumb) {
                                String filepath;
                                synchronized (downloadEles) {
                                    if (downloadEles.contains(timImage.getUuid())) {
                                        // This break leaves the for loop. When the uuid is already
                                        // in flight, this bind starts no download and sets no
                                        // image.
                                        break;
                                    } else {
                                        downloadEles.add(timImage.getUuid());
                                    }
                                }
                                // The file is named by the thumbnail uuid, so each image gets its
                                // own file in the download directory.
                                filepath = UIKitConstants.IMAGE_DOWNLOAD_DIR + timImage.getUuid();
                                // A copy for the callbacks. The view may already be rebound to
                                // another item when the download finishes.
                                int type = zhanweitutype;
                                timImage.getImage(filepath, new TIMValueCallBack<ProgressInfo>() {
                                    @Override
                                    public void onError(int i, String s) {

                                    }

                                    @Override
                                    public void onSuccess(ProgressInfo progressInfo) {
                                        // The progress callback only logs the current and total
                                        // sizes.
                                        MyUtils.showLog("加载图片进度:" + (int) progressInfo.getCurrentSize());
                                        MyUtils.showLog("加载图片进度:" + (int) progressInfo.getTotalSize());
                                        MyUtils.showLog("------------------------------------");
                                    }
                                }, new TIMCallBack() {
                                    @Override
                                    public void onSuccess() {
                                        // The uuid is released first, so the next bind may request
                                        // it again if needed.
                                        downloadEles.remove(timImage.getUuid());
                                        // Storing the path on the item means later binds take the
                                        // local-file branch and skip the download.
                                        item.setDataPath(filepath);
                                        // Loads into the ImageView captured at bind time, using
                                        // the placeholder type copied before the call.
                                        MyUtils.getZhanWeiTuNoHead(ctx, item.getDataPath(), msgContent, type);
                                        MyUtils.showLog("图片路径为空,地址：" + item.getDataPath());
                                    }

                                    @Override
                                    public void onError(int code, String desc) {
                                        // On error the uuid is released but no path is stored, so
                                        // the next bind tries the download again.
                                        downloadEles.remove(timImage.getUuid());
                                        MyUtils.showLog("加载图片失败:" + code + ":" + desc);

                                    }
                                });
                                break;
                            }
                        }
                    } else {
                        MyUtils.getZhanWeiTuNoHead(ctx, item.getDataPath(), msgContent, zhanweitutype);
                    }
                    // The click passes a one-element list holding the item's path, index 0, and
                    // the bounds of the image drawable inside the view, measured when the click
                    // happens.
                    contentLayout.setOnClickListener((View v) -> {
                        List<Rect> rectes = new ArrayList<>();
                        Rect rect = JMatrixUtil.getDrawableBoundsInView(msgContent);
                        rectes.add(rect);

                        JBrowseImgActivity.start(ctx, new ArrayList<String>(Arrays.asList(item.getDataPath())), 0, rectes);
                    });

                } else if (item.getMsgType() == MessageInfo.MSG_TYPE_VIDEO) {
                    // Videos show the play button and the duration, and the cover gets the same
                    // box size as the thumbnail.
                    playView.setVisibility(View.VISIBLE);
                    videoCover.setLayoutParams(msgParams);
                    videoDuration.setVisibility(View.VISIBLE);
                    TIMVideoElem video = (TIMVideoElem) msg.getElement(0);
                    TIMVideo info = video.getVideoInfo();
                    // A stored path here is the snapshot file saved by an earlier download.
                    if (!TextUtils.isEmpty(item.getDataPath())) {
                        MyUtils.getZhanWeiTuNoHead(ctx, item.getDataPath(), msgContent, zhanweitutype);
                    } else snapshot: {
                        // The snapshot is downloaded like an image thumbnail, keyed by its own
                        // uuid in the shared in-flight list. If it is already in flight, only the
                        // download is skipped; the duration and click are still set below.
                        TIMSnapshot imageInfo = video.getSnapshotInfo();
                        String snapPath;
                        synchronized (downloadEles) {
                            if (downloadEles.contains(imageInfo.getUuid())) {
                                // Leaves only the labelled snapshot block, so the duration text
                                // and the click handling below still run.
                                break snapshot;
                            } else {
                                downloadEles.add(imageInfo.getUuid());
                            }
                        }
                        // The snapshot shares the image download directory and is named by its own
                        // uuid.
                        snapPath = UIKitConstants.IMAGE_DOWNLOAD_DIR + video.getSnapshotInfo().getUuid();
                        int type = zhanweitutype;
                        video.getSnapshotInfo().getImage(snapPath, new TIMValueCallBack<ProgressInfo>() {
                            @Override
                            public void onError(int i, String s) {

                            }

                            @Override
                            public void onSuccess(ProgressInfo progressInfo) {
                                MyUtils.showLog("加载视频图片进度:" + progressInfo.getCurrentSize());
                                MyUtils.showLog("加载视频图片进度:" + progressInfo.getTotalSize());
                                MyUtils.showLog("------------------------------------");
                            }
                        }, new TIMCallBack() {
                            @Override
                            public void onSuccess() {
                                downloadEles.remove(imageInfo.getUuid());
                                // The item's data path becomes the snapshot file, which the branch
                                // above loads on later binds.
                                item.setDataPath(snapPath);
                                MyUtils.getZhanWeiTuNoHead(ctx, item.getDataPath(), msgContent, type);
                            }

                            @Override
                            public void onError(int code, String desc) {
                                downloadEles.remove(imageInfo.getUuid());
                                MyUtils.showLog("加载视频图片失败:" + code + ":" + desc);
                            }
                        });
                    }
                    // Minutes and seconds, zero-padded: 7 becomes "00:07" and 75 becomes "01:15".
                    String duration = String.format("%02d:%02d", info.getDuaration() / 60, info.getDuaration() % 60);
                    // The duration is shown for every video, whether or not the snapshot download
                    // was started.
                    videoDuration.setText(duration);
                    // Videos sent by self skip the download cover; a click goes straight to the
                    // player.
                    if (item.isSelf()) {
                        videoCover.setVisibility(View.GONE);

                        registerVideoPlayClickListener(contentLayout, item);
                    } else {
                        // A received video is stored under its uuid in VIDEO_DOWNLOAD_DIR. Whether
                        // that file exists decides between download-on-click and play-on-click.
                        String path = UIKitConstants.VIDEO_DOWNLOAD_DIR + info.getUuid();
                        File videoFile = new File(path);
                        if (!videoFile.exists()) {
                            videoCover.setVisibility(View.VISIBLE);
                            // The first click starts the download and shows the spinner. The play
                            // handler replaces this listener only after success.
                            contentLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loading.setVisibility(View.VISIBLE);
                                    info.getVideo(path, new TIMValueCallBack<ProgressInfo>() {
                                        @Override
                                        public void onError(int i, String s) {

                                        }

                                        @Override
                                        public void onSuccess(ProgressInfo progressInfo) {
                                            MyUtils.showLog("加载视频进度:" + progressInfo.getCurrentSize());
                                            MyUtils.showLog("加载视频进度:" + progressInfo.getTotalSize());
                                            MyUtils.showLog("------------------------------------");
                                        }
                                    }, new TIMCallBack() {
                                        @Override
                                        public void onSuccess() {
                                            // On success the spinner and cover are hidden, the
                                            // click is switched to the play handler, and the
                                            // player opens at once with the item's data URI.
                                            loading.setVisibility(View.GONE);
                                            videoCover.setVisibility(View.GONE);
                                            registerVideoPlayClickListener(contentLayout, item);
                                            MyUtils.goToPlayEmptyControlActivity(ctx, contentLayout, item.getDataUri().toString());
                                        }

                                        @Override
                                        public void onError(int code, String desc) {
                                            MyUtils.showLog("下载视频失败:" + code + "=" + desc);
                                            // On error the spinner is hidden and the cover stays,
                                            // so the download click is still in place.
                                            loading.setVisibility(View.GONE);
                                            item.setStatus(MessageInfo.MSG_STATUS_DOWNLOADED);
                                        }
                                    });

                                }
                            });
                        } else {
                            registerVideoPlayClickListener(contentLayout, item);
                        }
                    }
                }
                break;
            case 20:
            case 21:
                final ImageView imgPlay = helper.getView(R.id.audio_play);
                TextView time = helper.getView(R.id.audio_time);
                RelativeLayout rlAudioTime = helper.getView(R.id.ll_msg_data_group);

                // A zero duration is shown as 1, so the label never reads 0 and the bubble grows
                // by at least one step.
                TIMSoundElem elem = (TIMSoundElem) item.getTIMMessage().getElement(0);
                int duration = (int) elem.getDuration();
                if (duration == 0) {
                    duration = 1;
                }
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rlAudioTime.getLayoutParams();
                // Width grows 10dp per second from a 60dp base. Example: 5 seconds gives 60dp +
                // 50dp; 20 seconds gives 60dp + 200dp, which is then capped at the dimension
                // limit.
                lp.width = audio_min_width + UIUtils.getPxByDp(duration * 10);
                if (lp.width > audio_max_width) {
                    lp.width = audio_max_width;
                }
                rlAudioTime.setLayoutParams(lp);
                // The label is the second count followed by two apostrophes, for example 5''.
                time.setText(duration + "\'\'");

                contentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Audio playback goes through one shared player. A click while anything is
                        // playing stops it instead of starting this message.
                        if (UIKitAudioArmMachine.getInstance().isPlayingRecord()) {
                            UIKitAudioArmMachine.getInstance().stopPlayRecord();
                        } else {
                            if (TextUtils.isEmpty(item.getDataPath())) {
                                // A received voice message with no local path only shows a toast.
                                MyUtils.showToast(ctx, "语音文件还未下载完成");
                            } else {
                                imgPlay.setImageResource(R.drawable.im_play_voice_message);
                                AnimationDrawable animationDrawable = (AnimationDrawable) imgPlay.getDrawable();
                                animationDrawable.start();
                                // The completion callback is posted to the view, so stopping the
                                // animation and resetting the icon run on the view's UI thread
                                // queue.
                                UIKitAudioArmMachine.getInstance().playRecord(item.getDataPath(), () ->
                                        imgPlay.post(() -> {
                                            animationDrawable.stop();
                                            imgPlay.setImageResource(R.drawable.im_voice_msg_playing_3);
                                        }));
                            }
                        }
                    }
                });
                break;

            case 40:
            case 41:
                TextView fileName = helper.getView(R.id.file_name);
                TextView fileSize = helper.getView(R.id.file_size);
                TextView fileStatus = helper.getView(R.id.file_status);
                ImageView imgIcon = helper.getView(R.id.file_image);
                // The path is captured at bind time and later used as the download target and the
                // file to open.
                final TIMFileElem fileElem = (TIMFileElem) item.getTIMMessage().getElement(0);
                final String path = item.getDataPath();
                fileName.setText(fileElem.getFileName());
                fileSize.setText(FileUtil.formatFileSize(fileElem.getFileSize()));

                // Default click opens the file from FILE_DOWNLOAD_DIR using only the last segment
                // of the element's file name. Received files that are not yet downloaded replace
                // this listener below.
                contentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String localName = localFileName(fileElem.getFileName());
                        MyUtils.showLog("文件地址:" + (UIKitConstants.FILE_DOWNLOAD_DIR + localName));
                        MyUtils.openFile(ctx, new File(UIKitConstants.FILE_DOWNLOAD_DIR + localName));

                    }
                });
                // Self file status: status 0 is treated the same as sent successfully; any
                // unlisted status clears the text.
                if (item.isSelf()) {
                    if (item.getStatus() == MessageInfo.MSG_STATUS_SENDING) {
                        fileStatus.setText(R.string.sending);
                    } else if (item.getStatus() == MessageInfo.MSG_STATUS_SEND_SUCCESS || item.getStatus() == 0) {
                        fileStatus.setText(R.string.sended);
                    } else if (item.getStatus() == MessageInfo.MSG_STATUS_SEND_FAIL) {
                        fileStatus.setText(R.string.sendfail);
                    } else {
                        fileStatus.setText("");
                    }
                } else {
                    // status 5: not downloaded, 6: downloaded, 4: downloading
                    if (item.getStatus() == MessageInfo.MSG_STATUS_UN_DOWNLOAD) {
                        // Only in the not-downloaded state does the click start a download.
                        fileStatus.setText(R.string.un_download);
                        contentLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Status 4 is set before the request, so a rebind during the
                                // download shows "downloading" and the spinner.
                                item.setStatus(4);
                                fileStatus.setText(R.string.downloading);
                                fileElem.getToFile(path, new TIMValueCallBack<ProgressInfo>() {
                                    @Override
                                    public void onError(int i, String s) {

                                    }

                                    @Override
                                    public void onSuccess(ProgressInfo progressInfo) {
                                        MyUtils.showLog("加载文件进度:" + progressInfo.getCurrentSize());
                                        MyUtils.showLog("加载文件进度:" + progressInfo.getTotalSize());
                                        MyUtils.showLog("------------------------------------");
                                    }
                                }, new TIMCallBack() {
                                    @Override
                                    public void onSuccess() {
                                        // On success the path is stored, the status becomes
                                        // downloaded, and the click is switched to open the file
                                        // at that path.
                                        item.setDataPath(path);
                                        fileStatus.setText(R.string.downloaded);
                                        item.setStatus(MessageInfo.MSG_STATUS_DOWNLOADED);
                                        loading.setVisibility(View.GONE);
                                        contentLayout.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                MyUtils.showLog("下载文件路径:" + path);
                                                MyUtils.openFile(ctx, new File(path));

                                            }
                                        });
                                    }

                                    @Override
                                    public void onError(int code, String desc) {
                                        // On error the spinner is hidden and the status is left at
                                        // 4.
                                        MyUtils.showLog("文件下载失败:" + code + "=" + desc);
                                        loading.setVisibility(View.GONE);
                                    }
                                });

                            }
                        });
                    } else if (item.getStatus() == MessageInfo.MSG_STATUS_DOWNLOADED) {
                        fileStatus.setText(R.string.downloaded);
                    } else if (item.getStatus() == 4) {
                        fileStatus.setText(R.string.downloading);
                    }
                }
                break;
            case 50:
            case 51:
                View rootView = helper.getView(R.id.root_view);
                TextView chatTips = helper.getView(R.id.chat_tips);

                // The like text needs a comma; empty text or text without one hides the whole row.
                if (TextUtils.isEmpty(item.getCustomTxt())) {
                    rootView.setVisibility(View.GONE);
                } else {
                    if (!item.getCustomTxt().contains(",")) {
                        rootView.setVisibility(View.GONE);
                    } else {
                        rootView.setVisibility(View.VISIBLE);
                        // The name is the second comma field. Example: "x,Alice" gives "Alice".
                        // The -1 limit keeps trailing empty fields, so "x," still has an ls[1],
                        // the empty string.
                        String[] ls = item.getCustomTxt().split(",", -1);
                        if (item.isSelf()) {
                            chatTips.setText("你给" + ls[1] + "点了个赞");
                        } else {
                            chatTips.setText(ls[1] + "给你点了个赞");
                        }
                    }
                }
                break;
            case 100:

                TextView tips = helper.getView(R.id.chat_tips);
                // status 113: message revoked
                if (item.getStatus() == MessageInfo.MSG_STATUS_REVOKE) {
                    if (item.isSelf()) {
                        tips.setText("您撤回了一条消息");
                    } else if (item.isGroup()) {
                        tips.setText(item.getFromUser() + "撤回了一条消息");
                    } else {
                        tips.setText("对方撤回了一条消息");
                    }
                } else {
                    // Any other tip shows the extra's text only for message types 101 to 107.
                    if (item.getMsgType() >= 101 && item.getMsgType() <= 107) {
                        if (item.getExtra() != null) {
                            tips.setText(item.getExtra().toString());
                        }
                    }
                }
                break;
        }
        // The avatar click is throttled through MyUtils.throttleClick and set again on every bind
        // for the current item.
        MyUtils.throttleClick(helper.getView(R.id.iv_user_icon), new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                listener.onUserIconClick(item);
            }
        });

    }

    /**
     * File.getName keeps only the last path segment, and "." and ".." become empty. Example:
     * "a/b/report.pdf" becomes "report.pdf", "../x.txt" becomes "x.txt", and ".." becomes "". A
     * null name turns into "null" through String.valueOf.
     */
    private static String localFileName(String fileName) {
        String name = new File(String.valueOf(fileName)).getName();
        return "..".equals(name) || ".".equals(name) ? "" : name;
    }

    /**
     * Throttled click that opens the player with the layout view and the item's data URI. It
     * replaces the download click once a received video is on disk.
     */
    private void registerVideoPlayClickListener(View contentLayout, MessageInfo info) {
        MyUtils.throttleClick(contentLayout, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                MyUtils.goToPlayEmptyControlActivity(ctx, contentLayout, info.getDataUri().toString());
            }
        });
    }

}
