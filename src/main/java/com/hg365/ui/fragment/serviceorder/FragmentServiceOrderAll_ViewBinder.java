/*
 * Ties FragmentServiceOrderAll to its view bindings: bind creates a ServiceOrderAllUnbinder for
 * the target and returns it so they can be released later.
 */
package com.hg365.ui.fragment.serviceorder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FragmentServiceOrderAll_ViewBinder implements ViewBinder<FragmentServiceOrderAll> {
  @Override
  public Unbinder bind(Finder finder, FragmentServiceOrderAll target, Object source) {
    return new ServiceOrderAllUnbinder<>(target, finder, source);
  }
}
