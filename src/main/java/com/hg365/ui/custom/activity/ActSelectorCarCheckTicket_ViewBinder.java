package com.hg365.ui.custom.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife entry point for ActSelectorCarCheckTicket; the views are bound by SelectorCarCheckTicketBinding.
 */
public final class ActSelectorCarCheckTicket_ViewBinder implements ViewBinder<ActSelectorCarCheckTicket> {
  @Override
  public Unbinder bind(Finder finder, ActSelectorCarCheckTicket target, Object source) {
    return new SelectorCarCheckTicketBinding<>(target, finder, source);
  }
}
