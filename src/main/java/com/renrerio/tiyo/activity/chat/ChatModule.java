/*
 * Dagger module that gives the chat component the activity as its view, ChatModel as its model,
 * and an adapter that starts on an empty list.
 */
package com.renrerio.tiyo.activity.chat;

import com.jess.arms.di.scope.ActivityScope;
import com.renrerio.tiyo.im.my.ChatAdapter;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;

@Module
public class ChatModule {
  private ChatContract.View view;

  /**
   * 构建ChatModule时,将View的实现类传进来,这样就可以提供View的实现类给present
   *
   * @param view
   */
  public ChatModule(ChatContract.View view) {
    this.view = view;
  }


  /**
   * Returns the stored view, so the presenter and the adapter are tied to the same activity.
   */
  @ActivityScope
  @Provides
  ChatContract.View provideChatView() {
    return this.view;
  }


  @ActivityScope
  @Provides
  ChatContract.Model provideChatModel(ChatModel model) {
    return model;
  }


  @ActivityScope
  @Provides
  ChatAdapter provideChatAdapter(){
    // The adapter takes its activity from the view held by this module.
    return new ChatAdapter(new ArrayList<>(),view.getmActivity());
  }
}
