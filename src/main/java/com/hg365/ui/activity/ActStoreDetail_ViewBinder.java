/*
 * Binds views for ActStoreDetail by building its binder, which the caller keeps as the Unbinder
 * that releases them.
 */
package com.hg365.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActStoreDetail_ViewBinder implements ViewBinder<ActStoreDetail> {
  @Override
  public Unbinder bind(Finder finder, ActStoreDetail target, Object source) {
    return new StoreDetailBinder<>(target, finder, source);
  }
}
