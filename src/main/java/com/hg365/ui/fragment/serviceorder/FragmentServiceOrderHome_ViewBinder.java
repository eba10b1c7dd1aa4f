/*
 * Ties FragmentServiceOrderHome to its view bindings: bind returns a ServiceOrderHomeUnbinder
 * created for the target so they can be released later.
 */
package com.hg365.ui.fragment.serviceorder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FragmentServiceOrderHome_ViewBinder implements ViewBinder<FragmentServiceOrderHome> {
  @Override
  public Unbinder bind(Finder finder, FragmentServiceOrderHome target, Object source) {
    return new ServiceOrderHomeUnbinder<>(target, finder, source);
  }
}
