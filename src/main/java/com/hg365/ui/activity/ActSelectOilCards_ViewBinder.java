/*
 * Butter Knife view binder for ActSelectOilCards. bind delegates to createUnbinder, which returns
 * a new SelectOilCardsBinder built from the target, finder and source.
 */
package com.hg365.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActSelectOilCards_ViewBinder implements ViewBinder<ActSelectOilCards> {
  @Override
  public Unbinder bind(final Finder finder, final ActSelectOilCards target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(
      final Finder finder, final ActSelectOilCards target, Object source) {
    return new SelectOilCardsBinder<ActSelectOilCards>(target, finder, source);
  }
}
