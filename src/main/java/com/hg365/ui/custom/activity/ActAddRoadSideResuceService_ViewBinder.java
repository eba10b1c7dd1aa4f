/*
 * Plugs the order screen into the view binding library by handing each bind call's target, finder
 * and source to RoadSideRescueServiceBinder.
 */
package com.hg365.ui.custom.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActAddRoadSideResuceService_ViewBinder implements ViewBinder<ActAddRoadSideResuceService> {
  @Override
  public Unbinder bind(Finder finder, ActAddRoadSideResuceService target, Object source) {
    return new RoadSideRescueServiceBinder<>(target, finder, source);
  }
}
