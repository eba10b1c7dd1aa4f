/*
 * Binds a FragmentHot by returning a FragmentHotUnbinder built from the target, finder and source.
 */
package com.hg365.ui.custom.fragment.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FragmentHot_ViewBinder implements ViewBinder<FragmentHot> {
  @Override
  public Unbinder bind(Finder finder, FragmentHot target, Object source) {
    return new FragmentHotUnbinder<>(target, finder, source);
  }
}
