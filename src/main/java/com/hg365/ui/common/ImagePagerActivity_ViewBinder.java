/*
 * Lets ButterKnife bind an ImagePagerActivity by casting the generic target and returning a new
 * ImagePagerActivityBinder as its Unbinder.
 */
package com.hg365.ui.common;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ImagePagerActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindImagePagerActivity(finder, (ImagePagerActivity)target, source);
  }

  public Unbinder bindImagePagerActivity(Finder finder, ImagePagerActivity target, Object source) {
    return new ImagePagerActivityBinder(target, finder, source);
  }
}
