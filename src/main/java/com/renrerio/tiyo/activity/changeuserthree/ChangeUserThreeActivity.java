/*
 * Drives one step of a profile form: the user picks an avatar photo, a place to live, a height,
 * favourite games and a game level, and taps clk to go on. Picking a photo starts a chain:
 * onActivityResult uploads the chosen file, uploadFileSucc stores the returned headImage and
 * uploads a compressed copy, and uploadCompressFileSucc stores imges. Picker callbacks write the
 * chosen values into fields and TextViews. The submit handler checks that both uploads have
 * finished and all four TextViews are filled. It then adds its values to the bundle it was started
 * with and routes to the next step.
 */
package com.renrerio.tiyo.activity.changeuserthree;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.widget.WheelView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.jess.arms.di.component.AppComponent;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.nanchen.compresshelper.CompressHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.renrerio.tiyo.APP;
import com.renrerio.tiyo.R;
import com.renrerio.tiyo.arms.base.MvpBaseActivity;
import com.renrerio.tiyo.arms.dialog.MultipleDialog;
import com.renrerio.tiyo.arms.event.LoginEvent;
import com.renrerio.tiyo.arms.utils.AddressPickTask;
import com.renrerio.tiyo.arms.utils.Global;
import com.renrerio.tiyo.arms.utils.MyClickObServable;
import com.renrerio.tiyo.arms.utils.MyUtils;
import com.renrerio.tiyo.dto.GetGameRankDTO;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/home/changeuserthree")
public class ChangeUserThreeActivity extends MvpBaseActivity<ChangeUserThreePresenter> implements ChangeUserThreeContract.View {


    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.clk)
    TextView clk;


    /**
     * Built anew on each tv4 click, so it always lists the current contents of Global's rank list.
     */
    private OptionPicker gameRankPicker;
    /**
     * Shared by both pickers. It is set up in initMyView, which must run before either picker is
     * opened.
     */
    private WheelView.DividerConfig dividerConfig;

    /**
     * Rebuilt on each tv2 click, the same way as gameRankPicker.
     */
    private OptionPicker highPicker;
    /**
     * 所有地区
     */
    private AddressPickTask addressPickTask;
    /**
     * Area names filled by the address callback and forwarded separately; tv1 shows them joined.
     */
    private String nowProvince, nowCity, nowRegion;

    //头像
    private String headImage;
    //形象照
    private String imges;
    private QMUIDialog.MultiCheckableDialogBuilder likeGamesBuilder;
    private int[] likeGamesCheckIndex;
    /**
     * 擅长游戏的id
     */
    private String likeGamesID;
    /**
     * 游戏水平的id
     */
    private String gameLiveID;

    /**
     * Compressed copy of the originally picked file; uploadFileSucc sends it as the second upload.
     */
    private File compressFile;
    /**
     * The file shown in head and sent in the first upload.
     */
    private File file;
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The module receives this activity as the View. inject() then sets mPresenter, which
        // initMyData and the upload steps rely on.
        DaggerChangeUserThreeComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .changeUserThreeModule(new ChangeUserThreeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int setContentView() {
        return R.layout.act_changeuser_three;
    }

    @Override
    public void initMyView() {
        // Applied to both pickers' wheels.
        dividerConfig = new WheelView.DividerConfig();
        dividerConfig.setColor(ContextCompat.getColor(getmContext(),R.color.pick_color));
        // Alpha is on a 0–255 scale, so 140 is a little over half opaque.
        dividerConfig.setAlpha(140);
        dividerConfig.setRatio(0.125f);

    }

    @Override
    public void initListeners() {
        //头像
        MyUtils.throttleClick(head, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                PictureSelector.create(getmActivity())
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(PictureConfig.SINGLE)
                        .previewImage(false)
                        .isCamera(true)
                        .enableCrop(true)
                        .compress(true)
                        .withAspectRatio(1, 1)
                        .isGif(false)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });
        //居住地
        MyUtils.throttleClick(tv1, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                // A new task on each click, so a previous task's callback does not carry over.
                addressPickTask = new AddressPickTask(getmActivity(), false);
                addressPickTask.setHideProvince(false);
                addressPickTask.setHideCounty(false);
                addressPickTask.setCallback(new AddressPickTask.Callback() {
                    @Override
                    public void onAddressInitFailed() {
                        MyUtils.showToast(getmContext(), "数据初始化失败");
                    }

                    @Override
                    public void onAddressPicked(Province province, City city, County county) {
                        // Joins the three names with single spaces, for example "P C X", for
                        // display only.
                        StringBuffer sb = new StringBuffer();
                        sb.append(province.getAreaName())
                                .append(" ")
                                .append(city.getAreaName())
                                .append(" ")
                                .append(county.getAreaName());
                        tv1.setText(sb.toString());
                        // Kept apart from the display text so the next step gets each level as its
                        // own bundle entry.
                        nowProvince = province.getAreaName();
                        nowCity = city.getAreaName();
                        nowRegion = county.getAreaName();
                    }
                });
                addressPickTask.execute();
            }
        });
        //擅长游戏
        MyUtils.throttleClick(tv3, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                // Reads Global's game list at click time, so the list must be loaded before the
                // user taps.
                MultipleDialog multipleDialog = new MultipleDialog(getmContext(), Global.getGetGameDTOS(), false) {
                    @Override
                    public void onOkClick(String selectContent, String selectId) {
                        // Keeps the id for the bundle. tv3 only shows the readable names, and its
                        // text is what the submit check tests.
                        likeGamesID = selectId;
                        tv3.setText(selectContent);
                    }
                };

                multipleDialog.show();

            }
        });
        //游戏水平
        MyUtils.throttleClick(tv4, new MyClickObServable() {
            @Override
            public void onNext(Object o) {

                List<String> rankNames = new ArrayList<>();

                // Names are added in list order, so a picker index maps straight back to the same
                // position in Global's list.
                for (GetGameRankDTO dto : Global.getGetGameRankDTOS()) {
                    rankNames.add(dto.getGameRankName());
                }

                gameRankPicker = new OptionPicker(getmActivity(), rankNames);
                gameRankPicker.setCanceledOnTouchOutside(true);
                gameRankPicker.setTopLineColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
                gameRankPicker.setSubmitTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
                gameRankPicker.setCancelTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
                gameRankPicker.setTitleTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
                gameRankPicker.setTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color), 0xff999999);
                gameRankPicker.setLabelTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
                gameRankPicker.setDividerConfig(dividerConfig);
                gameRankPicker.setLineSpaceMultiplier(2.2f);
                gameRankPicker.setTextSize(15);
                gameRankPicker.setTitleText("选择游戏水平");
                gameRankPicker.setContentPadding(10, 8);
                gameRankPicker.setUseWeight(true);


                gameRankPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {

                        tv4.setText(item);
                        // Maps the picked index back to its rank id, relying on the order kept
                        // above.
                        gameLiveID = Global.getGetGameRankDTOS().get(index).getGameRankId();
                    }
                });

                gameRankPicker.show();

            }
        });


        //身高
        MyUtils.throttleClick(tv2, new MyClickObServable() {
            @Override
            public void onNext(Object o) {


                // Only the displayed text is kept. No separate id is stored for height. An own
                // height has no "不限", so the list's first and last entries are left out.
                highPicker = new OptionPicker(getmActivity(), Global.getHighData().subList(1, Global.getHighData().size() - 1));
                highPicker.setCanceledOnTouchOutside(true);
                highPicker.setTopLineColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
                highPicker.setSubmitTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
                highPicker.setCancelTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
                highPicker.setTitleTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
                highPicker.setTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color), 0xff999999);
                highPicker.setLabelTextColor(ContextCompat.getColor(getmContext(), R.color.pick_color));
                highPicker.setDividerConfig(dividerConfig);
                highPicker.setLineSpaceMultiplier(2.2f);
                highPicker.setTextSize(15);
                highPicker.setTitleText("选择身高");
                // The index refers to the sublist, which starts at the full list's second entry,
                // so index 40 shows the full list's entry 41. With a 100-entry list the sublist
                // holds entries 1..98 and the wheel opens on entry 41.
                highPicker.setSelectedIndex(40);
                highPicker.setContentPadding(10, 8);
                highPicker.setUseWeight(true);


                highPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {

                        // Only the text is kept; submit forwards tv2's text as the height.
                        tv2.setText(item);

                    }
                });

                highPicker.show();

            }
        });
        MyUtils.throttleClick(clk, new MyClickObServable() {
            @Override
            public void onNext(Object o) {

                // imges is set only after the second, compressed upload returns, and headImage
                // after the first. Tapping submit before both have returned shows the avatar
                // prompt again.
                if (TextUtils.isEmpty(imges)) {

                    MyUtils.showToast(getmContext(), "请选择头像");

                } else if (TextUtils.isEmpty(headImage)) {

                    MyUtils.showToast(getmContext(), "请选择头像");
                } else if (TextUtils.isEmpty(tv1.getText().toString()) || TextUtils.isEmpty(tv2.getText().toString()) || TextUtils.isEmpty(tv3.getText().toString()) || TextUtils.isEmpty(tv4.getText().toString())) {
                    MyUtils.showToast(getmContext(), "请选择完整");
                } else {

                    // The screen must be started with a bundle under "bundle". It carries the
                    // earlier steps' values, and this step adds its own before passing it on.
                    Bundle bundle = getIntent().getBundleExtra("bundle");

                    bundle.putString("imges", imges);
                    bundle.putString("headImage", headImage);

                    bundle.putString("nowProvince", nowProvince);
                    bundle.putString("nowCity", nowCity);
                    bundle.putString("nowRegion", nowRegion);

                    // likeGames and gameLive hold ids from the dialogs; height holds the displayed
                    // text.
                    bundle.putString("likeGames", likeGamesID);
                    bundle.putString("gameLive", gameLiveID);
                    bundle.putString("height", tv2.getText().toString());

                    // The same bundle, now holding this step's entries too, goes on to the next
                    // route.
                    ARouter.getInstance().build("/home/changeuserfore").withBundle("bundle", bundle).navigation();
                }
            }
        });

    }

    /**
     * Closes this step when a LoginEvent is delivered. Delivery happens on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        finish();
    }

    @Override
    public void initMyData() {
        // Asks the presenter to fetch the game list and the rank list used by the tv3 and tv4
        // choosers.
        mPresenter.getGame();
        mPresenter.getGameRank();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so head and both uploads keep their previous
        // values.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);


                    // Compresses the original picked path, not the cropped one. This compressed
                    // copy is what uploadFileSucc sends later.
                    compressFile = CompressHelper.getDefault(this).compressToFile(new File(selectList.get(0).getPath()));

                    // Prefers the selector's compressed output, then the cropped file, then the
                    // raw path.
                    if (selectList.get(0).isCompressed()) {
                        file = new File(selectList.get(0).getCompressPath());
                    } else if (selectList.get(0).isCut()) {
                        file = new File(selectList.get(0).getCutPath());
                    } else {
                        file = new File(selectList.get(0).getPath());
                    }

                    Glide.with(APP.getCtx()).load(file).into(head);


                    // The signature covers only type=0. The file part is added after signing and
                    // is not part of it.
                    Map<String, String> map = new HashMap<>();
                    map.put("type", "0");
                    MultipartBody.Builder builder = new MultipartBody.Builder()
                            .setType(MultipartBody.FORM)
                            .addFormDataPart("type", "0")
                            .addFormDataPart("sign", MyUtils.getSign(map));
                    RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    builder.addFormDataPart("file", file.getName(), imageBody);
                    // Stored in the field and reused later by uploadFileSucc for the second
                    // request.
                    multipartFile = builder.build().parts();
                    mPresenter.uploadFile(multipartFile);

                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Chains the second upload. Only after the first upload succeeds does the compressed copy get
     * sent, under the same type and sign fields.
     */
    @Override
    public void uploadFileSucc(String data) {

        MyUtils.showLog(data);
        headImage = data;


        Map<String, String> map = new HashMap<>();
        map.put("type", "0");
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("type", "0")
                .addFormDataPart("sign", MyUtils.getSign(map));
        // Uses the compressFile set in onActivityResult. Its success ends in
        // uploadCompressFileSucc.
        RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), compressFile);
        builder.addFormDataPart("file", compressFile.getName(), imageBody);
        multipartFile = builder.build().parts();
        mPresenter.uploadCompressFile(multipartFile);
    }

    /**
     * Holds whichever upload's parts were built last; each upload rebuilds it.
     */
    private List<MultipartBody.Part> multipartFile;
    @Override
    public void uploadCompressFileSucc(String data) {
        MyUtils.showLog(data);
        imges = data;
    }
}
