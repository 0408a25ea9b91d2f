/*
 * Supplies the activity's view, binds the contract Model to JuBaoInfoModel and creates the image
 * adapter, each marked activity-scoped.
 */
package com.renrerio.tiyo.activity.jubaoinfo;

import com.jess.arms.di.scope.ActivityScope;
import com.renrerio.tiyo.adapter.AddImgAdapter;

import dagger.Provides;

import java.util.ArrayList;

@dagger.Module
public class JuBaoInfoModule {
    private JuBaoInfoContract.View view;

    /*构建JuBaoInfoModule时,将View的实现类传进来,这样就可以提供View的实例*/
    public JuBaoInfoModule(JuBaoInfoContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    JuBaoInfoContract.View provideJuBaoInfoView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    JuBaoInfoContract.Model provideJuBaoInfoModel(JuBaoInfoModel model) {
        return model;
    }

    @ActivityScope
    @Provides
    AddImgAdapter provideAddImgAdapter() {
        // Starts the adapter with an empty list and takes its context from the view, so the view
        // passed to the constructor must be able to return its context when the adapter is first
        // requested.
        return new AddImgAdapter(new ArrayList<>(), this.view.getmContext());
    }
}
