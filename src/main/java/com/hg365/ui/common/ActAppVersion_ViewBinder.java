/*
 * Butter Knife view binder for ActAppVersion, which returns an ActAppVersionBinder for the target
 * and source so its bindings can be cleared later.
 */
package com.hg365.ui.common;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActAppVersion_ViewBinder implements ViewBinder<ActAppVersion> {
  @Override public Unbinder bind(Finder finder, ActAppVersion target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, ActAppVersion target, Object source) {
    return new ActAppVersionBinder<>(target, finder, source);
  }
}
