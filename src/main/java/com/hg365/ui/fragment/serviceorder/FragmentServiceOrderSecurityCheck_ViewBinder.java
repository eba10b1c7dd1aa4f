/*
 * Butter Knife entry point for FragmentServiceOrderSecurityCheck: bind passes the finder, the
 * fragment and the source to a new ServiceOrderSecurityCheckUnbinder and returns it, so the caller
 * can release the bindings later.
 */
package com.hg365.ui.fragment.serviceorder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FragmentServiceOrderSecurityCheck_ViewBinder implements ViewBinder<FragmentServiceOrderSecurityCheck> {
  @Override
  public Unbinder bind(Finder finder, FragmentServiceOrderSecurityCheck target, Object source) {
    return new ServiceOrderSecurityCheckUnbinder<FragmentServiceOrderSecurityCheck>(target, finder, source);
  }
}
