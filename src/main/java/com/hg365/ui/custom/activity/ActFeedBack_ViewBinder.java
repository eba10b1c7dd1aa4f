/*
 * Supplies ButterKnife's view binding for ActFeedBack by returning a new FeedBackBinding for the
 * target, finder and source as its Unbinder.
 */
package com.hg365.ui.custom.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActFeedBack_ViewBinder implements ViewBinder<ActFeedBack> {
  @Override
  public Unbinder bind(Finder finder, ActFeedBack target, Object source) {
    return new FeedBackBinding<>(target, finder, source);
  }
}
