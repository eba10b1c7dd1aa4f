package com.hg365.ui.custom.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class ActMyAddress_ViewBinder implements ViewBinder<ActMyAddress> {
  @Override
  public  Unbinder bind(Finder finder, ActMyAddress target, Object source) {
    // Butter Knife entry point that returns the MyAddressUnbinder, which fills this activity's
    // @BindView fields.
    return new MyAddressUnbinder<>(target, finder, source);
  }
}
