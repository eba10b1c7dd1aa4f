// Stand-in for Tencent Bugly com.tencent.bugly.Bugly (crash reporting and upgrades are an outside service;
// the served jar fails JVM bytecode verification): init only logs.
package com.tencent.bugly;

import android.content.Context;
import android.util.Log;

public class Bugly {
    public static void init(Context context, String appId, boolean debug) {
        Log.i("Bugly", "stand-in: Bugly not started (app id " + appId + ")");
    }
}
