/*
 * Binds views for ActAddRoadSideResuceService. bind passes its arguments to createUnbinder, which
 * builds an AddRoadSideResuceServiceBinder from the target, finder and source and returns it as
 * the Unbinder.
 */
package com.hg365.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActAddRoadSideResuceService_ViewBinder implements ViewBinder<ActAddRoadSideResuceService> {
  @Override
  public Unbinder bind(Finder finder, ActAddRoadSideResuceService target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(
      Finder finder, ActAddRoadSideResuceService target, Object source) {
    return new AddRoadSideResuceServiceBinder<>(target, finder, source);
  }
}
