/*
 * Binds ActSelectorPoiAddress views by returning a SelectorPoiAddressBinding built from the
 * target, finder and source.
 */
package com.hg365.ui.custom.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("ALL")
public final class ActSelectorPoiAddress_ViewBinder implements ViewBinder<ActSelectorPoiAddress> {
  @Override
  public Unbinder bind(Finder finder, ActSelectorPoiAddress target, Object source) {
    return new SelectorPoiAddressBinding<>(target, finder, source);
  }
}
