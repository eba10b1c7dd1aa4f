/*
 * Butter Knife view binder that returns a new OrderDetailSecurityCheckBinder for the given target,
 * finder and source.
 */
package com.hg365.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActOrderDetailSecurityCheck_ViewBinder implements ViewBinder<ActOrderDetailSecurityCheck> {
  @Override
  public Unbinder bind(Finder finder, ActOrderDetailSecurityCheck target, Object source) {
    return new OrderDetailSecurityCheckBinder<>(target, finder, source);
  }
}
