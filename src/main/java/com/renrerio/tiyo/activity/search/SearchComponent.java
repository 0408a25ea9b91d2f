/*
 * Dagger component for the search screen, combining AppComponent's shared bindings with
 * SearchModule's screen bindings.
 */
package com.renrerio.tiyo.activity.search;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SearchModule.class)
public interface SearchComponent {
    void inject(SearchActivity activity);
}
