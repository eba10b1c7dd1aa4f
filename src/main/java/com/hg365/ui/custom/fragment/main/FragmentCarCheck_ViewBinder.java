/*
 * ButterKnife binder for FragmentCarCheck: bind hands off to bindFragment, which creates a
 * FragmentCarCheckUnbinder for the target, finder and source.
 */
package com.hg365.ui.custom.fragment.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FragmentCarCheck_ViewBinder implements ViewBinder<FragmentCarCheck> {
  @Override
  public Unbinder bind(Finder finder, FragmentCarCheck target, Object source) {
    return bindFragment(finder, target, source);
  }

  public Unbinder bindFragment(Finder finder, FragmentCarCheck target, Object source) {
    return new FragmentCarCheckUnbinder<>(target, finder, source);
  }
}
