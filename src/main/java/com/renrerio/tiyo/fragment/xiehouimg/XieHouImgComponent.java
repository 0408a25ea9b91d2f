/*
 * Dagger component combining AppComponent's bindings with XieHouImgModule to inject a
 * XieHouImgFragment under activity scope.
 */
package com.renrerio.tiyo.fragment.xiehouimg;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = XieHouImgModule.class)
public interface XieHouImgComponent {
    void inject(XieHouImgFragment fragment);
}
