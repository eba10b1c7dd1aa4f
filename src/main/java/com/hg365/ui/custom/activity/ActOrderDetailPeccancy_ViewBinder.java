/*
 * Binds ActOrderDetailPeccancy views for ButterKnife by returning a new PeccancyOrderDetailBinder
 * over the target, finder and source as the Unbinder.
 */
package com.hg365.ui.custom.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActOrderDetailPeccancy_ViewBinder implements ViewBinder<ActOrderDetailPeccancy> {
  @Override
  public Unbinder bind(Finder finder, ActOrderDetailPeccancy target, Object source) {
    return new PeccancyOrderDetailBinder<>(target, finder, source);
  }
}
