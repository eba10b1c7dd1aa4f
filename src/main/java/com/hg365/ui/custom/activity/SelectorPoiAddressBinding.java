/*
 * Binds a back image, a search field, a list, its refresh container and an empty-state view into
 * the activity, and clears those five fields on unbind.
 */
package com.hg365.ui.custom.activity;

import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.Finder;

import com.hg365.R;
import com.hg365.base.BaseActivityUnbinder;
import com.hg365.ui.view.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectorPoiAddressBinding<T extends ActSelectorPoiAddress> extends BaseActivityUnbinder<T> {
  public SelectorPoiAddressBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mBtnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageView.class);
    target.mEtSearch = finder.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mRecy = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecy'", EmptyRecyclerView.class);
    // Requested as the concrete SmartRefreshLayout class, so the view under refreshLayout must be
    // that class or a subclass.
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // Fetched without a type, so any view class under tv_empty is accepted and only a missing id
    // fails.
    target.emptyView = finder.findRequiredView(source, R.id.tv_empty, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();
    target.mBtnBack = null;
    target.mEtSearch = null;
    target.mRecy = null;
    target.smartRefreshLayout = null;
    target.emptyView = null;
  }
}
