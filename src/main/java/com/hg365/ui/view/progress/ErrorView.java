/*
 * A plain TextView as shown. It sets up no click handling itself, so whoever shows it must call
 * ErrorListener.onErrorRetry.
 */
package com.hg365.ui.view.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 出错时显示的提示视图；点击后由 ErrorListener 重试。
 */
public class ErrorView extends TextView {

    public interface ErrorListener {
        void onErrorRetry();
    }

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
