/*
 * Creates the Butter Knife binding for ActOrderDetailRoadSideResuce by passing target, finder and
 * source to OrderDetailRoadSideBinder.
 */
package com.hg365.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActOrderDetailRoadSideResuce_ViewBinder implements ViewBinder<ActOrderDetailRoadSideResuce> {
  @Override
  public Unbinder bind(Finder finder, ActOrderDetailRoadSideResuce target, Object source) {
    return new OrderDetailRoadSideBinder<>(target, finder, source);
  }
}
