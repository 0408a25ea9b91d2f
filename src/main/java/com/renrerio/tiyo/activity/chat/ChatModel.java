/*
 * Chat model with no members of its own: it passes the repository manager to the base model and is
 * bound as the contract's model.
 */
package com.renrerio.tiyo.activity.chat;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.renrerio.tiyo.arms.base.MyBaseModel;

import javax.inject.Inject;

@ActivityScope
public class ChatModel extends MyBaseModel  implements ChatContract.Model{

  @Inject
  public ChatModel(IRepositoryManager repositoryManager) {
    super(repositoryManager);
  }



}
