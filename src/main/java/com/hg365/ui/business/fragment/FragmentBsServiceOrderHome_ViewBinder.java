/*
 * Butter Knife view binder for FragmentBsServiceOrderHome, which creates the unbinder that does
 * the field lookups and returns it so the caller can clear the bindings later.
 */
package com.hg365.ui.business.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FragmentBsServiceOrderHome_ViewBinder implements ViewBinder<FragmentBsServiceOrderHome> {
  @Override public Unbinder bind(Finder finder, FragmentBsServiceOrderHome target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, FragmentBsServiceOrderHome target, Object source) {
    return new FragmentBsServiceOrderHomeUnbinder<>(target, finder, source);
  }
}
