/*
 * Adapts the ViewBinder interface to FragmentWashCar by constructing a FragmentWashCarUnbinder
 * from the same target, finder and source, and returning it as the Unbinder.
 */
package com.hg365.ui.custom.fragment.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FragmentWashCar_ViewBinder implements ViewBinder<FragmentWashCar> {
  @Override
  public Unbinder bind(Finder finder, FragmentWashCar target, Object source) {
    return new FragmentWashCarUnbinder<>(target, finder, source);
  }
}
