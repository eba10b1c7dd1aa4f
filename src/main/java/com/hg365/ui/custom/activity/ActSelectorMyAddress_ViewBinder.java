/*
 * Butter Knife view binder for ActSelectorMyAddress: bind passes its arguments to createUnbinder,
 * which builds a SelectorMyAddressBinding for the target and returns it as the Unbinder.
 */
package com.hg365.ui.custom.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActSelectorMyAddress_ViewBinder implements ViewBinder<ActSelectorMyAddress> {
  @Override
  public Unbinder bind(Finder finder, ActSelectorMyAddress target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, ActSelectorMyAddress target,
      Object source) {
    return new SelectorMyAddressBinding<>(target, finder, source);
  }
}
