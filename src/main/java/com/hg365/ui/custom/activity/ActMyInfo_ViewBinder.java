/*
 * ButterKnife binder for ActMyInfo: bind delegates to createUnbinder, which returns a new
 * MyInfoBinding built from the target, finder and source.
 */
package com.hg365.ui.custom.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActMyInfo_ViewBinder implements ViewBinder<ActMyInfo> {
  @Override
  public Unbinder bind(Finder finder, ActMyInfo target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, ActMyInfo target, Object source) {
    return new MyInfoBinding<>(target, finder, source);
  }
}
