/*
 * Sets the presenter and the adapter on a BlackListActivity from their providers. Each
 * injectMembers call asks both providers once and sets the presenter, through the base activity
 * injector, before the adapter.
 */
package com.renrerio.tiyo.activity.blacklist;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.renrerio.tiyo.im.my.BlackAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class BlackListActivity_MembersInjector implements MembersInjector<BlackListActivity> {
    private final Provider<BlackListPresenter> mPresenterProvider;
    private final Provider<BlackAdapter> adapterProvider;

    public BlackListActivity_MembersInjector(Provider<BlackListPresenter> mPresenterProvider, Provider<BlackAdapter> adapterProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.adapterProvider = adapterProvider;
    }

    public static MembersInjector<BlackListActivity> create(
            Provider<BlackListPresenter> mPresenterProvider, Provider<BlackAdapter> adapterProvider) {
        return new BlackListActivity_MembersInjector(mPresenterProvider, adapterProvider);
    }

    @Override
    public void injectMembers(BlackListActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        injectAdapter(instance, adapterProvider.get());
    }

    public static void injectAdapter(BlackListActivity instance, BlackAdapter adapter) {
        // Writes straight to the field, so the adapter field in BlackListActivity must stay
        // non-private and visible in this package.
        instance.adapter = adapter;
    }
}
