/*
 * Butter Knife view binder for ActAppUpdate, which returns an ActAppUpdateBinder built for the
 * given target and source so its bindings can be cleared later.
 */
package com.hg365.ui.common;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActAppUpdate_ViewBinder implements ViewBinder<ActAppUpdate> {
  @Override public Unbinder bind(Finder finder, ActAppUpdate target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, ActAppUpdate target, Object source) {
    return new ActAppUpdateBinder<>(target, finder, source);
  }
}
