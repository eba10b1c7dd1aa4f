/*
 * Binds views for ActAddCarCheckForm: bind passes the finder, target and source unchanged to
 * createUnbinder, which returns a new ActAddCarCheckFormBinder as that target's Unbinder.
 */
package com.hg365.ui.custom.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActAddCarCheckForm_ViewBinder implements ViewBinder<ActAddCarCheckForm> {
  @Override
  public Unbinder bind(Finder finder, ActAddCarCheckForm target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, ActAddCarCheckForm target, Object source) {
    return new ActAddCarCheckFormBinder<>(target, finder, source);
  }
}
