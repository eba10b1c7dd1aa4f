/*
 * Holds a static, synchronized list of weak references, so the list never keeps an activity alive.
 */
package com.hg365.util.common;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 记录打开过的界面（弱引用，已销毁的自动剔除，同一界面只记一次）。
 */
public class ActivityStackUtil {

    private static final List<WeakReference<Activity>> activities = new ArrayList<>();

    public static synchronized void addActivity(Activity activity) {
        // A single pass both prunes collected or finishing activities and looks for a duplicate.
        // The early return skips pruning any entries after the match.
        Iterator<WeakReference<Activity>> it = activities.iterator();
        while (it.hasNext()) {
            Activity a = it.next().get();
            if (a == null || a.isFinishing()) {
                it.remove();
            } else if (a == activity) {
                return;
            }
        }
        activities.add(new WeakReference<>(activity));
    }
}
