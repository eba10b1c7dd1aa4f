package com.hg365.ui.custom.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class ActMyDev_ViewBinder implements ViewBinder<ActMyDev> {
  @Override
  public  Unbinder bind(Finder finder, ActMyDev target, Object source) {
    // Butter Knife entry point that returns the MyDevUnbinder, which fills this activity's
    // @BindView fields.
    return new MyDevUnbinder<>(target, finder, source);
  }
}
