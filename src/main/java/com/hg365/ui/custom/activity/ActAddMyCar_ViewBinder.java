/*
 * Links ButterKnife to ActAddMyCar: bind casts the target to ActAddMyCar and returns a new
 * ActAddMyCarBinder, which acts as the Unbinder.
 */
package com.hg365.ui.custom.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActAddMyCar_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (ActAddMyCar) target, source);
  }

  public Unbinder createUnbinder(Finder finder, ActAddMyCar target, Object source) {
    return new ActAddMyCarBinder<>(target, finder, source);
  }
}
