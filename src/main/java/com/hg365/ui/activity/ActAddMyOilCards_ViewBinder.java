/*
 * Binds views for ActAddMyOilCards. bind delegates to createUnbinder, which builds an
 * AddMyOilCardsBinder from the target, finder and source and returns it as the Unbinder.
 */
package com.hg365.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActAddMyOilCards_ViewBinder implements ViewBinder<ActAddMyOilCards> {
  @Override
  public Unbinder bind(Finder finder, ActAddMyOilCards target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder,
      ActAddMyOilCards target, Object source) {
    return new AddMyOilCardsBinder<>(target, finder, source);
  }
}
