/*
 * Reusable RxJava transformers. applySchedulers moves subscription work to the io scheduler and
 * delivers results on the Android main thread. handleHttpResult unwraps a CommonHttpRsp envelope
 * into its data, or into an error chosen from the response code.
 */
package com.hg365.util.common;

import com.hg365.model.http.CommonHttpRsp;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RxUtils {

    /**
     * 预处理
     */
    public static <T> Observable.Transformer<T, T> applySchedulers() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> upstream) {
                return upstream
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * 处理HTTP返回结果
     */
    public static <T> Observable.Transformer<CommonHttpRsp<T>, T> handleHttpResult() {
        return new Observable.Transformer<CommonHttpRsp<T>, T>() {
            @Override
            public Observable<T> call(Observable<CommonHttpRsp<T>> httpRspObservable) {
                return httpRspObservable.flatMap(new Func1<CommonHttpRsp<T>, Observable<T>>() {
                    @Override
                    public Observable<T> call(CommonHttpRsp<T> rsp) {
                        // Code 0 means success: the data is emitted and the stream completes. Code
                        // 80 becomes an error whose message is exactly "80", so subscribers can
                        // recognise it by message. Any other code becomes an error carrying
                        // rsp.getMsg().
                        if (rsp.getCode() == 0) {
                            return createObservable(rsp.getData());
                        } else if (rsp.getCode() == 80) {
                            return Observable.error(new Exception("80"));
                        }
                        return Observable.error(new Exception(rsp.getMsg()));
                    }
                });
            }
        };
    }

    /**
     * 创建一个Observable
     */
    public static <T> Observable<T> createObservable(final T data) {
        // On each subscription, emits the single value and then completes. A null value is still
        // emitted. An exception thrown from the subscriber's onNext or onCompleted is passed to
        // onError.
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                try {
                    subscriber.onNext(data);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }
}
