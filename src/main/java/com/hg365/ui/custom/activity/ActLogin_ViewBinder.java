/*
 * Butter Knife binder for ActLogin: bind forwards to bindLogin, which returns a LoginBinding built
 * from target, finder and source.
 */
package com.hg365.ui.custom.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActLogin_ViewBinder implements ViewBinder<ActLogin> {
  @Override
  public Unbinder bind(Finder finder, ActLogin target, Object source) {
    return bindLogin(finder, target, source);
  }

  public Unbinder bindLogin(Finder finder, ActLogin target, Object source) {
    return new LoginBinding<>(target, finder, source);
  }
}
