/*
 * Binds two optional view-group fields on a BaseActivity from the layout source at construction
 * and clears them again on unbind.
 */
package com.hg365.base;

import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.hg365.R;

public class BaseActivityUnbinder<T extends BaseActivity> implements Unbinder {
  protected T target;

  public BaseActivityUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // Optional lookups leave the field null when the layout has no view with that id, instead of
    // throwing.
    target.viewGroupHiddensoftInput = finder.findOptionalViewAsType(source, R.id.view_group_hiddensoftinput, "field 'viewGroupHiddensoftInput'", ViewGroup.class);
    target.viewInputHidden = finder.findOptionalViewAsType(source, R.id.inputhidden, "field 'viewInputHidden'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target at its end, so a second call always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewGroupHiddensoftInput = null;
    target.viewInputHidden = null;

    this.target = null;
  }
}
