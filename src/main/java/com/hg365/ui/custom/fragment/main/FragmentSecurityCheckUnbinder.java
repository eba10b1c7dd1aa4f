/*
 * Binds six views of a FragmentSecurityCheck from the layout when the binder is built, and
 * releases them on unbind. The constructor looks up each view by id through the ButterKnife
 * Finder, which fails when a required view is missing. unbind nulls those fields and then drops
 * its own target, so it can run only once per binding.
 */
package com.hg365.ui.custom.fragment.main;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.amap.api.maps.TextureMapView;
import com.hg365.R;
import com.hg365.ui.view.EmptyRecyclerView;

public class FragmentSecurityCheckUnbinder<T extends FragmentSecurityCheck> implements Unbinder {
  protected T target;

  /**
   * Each description string names the target field, so a missing or wrongly typed view is reported
   * against that field.
   */
  public FragmentSecurityCheckUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.mMapView = finder.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", TextureMapView.class);
    target.bottomSheet = finder.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", RelativeLayout.class);
    target.ivToggleDrawer = finder.findRequiredViewAsType(source, R.id.toggle_drawer, "field 'ivToggleDrawer'", ImageView.class);
    target.mRecy = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecy'", EmptyRecyclerView.class);
    target.emptyView = finder.findRequiredView(source, R.id.tv_empty, "field 'emptyView'");
    target.mProgressbar = finder.findRequiredViewAsType(source, R.id.store_progress, "field 'mProgressbar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mMapView = null;
    target.bottomSheet = null;
    target.ivToggleDrawer = null;
    target.mRecy = null;
    target.emptyView = null;
    target.mProgressbar = null;

    this.target = null;
  }
}
