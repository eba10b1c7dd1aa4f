/*
 * Base for Rx subscribers that report problems to the BaseView given at construction. onError
 * turns the exception into a user message, and onNext shows an error for a null item instead of
 * calling the subclass hook onData.
 */
package com.hg365.subscriber;

import android.text.TextUtils;
import android.util.Log;

import com.hg365.base.BaseView;
import com.hg365.util.LogUtil;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

/**
 * 订阅者基类
 */

public abstract class BaseSubscriber<T> extends Subscriber<T> {
    private BaseView view;

    public BaseSubscriber(BaseView view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onCompleted() {
        LogUtil.logError("onCompleted");
    }

    /**
     * 重新定义错误信息
     */
    @Override
    public void onError(Throwable e) {
        Log.e(BaseSubscriber.class.getName(), "login", e);
        String errorMsg = "服务器异常!";
        // HttpException and ConnectException give the network text and a timeout gives its own
        // text; other errors use their message unless it is empty.
        if (e instanceof HttpException) {

            errorMsg = "网络断开,请检查网络!";
        } else if (e instanceof ConnectException) {
            errorMsg = "网络断开,请检查网络!";
        } else if (e instanceof SocketTimeoutException) {
            errorMsg = "网络连接超时!";
        } else {
            String message = e.getMessage();
            if (!TextUtils.isEmpty(message)) {
                errorMsg = message;
            }
        }

        view.showError(errorMsg);

    }

    @Override
    public void onNext(T t) {
        // A null item never reaches onData; the view gets 请求失败! instead.
        if (t == null) {
            view.showError("请求失败!");
            return;
        }
        onData(t);
    }

    protected abstract void onData(T t);
}
