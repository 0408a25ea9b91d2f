/*
 * Dagger activity-scoped component that combines MyXieHouModule with AppComponent bindings to
 * inject MyXieHouActivity.
 */
package com.renrerio.tiyo.activity.myxiehou;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = MyXieHouModule.class, dependencies = AppComponent.class)
public interface MyXieHouComponent {
    void inject(MyXieHouActivity activity);
}
