/*
 * Butter Knife binder for ActMain: bind forwards to bindMain, which returns a MainBinding built
 * from target, finder and source.
 */
package com.hg365.ui.custom.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActMain_ViewBinder implements ViewBinder<ActMain> {
  @Override
  public Unbinder bind(Finder finder, ActMain target, Object source) {
    return bindMain(finder, target, source);
  }

  public Unbinder bindMain(Finder finder, ActMain target, Object source) {
    return new MainBinding<>(target, finder, source);
  }
}
