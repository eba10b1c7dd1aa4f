/*
 * Butter Knife view binder for FragmentServiceOrderDriving. bind passes the target, finder and
 * source to a new FragmentServiceOrderDrivingUnbinder and returns it for later unbinding.
 */
package com.hg365.ui.custom.fragment.serviceorder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FragmentServiceOrderDriving_ViewBinder implements ViewBinder<FragmentServiceOrderDriving> {
  @Override
  public Unbinder bind(Finder finder, FragmentServiceOrderDriving target, Object source) {
    return new FragmentServiceOrderDrivingUnbinder<>(target, finder, source);
  }
}
