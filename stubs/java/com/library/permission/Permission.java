// Stand-in for com.library.permission Permission (the permission library ActSplash uses; same shape as
// XXPermissions): built on the XXPermissions stand-in, so requests go through the activity.
package com.library.permission;

import android.app.Activity;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public final class Permission {
    private final XXPermissions request;

    private Permission(Activity activity) {
        request = XXPermissions.with(activity);
    }

    public static Permission with(Activity activity) {
        return new Permission(activity);
    }

    public Permission permission(String... permissions) {
        request.permission(permissions);
        return this;
    }

    public Permission permission(String[]... groups) {
        request.permission(groups);
        return this;
    }

    public void request(final PermissionCallback callback) {
        request.request(new OnPermission() {
            @Override
            public void hasPermission(List<String> granted, boolean isAll) {
                callback.onGranted(granted, isAll);
            }

            @Override
            public void noPermission(List<String> denied, boolean quick) {
                callback.onDenied(denied, quick);
            }
        });
    }

    /** Whether all are granted; asks nothing. */
    public static boolean check(Activity activity, String[] permissions) {
        return XXPermissions.isHasPermission(activity, permissions);
    }
}
