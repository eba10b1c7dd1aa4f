/*
 * Butter Knife view binder for FragmentServiceOrderHome: bind creates a
 * FragmentServiceOrderHomeUnbinder from the target fragment, the finder and the source, and
 * returns it as the Unbinder.
 */
package com.hg365.ui.custom.fragment.serviceorder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class FragmentServiceOrderHome_ViewBinder implements ViewBinder<FragmentServiceOrderHome> {
  @Override
  public Unbinder bind(Finder finder, FragmentServiceOrderHome target, Object source) {
    return new FragmentServiceOrderHomeUnbinder<>(target, finder, source);
  }
}
