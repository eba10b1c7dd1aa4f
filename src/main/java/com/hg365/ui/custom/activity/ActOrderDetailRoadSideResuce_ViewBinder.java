/*
 * Binds ActOrderDetailRoadSideResuce views for ButterKnife by returning a new RoadSideRescueBinder
 * over the target, finder and source as the Unbinder.
 */
package com.hg365.ui.custom.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActOrderDetailRoadSideResuce_ViewBinder implements ViewBinder<ActOrderDetailRoadSideResuce> {
  @Override
  public Unbinder bind(Finder finder, ActOrderDetailRoadSideResuce target, Object source) {
    return new RoadSideRescueBinder<>(target, finder, source);
  }
}
