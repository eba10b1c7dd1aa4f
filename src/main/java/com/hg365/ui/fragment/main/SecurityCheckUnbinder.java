/*
 * Looks up six views of the security check fragment by id in the given source and stores them in
 * the target's fields, then sets those fields back to null on unbind. The constructor does all the
 * binding, so unbind only undoes it. A second unbind finds target already null and throws
 * IllegalStateException.
 */
package com.hg365.ui.fragment.main;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.amap.api.maps.MapView;
import com.hg365.R;
import com.hg365.ui.view.EmptyRecyclerView;

public class SecurityCheckUnbinder<T extends FragmentSecurityCheck> implements Unbinder {
  /**
   * The bound fragment, set to null once unbind has run; that null is what marks the bindings as
   * cleared.
   */
  protected T target;

  public SecurityCheckUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has a different type, and the quoted text
    // names the field in that failure.
    target.mMapView = finder.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    target.bottomSheet = finder.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", RelativeLayout.class);
    target.etSearch = finder.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivToggleDrawer = finder.findRequiredViewAsType(source, R.id.toggle_drawer, "field 'ivToggleDrawer'", ImageView.class);
    target.mRecy = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecy'", EmptyRecyclerView.class);
    target.emptyView = finder.findRequiredViewAsType(source, R.id.tv_empty, "field 'emptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMapView = null;
    target.bottomSheet = null;
    target.etSearch = null;
    target.ivToggleDrawer = null;
    target.mRecy = null;
    target.emptyView = null;

    this.target = null;
  }
}
