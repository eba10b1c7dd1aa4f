/*
 * Links the ViewBinder interface to the driving detail screen: bind casts the target to
 * ActOrderDetailDriving and createUnbinder wraps target, finder and source in a
 * DrivingOrderDetailBinder.
 */
package com.hg365.ui.custom.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActOrderDetailDriving_ViewBinder
implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return this.createUnbinder(finder, (ActOrderDetailDriving)target, source);
    }

    public Unbinder createUnbinder(Finder finder, ActOrderDetailDriving target, Object source) {
        return new DrivingOrderDetailBinder<ActOrderDetailDriving>(target, finder, source);
    }
}
