/*
 * Hooks ActAddWashCarForm into ButterKnife: bind forwards to createBinding, which builds a
 * WashCarFormBinder over the target, finder and source and returns it as the Unbinder.
 */
package com.hg365.ui.custom.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActAddWashCarForm_ViewBinder implements ViewBinder<ActAddWashCarForm> {
  @Override
  public Unbinder bind(Finder finder, ActAddWashCarForm target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(Finder finder, ActAddWashCarForm target, Object source) {
    return new WashCarFormBinder<ActAddWashCarForm>(target, finder, source);
  }
}
