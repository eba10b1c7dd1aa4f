/*
 * Binds FragmentCarBeauty's views by handing the finder, target and source to
 * FragmentCarBeautyUnbinder, which the caller gets back as an Unbinder.
 */
package com.hg365.ui.custom.fragment.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FragmentCarBeauty_ViewBinder implements ViewBinder<FragmentCarBeauty> {
  @Override
  public Unbinder bind(Finder finder, FragmentCarBeauty target,
      Object source) {
    return new FragmentCarBeautyUnbinder<>(target, finder, source);
  }
}
