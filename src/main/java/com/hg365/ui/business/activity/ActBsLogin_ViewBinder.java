/*
 * Binder for ActBsLogin: bind delegates to bindLogin, which builds an ActBsLoginBinding whose
 * unbind releases the views.
 */
package com.hg365.ui.business.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActBsLogin_ViewBinder implements ViewBinder<ActBsLogin> {
  @Override
  public Unbinder bind(Finder finder, ActBsLogin target, Object source) {
    return bindLogin(finder, target, source);
  }

  public Unbinder bindLogin(Finder finder, ActBsLogin target, Object source) {
    return new ActBsLoginBinding<>(target, finder, source);
  }
}
