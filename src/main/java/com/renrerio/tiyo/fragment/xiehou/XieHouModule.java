/*
 * Supplies the encounter screen's view, model and adapter to its component, each under
 * ActivityScope. The view given to the constructor is both returned as the view and used for the
 * adapter's context.
 */
package com.renrerio.tiyo.fragment.xiehou;

import com.jess.arms.di.scope.ActivityScope;
import com.renrerio.tiyo.adapter.XieHouAdapter;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;

@Module
public class XieHouModule {
    private XieHouContract.View view;

    /**
     * 构建XieHouModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public XieHouModule(XieHouContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    XieHouContract.View provideXieHouView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    XieHouContract.Model provideXieHouModel(XieHouModel model) {
        return model;
    }

    @ActivityScope
    @Provides
    XieHouAdapter provideXieHouAdapter() {
        // The adapter starts with a new empty list and the view's context.
        return new XieHouAdapter(new ArrayList<>(), view.getmContext());
    }
}
