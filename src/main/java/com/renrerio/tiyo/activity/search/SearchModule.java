/*
 * Dagger module for the search screen. It keeps the View given at construction and hands it to the
 * presenter, binds SearchModel as the Model, and builds one result adapter for each activity.
 */
package com.renrerio.tiyo.activity.search;

import com.jess.arms.di.scope.ActivityScope;
import com.renrerio.tiyo.adapter.SearchAdapter;
import com.renrerio.tiyo.dto.GetUserDTO;

import java.util.ArrayList;

import dagger.Module;
import dagger.Provides;

@Module
public class SearchModule {
    private SearchContract.View view;

    /**
     * 构建SearchModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public SearchModule(SearchContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SearchContract.View provideSearchView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    SearchContract.Model provideSearchModel(SearchModel model) {
        return model;
    }

    /**
     * Activity-scoped: the screen shows the same adapter the presenter fills page by page.
     */
    @ActivityScope
    @Provides
    SearchAdapter provideSearchAdapter() {
        // The adapter starts with an empty list, and view.getmContext() is read when the adapter
        // is first provided, so the View must already have a context during injection.
        return new SearchAdapter(new ArrayList<GetUserDTO>(), view.getmContext());
    }
}
