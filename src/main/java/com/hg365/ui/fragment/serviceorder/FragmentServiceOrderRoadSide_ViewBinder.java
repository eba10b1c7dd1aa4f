/*
 * Ties FragmentServiceOrderRoadSide to its view bindings: bind returns a RoadSideUnbinder built
 * for the target so they can be released later.
 */
package com.hg365.ui.fragment.serviceorder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FragmentServiceOrderRoadSide_ViewBinder implements ViewBinder<FragmentServiceOrderRoadSide> {
  @Override
  public Unbinder bind(Finder finder, FragmentServiceOrderRoadSide target, Object source) {
    return new RoadSideUnbinder<>(target, finder, source);
  }
}
