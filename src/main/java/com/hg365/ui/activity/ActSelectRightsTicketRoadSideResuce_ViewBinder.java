/*
 * Binds views for ActSelectRightsTicketRoadSideResuce by passing target, finder and source to its
 * binder, which is returned as the Unbinder that later releases them.
 */
package com.hg365.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActSelectRightsTicketRoadSideResuce_ViewBinder implements ViewBinder<ActSelectRightsTicketRoadSideResuce> {
  @Override
  public Unbinder bind(Finder finder, ActSelectRightsTicketRoadSideResuce target, Object source) {
    return new SelectRightsTicketRoadSideResuceBinder<>(target, finder, source);
  }
}
