/*
 * Butter Knife view binder for FragmentServiceOrderRoadSide: bind delegates to createUnbinder, and
 * the new unbinder's constructor does the view lookups, so views are bound on return and released
 * by the returned Unbinder.
 */
package com.hg365.ui.custom.fragment.serviceorder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FragmentServiceOrderRoadSide_ViewBinder implements ViewBinder<FragmentServiceOrderRoadSide> {
  @Override
  public Unbinder bind(Finder finder, FragmentServiceOrderRoadSide target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, FragmentServiceOrderRoadSide target,
      Object source) {
    return new FragmentServiceOrderRoadSideUnbinder<>(target, finder, source);
  }
}
