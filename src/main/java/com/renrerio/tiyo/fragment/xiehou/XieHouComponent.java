/*
 * Declares the dependency graph for the encounter screen. XieHouModule supplies the view, model
 * and adapter, AppComponent supplies app-wide objects, and inject fills a XieHouFragment's fields.
 */
package com.renrerio.tiyo.fragment.xiehou;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = XieHouModule.class, dependencies = AppComponent.class)
public interface XieHouComponent {
    void inject(XieHouFragment fragment);
}
