/*
 * Turns view clicks into throttled callbacks so that a burst of taps reaches the listener only
 * once per second. Both public methods go through the same RxBinding click stream and throttle.
 */
package com.hg365.util.common;

import android.view.View;

import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class ClickUtils {

    public interface OnThrottleClickListener {
        void onThrottledClick();
    }

    public interface ThrottleClickListener extends OnThrottleClickListener {
    }

    /**
     * 设置防止按钮多次点击
     */
    public static void setThrottleClickListener(View view, final OnThrottleClickListener listener) {
        // throttleFirst passes the first click and drops any others within the next second. For
        // example, taps at 0 ms, 400 ms and 1200 ms give two callbacks. The returned subscription
        // is not kept, so this method cannot unsubscribe it later.
        RxView
              .clicks(view)
              .throttleFirst(1L, TimeUnit.SECONDS)
              .subscribe(new Action1<Void>() {
                  @Override
                  public void call(Void aVoid) {
                      listener.onThrottledClick();
                  }
              });
    }

    public static void setOnThrottleClickListener(View view, OnThrottleClickListener listener) {
        setThrottleClickListener(view, listener);
    }
}
