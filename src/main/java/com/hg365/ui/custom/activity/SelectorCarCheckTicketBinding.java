/*
 * Binds the list, a label and the empty-state text of the activity's layout into its fields, and
 * sets those three fields to null again when unbind runs.
 */
package com.hg365.ui.custom.activity;

import android.widget.TextView;

import butterknife.internal.Finder;

import com.hg365.R;
import com.hg365.base.BaseActivityUnbinder;
import com.hg365.ui.view.EmptyRecyclerView;

public class SelectorCarCheckTicketBinding<T extends ActSelectorCarCheckTicket>
        extends BaseActivityUnbinder<T> {

    public SelectorCarCheckTicketBinding(T target, Finder finder, Object source) {
        super(target, finder, source);
        target.mRecy = finder.findRequiredViewAsType(source, R.id.recy, "field 'mRecy'", EmptyRecyclerView.class);
        target.mTvTipLb = finder.findRequiredViewAsType(source, R.id.tv_lb, "field 'mTvTipLb'", TextView.class);
        target.emptyView = finder.findRequiredViewAsType(source, R.id.tv_empty, "field 'emptyView'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copied locally before the base unbind runs, then used for each field reset below.
        T target = this.target;

        super.unbind();
        target.mRecy = null;
        target.mTvTipLb = null;
        target.emptyView = null;
    }
}
