package com.renrerio.tiyo.arms.utils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Click handler for MyUtils.throttleClick: only onNext is overridden, with the clicked view.
 */
public abstract class MyClickObServable implements Observer<Object> {
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
