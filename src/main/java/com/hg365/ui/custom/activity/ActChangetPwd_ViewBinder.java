/*
 * bind only forwards to createBinding, so both return the same Unbinder for the given target,
 * finder and source.
 */
package com.hg365.ui.custom.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife binder for ActChangetPwd. Binding is delegated to ChangePwdBinding.
 */
public final class ActChangetPwd_ViewBinder implements ViewBinder<ActChangetPwd> {
  @Override
  public Unbinder bind(Finder finder, ActChangetPwd target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(Finder finder, ActChangetPwd target, Object source) {
    return new ChangePwdBinding<ActChangetPwd>(target, finder, source);
  }
}
