/*
 * Splits an RxJava Observer into onSuccess for each item and onFailure for errors; completion is
 * ignored, and subclasses still implement onSubscribe themselves.
 */
package com.hg365.util.download;

import io.reactivex.Observer;

/**
 * 网络请求返回的基类
 */

public abstract class ResultObserver<T> implements Observer<T> {

    @Override
    public void onNext(T response) {
        onSuccess(response);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e);
    }

    @Override
    public void onComplete() {}

    protected abstract void onSuccess(T response);

    protected abstract void onFailure(Throwable e);

}
