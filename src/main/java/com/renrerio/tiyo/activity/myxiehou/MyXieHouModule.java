/*
 * Supplies activity-scoped bindings for the screen from the View passed to the constructor: the
 * view itself, MyXieHouModel as the contract Model, and an AddImgAdapter.
 */
package com.renrerio.tiyo.activity.myxiehou;

import com.jess.arms.di.scope.ActivityScope;
import com.renrerio.tiyo.adapter.AddImgAdapter;

import dagger.Provides;

import java.util.ArrayList;

@dagger.Module
public class MyXieHouModule {
    private MyXieHouContract.View view;

    public MyXieHouModule(MyXieHouContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MyXieHouContract.View provideMyXieHouView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    MyXieHouContract.Model provideMyXieHouModel(MyXieHouModel model) {
        return model;
    }

    @ActivityScope
    @Provides
    AddImgAdapter provideAddImgAdapter(){
        // The adapter starts with an empty list and takes its context from the view's
        // getmContext().
        return new AddImgAdapter(new ArrayList<>(),view.getmContext());
    }
}
