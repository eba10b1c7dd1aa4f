/*
 * Connects the record activity to its pull-to-refresh layout, its EmptyRecyclerView and the
 * empty-state text, all found by id in source, and releases all three fields in unbind.
 */
package com.hg365.ui.custom.activity;

import android.widget.TextView;

import butterknife.internal.Finder;

import com.hg365.R;
import com.hg365.base.BaseActivityUnbinder;
import com.hg365.ui.view.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RightsReplacementRecordBinder<T extends ActRightsReplacementRecord>
		extends BaseActivityUnbinder<T> {
	public RightsReplacementRecordBinder(final T target, Finder finder, Object source) {
		super(target, finder, source);
		target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
		target.mEmptyRecyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'mEmptyRecyclerView'", EmptyRecyclerView.class);
		target.mTvEmpty = finder.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
	}

	@Override
	public void unbind() {
		// Read before super.unbind() so the field clears below still have the target, whatever the
		// base class does with its own reference.
		ActRightsReplacementRecord target = this.target;
		super.unbind();

		target.mRefreshLayout = null;
		target.mEmptyRecyclerView = null;
		target.mTvEmpty = null;
	}
}
