/*
 * Links the ViewBinder interface to the oil-card detail screen: bind casts the target to
 * ActOrderDetailOilRecord and createUnbinder wraps target, finder and source in an
 * OilRecordOrderDetailBinder.
 */
package com.hg365.ui.custom.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActOrderDetailOilRecord_ViewBinder
implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return this.createUnbinder(finder, (ActOrderDetailOilRecord)target, source);
    }

    public Unbinder createUnbinder(Finder finder, ActOrderDetailOilRecord target, Object source) {
        return new OilRecordOrderDetailBinder<ActOrderDetailOilRecord>(target, finder, source);
    }
}
