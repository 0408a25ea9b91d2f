/*
 * Shows a four-page tab screen made of three QuanDynamicFragment feeds of different types plus a
 * HuoDongFragment, and handles the header buttons: search, opening the left drawer, and a publish
 * popup. setupFragmentComponent builds the Dagger graph with this fragment as the View, which
 * supplies the presenter. The popup offers three actions: write a post, use the camera, or pick
 * one video from the gallery. A gallery pick comes back through onActivityResult and is forwarded
 * to VideoCropActivity. setHead is called from outside to load the avatar into the head button.
 */
package com.renrerio.tiyo.fragment.quan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.di.component.AppComponent;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.renrerio.tiyo.APP;
import com.renrerio.tiyo.R;
import com.renrerio.tiyo.activity.main.MainActivity;
import com.renrerio.tiyo.arms.base.MvpBaseFragment;
import com.renrerio.tiyo.arms.utils.MyClickObServable;
import com.renrerio.tiyo.arms.utils.MyPagerAdapter;
import com.renrerio.tiyo.arms.utils.MySlidingTabLayout;
import com.renrerio.tiyo.arms.utils.MyUtils;
import com.renrerio.tiyo.arms.video.videocrop.VideoCropActivity;
import com.renrerio.tiyo.fragment.huodong.HuoDongFragment;
import com.renrerio.tiyo.fragment.quandynamic.QuanDynamicFragment;
import com.renrerio.tiyo.im.common.utils.FileUtil;
import com.renrerio.tiyo.im.my.CameraActivity;
import com.renrerio.tiyo.im.my.MyCameraCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;
import razerdp.util.SimpleAnimationUtils;

/**
 * Fragment that hosts the tab pages and the publish entry points, and receives its presenter
 * through QuanComponent.
 */
public class QuanFragment extends MvpBaseFragment<QuanPresenter> implements QuanContract.View {

    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tab)
    MySlidingTabLayout tab;
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.go_search)
    ImageView goSearch;
    @BindView(R.id.right)
    ImageView right;

    /**
     * Tab titles by position; index i labels page i of mFragments, so the two must be kept in the
     * same order and at the same length of four.
     */
    String[] mTitles = { "关注", "附近", "游戏", "活动" };
    /**
     * Pages in tab order, filled by initMyView and handed to the adapter.
     */
    private ArrayList<MvpBaseFragment> mFragments = new ArrayList<>();
    private MyPagerAdapter mAdapter;

    /**
     * Creates the fragment with no arguments bundle; the fragment keeps no state that depends on
     * how it was created.
     */
    public static QuanFragment newInstance() {
        return new QuanFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // QuanModule is given this fragment as QuanContract.View, so the presenter built by the
        // graph talks back to this same instance, and inject then assigns it.
        DaggerQuanComponent.builder().appComponent(appComponent).quanModule(new QuanModule(this)).build().inject(this);
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_quan;
    }

    @Override
    public void initMyView() {

        // The order of these adds fixes the page indexes 0 to 3 that mTitles labels; the list is
        // never cleared here, so each call appends four more pages.
        mFragments.add(QuanDynamicFragment.newInstance(QuanDynamicFragment.TYPE_GUANZHU));
        mFragments.add(QuanDynamicFragment.newInstance(QuanDynamicFragment.TYPE_FUJIN));
        mFragments.add(QuanDynamicFragment.newInstance(QuanDynamicFragment.TYPE_YOUXI));
        mFragments.add(HuoDongFragment.newInstance());

        // The child fragments are created here but are owned by the adapter through the fragment
        // manager once the pager attaches them.
        mAdapter = new MyPagerAdapter(getFragmentManager(), mTitles, mFragments);
        vp.setAdapter(mAdapter);
        // With four pages, a limit of 4 covers more than the three neighbours any page can have,
        // so once a page is created it is kept and its feed is not rebuilt when the user swipes
        // away.
        vp.setOffscreenPageLimit(4);
        tab.setViewPager(vp);
        // Tells the tab layout directly that page 0 is selected, since attaching the pager does
        // not go through a page change for the starting page.
        tab.onPageSelected(0);

    }

    @Override
    public void initMyData() {

    }

    @Override
    public void initListeners() {
        // Each button goes through MyUtils.throttleClick, so rapid repeated taps do not open the
        // same screen several times.
        MyUtils.throttleClick(goSearch, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                // Opens the search screen through the ARouter path.
                ARouter.getInstance().build("/home/search").navigation();
            }
        });
        // Casts the host to MainActivity to open its left panel, so this fragment expects to be
        // hosted by MainActivity.
        MyUtils.throttleClick(head, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                ((MainActivity) getActivity()).startLeft();
            }
        });
        //发布菜单:写动态、拍摄、选择视频
        MyUtils.throttleClick(right, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                // Builds a new popup on every tap, anchored to the right button; it scales from 0
                // to full size on show and back to 0 on dismiss, and both animations use the same
                // pivot arguments.
                QuickPopupBuilder.with(getmContext()).contentView(R.layout.pop_quan).config(new QuickPopupConfig().withShowAnimation(SimpleAnimationUtils

                        .getScaleAnimation(0f, 1, 0, 1, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f))
                        .withDismissAnimation(SimpleAnimationUtils.getScaleAnimation(1f, 0, 1, 0, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f)).backgroundColor(Color.TRANSPARENT)
                        .blurBackground(true).gravity(Gravity.LEFT | Gravity.BOTTOM).offsetX(105).offsetY(-10).withClick(R.id.tv1, v -> {

                            // First action: open the write-post screen with no media attached.
                            ARouter.getInstance().build("/home/writedynamic").navigation();

                        }, true).withClick(R.id.tv2, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Second action: the camera screen reports its result through
                                // static callback fields, so they are set before the activity
                                // starts. mCallBack is cleared and myCameraCallBack is installed
                                // in its place.
                                Intent captureIntent = new Intent(getContext(), CameraActivity.class);
                                captureIntent.putExtra("camera_type", CameraActivity.BUTTON_STATE_BOTH);
                                CameraActivity.mCallBack = null;
                                CameraActivity.myCameraCallBack = new MyCameraCallBack() {
                                    @Override
                                    public void captureSuccess(String path) {
                                        // A captured photo opens the write-post screen with the
                                        // photo path in imgPath.
                                        ARouter.getInstance().build("/home/writedynamic").withString("imgPath", path).navigation();
                                    }

                                    @Override
                                    public void recordSuccess(String path) {
                                        // A recorded video opens the write-post screen with the
                                        // video path in filePath.
                                        ARouter.getInstance().build("/home/writedynamic").withString("filePath", path).navigation();
                                    }
                                };
                                getContext().startActivity(captureIntent);
                            }
                        }, true).withClick(R.id.tv3, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Third action: single-choice gallery of videos only, with no
                                // camera entry, no crop and no GIFs. The request code is
                                // CHOOSE_REQUEST, the case that onActivityResult matches.
                                PictureSelector.create(getmActivity()).openGallery(PictureMimeType.ofVideo()).selectionMode(PictureConfig.SINGLE).previewImage(true)

                                        .isCamera(false).enableCrop(false).compress(true).isGif(false)

                                        .forResult(PictureConfig.CHOOSE_REQUEST);
                            }
                        }, true)

                ).show(right);

            }
        });

    }

    /**
     * Only successful results go on; a cancelled or failed result, or any request code other than
     * CHOOSE_REQUEST, does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {


                case PictureConfig.CHOOSE_REQUEST:

                    // The picker ran in single mode, so the first item is the chosen video.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                    File file = new File(selectList.get(0).getPath());

                    // Logs the chosen file's size as text produced by
                    // FileUtil.getAutoFileOrFilesSize.
                    MyUtils.showLog("file.getpath=" + FileUtil.getAutoFileOrFilesSize(file.getPath()));
                    // 视频编辑界面
                    Intent cropIntent = new Intent(getmContext(), VideoCropActivity.class);
                    // Passes the absolute path under the key mCurrentVideoPath for the crop screen
                    // to read.
                    cropIntent.putExtra("mCurrentVideoPath", file.getAbsolutePath());
                    startActivity(cropIntent);


                    break;


                default:
                    break;
            }

        }
    }


    /**
     * headImg is a relative path joined to APP.getImgBaseUrl(). The image is cropped to a circle,
     * and the default user icon is shown both while loading and on error. Glide is given the
     * application context, so the request is tied to the application rather than to this fragment.
     */
    public void setHead(String headImg) {
        RequestOptions requestOptions = RequestOptions

                .bitmapTransform(new CircleCrop()).error(R.mipmap.im_default_user_icon).placeholder(R.mipmap.im_default_user_icon);


        Glide.with(APP.getCtx()).load(APP.getImgBaseUrl() + headImg).apply(requestOptions).into(head);


    }
}
