/*
 * Implements ButterKnife's ViewBinder for FragmentPeccancy by returning a FragmentPeccancyUnbinder
 * built from the target, finder and source.
 */
package com.hg365.ui.custom.fragment.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FragmentPeccancy_ViewBinder<T extends FragmentPeccancy> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new FragmentPeccancyUnbinder<>(target, finder, source);
  }
}
