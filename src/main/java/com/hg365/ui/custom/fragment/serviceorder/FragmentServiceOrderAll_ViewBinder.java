/*
 * Butter Knife view binder for FragmentServiceOrderAll. bind passes the target, finder and source
 * to a new FragmentServiceOrderAllUnbinder and returns it, so views are later released through
 * that object's unbind.
 */
package com.hg365.ui.custom.fragment.serviceorder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FragmentServiceOrderAll_ViewBinder implements ViewBinder<FragmentServiceOrderAll> {
  @Override
  public Unbinder bind(Finder finder, FragmentServiceOrderAll target, Object source) {
    return new FragmentServiceOrderAllUnbinder<>(target, finder, source);
  }
}
