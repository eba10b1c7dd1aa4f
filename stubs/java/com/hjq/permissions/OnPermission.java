// Stand-in for XXPermissions (com.hjq.permissions) OnPermission: the answer to a permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {
    /** Some or all were granted; isAll when none was denied. */
    void hasPermission(List<String> granted, boolean isAll);

    /** Some were denied; quick when one of them is denied for good ("don't ask again"). */
    void noPermission(List<String> denied, boolean quick);
}
