/*
 * Supplies the screen's bindings: the View given to the constructor, QuanDynamicModel as the Model
 * interface, and a new MyDynamicAdapter.
 */
package com.renrerio.tiyo.fragment.quandynamic;

import com.jess.arms.di.scope.ActivityScope;
import com.renrerio.tiyo.adapter.MyDynamicAdapter;

import dagger.Provides;

import java.util.ArrayList;

@dagger.Module
public class QuanDynamicModule {

    private QuanDynamicContract.View view;

    /**
     * 构建QuanDynamicModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public QuanDynamicModule(QuanDynamicContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    QuanDynamicContract.View provideQuanDynamicView() {
        return view;
    }

    @ActivityScope
    @Provides
    QuanDynamicContract.Model provideQuanDynamicModel(QuanDynamicModel model) {
        return model;
    }

    @ActivityScope
    @Provides
    MyDynamicAdapter provideMyDynamicAdapter(){
        // The adapter starts with an empty list and takes its context from the View's
        // getmActivity(); with @ActivityScope the component keeps one adapter for all it injects.
        return new MyDynamicAdapter(new ArrayList<>(),view.getmActivity());
    }
}
