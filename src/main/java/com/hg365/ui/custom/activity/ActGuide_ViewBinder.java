/*
 * Supplies ButterKnife's view binding for ActGuide by returning a GuideBinding as its Unbinder.
 */
package com.hg365.ui.custom.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActGuide_ViewBinder implements ViewBinder<ActGuide> {
  @Override
  public Unbinder bind(Finder finder, ActGuide target, Object source) {
    return new GuideBinding<>(target, finder, source);
  }
}
