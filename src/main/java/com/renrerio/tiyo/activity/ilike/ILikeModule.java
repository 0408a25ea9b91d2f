/*
 * Supplies the activity-scoped bindings: the view given to the constructor, ILikeModel for the
 * model interface, and a SearchAdapter that starts with an empty user list.
 */
package com.renrerio.tiyo.activity.ilike;

import com.jess.arms.di.scope.ActivityScope;
import com.renrerio.tiyo.adapter.SearchAdapter;
import com.renrerio.tiyo.dto.GetUserDTO;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;

@Module
public class ILikeModule {

    private ILikeContract.View view;

    /**
     * provideILikeView and provideSearchAdapter both read this field, and provideSearchAdapter
     * takes the adapter's context from it via getmContext.
     */
    public ILikeModule(ILikeContract.View view) {
        this.view = view;
    }

    @Provides
    @ActivityScope
    ILikeContract.View provideILikeView(){
        return view;
    }

    @Provides
    @ActivityScope
    ILikeContract.Model provideILikeModel(ILikeModel model){
        return model;
    }

    @Provides
    @ActivityScope
    SearchAdapter provideSearchAdapter() {
        // The list starts empty, and rows only come from later loads.
        return new SearchAdapter(new ArrayList<GetUserDTO>(),view.getmContext());
    }
}
