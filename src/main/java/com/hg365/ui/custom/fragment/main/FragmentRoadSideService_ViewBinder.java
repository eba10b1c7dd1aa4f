/*
 * Butter Knife binder: bind passes the fragment, finder and source to a new unbinder, which does
 * the view binding.
 */
package com.hg365.ui.custom.fragment.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FragmentRoadSideService_ViewBinder implements ViewBinder<FragmentRoadSideService> {
  @Override
  public Unbinder bind(Finder finder, FragmentRoadSideService target, Object source) {
    return new FragmentRoadSideServiceUnbinder<>(target, finder, source);
  }
}
