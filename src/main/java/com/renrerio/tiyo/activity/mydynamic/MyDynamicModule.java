/*
 * Supplies the screen's view, model and adapter, each marked activity-scoped. All three come from
 * the view that is passed in when the module is built.
 */
package com.renrerio.tiyo.activity.mydynamic;

import com.jess.arms.di.scope.ActivityScope;
import com.renrerio.tiyo.adapter.MyDynamicAdapter;

import dagger.Provides;

import java.util.ArrayList;

@dagger.Module
public class MyDynamicModule {
    private MyDynamicContract.View view;

    /**
     * 构建 MyDynamicModule 时,将 View 的实现类传进来,这样就可以提供 View 的实现类给 Presenter
     *
     */
    public MyDynamicModule(MyDynamicContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MyDynamicContract.View provideMyDynamicView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    MyDynamicContract.Model provideMyDynamicModel(MyDynamicModel model) {
        // Binds the contract's Model interface to the injected MyDynamicModel.
        return model;
    }

    @ActivityScope
    @Provides
    MyDynamicAdapter provideMyDynamicAdapter() {
        // The adapter starts with an empty list and the view's activity, so the view must already
        // return its activity when this runs.
        return new MyDynamicAdapter(new ArrayList<>(), view.getmActivity());
    }
}
