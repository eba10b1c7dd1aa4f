/*
 * Butter Knife view binder for ActAddCarCheckSupplementaryForm; bind returns a new
 * ActAddCarCheckSupplementaryFormBinder over the target, finder and source as the Unbinder.
 */
package com.hg365.ui.custom.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActAddCarCheckSupplementaryForm_ViewBinder implements ViewBinder<ActAddCarCheckSupplementaryForm> {
  @Override
  public Unbinder bind(Finder finder, ActAddCarCheckSupplementaryForm target, Object source) {
    return new ActAddCarCheckSupplementaryFormBinder<>(target, finder, source);
  }
}
