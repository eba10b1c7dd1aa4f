/*
 * Binds four views into the activity: an IndexableLayout from a library, a DrawerLayout, a plain
 * RecyclerView and a text view. It nulls all four on unbind so the activity stops holding them.
 */
package com.hg365.ui.custom.activity;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.hg365.R;
import com.hg365.base.BaseActivityUnbinder;

import me.yokeyword.indexablerv.IndexableLayout;

public class SelectorCarBrandBinding<T extends ActSelectorCarBrand> extends BaseActivityUnbinder<T> {
  public SelectorCarBrandBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mIndexableLayout = finder.findRequiredViewAsType(source, R.id.indexableLayout, "field 'mIndexableLayout'", IndexableLayout.class);
    target.drawerLayout = finder.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    // The recy id is typed as a plain RecyclerView here, so any RecyclerView subclass in the
    // layout passes the check.
    target.mChildRecyclerView = finder.findRequiredViewAsType(source, R.id.recy, "field 'mChildRecyclerView'", RecyclerView.class);
    target.mTvShowCarBrandName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvShowCarBrandName'", TextView.class);
  }

  @Override
  public void unbind() {
    // Local taken before super.unbind() so the four nulling steps keep their target.
    T target = this.target;

    super.unbind();
    target.mIndexableLayout = null;
    target.drawerLayout = null;
    target.mChildRecyclerView = null;
    target.mTvShowCarBrandName = null;
  }
}
