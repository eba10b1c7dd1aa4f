/*
 * Butter Knife view binder for ActSelectorPay: bind forwards to createUnbinder, which returns a
 * new SelectorPayBinding for the target as the Unbinder.
 */
package com.hg365.ui.custom.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActSelectorPay_ViewBinder implements ViewBinder<ActSelectorPay> {
  @Override
  public Unbinder bind(Finder finder, ActSelectorPay target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, ActSelectorPay target,
      Object source) {
    return new SelectorPayBinding<>(target, finder, source);
  }
}
