/*
 * Supplies the screen's view, model and adapter. The view given to the constructor is returned
 * unchanged and also lends its context to the adapter.
 */
package com.renrerio.tiyo.activity.blacklist;

import com.jess.arms.di.scope.ActivityScope;
import com.renrerio.tiyo.im.my.BlackAdapter;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;

@Module
public class BlackListModule {
    private BlackListContract.View view;

    /**
     * 构建BlackListModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public BlackListModule(BlackListContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    BlackListContract.View provideBlackListView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    BlackListContract.Model provideBlackListModel(BlackListModel model) {
        return model;
    }


    @Provides
    @ActivityScope
    BlackAdapter provideBlackAdapter() {
        // The adapter starts with an empty list, and rows arrive later through setNewData in the
        // presenter. Because it is activity-scoped, the activity and the presenter share this one
        // adapter.
        return new BlackAdapter(new ArrayList<>(), view.getmContext());
    }
}
