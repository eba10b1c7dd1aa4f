/*
 * Creates the Butter Knife binding for ActMyRightsTicketMain by passing target, finder and source
 * to MyRightsTicketMainBinding.
 */
package com.hg365.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActMyRightsTicketMain_ViewBinder implements ViewBinder<ActMyRightsTicketMain> {
  @Override
  public Unbinder bind(Finder finder, ActMyRightsTicketMain target, Object source) {
    return new MyRightsTicketMainBinding<>(target, finder, source);
  }
}
