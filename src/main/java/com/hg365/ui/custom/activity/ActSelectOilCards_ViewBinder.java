/*
 * Binds ActSelectOilCards for ButterKnife by returning a new SelectOilCardsBinding over the
 * target, finder and source as its Unbinder.
 */
package com.hg365.ui.custom.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActSelectOilCards_ViewBinder implements ViewBinder<ActSelectOilCards> {
  @Override
  public Unbinder bind(Finder finder, ActSelectOilCards target, Object source) {
    return new SelectOilCardsBinding<>(target, finder, source);
  }
}
