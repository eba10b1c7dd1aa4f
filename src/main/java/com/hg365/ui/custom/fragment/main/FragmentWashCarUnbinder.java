/*
 * Binds six views of a FragmentWashCar when the binder is built, using the same ids and types as
 * the security-check binder. Each lookup goes through the ButterKnife Finder, which fails when a
 * required view is absent. unbind clears the fields and then drops its target, so the fragment
 * keeps no stale view references.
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

public class FragmentWashCarUnbinder<T extends FragmentWashCar> implements Unbinder {
  protected T target;

  public FragmentWashCarUnbinder(final T target, Finder finder, Object source) {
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
    // A null target means the bindings were already cleared, so clearing twice throws.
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
