/*
 * Binds views for ActAddCarCheckForm2: bind passes the finder, target and source unchanged to
 * createUnbinder, which returns a new AddCarCheckForm2Binding as that target's Unbinder.
 */
package com.hg365.ui.custom.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActAddCarCheckForm2_ViewBinder implements ViewBinder<ActAddCarCheckForm2> {
  @Override
  public Unbinder bind(Finder finder, ActAddCarCheckForm2 target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, ActAddCarCheckForm2 target, Object source) {
    return new AddCarCheckForm2Binding<>(target, finder, source);
  }
}
