package com.renrerio.tiyo.arms.network;

/**
 * 外部实现的网络请求回调
 */
public interface INetWorkCallback {
    /**
     * 请求成功返回
     * @param networkSuccessEvent
     */
    void onSuccess(NetworkSuccessEvent networkSuccessEvent);

    /**
     * 请求失败返回
     * @param codeErrorEvent
     */
    void onError(NetworkCodeErrorEvent codeErrorEvent);

    /**
     * 没有网络
     */
    void showNoNetWork();

    /**
     * 跳转登录
     */
    void goLogin();
    /**
     * 显示loading
     */
    void showLoading(int code);
    /**
     * 隐藏loading
     */
    void hideLoading(int code);


}
