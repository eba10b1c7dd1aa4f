/*
 * Butter Knife view binder for FragmentServiceOrderCarBeauty. bind passes the target, finder and
 * source to a new FragmentServiceOrderCarBeautyUnbinder and returns it for later unbinding.
 */
package com.hg365.ui.custom.fragment.serviceorder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FragmentServiceOrderCarBeauty_ViewBinder implements ViewBinder<FragmentServiceOrderCarBeauty> {
  @Override
  public Unbinder bind(Finder finder, FragmentServiceOrderCarBeauty target, Object source) {
    return new FragmentServiceOrderCarBeautyUnbinder<>(target, finder, source);
  }
}
