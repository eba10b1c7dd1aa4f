/*
 * Binds just two views, the list and its empty-state text, into the activity on construction and
 * sets both fields to null on unbind.
 */
package com.hg365.ui.custom.activity;

import android.widget.TextView;

import butterknife.internal.Finder;

import com.hg365.R;
import com.hg365.base.BaseActivityUnbinder;
import com.hg365.ui.view.EmptyRecyclerView;

public class SelectRightsTicketBinding<T extends ActSelectRightsTicket>
        extends BaseActivityUnbinder<T> {

    public SelectRightsTicketBinding(T target, Finder finder, Object source) {
        super(target, finder, source);
        // Order matters on failure: if recy is missing, the throw comes before emptyView is
        // assigned.
        target.mRecy = finder.findRequiredViewAsType(source, R.id.recy, "field 'mRecy'", EmptyRecyclerView.class);
        target.emptyView = finder.findRequiredViewAsType(source, R.id.tv_empty, "field 'emptyView'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();
        target.mRecy = null;
        target.emptyView = null;
    }
}
