/*
 * Converts between dp and px using the screen density. The three dp methods are the same
 * conversion.
 */
package com.hg365.util.common;

import android.content.Context;

/**
 * dp 与 px 换算。
 */
public class DensityUtil {

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel, e.g. 15 dp at density 1.5 is
        // 22.5 + 0.5, which gives 23 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dipToPx(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int pxToDip(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
