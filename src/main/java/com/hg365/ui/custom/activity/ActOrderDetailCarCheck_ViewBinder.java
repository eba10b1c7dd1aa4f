/*
 * Supplies the view binding for ActOrderDetailCarCheck. bind forwards to createUnbinder, which
 * returns a new CarCheckOrderDetailBinder built from the target, finder and source.
 */
package com.hg365.ui.custom.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActOrderDetailCarCheck_ViewBinder implements ViewBinder<ActOrderDetailCarCheck> {
  @Override public Unbinder bind(Finder finder, ActOrderDetailCarCheck target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, ActOrderDetailCarCheck target, Object source) {
    return new CarCheckOrderDetailBinder<>(target, finder, source);
  }
}
