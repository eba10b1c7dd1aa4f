/*
 * Binds ActAddSecurityCheckForm's views by handing target, finder and source to a new
 * SecurityCheckFormBinder, which is returned as the Unbinder.
 */
package com.hg365.ui.custom.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActAddSecurityCheckForm_ViewBinder implements ViewBinder<ActAddSecurityCheckForm> {
  @Override
  public Unbinder bind(Finder finder, ActAddSecurityCheckForm target, Object source) {
    return new SecurityCheckFormBinder<>(target, finder, source);
  }
}
