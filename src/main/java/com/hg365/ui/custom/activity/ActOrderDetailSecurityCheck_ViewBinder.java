/*
 * Butter Knife view binder for ActOrderDetailSecurityCheck that hands the binding work to
 * SecurityCheckBinder.
 */
package com.hg365.ui.custom.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActOrderDetailSecurityCheck_ViewBinder implements ViewBinder<ActOrderDetailSecurityCheck> {
  @Override
  public Unbinder bind(Finder finder, ActOrderDetailSecurityCheck target, Object source) {
    // bind only forwards to createUnbinder, whose SecurityCheckBinder, built from target, finder
    // and source, is returned as the Unbinder.
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, ActOrderDetailSecurityCheck target, Object source) {
    return new SecurityCheckBinder<>(target, finder, source);
  }
}
