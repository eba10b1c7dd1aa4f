/*
 * Each bind call wraps the target fragment, finder and source in a new
 * FragmentOilCardCreateOrder_ViewBinding and returns it as the Unbinder.
 */
package com.hg365.ui.fragment.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FragmentOilCardCreateOrder_ViewBinder implements ViewBinder<FragmentOilCardCreateOrder> {
  @Override
  public Unbinder bind(Finder finder, FragmentOilCardCreateOrder target, Object source) {
    return new FragmentOilCardCreateOrder_ViewBinding<>(target, finder, source);
  }
}
