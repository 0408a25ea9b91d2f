/*
 * Fragment counterpart of MvpBaseActivity. onCreateView takes the root view from BaseFragment,
 * registers on the event bus, binds ButterKnife to that root, looks up the refresh layout when
 * haverefresh() is true, and then runs initMyView, initListeners and initMyData. Loading, toasts,
 * the no-network message and the login redirect are handed to the host activity, which must
 * therefore be an MvpBaseActivity. The refresh callbacks behave as in the activity and do nothing
 * unless haverefresh() is overridden.
 */
package com.renrerio.tiyo.arms.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.mvp.BasePresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.renrerio.tiyo.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class MvpBaseFragment<P extends BasePresenter> extends BaseFragment<P> implements BaseContract.View {
    protected View mRootView;
    private RefreshLayout refreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every later step works on the root view returned by super.
        mRootView = super.onCreateView(inflater, container, savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //绑定到butterknife
        mUnbinder = ButterKnife.bind(this, mRootView);
        // The refresh layout is searched for inside this fragment's root, so it must be part of
        // the setContentView() layout.
        if (haverefresh()){
            refreshLayout = mRootView.findViewById(R.id.refreshLayout);
        }
        initMyView();
        initListeners();
        initMyData();
        return mRootView;
    }

    /**
     * Kept so onDestroy can release the ButterKnife bindings.
     */
    Unbinder mUnbinder;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent and not attached, because the fragment system adds the
        // returned view to the container itself.
        return LayoutInflater.from(getActivity()).inflate(setContentView(), null, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Must run while the fragment is attached to an MvpBaseActivity host; any other host type
     * makes the cast throw ClassCastException.
     */
    @Override
    public void showLoading() {
        ((MvpBaseActivity) getActivity()).showLoading();
    }

    @Override
    public void hideLoading() {
        ((MvpBaseActivity) getActivity()).hideLoading();
    }

    @Override
    public void showNoNetWork() {
        ((MvpBaseActivity) getActivity()).showNoNetWork();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ((MvpBaseActivity) getActivity()).showMessage(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {
    }

    @Subscribe
    public void testEvent(String test) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
    }


    @Override
    public Context getmContext() {
        return getContext();
    }

    @Override
    public Activity getmActivity() {
        return getActivity();
    }

    @Override
    public boolean haverefresh() {
        return false;
    }

    @Override
    public void refreshComplete() {
        if (!haverefresh()){
            return;
        }
        refreshLayout.finishRefresh();
    }

    @Override
    public void loadMoreComplete(boolean nomore) {
        if (!haverefresh()){
            return;
        }
        if (nomore){
            refreshLayout.finishLoadMoreWithNoMoreData();
        }else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void noMore(boolean nomore) {
        // Unlike loadMoreComplete, nomore false does nothing here.
        if (!haverefresh()){
            return;
        }
        if (nomore){
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void listEmpty(boolean isempty) {
        if (!haverefresh()){
            return;
        }
        refreshLayout.setEnableLoadMore(!isempty);
    }

    /**
     * The host opens the login route and posts the event that closes screens built on
     * MvpBaseActivity.
     */
    @Override
    public void goLoginActivity() {
        ((MvpBaseActivity) getActivity()).goLoginActivity();
    }

    @Override
    public void delLikesSucc() {

    }

    @Override
    public void addLikesSucc() {

    }
}
