package com.hg365.ui.custom.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife entry point for ActSelectorCarBrand; the views are bound by SelectorCarBrandBinding.
 */
public final class ActSelectorCarBrand_ViewBinder implements ViewBinder<ActSelectorCarBrand> {
  @Override
  public Unbinder bind(Finder finder, ActSelectorCarBrand target, Object source) {
    return new SelectorCarBrandBinding<>(target, finder, source);
  }
}
