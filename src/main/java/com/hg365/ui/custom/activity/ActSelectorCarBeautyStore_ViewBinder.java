package com.hg365.ui.custom.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife entry point for ActSelectorCarBeautyStore; the views are bound by SelectorCarBeautyStoreBinding.
 */
public final class ActSelectorCarBeautyStore_ViewBinder implements ViewBinder<ActSelectorCarBeautyStore> {
  @Override
  public Unbinder bind(Finder finder, ActSelectorCarBeautyStore target, Object source) {
    return new SelectorCarBeautyStoreBinding<>(target, finder, source);
  }
}
