/*
 * Lets ButterKnife bind an ActSplash by casting the generic target and creating an
 * ActSplashBinder, which is returned as the Unbinder.
 */
package com.hg365.ui.common;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActSplash_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindActSplash(finder, (ActSplash)target, source);
  }

  public Unbinder bindActSplash(Finder finder, ActSplash target, Object source) {
    return new ActSplashBinder(target, finder, source);
  }
}
