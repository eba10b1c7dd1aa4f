/*
 * Connects FragmentHome to Butter Knife: bind passes the target, view finder and source to a new
 * FragmentHomeUnbinder and returns it.
 */
package com.hg365.ui.custom.fragment.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FragmentHome_ViewBinder implements ViewBinder<FragmentHome> {
  @Override
  public Unbinder bind(Finder finder, FragmentHome target, Object source) {
    return new FragmentHomeUnbinder<>(target, finder, source);
  }
}
