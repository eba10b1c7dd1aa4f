/*
 * Links the ViewBinder interface to the maintenance detail screen: bind casts the target to
 * ActOrderDetailMaintain and createUnbinder wraps target, finder and source in a
 * MaintainOrderDetailBinder.
 */
package com.hg365.ui.custom.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActOrderDetailMaintain_ViewBinder
implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return this.createUnbinder(finder, (ActOrderDetailMaintain)target, source);
    }

    public Unbinder createUnbinder(Finder finder, ActOrderDetailMaintain target, Object source) {
        return new MaintainOrderDetailBinder<ActOrderDetailMaintain>(target, finder, source);
    }
}
