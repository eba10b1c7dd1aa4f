/*
 * Butter Knife view binder for ActSelectUserLogin, which returns an ActSelectUserLoginBinder for
 * the target and source so the caller can clear its bindings later.
 */
package com.hg365.ui.common;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActSelectUserLogin_ViewBinder implements ViewBinder<ActSelectUserLogin> {
  @Override public Unbinder bind(Finder finder, ActSelectUserLogin target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, ActSelectUserLogin target, Object source) {
    return new ActSelectUserLoginBinder<>(target, finder, source);
  }
}
