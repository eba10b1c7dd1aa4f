/*
 * Binds three views, the list, its empty-state text and a TextView-typed field, into the activity
 * and sets all three to null on unbind.
 */
package com.hg365.ui.custom.activity;

import android.widget.TextView;

import butterknife.internal.Finder;

import com.hg365.R;
import com.hg365.base.BaseActivityUnbinder;
import com.hg365.ui.view.EmptyRecyclerView;

public class SelectSecurityCheckRightsTicketBinding<T extends ActSelectSecurityCheckRightsTicket>
        extends BaseActivityUnbinder<T> {

    public SelectSecurityCheckRightsTicketBinding(T target, Finder finder, Object source) {
        super(target, finder, source);
        target.mRecy = finder.findRequiredViewAsType(source, R.id.recy, "field 'mRecy'", EmptyRecyclerView.class);
        target.emptyView = finder.findRequiredViewAsType(source, R.id.tv_empty, "field 'emptyView'", TextView.class);
        // Looked up as a TextView, so any view class extending TextView, a Button included,
        // satisfies the type check under btn_no_use.
        target.mBtnNoUse = finder.findRequiredViewAsType(source, R.id.btn_no_use, "field 'mBtnNoUse'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();
        target.mRecy = null;
        target.emptyView = null;
        target.mBtnNoUse = null;
    }
}
