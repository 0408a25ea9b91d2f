/*
 * Dagger factory for UserInfoModel. get() builds a new model on every call, asking the repository
 * manager provider for its instance at that moment; newUserInfoModel does the same with a manager
 * passed in directly.
 */
package com.renrerio.tiyo.activity.userinfo;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserInfoModel_Factory implements Factory<UserInfoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public UserInfoModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public UserInfoModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static UserInfoModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider) {
    // The provider is read here rather than in the constructor, so each call receives whatever the
    // provider currently supplies.
    return new UserInfoModel(repositoryManagerProvider.get());
  }

  public static UserInfoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new UserInfoModel_Factory(repositoryManagerProvider);
  }

  public static UserInfoModel newUserInfoModel(IRepositoryManager repositoryManager) {
    return new UserInfoModel(repositoryManager);
  }
}
