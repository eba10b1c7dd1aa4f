/*
 * Binds a FragmentMaintain by returning a FragmentMaintainUnbinder built from the target, finder
 * and source.
 */
package com.hg365.ui.custom.fragment.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FragmentMaintain_ViewBinder implements ViewBinder<FragmentMaintain> {
  @Override
  public Unbinder bind(Finder finder, FragmentMaintain target, Object source) {
    return new FragmentMaintainUnbinder<>(target, finder, source);
  }
}
