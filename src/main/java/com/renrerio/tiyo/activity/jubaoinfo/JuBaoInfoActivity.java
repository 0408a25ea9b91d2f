/*
 * Collects the second step of a report and hands it to the presenter. The grid's adapter list
 * holds the picked pictures followed by one trailing add cell. pictures() and showCount() count
 * the pictures and keep that cell present while fewer than MAX_IMG are held. A submit tap either
 * reports at once or uploads the files first, and uploadFileSucc then joins the returned paths and
 * calls report. The reported id, reason and type are read unchanged from the launching intent's
 * extras.
 */
package com.renrerio.tiyo.activity.jubaoinfo;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.renrerio.tiyo.R;
import com.renrerio.tiyo.adapter.AddImgAdapter;
import com.renrerio.tiyo.arms.base.MvpBaseActivity;
import com.renrerio.tiyo.arms.event.JuBaoSuccEvent;
import com.renrerio.tiyo.arms.utils.MyClickObServable;
import com.renrerio.tiyo.arms.utils.MyUtils;
import com.renrerio.tiyo.dto.AddImgDTO;
import com.renrerio.tiyo.dto.UploadFileDTO;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;


import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Report, step 2: the chosen reason, a description and up to four pictures as evidence. Pictures
 * are uploaded first and sent as comma-joined paths ("" without pictures). The server's answer
 * shows in a dialog whose OK posts JuBaoSuccEvent, which closes both report screens.
 */
@Route(path = "/home/jubaoinfo")
public class JuBaoInfoActivity extends MvpBaseActivity<JuBaoInfoPresenter> implements JuBaoInfoContract.View {
    /**
     * MAX_IMG caps the pictures and sets the picker's remaining quota; MAX_TEXT is only used in
     * the "n/200" counter text.
     */
    private static final int MAX_IMG = 4, MAX_TEXT = 200;

    @Inject
    AddImgAdapter adapter;

    @BindView(R.id.tv_yuanyin)
    TextView tvYuanyin;
    @BindView(R.id.etlenth)
    TextView etlenth;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.img_len)
    TextView img_len;
    @BindView(R.id.clk)
    TextView clk;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerJuBaoInfoComponent
                .builder()
                .appComponent(appComponent)
                .juBaoInfoModule(new JuBaoInfoModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int setContentView() {
        return R.layout.act_jubaoinfo;
    }

    @Override
    public void initMyView() {
        getTopBar().setTitle("举报");
        // The reason chosen on the previous screen is shown read-only; report reads it again from
        // the extras.
        tvYuanyin.setText(getIntent().getStringExtra("reason"));
        etlenth.setText("0/" + MAX_TEXT);
        rv.setLayoutManager(new GridLayoutManager(getmContext(), 4));
        rv.setAdapter(adapter);
        // Seeds the list with the add cell, so showCount, which reads the last item, never meets
        // an empty list.
        adapter.addData(new AddImgDTO(true));
        showCount();
    }

    /**
     * Turns every non-add item into its File, in grid order; the add cell is skipped, so with no
     * pictures the result is empty.
     */
    private List<File> pictures() {
        List<File> files = new ArrayList<>();
        for (AddImgDTO dto : adapter.getData()) {
            if (!dto.isIsadd()) files.add(dto.getFile());
        }
        return files;
    }

    /**
     * Shows "n/4"; the add cell is there only while there is room.
     */
    private void showCount() {
        int n = pictures().size();
        // This needs a non-empty list. The add cell is seeded in initMyView and is only removed
        // when four pictures fill the grid.
        boolean hasAdd = adapter.getData().get(adapter.getData().size() - 1).isIsadd();
        // With 3 pictures plus the add cell nothing changes. Picking a fourth gives n = 4 with
        // hasAdd true, so the cell is removed. Deleting one then gives n = 3 without a cell, so it
        // comes back.
        if (n < MAX_IMG && !hasAdd) adapter.addData(new AddImgDTO(true));
        if (n >= MAX_IMG && hasAdd) adapter.remove(adapter.getData().size() - 1);
        img_len.setText(n + "/" + MAX_IMG);
    }

    @Override
    public void initListeners() {
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                etlenth.setText(s.length() + "/" + MAX_TEXT);
            }
        });
        adapter.setOnMoveListener(new AddImgAdapter.OnMoveListener() {
            @Override
            public void onMove(int fromPosition, int toPosition) {
            }

            @Override
            public void onClk(boolean isAdd, int p) {
                if (isAdd) {
                    // The picker only allows the free slots; for example, 1 picture held allows 3
                    // more, which keeps the insertion point in onActivityResult valid.
                    PictureSelector.create(getmActivity()).openGallery(PictureMimeType.ofImage())
                            .selectionMode(PictureConfig.MULTIPLE).maxSelectNum(MAX_IMG - pictures().size())
                            .isCamera(false).compress(true).isGif(false).forResult(PictureConfig.CHOOSE_REQUEST);
                } else {
                    // A tap on a picture takes it out again.
                    adapter.remove(p);
                    // Brings back the add cell if this removal freed the fourth slot, and updates
                    // the counter.
                    showCount();
                }
            }
        });
        MyUtils.throttleClick(clk, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                List<File> files = pictures();
                // Without pictures no upload is made and an empty imgs string is sent.
                if (files.isEmpty()) {
                    report("");
                    return;
                }
                // The upload's answer arrives in uploadFileSucc, which goes on to report.
                mPresenter.uploadFile(MyUtils.fileParts(files));
            }
        });
    }

    @Override
    public void initMyData() {
    }

    private void report(String imgs) {
        // The description is sent trimmed; id, reason and type are taken from the intent on each
        // call.
        mPresenter.report(getIntent().getStringExtra("id"), getIntent().getStringExtra("reason"),
                et.getText().toString().trim(), imgs, getIntent().getStringExtra("type"));
    }

    @Override
    public void uploadFileSucc(List<UploadFileDTO> files) {
        StringBuilder imgs = new StringBuilder();
        for (UploadFileDTO dto : files) {
            // Puts a comma only between items: paths a and b give "a,b", and an empty answer list
            // gives "".
            imgs.append(imgs.length() == 0 ? "" : ",").append(dto.getPath());
        }
        report(imgs.toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, including a cancelled picker, changes nothing.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                // Uses the compressed copy when there is one, since compression was requested when
                // the picker opened.
                String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
                // Inserts before the last item, which is the add cell here. The picker only opens
                // from that cell, and its quota keeps the count within four.
                adapter.addData(adapter.getData().size() - 1, new AddImgDTO(new File(path), false));
            }
            showCount();
        }
    }

    /**
     * Runs on the main thread; step 1 handles the same event, so both report screens finish.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJuBaoSuccEvent(JuBaoSuccEvent event) {
        finish();
    }
}
