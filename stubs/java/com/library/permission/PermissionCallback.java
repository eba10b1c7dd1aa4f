// Stand-in for com.library.permission PermissionCallback: the answer to a permission request.
package com.library.permission;

import java.util.List;

public interface PermissionCallback {
    /** Some or all were granted; all when none was denied. */
    void onGranted(List<String> granted, boolean all);

    /** Some were denied; never when one of them is denied for good. */
    void onDenied(List<String> denied, boolean never);
}
