/*
 * Butter Knife view binder for ActOrderDetailWashCar that delegates the binding to WashCarBinder.
 */
package com.hg365.ui.custom.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActOrderDetailWashCar_ViewBinder implements ViewBinder<ActOrderDetailWashCar> {
  @Override
  public Unbinder bind(Finder finder, ActOrderDetailWashCar target, Object source) {
    // bind only calls createUnbinder, which returns a new WashCarBinder for this target, finder
    // and source as the Unbinder.
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, ActOrderDetailWashCar target, Object source) {
    return new WashCarBinder<>(target, finder, source);
  }
}
