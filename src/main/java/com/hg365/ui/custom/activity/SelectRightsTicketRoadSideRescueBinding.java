/*
 * Binds the list and the empty-state text from the activity's layout into the activity, and clears
 * both fields on unbind so the activity holds no view after teardown.
 */
package com.hg365.ui.custom.activity;

import android.widget.TextView;

import butterknife.internal.Finder;

import com.hg365.R;
import com.hg365.base.BaseActivityUnbinder;
import com.hg365.ui.view.EmptyRecyclerView;

public class SelectRightsTicketRoadSideRescueBinding<T extends ActSelectRightsTicketRoadSideResuce>
        extends BaseActivityUnbinder<T> {

    public SelectRightsTicketRoadSideRescueBinding(T target, Finder finder, Object source) {
        super(target, finder, source);
        target.mRecy = finder.findRequiredViewAsType(source, R.id.recy, "field 'mRecy'", EmptyRecyclerView.class);
        target.emptyView = finder.findRequiredViewAsType(source, R.id.tv_empty, "field 'emptyView'", TextView.class);
    }

    @Override
    public void unbind() {
        // Local copy taken before the base unbind, so both nulling steps below still have the
        // activity.
        T target = this.target;

        super.unbind();
        target.mRecy = null;
        target.emptyView = null;
    }
}
