/*
 * Each bind call passes the target fragment, finder and source to a new
 * FragmentRoadSideServiceUnbinder and returns that object as the Unbinder.
 */
package com.hg365.ui.fragment.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Butter Knife binder that hands view binding to FragmentRoadSideServiceUnbinder.
 */
public final class FragmentRoadSideService_ViewBinder implements ViewBinder<FragmentRoadSideService> {
  @Override
  public Unbinder bind(Finder finder, FragmentRoadSideService target, Object source) {
    return new FragmentRoadSideServiceUnbinder<>(target, finder, source);
  }
}
