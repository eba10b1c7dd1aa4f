/*
 * Links ButterKnife to ActAddMyOilCards: bind casts the target to ActAddMyOilCards and returns a
 * new ActAddMyOilCardsBinder, which acts as the Unbinder.
 */
package com.hg365.ui.custom.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActAddMyOilCards_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (ActAddMyOilCards) target, source);
  }

  public Unbinder createUnbinder(Finder finder, ActAddMyOilCards target, Object source) {
    return new ActAddMyOilCardsBinder<>(target, finder, source);
  }
}
