/*
 * Butter Knife view binder for ActSelectorMyCar: bind forwards to createUnbinder, which returns a
 * new SelectorMyCarBinding for the target as the Unbinder.
 */
package com.hg365.ui.custom.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActSelectorMyCar_ViewBinder implements ViewBinder<ActSelectorMyCar> {
  @Override
  public Unbinder bind(Finder finder, ActSelectorMyCar target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, ActSelectorMyCar target,
      Object source) {
    return new SelectorMyCarBinding<>(target, finder, source);
  }
}
