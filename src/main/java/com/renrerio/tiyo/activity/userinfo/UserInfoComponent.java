package com.renrerio.tiyo.activity.userinfo;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

/**
 * 通过此 {@link Component} 将 {@link AppComponent} 中的实例依赖到此模块中来
 */

@ActivityScope // 声明为Activity作用域
@Component(modules = UserInfoModule.class, dependencies = AppComponent.class)
public interface UserInfoComponent {
    void inject(UserInfoActivity activity);
}
