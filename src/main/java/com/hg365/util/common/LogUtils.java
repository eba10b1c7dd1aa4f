package com.hg365.util.common;

import android.util.Log;

/**
 * 日志: every method writes one line to the Android log under the tag "hg365".
 */
public class LogUtils {
    private static final String TAG = "hg365";

    public static void log(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void logInfo(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void print(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
