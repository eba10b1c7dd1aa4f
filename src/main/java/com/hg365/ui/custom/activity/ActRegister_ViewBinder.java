/*
 * Butter Knife view binder for ActRegister: bind delegates to createUnbinder, which constructs a
 * RegisterBinder from the target, finder and source and returns it as the Unbinder.
 */
package com.hg365.ui.custom.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActRegister_ViewBinder implements ViewBinder<ActRegister> {
  @Override
  public Unbinder bind(Finder finder, ActRegister target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, ActRegister target, Object source) {
    return new RegisterBinder<>(target, finder, source);
  }
}
