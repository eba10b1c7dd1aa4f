/*
 * Drives the get-code button from CountDownTimer callbacks: each tick disables it and shows the
 * seconds left, and onFinish restores the text captured at construction. Counting starts only when
 * the owner calls start.
 */
package com.hg365.util.common;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.Button;

/**
 * 获取验证码按钮的倒计时：计时中按钮不可点、显示剩余秒数，结束后恢复原文字并可再点。
 */
public class VCodeTimer extends CountDownTimer {

    private Activity activity;
    private Button button;
    private int seconds;
    private CharSequence text;

    /**
     * @param millisInFuture    总时长（毫秒）
     * @param countDownInterval 刷新间隔（毫秒）
     * @param seconds           按钮上显示的起始秒数
     */
    public VCodeTimer(Activity activity, long millisInFuture, long countDownInterval, Button button, int seconds) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.button = button;
        this.seconds = seconds;
        // Captured once here, so onFinish puts back this text even if it was changed later.
        this.text = button.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Stops the countdown when the screen is closing; cancel does not run onFinish, so the
        // button is not restored.
        if (activity.isFinishing()) {
            cancel();
            return;
        }
        // Rounds the time left up to whole seconds and caps it at seconds; e.g. 59,001 ms left
        // gives 60, and with seconds set to 30 the button shows 30.
        long left = Math.min(seconds, (millisUntilFinished + 999) / 1000);
        button.setEnabled(false);
        button.setText(left + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText(text);
    }
}
