/*
 * Binds the image page's View to the instance given at construction and its Model to the injected
 * XieHouImgModel, both under activity scope.
 */
package com.renrerio.tiyo.fragment.xiehouimg;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class XieHouImgModule {
    /**
     * Holds the fragment passed in by setupFragmentComponent and is returned unchanged by
     * provideXieHouImgView.
     */
    private XieHouImgContract.View view;

    /**
     * 构建XieHouImgModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     * @param view
     */
    public XieHouImgModule(XieHouImgContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    XieHouImgContract.View provideXieHouImgView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    XieHouImgContract.Model provideXieHouImgModel(XieHouImgModel model) {
        return model;
    }
}
