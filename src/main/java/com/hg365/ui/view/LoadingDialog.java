/*
 * Builds a progress dialog in code with no title: a spinner and a message in one horizontal row,
 * padded by 16 dp. create is the only way to get one, and setMessage replaces the default text
 * afterwards.
 */
package com.hg365.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hg365.util.common.DensityUtil;

/**
 * 加载中对话框：转圈加一行提示文字。
 */
public class LoadingDialog extends Dialog {

    private TextView messageView;

    private LoadingDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = DensityUtil.dpToPx(activity, 16);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(activity));
        messageView = new TextView(activity);
        messageView.setPadding(padding, 0, 0, 0);
        messageView.setText("加载中");
        layout.addView(messageView);
        setContentView(layout);
        // Only touches outside are blocked. The back key can still cancel, because setCancelable
        // stays at its default.
        setCanceledOnTouchOutside(false);
    }

    public static LoadingDialog create(Activity activity) {
        return new LoadingDialog(activity);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }
}
