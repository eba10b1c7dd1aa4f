/*
 * Butter Knife view binder for FragmentServiceOrderCarCheck. bind passes the target, finder and
 * source to a new FragmentServiceOrderCarCheckUnbinder and returns it for later unbinding.
 */
package com.hg365.ui.custom.fragment.serviceorder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FragmentServiceOrderCarCheck_ViewBinder implements ViewBinder<FragmentServiceOrderCarCheck> {
  @Override
  public Unbinder bind(Finder finder, FragmentServiceOrderCarCheck target, Object source) {
    return new FragmentServiceOrderCarCheckUnbinder<>(target, finder, source);
  }
}
