package com.hg365.ui.custom.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * bind delegates to createUnbinder, which returns a new ActMyOilCardsUnbinder for the target
 * and source.
 */
public final class ActMyOilCards_ViewBinder implements ViewBinder<ActMyOilCards> {
  @Override
  public Unbinder bind(Finder finder, ActMyOilCards target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, ActMyOilCards target, Object source) {
    return new ActMyOilCardsUnbinder<>(target, finder, source);
  }
}
