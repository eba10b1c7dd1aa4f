/*
 * RxJava Subscriber base that reports problems to a BaseView and passes each non-null item to
 * handleData. Null items and stream errors both become showError calls, so subclasses implement
 * only handleData.
 */
package com.hg365.subscriber;

import android.text.TextUtils;
import android.util.Log;

import com.hg365.base.BaseView;
import com.hg365.util.common.LogUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public abstract class HttpSubscriber<T> extends Subscriber<T> {
    private BaseView view;

    public HttpSubscriber(BaseView v) {
        view = v;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCompleted() {
        LogUtils.log("onCompleted");
    }
    @Override
    public void onError(Throwable e) {
        // HttpException, ConnectException and SocketTimeoutException each get a fixed message
        // tagged H, C or S. Any other throwable shows its own message, or the E message when that
        // message is empty.
        Log.e(HttpSubscriber.class.getName(),"onError",e);
        String message = "系统繁忙(E)，请稍后重试!!";
        if (e instanceof HttpException) {
            message = "系统繁忙(H)，请稍后重试!";
        } else if (e instanceof ConnectException) {
            message = "系统繁忙(C)，请稍后重试!";
        }else if (e instanceof SocketTimeoutException) {
            message = "系统繁忙(S)，请稍后重试!!";
        }else{
            String errorMessage = e.getMessage();
            if(!TextUtils.isEmpty(errorMessage)){
                message = errorMessage;
            }
        }
        view.showError(message);
    }

    @Override
    public void onNext(T body) {
        // A null item ends here with the E2 message, so handleData never receives null.
        if (body == null) {
            view.showError("系统繁忙(E2)，请稍后重试!!");
            return;
        }

        handleData(body);
    }

    protected abstract void handleData(T body);
}
