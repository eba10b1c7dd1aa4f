/*
 * Creates the Butter Knife binding for ActOrderDetailOilCard by passing target, finder and source
 * to OrderDetailOilCardBinding.
 */
package com.hg365.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActOrderDetailOilCard_ViewBinder implements ViewBinder<ActOrderDetailOilCard> {
  @Override
  public Unbinder bind(Finder finder, ActOrderDetailOilCard target, Object source) {
    return new OrderDetailOilCardBinding<>(target, finder, source);
  }
}
