/*
 * Binds five views from the activity's layout into its fields: a list with its empty-state text,
 * an image view, a progress bar and a RelativeLayout container. It releases them on unbind. Each
 * lookup throws if its id is missing or the view has another class.
 */
package com.hg365.ui.custom.activity;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.hg365.R;
import com.hg365.base.BaseActivityUnbinder;
import com.hg365.ui.view.EmptyRecyclerView;

public class SelectorCarBeautyStoreBinding<T extends ActSelectorCarBeautyStore> extends BaseActivityUnbinder<T> {
  public SelectorCarBeautyStoreBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mRecyView = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyView'", EmptyRecyclerView.class);
    target.emptyView = finder.findRequiredViewAsType(source, R.id.tv_empty, "field 'emptyView'", TextView.class);
    target.ivToggleDrawer = finder.findRequiredViewAsType(source, R.id.toggle_drawer, "field 'ivToggleDrawer'", ImageView.class);
    target.mProgressbar = finder.findRequiredViewAsType(source, R.id.store_progress, "field 'mProgressbar'", ProgressBar.class);
    // The bottom_sheet id must name a RelativeLayout or a subclass; any other layout type makes
    // the constructor throw.
    target.bottomSheet = finder.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();
    target.mRecyView = null;
    target.emptyView = null;
    target.ivToggleDrawer = null;
    target.mProgressbar = null;
    target.bottomSheet = null;
  }
}
