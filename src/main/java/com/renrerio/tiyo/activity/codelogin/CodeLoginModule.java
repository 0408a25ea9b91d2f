/*
 * Supplies the screen's bindings: the view passed to the constructor, and the concrete
 * CodeLoginModel exposed as the contract model, both scoped to the activity.
 */
package com.renrerio.tiyo.activity.codelogin;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class CodeLoginModule{
    /**
     * Held from construction so the component can hand the activity to the presenter as its view.
     */
    private CodeLoginContract.View view;

    public CodeLoginModule(CodeLoginContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    CodeLoginContract.View provideCodeLoginView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    CodeLoginContract.Model provideCodeLoginModel(CodeLoginModel model) {
        return model;
    }
}
