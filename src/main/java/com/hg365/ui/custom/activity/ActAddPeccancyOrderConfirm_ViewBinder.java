/*
 * Butter Knife binder for the order confirm activity; each bind call delegates to a new
 * PeccancyOrderConfirmBinder built from the target, finder and source.
 */
package com.hg365.ui.custom.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActAddPeccancyOrderConfirm_ViewBinder implements ViewBinder<ActAddPeccancyOrderConfirm> {
  @Override
  public Unbinder bind(Finder finder, ActAddPeccancyOrderConfirm target, Object source) {
    return new PeccancyOrderConfirmBinder<>(target, finder, source);
  }
}
