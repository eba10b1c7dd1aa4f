/*
 * Supplies ButterKnife's ViewBinder for ActMyAddress: bind forwards to createUnbinder, which
 * builds a MyAddressBinding from the target, finder and source and returns it as the Unbinder.
 */
package com.hg365.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActMyAddress_ViewBinder implements ViewBinder<ActMyAddress> {
  @Override
  public Unbinder bind(Finder finder, ActMyAddress target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, ActMyAddress target,
      Object source) {
    return new MyAddressBinding<>(target, finder, source);
  }
}
