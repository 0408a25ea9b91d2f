/*
 * Dagger module that binds this screen's contract types: it returns the View it was built with,
 * serves HuoDongModel as the Model interface, and creates the list adapter. Each provider carries
 * @ActivityScope, so one component keeps a single instance of each, and the fragment and presenter
 * share one adapter.
 */
package com.renrerio.tiyo.fragment.huodong;

import com.jess.arms.di.scope.ActivityScope;
import com.renrerio.tiyo.adapter.HuoDongAdapter;

import dagger.Provides;

import java.util.ArrayList;

@dagger.Module
public class HuoDongModule {
    private com.renrerio.tiyo.fragment.huodong.HuoDongContract.View view;

    /**
     * 构建HuoDongModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public HuoDongModule(com.renrerio.tiyo.fragment.huodong.HuoDongContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    com.renrerio.tiyo.fragment.huodong.HuoDongContract.View provideHuoDongView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    com.renrerio.tiyo.fragment.huodong.HuoDongContract.Model provideHuoDongModel(com.renrerio.tiyo.fragment.huodong.HuoDongModel model) {
        return model;
    }


    @ActivityScope
    @Provides
    HuoDongAdapter provideHuoDongAdapter() {
        // The view must already supply a context when the adapter is first requested.
        return new HuoDongAdapter(new ArrayList<>(), view.getmContext());
    }


}
