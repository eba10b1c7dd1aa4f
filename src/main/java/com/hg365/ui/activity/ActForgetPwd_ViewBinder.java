/*
 * ButterKnife binder for ActForgetPwd: bind creates a ForgetPwdBinding from target, finder and
 * source and returns it as the Unbinder.
 */
package com.hg365.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActForgetPwd_ViewBinder implements ViewBinder<ActForgetPwd> {
  @Override public Unbinder bind(Finder finder, ActForgetPwd target, Object source) {
    return new ForgetPwdBinding<>(target, finder, source);
  }
}
