/*
 * Edits the encounter card's photo grid and its single video, and saves each change at once
 * through changeUser. The adapter list holds the photos in display order, followed by an add cell
 * while fewer than MAX_IMG photos exist. urls() reads the photos and addCellIfRoom keeps the cell
 * in step. New media goes through the picker, onActivityResult and an upload call to uploadImgSucc
 * or uploadVideoSucc, which save it. videos is what is shown, and newVideos carries a pending
 * video value so that changeUserSucc knows whether the video view must change.
 */
package com.renrerio.tiyo.activity.myxiehou;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.renrerio.tiyo.APP;
import com.renrerio.tiyo.R;
import com.renrerio.tiyo.adapter.AddImgAdapter;
import com.renrerio.tiyo.arms.base.MvpBaseActivity;
import com.renrerio.tiyo.arms.dialog.MyChoiceDialog;
import com.renrerio.tiyo.arms.event.ChangeUserEvent;
import com.renrerio.tiyo.arms.utils.MyClickObServable;
import com.renrerio.tiyo.arms.utils.MyUtils;
import com.renrerio.tiyo.arms.utils.itemtouch.MyItemTouchCallback;
import com.renrerio.tiyo.dto.AddImgDTO;
import com.renrerio.tiyo.dto.UploadFileDTO;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;


import org.greenrobot.eventbus.EventBus;

/**
 * My encounter media: the photos shown on my encounter card (add, drag to reorder, remove) and one
 * video (add, change, delete). Every change is uploaded if needed and saved at once with
 * changeUser ("imges" comma-joined in grid order, "videos" one path or ""), then ChangeUserEvent
 * lets the profile be fetched again.
 */
@Route(path = "/home/myxiehou")
public class MyXieHouActivity extends MvpBaseActivity<MyXieHouPresenter> implements MyXieHouContract.View {
    private static final int MAX_IMG = 9;
    /**
     * PICK_VIDEO is the video picker's request code; onActivityResult uses it to route that result
     * separately from the photo picker's.
     */
    private static final int PICK_IMG = PictureConfig.CHOOSE_REQUEST, PICK_VIDEO = 189;

    @Inject
    AddImgAdapter adapter;

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.video_defult)
    ImageView videoDefult;
    @BindView(R.id.video_iv)
    ImageView videoIv;
    @BindView(R.id.video_ll)
    RelativeLayout videoLl;
    @BindView(R.id.delete_video)
    TextView deleteVideo;
    @BindView(R.id.change_video)
    TextView changeVideo;

    /**
     * The saved video path, and the one being saved until changeUser answers.
     */
    private String videos;
    /**
     * null means the pending save leaves the video alone; "" means the video is being deleted.
     */
    private String newVideos;
    /**
     * Set by onMove during a drag and used up in clearView, so a drag that ends without a move
     * saves nothing.
     */
    private boolean moved;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMyXieHouComponent
                .builder()
                .appComponent(appComponent)
                .myXieHouModule(new MyXieHouModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int setContentView() {
        return R.layout.act_myxiehou;
    }

    @Override
    public void initMyView() {
        getTopBar().setTitle("我的邂逅");
        rv.setLayoutManager(new GridLayoutManager(getmContext(), 3));
        rv.setAdapter(adapter);
        // The order is saved once, when the dragged photo is dropped.
        new ItemTouchHelper(new MyItemTouchCallback(adapter) {
            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                // Reset before saving, so a later drop without a move does not save again.
                if (moved) {
                    moved = false;
                    saveImges();
                }
            }
        }).attachToRecyclerView(rv);
        // The current photos arrive as one comma-joined extra, and each part becomes a photo item
        // in the same order. A null or empty extra leaves the grid with only the add cell.
        String imges = getIntent().getStringExtra("imges");
        if (!TextUtils.isEmpty(imges)) {
            for (String s : imges.split(",")) {
                adapter.addData(new AddImgDTO(s, false));
            }
        }
        // Called after the photos are added, so the add cell lands last, or is left out when the
        // extra already holds nine photos.
        addCellIfRoom();
        videos = getIntent().getStringExtra("videos");
        showVideo();
    }

    private void showVideo() {
        // A null or empty path shows the placeholder for adding a video; otherwise the thumbnail
        // with its delete and change buttons is shown.
        boolean have = !TextUtils.isEmpty(videos);
        videoLl.setVisibility(have ? View.VISIBLE : View.GONE);
        videoDefult.setVisibility(have ? View.GONE : View.VISIBLE);
        deleteVideo.setVisibility(have ? View.VISIBLE : View.GONE);
        changeVideo.setVisibility(have ? View.VISIBLE : View.GONE);
        if (have) {
            MyUtils.getZhanWeiTu(getmContext(), videos, videoIv, 1);
        }
    }

    private List<String> urls() {
        List<String> out = new ArrayList<>();
        for (AddImgDTO dto : adapter.getData()) {
            if (!dto.isIsadd()) out.add(dto.getUrl());
        }
        return out;
    }

    private void addCellIfRoom() {
        // Checks for an empty list first, because this list can start with no items at all.
        boolean hasAdd = !adapter.getData().isEmpty() && adapter.getData().get(adapter.getData().size() - 1).isIsadd();
        // With 8 photos and no cell, a cell is added. With 9 photos and a cell, the last item,
        // which is the cell, is removed.
        if (urls().size() < MAX_IMG && !hasAdd) {
            adapter.addData(new AddImgDTO(true));
        } else if (urls().size() >= MAX_IMG && hasAdd) {
            adapter.remove(adapter.getData().size() - 1);
        }
    }

    @Override
    public void initListeners() {
        adapter.setOnMoveListener(new AddImgAdapter.OnMoveListener() {
            @Override
            public void onMove(int fromPosition, int toPosition) {
                // Moves the item inside the adapter's own list; the moved flag puts off the save
                // until the drop.
                adapter.getData().add(toPosition, adapter.getData().remove(fromPosition));
                moved = true;
            }

            @Override
            public void onClk(boolean isAdd, int p) {
                if (isAdd) {
                    // The quota is the number of free slots; for example, 6 photos leave 3.
                    PictureSelector.create(getmActivity()).openGallery(PictureMimeType.ofImage())
                            .selectionMode(PictureConfig.MULTIPLE).maxSelectNum(MAX_IMG - urls().size())
                            .isCamera(false).compress(true).isGif(false).forResult(PICK_IMG);
                } else {
                    new MyChoiceDialog(getmContext(), "删除这张照片？") {
                        @Override
                        public void onOkClick() {
                            // The photo is removed locally before the save, and the server
                            // receives the remaining urls in grid order.
                            adapter.remove(p);
                            addCellIfRoom();
                            saveImges();
                        }

                        @Override
                        public void onCancelClick() {
                        }
                    }.show();
                }
            }
        });
        MyClickObServable pickVideo = new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                PictureSelector.create(getmActivity()).openGallery(PictureMimeType.ofVideo())
                        .selectionMode(PictureConfig.SINGLE).isCamera(false).forResult(PICK_VIDEO);
            }
        };
        // The placeholder and the change button share one handler, so both replace whatever video
        // is set.
        MyUtils.throttleClick(videoDefult, pickVideo);
        MyUtils.throttleClick(changeVideo, pickVideo);
        MyUtils.throttleClick(videoIv, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                // The stored path is put after APP.getImgBaseUrl() to build the playback address.
                MyUtils.goToPlayEmptyControlActivity(getmActivity(), videoLl, APP.getImgBaseUrl() + videos);
            }
        });
        MyUtils.throttleClick(deleteVideo, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                new MyChoiceDialog(getmContext(), "删除视频？") {
                    @Override
                    public void onOkClick() {
                        // An empty path deletes the video; the view only changes after
                        // changeUserSucc.
                        saveVideos("");
                    }

                    @Override
                    public void onCancelClick() {
                    }
                }.show();
            }
        });
    }

    @Override
    public void initMyData() {
    }

    private void saveImges() {
        // Clears any pending video value, so this save's answer leaves the video view as it is.
        newVideos = null;
        Map<String, String> map = MyUtils.getTokenMap();
        // TextUtils.join gives "" when there are no photos, so removing the last photo saves an
        // empty list.
        map.put("imges", TextUtils.join(",", urls()));
        // The sign is computed after the field is added, so it covers the token fields and the
        // change.
        map.put("sign", MyUtils.getSign(map));
        mPresenter.changeUser(map);
    }

    private void saveVideos(String path) {
        newVideos = path;
        Map<String, String> map = MyUtils.getTokenMap();
        map.put("videos", path);
        map.put("sign", MyUtils.getSign(map));
        mPresenter.changeUser(map);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker changes nothing.
        if (resultCode != RESULT_OK) return;
        List<File> files = new ArrayList<>();
        for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
            // Uses the compressed copy when the picker made one, otherwise the original file.
            files.add(new File(media.isCompressed() ? media.getCompressPath() : media.getPath()));
        }
        if (files.isEmpty()) return;
        if (requestCode == PICK_IMG) {
            mPresenter.uploadImg(MyUtils.fileParts(files));
        } else if (requestCode == PICK_VIDEO) {
            // Only the first file is uploaded for a video, whatever the picker returned.
            mPresenter.uploadVideo(MyUtils.fileParts(files.subList(0, 1)));
        }
    }

    @Override
    public void uploadImgSucc(List<UploadFileDTO> imgs) {
        for (UploadFileDTO dto : imgs) {
            // urls().size() is the index just before the add cell, because photos come first. With
            // 4 photos, for example, new ones go to 4, 5 and so on, in upload order.
            adapter.addData(urls().size(), new AddImgDTO(dto.getPath(), false));
        }
        addCellIfRoom();
        saveImges();
    }

    @Override
    public void uploadVideoSucc(List<UploadFileDTO> video) {
        // The first returned path becomes the pending video value and is saved at once.
        saveVideos(video.get(0).getPath());
    }

    @Override
    public void changeUserSucc() {
        // Only a video save, including a delete with "", updates and redraws the video; photo
        // saves leave it alone.
        if (newVideos != null) {
            videos = newVideos;
            newVideos = null;
            showVideo();
        }
        // Posted after every successful save, whether of photos or of the video.
        EventBus.getDefault().post(new ChangeUserEvent());
    }
}
