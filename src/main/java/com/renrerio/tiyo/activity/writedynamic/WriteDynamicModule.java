/*
 * Holds the screen's view and supplies it, the Model binding and an empty AddImgAdapter to the
 * component.
 */
package com.renrerio.tiyo.activity.writedynamic;

import com.jess.arms.di.scope.ActivityScope;
import com.renrerio.tiyo.adapter.AddImgAdapter;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;

@Module
public class WriteDynamicModule {
    private WriteDynamicContract.View view;

    public WriteDynamicModule(WriteDynamicContract.View view){
        this.view = view;
    }

    @ActivityScope
    @Provides
    WriteDynamicContract.View provideWriteDynamicView() {
        return view;
    }

    @ActivityScope
    @Provides
    WriteDynamicContract.Model provideWriteDynamicModel(WriteDynamicModel model) {
        // Exposes the injected WriteDynamicModel under the Model interface.
        return model;
    }


    @ActivityScope
    @Provides
    AddImgAdapter provideAddImgAdapter() {
        // The adapter starts with an empty list and needs the view's context, so the module's view
        // must be non-null.
        return new AddImgAdapter(new ArrayList<>(),view.getmContext());
    }
}
