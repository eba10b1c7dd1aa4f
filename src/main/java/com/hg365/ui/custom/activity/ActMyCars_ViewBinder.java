package com.hg365.ui.custom.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class ActMyCars_ViewBinder implements ViewBinder<ActMyCars> {
  @Override
  public  Unbinder bind(Finder finder, ActMyCars target, Object source) {
    // Butter Knife entry point that returns the MyCarsUnbinder, which fills this activity's
    // @BindView fields.
    return new MyCarsUnbinder<>(target, finder, source);
  }
}
