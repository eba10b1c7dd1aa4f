/*
 * ButterKnife binder for FragmentDirvingService: bind hands off to bindFragment, which creates a
 * FragmentDirvingServiceUnbinder for the target, finder and source.
 */
package com.hg365.ui.custom.fragment.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FragmentDirvingService_ViewBinder implements ViewBinder<FragmentDirvingService> {
  @Override
  public Unbinder bind(Finder finder, FragmentDirvingService target, Object source) {
    return bindFragment(finder, target, source);
  }

  public Unbinder bindFragment(Finder finder, FragmentDirvingService target, Object source) {
    return new FragmentDirvingServiceUnbinder<>(target, finder, source);
  }
}
