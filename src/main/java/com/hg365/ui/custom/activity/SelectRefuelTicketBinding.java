/*
 * Binds the list, a label text and the empty-state text from the activity's layout into the
 * activity and releases the three references on unbind.
 */
package com.hg365.ui.custom.activity;

import android.widget.TextView;

import butterknife.internal.Finder;

import com.hg365.R;
import com.hg365.base.BaseActivityUnbinder;
import com.hg365.ui.view.EmptyRecyclerView;

public class SelectRefuelTicketBinding<T extends ActSelectRefuelTicket>
        extends BaseActivityUnbinder<T> {

    public SelectRefuelTicketBinding(T target, Finder finder, Object source) {
        super(target, finder, source);
        target.mRecy = finder.findRequiredViewAsType(source, R.id.recy, "field 'mRecy'", EmptyRecyclerView.class);
        target.mTvTipLb = finder.findRequiredViewAsType(source, R.id.tv_lb, "field 'mTvTipLb'", TextView.class);
        target.emptyView = finder.findRequiredViewAsType(source, R.id.tv_empty, "field 'emptyView'", TextView.class);
    }

    @Override
    public void unbind() {
        // Kept in a local before super.unbind(), then used to null each field bound in the
        // constructor, in the same order.
        T target = this.target;

        super.unbind();
        target.mRecy = null;
        target.mTvTipLb = null;
        target.emptyView = null;
    }
}
