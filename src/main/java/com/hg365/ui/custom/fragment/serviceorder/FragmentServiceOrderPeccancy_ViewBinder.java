/*
 * Butter Knife view binder for FragmentServiceOrderPeccancy: bind builds a
 * FragmentServiceOrderPeccancyBinder from the target, finder and source and returns it as the
 * Unbinder.
 */
package com.hg365.ui.custom.fragment.serviceorder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class FragmentServiceOrderPeccancy_ViewBinder implements ViewBinder<FragmentServiceOrderPeccancy> {
  @Override
  public Unbinder bind(Finder finder, FragmentServiceOrderPeccancy target, Object source) {
    return new FragmentServiceOrderPeccancyBinder<>(target, finder, source);
  }
}
