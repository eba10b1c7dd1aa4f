// Stand-in for XXPermissions (com.hjq.permissions) PermissionFragment: a headless support fragment that asks
// for runtime permissions through its activity and hands the answer to an OnPermission. Also used by the
// RxPermissions and com.library.permission stand-ins. Needs a FragmentActivity (every screen of the app is one).
package com.hjq.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PermissionFragment extends Fragment {
    private String[] permissions;
    private OnPermission callback;

    /** Granted at once when all are held; otherwise the system asks the user for all of them. */
    public static void request(Activity activity, String[] permissions, OnPermission callback) {
        if (XXPermissions.isHasPermission(activity, permissions)) {
            callback.hasPermission(new ArrayList<>(Arrays.asList(permissions)), true);
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (callback == null) { // recreated after its activity: the request is gone
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            return;
        }
        requestPermissions(permissions, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
        List<String> granted = new ArrayList<>(), denied = new ArrayList<>();
        boolean quick = false;
        for (int i = 0; i < names.length; i++) {
            if (results[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(names[i]);
            } else {
                denied.add(names[i]);
                quick |= !shouldShowRequestPermissionRationale(names[i]);
            }
        }
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        if (!granted.isEmpty()) callback.hasPermission(granted, denied.isEmpty());
        if (!denied.isEmpty()) callback.noPermission(denied, quick);
    }
}
