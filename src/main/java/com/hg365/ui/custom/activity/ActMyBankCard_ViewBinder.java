package com.hg365.ui.custom.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class ActMyBankCard_ViewBinder implements ViewBinder<ActMyBankCard> {
  @Override
  public  Unbinder bind(Finder finder, ActMyBankCard target, Object source) {
    // Butter Knife entry point that returns the MyBankCardUnbinder, which fills this activity's
    // @BindView fields.
    return new MyBankCardUnbinder<>(target, finder, source);
  }
}
