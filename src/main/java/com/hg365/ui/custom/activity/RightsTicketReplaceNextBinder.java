/*
 * Fills the target's empty-state text, confirm button, recycler list, total-price text and
 * select-all checkbox from views found by id in source. Unbind drops these five references after
 * the base unbind runs.
 */
package com.hg365.ui.custom.activity;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.hg365.R;
import com.hg365.base.BaseActivityUnbinder;
import com.hg365.ui.view.EmptyRecyclerView;

public class RightsTicketReplaceNextBinder<T extends ActRightsTicketReplaceNext>
		extends BaseActivityUnbinder<T> {
	public RightsTicketReplaceNextBinder(final T target, Finder finder, Object source) {
		super(target, finder, source);
		target.mEmptyView = finder.findRequiredViewAsType(source, R.id.tv_empty, "field 'mEmptyView'", TextView.class);
		target.mBtnOk = finder.findRequiredViewAsType(source, R.id.btn_ok, "field 'mBtnOk'", Button.class);
		// The recyclerView id must resolve to EmptyRecyclerView or a subclass, because the cast is
		// checked at bind time rather than at first use.
		target.mERecy = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'mERecy'", EmptyRecyclerView.class);
		target.mTvCountPrice = finder.findRequiredViewAsType(source, R.id.tv_servicePrice, "field 'mTvCountPrice'", TextView.class);
		target.mCheckAll = finder.findRequiredViewAsType(source, R.id.ch_all, "field 'mCheckAll'", CheckBox.class);
	}

	@Override
	public void unbind() {
		ActRightsTicketReplaceNext target = this.target;
		super.unbind();

		target.mEmptyView = null;
		target.mBtnOk = null;
		target.mERecy = null;
		target.mTvCountPrice = null;
		target.mCheckAll = null;
	}
}
