// Stand-in for com.library.permission group.PermissionNames: the permission groups ActSplash asks for
// (required: location; extra: storage).
package com.library.permission.group;

import android.Manifest;

public final class PermissionNames {
    public static final String[] REQUIRED_GROUP = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    public static final String[] EXTRA_GROUP = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
}
