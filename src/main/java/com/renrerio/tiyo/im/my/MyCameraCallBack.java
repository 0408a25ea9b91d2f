package com.renrerio.tiyo.im.my;

public interface MyCameraCallBack {

    void captureSuccess(String url);

    void recordSuccess(String url);

}
