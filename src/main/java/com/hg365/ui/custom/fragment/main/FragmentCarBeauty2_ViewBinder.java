/*
 * Binds FragmentCarBeauty2's views by handing the finder, target and source to
 * FragmentCarBeauty2Unbinder, which the caller gets back as an Unbinder.
 */
package com.hg365.ui.custom.fragment.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FragmentCarBeauty2_ViewBinder implements ViewBinder<FragmentCarBeauty2> {
  @Override
  public Unbinder bind(Finder finder, FragmentCarBeauty2 target,
      Object source) {
    return new FragmentCarBeauty2Unbinder<>(target, finder, source);
  }
}
