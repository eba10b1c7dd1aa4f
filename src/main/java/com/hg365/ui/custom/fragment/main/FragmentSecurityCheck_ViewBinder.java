/*
 * bind delegates to bindFragment, which wraps the target, finder and source in a new
 * FragmentSecurityCheckUnbinder and returns it as the Unbinder used later to release the bindings.
 */
package com.hg365.ui.custom.fragment.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FragmentSecurityCheck_ViewBinder implements ViewBinder<FragmentSecurityCheck> {
  @Override
  public Unbinder bind(Finder finder, FragmentSecurityCheck target, Object source) {
    return bindFragment(finder, target, source);
  }

  public Unbinder bindFragment(Finder finder, FragmentSecurityCheck target, Object source) {
    return new FragmentSecurityCheckUnbinder<>(target, finder, source);
  }
}
