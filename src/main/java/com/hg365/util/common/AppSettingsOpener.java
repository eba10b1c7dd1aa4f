/*
 * Sends an intent for the system app-details page of this app's own package. openAppSettings only
 * calls open.
 */
package com.hg365.util.common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 打开本应用的系统设置页（用户拒绝权限后去那里重新开启）。
 */
public class AppSettingsOpener {

    private Activity activity;

    public AppSettingsOpener(Activity activity) {
        this.activity = activity;
    }

    public void open() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The data must be a package: URI built from this app's package name, which tells the
        // system which app to show.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    public void openAppSettings() {
        open();
    }
}
