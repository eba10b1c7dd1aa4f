/*
 * Checks for and hides the soft keyboard, using the decor view's visible frame and
 * InputMethodManager.
 */
package com.hg365.util.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘：是否弹出、收起。
 */
public class KeyboardUtil {

    /**
     * 窗口可见区域比根视图矮出四分之一以上时，认为软键盘正在显示。
     */
    public static boolean isKeyboardShowing(Activity activity) {
        View root = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int height = root.getHeight();
        // For example, a 2000 px root with a visible bottom of 1200 leaves 800, which is more than
        // 500, so it counts as showing. A zero height before layout gives false.
        return height > 0 && height - visible.bottom > height / 4;
    }

    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The window token names the window whose keyboard to hide. Flag 0 adds no extra
            // conditions.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
