/*
 * Butter Knife view binder for FragmentServiceOrderSecurityCheck: bind returns the Unbinder from
 * createUnbinder, whose constructor binds the views immediately, and a later unbind on that object
 * releases them.
 */
package com.hg365.ui.custom.fragment.serviceorder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FragmentServiceOrderSecurityCheck_ViewBinder implements ViewBinder<FragmentServiceOrderSecurityCheck> {
  @Override
  public Unbinder bind(Finder finder, FragmentServiceOrderSecurityCheck target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, FragmentServiceOrderSecurityCheck target,
      Object source) {
    return new FragmentServiceOrderSecurityCheckUnbinder<>(target, finder, source);
  }
}
