/*
 * Gives FragmentHome its binding entry point: bind delegates to bindHome, which returns a new
 * FragmentHomeUnbinder built from the target, finder and source.
 */
package com.hg365.ui.fragment.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FragmentHome_ViewBinder implements ViewBinder<FragmentHome> {
  @Override
  public Unbinder bind(Finder finder, FragmentHome target, Object source) {
    return bindHome(finder, target, source);
  }

  public Unbinder bindHome(Finder finder, FragmentHome target, Object source) {
    return new FragmentHomeUnbinder<>(target, finder, source);
  }
}
