/*
 * Application base that starts crash reporting in onCreate and keeps a list of live activities.
 * addActivity creates the list on first use and appends to it, and removeActivity drops an entry.
 * The two finish methods walk the list under its lock and call finish on every entry, or on every
 * entry that is not an ActMain.
 */
package com.hg365.base;

import android.app.Activity;

import com.hg365.component.CrashHandlerApplication;
import com.hg365.ui.custom.activity.ActMain;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

public class BaseApplication extends CrashHandlerApplication {
    private List<Activity> activityStack;

    @Override
    public void onCreate() {
        super.onCreate();
        initBugly();
    }

    private void initBugly()
    {
        // Both crash-reporting calls get the application context, the same app id and false as the
        // last flag.
        CrashReport.initCrashReport(getApplicationContext(),"YOUR_BUGLY_APP_ID",false);
        Bugly.init(getApplicationContext(),"YOUR_BUGLY_APP_ID",false);
    }

    public void addActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new ArrayList<Activity>();
        }
        // Duplicates are kept, and ArrayList.remove drops one occurrence per call, so an activity
        // added twice needs two removals.
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        if (activityStack != null) {
            activityStack.remove(activity);
        }
    }

    public void finishAllExceptMain() {
        if (activityStack != null) {
            if (activityStack != null) {
                synchronized (activityStack) {
                    for (Activity activity : activityStack) {
                        if (activity instanceof ActMain) continue;

                        activity.finish();
                    }
                }
            }
        }
    }

    public void finishAllActivities() {
        if (activityStack != null) {
            synchronized (activityStack) {
                for (Activity activity : activityStack) {
                    activity.finish();
                }
            }
        }
    }
}
