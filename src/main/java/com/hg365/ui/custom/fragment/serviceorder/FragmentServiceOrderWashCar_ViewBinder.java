/*
 * Butter Knife view binder for FragmentServiceOrderWashCar: bind delegates to createUnbinder, and
 * that unbinder's constructor looks up and assigns the views, so binding is complete when bind
 * returns.
 */
package com.hg365.ui.custom.fragment.serviceorder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FragmentServiceOrderWashCar_ViewBinder implements ViewBinder<FragmentServiceOrderWashCar> {
  @Override
  public Unbinder bind(Finder finder, FragmentServiceOrderWashCar target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, FragmentServiceOrderWashCar target,
      Object source) {
    return new FragmentServiceOrderWashCarUnbinder<>(target, finder, source);
  }
}
