/*
 * Shows a single image whose URL arrives through the fragment arguments. newInstance stores the
 * URL under the key url, initMyView reads it back into the field, and initMyData loads it into the
 * bound ImageView. Because of this, initMyView must run before initMyData. The presenter is
 * injected through the component built in setupFragmentComponent.
 */
package com.renrerio.tiyo.fragment.xiehouimg;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.renrerio.tiyo.R;
import com.renrerio.tiyo.arms.base.MvpBaseFragment;
import com.renrerio.tiyo.arms.utils.MyUtils;

public class XieHouImgFragment extends MvpBaseFragment<XieHouImgPresenter> implements XieHouImgContract.View{

  @BindView(R.id.iv)
    ImageView iv;
     private String url;

    public static XieHouImgFragment newInstance(String url) {
        XieHouImgFragment fragment = new XieHouImgFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerXieHouImgComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .xieHouImgModule(new XieHouImgModule(this))
            .build()
            .inject(this);
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_xiehou_img;
    }

    @Override
    public void initMyView() {
        // getArguments is null when the fragment was created without newInstance, so this line
        // depends on newInstance having been used.
        url=getArguments().getString("url");
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initMyData() {
        MyUtils.getZhanWeiTu(getmActivity(), url, iv, 1);

    }
}
