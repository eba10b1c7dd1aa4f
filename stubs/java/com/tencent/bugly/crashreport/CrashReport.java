// Stand-in for Tencent Bugly com.tencent.bugly.crashreport.CrashReport (crash reporting is an outside
// service): init only logs.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {
    public static void initCrashReport(Context context, String appId, boolean debug) {
        Log.i("CrashReport", "stand-in: crash reports stay local (app id " + appId + ")");
    }
}
