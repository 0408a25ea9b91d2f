/*
 * Dagger module of the messages screen. It keeps the View passed to its constructor and provides
 * it, MessageModel as the contract's Model, and two adapters that start with empty lists. All four
 * are ActivityScope, so each component gets one of each.
 */
package com.renrerio.tiyo.fragment.message;

import com.jess.arms.di.scope.ActivityScope;
import com.renrerio.tiyo.adapter.UnReadListAdapter;
import com.renrerio.tiyo.im.my.SessionAdapter;

import java.util.ArrayList;

import dagger.Module;
import dagger.Provides;

@Module
public class MessageModule {
    private MessageContract.View view;

    /**
     * 构建MessageModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public MessageModule(MessageContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MessageContract.View provideMessageView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    MessageContract.Model provideMessageModel(MessageModel model) {
        return model;
    }

    @ActivityScope
    @Provides
    SessionAdapter provideSessionAdapter() {
        // view.getmContext() is read when the adapter is first provided, so the view must have its
        // context by then.
        return new SessionAdapter(new ArrayList<>(), view.getmContext());
    }

    @ActivityScope
    @Provides
    UnReadListAdapter provideUnReadListAdapter() {
        return new UnReadListAdapter(new ArrayList<>(), view.getmContext());
    }
}
