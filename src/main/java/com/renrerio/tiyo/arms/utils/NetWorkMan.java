/*
 * Subscribes to one request stream as soon as the object is built, running upstream work on the
 * RxJava IO scheduler and delivering results on the Android main thread. Each emitted item is read
 * as a BaseDTO and routed by its message code to the callback's success, login or error path. A
 * stream failure becomes an error event with code -1. When the show flag is set, showLoading fires
 * on subscribe and hideLoading fires on completion or failure. A non-null view also puts
 * RxLifecycleUtils.bindToLifecycle into the chain; a null view skips that step.
 */
package com.renrerio.tiyo.arms.utils;

import com.jess.arms.utils.RxLifecycleUtils;
import com.renrerio.tiyo.arms.base.BaseContract;
import com.renrerio.tiyo.arms.network.INetWorkCallback;
import com.renrerio.tiyo.arms.network.NetworkCodeErrorEvent;
import com.renrerio.tiyo.arms.network.NetworkSuccessEvent;
import com.renrerio.tiyo.dto.BaseDTO;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 网络 ： 统一处理
 * 1  加载中 显示与隐藏
 * 2  success 统一处理
 * 3  error 统一处理
 */
public class NetWorkMan<T> {
    /**
     * Receives every outcome. The request code inside each event lets one callback serve several
     * requests.
     */
    private INetWorkCallback mCallback;
    private Observable<T> mobservable;
    private int mNetWorkCode;
    private BaseContract.View mView;
    /**
     * The four-argument constructor leaves this false, so that path never calls showLoading or
     * hideLoading.
     */
    private boolean showdialog;

    public NetWorkMan(Observable<T> observable, BaseContract.View mView, INetWorkCallback callback, int NetWorkCode) {
        mCallback = callback;
        mNetWorkCode = NetWorkCode;
        mobservable = observable;
        this.mView = mView;
        requestNet();
    }

    public NetWorkMan(Observable<T> observable, BaseContract.View mView, INetWorkCallback callback, int NetWorkCode, boolean show) {
        mCallback = callback;
        mNetWorkCode = NetWorkCode;
        mobservable = observable;
        // This is assigned before requestNet runs, because onSubscribe reads the flag as soon as
        // the subscription starts.
        showdialog = show;
        this.mView = mView;
        requestNet();
    }

    /**
     * Each call subscribes to the stored observable again. The Disposable handed to onSubscribe is
     * not kept anywhere.
     */
    public void requestNet() {
        // The two branches differ only in the lifecycle binding; with a null view the stream runs
        // unbound.
        if (mView != null) {
            mobservable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindToLifecycle(mView))
                    .subscribe(new Observer<T>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            if (showdialog) {
                                mCallback.showLoading(mNetWorkCode);
                            }
                        }

                        @Override
                        public void onNext(T bean) {
                            // T must be BaseDTO or a subclass of it, or this cast fails.
                            BaseDTO baseBean = (BaseDTO) bean;
                            // Code 0 passes the item unchanged to onSuccess, wrapped in a
                            // NetworkSuccessEvent tagged with the request code.
                            if (baseBean.getMessageCode() == 0) {
                                mCallback.onSuccess(new NetworkSuccessEvent(mNetWorkCode, bean));
                            } else if (baseBean.getMessageCode() == 40001) {
                                mCallback.goLogin();
                            }else {
                                mCallback.onError(new NetworkCodeErrorEvent(mNetWorkCode, baseBean.getMessageCode(),baseBean.getMessages()));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The throwable's message is only logged. The callback always gets
                            // code -1 and the fixed text, whatever the cause.
                            MyUtils.showLog("onError:" + e.getMessage());
                            mCallback.onError(new NetworkCodeErrorEvent(mNetWorkCode, -1, "网络连接失败,请检查网络"));
                            // Loading is hidden here too, because onComplete does not follow
                            // onError and the indicator would otherwise stay visible.
                            if (showdialog) {
                                mCallback.hideLoading(mNetWorkCode);
                            }
                        }

                        @Override
                        public void onComplete() {
                            if (showdialog) {
                                mCallback.hideLoading(mNetWorkCode);
                            }
                        }
                    });
        } else {
            // Handles items, errors and completion the same way as above, but without the
            // lifecycle binding, so the stream runs until it completes or fails.
            mobservable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<T>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            if (showdialog) {
                                mCallback.showLoading(mNetWorkCode);
                            }
                        }

                        @Override
                        public void onNext(T bean) {
                            BaseDTO baseBean = (BaseDTO) bean;
                            if (baseBean.getMessageCode() == 0) {
                                mCallback.onSuccess(new NetworkSuccessEvent(mNetWorkCode, bean));
                            } else if (baseBean.getMessageCode() == 40001) {
                                mCallback.goLogin();
                            }else {
                                mCallback.onError(new NetworkCodeErrorEvent(mNetWorkCode, baseBean.getMessageCode(),baseBean.getMessages()));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            MyUtils.showLog("onError:" + e.getMessage());
                            mCallback.onError(new NetworkCodeErrorEvent(mNetWorkCode, -1, "网络连接失败,请检查网络"));
                            if (showdialog) {
                                mCallback.hideLoading(mNetWorkCode);
                            }
                        }

                        @Override
                        public void onComplete() {
                            if (showdialog) {
                                mCallback.hideLoading(mNetWorkCode);
                            }
                        }
                    });
        }
    }

}
