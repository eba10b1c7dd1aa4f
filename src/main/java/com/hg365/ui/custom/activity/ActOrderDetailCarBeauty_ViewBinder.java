/*
 * Connects ActOrderDetailCarBeauty to its view binding. bind forwards to createUnbinder, and the
 * new ActOrderDetailCarBeautyUnbinder it builds is returned as the Unbinder for this target.
 */
package com.hg365.ui.custom.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds the activity's views by handing target, finder and source to
 * ActOrderDetailCarBeautyUnbinder.
 */
public final class ActOrderDetailCarBeauty_ViewBinder implements ViewBinder<ActOrderDetailCarBeauty> {
  @Override public Unbinder bind(Finder finder, ActOrderDetailCarBeauty target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, ActOrderDetailCarBeauty target, Object source) {
    return new ActOrderDetailCarBeautyUnbinder<>(target, finder, source);
  }
}
