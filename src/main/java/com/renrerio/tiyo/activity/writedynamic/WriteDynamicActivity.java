/*
 * Post editor. The adapter's list is the shared state: picture cells plus one add cell. pictures()
 * filters the add cell out, and the add cell, when present, is kept last. initMyView seeds the
 * grid and the video path from the intent. publish then sends either the video or the pictures to
 * the presenter for upload. uploadFileSucc joins the returned paths and calls release, which picks
 * the post type and measures the first picture again from the grid. releaseDynamicSucc announces
 * the post and closes the screen.
 */
package com.renrerio.tiyo.activity.writedynamic;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.qqtheme.framework.picker.OptionPicker;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.renrerio.tiyo.R;
import com.renrerio.tiyo.adapter.AddImgAdapter;
import com.renrerio.tiyo.arms.base.MvpBaseActivity;
import com.renrerio.tiyo.arms.dialog.MyChoiceDialog;
import com.renrerio.tiyo.arms.event.AddDynamicEvent;
import com.renrerio.tiyo.arms.utils.Global;
import com.renrerio.tiyo.arms.utils.MyClickObServable;
import com.renrerio.tiyo.arms.utils.MyUtils;
import com.renrerio.tiyo.arms.utils.itemtouch.MyItemTouchCallback;
import com.renrerio.tiyo.dto.AddImgDTO;
import com.renrerio.tiyo.dto.GetGameDTO;
import com.renrerio.tiyo.dto.UploadFileDTO;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;


import org.greenrobot.eventbus.EventBus;

/**
 * Publish a post: text, an optional game, and either up to nine pictures (the grid ends with the
 * add cell and can be reordered by dragging) or one video. A photo from the camera arrives as
 * "imgPath", a recorded or cropped video as "filePath". Media are uploaded first; the returned
 * paths, comma-joined, are then released with the post.
 */
@Route(path = "/home/writedynamic")
public class WriteDynamicActivity extends MvpBaseActivity<WriteDynamicPresenter> implements WriteDynamicContract.View {
    /**
     * Cap on pictures. The gallery is asked for MAX_IMG minus the pictures already in the grid.
     */
    private static final int MAX_IMG = 9;

    @Inject
    AddImgAdapter adapter;

    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.game)
    TextView game;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.video_ll)
    RelativeLayout videoLl;
    @BindView(R.id.video_iv)
    ImageView videoIv;
    @BindView(R.id.delete_video)
    TextView deleteVideo;

    /**
     * Local path of the video to publish; null in picture mode.
     */
    private String videoPath;
    /**
     * Empty means no game. Only showGame changes it.
     */
    private String gameId = "";

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerWriteDynamicComponent
                .builder()
                .appComponent(appComponent)
                .writeDynamicModule(new WriteDynamicModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int setContentView() {
        return R.layout.act_writedynamic;
    }

    @Override
    public void initMyView() {
        getTopBar().setTitle("写动态");
        getTopBar().setTvRight("发布");
        rv.setLayoutManager(new GridLayoutManager(getmContext(), 3));
        rv.setAdapter(adapter);
        // Dragging is handled by MyItemTouchCallback over this adapter. The reorder of the data
        // itself happens in onMove below.
        new ItemTouchHelper(new MyItemTouchCallback(adapter)).attachToRecyclerView(rv);
        String imgPath = getIntent().getStringExtra("imgPath");
        if (!TextUtils.isEmpty(imgPath)) {
            // A camera photo becomes the first picture, and the add cell is appended after it, so
            // the grid starts with the add cell last.
            adapter.addData(new AddImgDTO(new File(imgPath), false));
        }
        adapter.addData(new AddImgDTO(true));
        // Null when there is no "filePath" extra, which leaves picture mode.
        videoPath = getIntent().getStringExtra("filePath");
        showMode();
    }

    /**
     * A video hides the picture grid, and the grid comes back once the video is removed.
     */
    private void showMode() {
        boolean video = !TextUtils.isEmpty(videoPath);
        rv.setVisibility(video ? View.GONE : View.VISIBLE);
        videoLl.setVisibility(video ? View.VISIBLE : View.GONE);
        if (video) {
            MyUtils.getZhanWeiTuNoHead(getmContext(), videoPath, videoIv, 1);
        }
    }

    @Override
    public void initListeners() {
        adapter.setOnMoveListener(new AddImgAdapter.OnMoveListener() {
            @Override
            public void onMove(int fromPosition, int toPosition) {
                // Moves the item in the backing list by removing at fromPosition and inserting at
                // toPosition. For example, [a, b, c, +] moved from 0 to 2 gives [b, c, a, +].
                adapter.getData().add(toPosition, adapter.getData().remove(fromPosition));
            }

            @Override
            public void onClk(boolean isAdd, int p) {
                if (isAdd) {
                    // With 3 pictures the gallery allows 6 more. Camera and GIFs are off and
                    // compressed copies are requested, and the result comes back in
                    // onActivityResult.
                    PictureSelector.create(getmActivity()).openGallery(PictureMimeType.ofImage())
                            .selectionMode(PictureConfig.MULTIPLE).maxSelectNum(MAX_IMG - pictures().size())
                            .isCamera(false).compress(true).isGif(false).forResult(PictureConfig.CHOOSE_REQUEST);
                } else {
                    new MyChoiceDialog(getmContext(), "删除这张图片？") {
                        @Override
                        public void onOkClick() {
                            // After a removal from a full grid, which has no add cell, the last
                            // item is a picture, so the add cell is put back. Otherwise the add
                            // cell is already last.
                            adapter.remove(p);
                            if (!adapter.getData().get(adapter.getData().size() - 1).isIsadd()) {
                                adapter.addData(new AddImgDTO(true));
                            }
                        }

                        @Override
                        public void onCancelClick() {
                        }
                    }.show();
                }
            }
        });
        MyUtils.throttleClick(game, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                showGame();
            }
        });
        MyUtils.throttleClick(videoIv, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                MyUtils.goToPlayEmptyControlActivity(getmActivity(), videoLl, videoPath);
            }
        });
        MyUtils.throttleClick(deleteVideo, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                // The grid's contents were kept while it was hidden, so any earlier pictures show
                // again and would be published.
                videoPath = null;
                showMode();
            }
        });
        MyUtils.throttleClick(getTopBar().getTv_right(), new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                publish();
            }
        });
    }

    @Override
    public void initMyData() {
    }

    /**
     * The first option leaves the post without a game.
     */
    private void showGame() {
        List<String> names = new ArrayList<>();
        names.add("不选择游戏");
        for (GetGameDTO g : Global.getGetGameDTOS()) {
            names.add(g.getGameName());
        }
        OptionPicker picker = new OptionPicker(getmActivity(), names);
        picker.setTitleText("选择游戏");
        picker.setOnOptionPickListener((index, item) -> {
            // Index 0 is the no-game entry, so picker index i maps to game i − 1 in Global's list.
            // For example, index 2 picks the second game.
            gameId = index == 0 ? "" : Global.getGetGameDTOS().get(index - 1).getGameId();
            game.setText(index == 0 ? "选择游戏>" : item + ">");
        });
        picker.show();
    }

    /**
     * Files of every non-add cell in grid order, so the drag order decides the order given to the
     * upload.
     */
    private List<File> pictures() {
        List<File> files = new ArrayList<>();
        for (AddImgDTO dto : adapter.getData()) {
            if (!dto.isIsadd()) {
                files.add(dto.getFile());
            }
        }
        return files;
    }

    private void publish() {
        List<File> files = new ArrayList<>();
        // Video mode wins: pictures still in the hidden grid are not sent.
        if (!TextUtils.isEmpty(videoPath)) {
            files.add(new File(videoPath));
        } else {
            files.addAll(pictures());
        }
        // With nothing to upload, the post is released at once with empty media, which makes it
        // type "0".
        if (files.isEmpty()) {
            release("");
            return;
        }
        mPresenter.uploadFile(MyUtils.fileParts(files));
    }

    @Override
    public void uploadFileSucc(List<UploadFileDTO> listNet) {
        // Joins the returned paths with commas in response order. For example, [p1, p2] gives
        // "p1,p2".
        StringBuilder paths = new StringBuilder();
        for (UploadFileDTO dto : listNet) {
            paths.append(paths.length() == 0 ? "" : ",").append(dto.getPath());
        }
        release(paths.toString());
    }

    /**
     * postType: "0" text only, "1" pictures, "2" video. The size is the first picture's, so a
     * single picture is drawn with its own ratio; "0" without pictures.
     */
    private void release(String imgesVideos) {
        // For example, "" gives "0", paths with no videoPath give "1", and paths with videoPath
        // set give "2".
        String postType = TextUtils.isEmpty(imgesVideos) ? "0" : TextUtils.isEmpty(videoPath) ? "1" : "2";
        int w = 0, h = 0;
        if (postType.equals("1")) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            // Only the header is read, so no bitmap is allocated. A failed decode leaves -1 in
            // outWidth and outHeight, which Math.max turns into 0.
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(pictures().get(0).getPath(), bounds);
            w = Math.max(bounds.outWidth, 0);
            h = Math.max(bounds.outHeight, 0);
        }
        // The text is trimmed, and width and height are sent as strings, "0" and "0" for posts
        // without pictures.
        mPresenter.releaseDynamic(postType, gameId, et.getText().toString().trim(), imgesVideos, w + "", h + "");
    }

    @Override
    public void releaseDynamicSucc() {
        MyUtils.showToast(getmContext(), "发布成功");
        // Screens that listen for AddDynamicEvent learn of the new post. The event carries no
        // data.
        EventBus.getDefault().post(new AddDynamicEvent());
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // Each chosen file goes in before the last cell, which is the add cell because only
            // that cell opens the gallery, so the add cell stays last.
            for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
                adapter.addData(adapter.getData().size() - 1, new AddImgDTO(new File(path), false));
            }
            // With the grid full the add cell goes away.
            if (pictures().size() >= MAX_IMG) {
                // At this point the last cell is the add cell, so only it is removed.
                adapter.remove(adapter.getData().size() - 1);
            }
        }
    }
}
