/*
 * Binds the refresh container, replacement button, list and empty-state text of a
 * FragmentMyRightsTickets when constructed, and nulls them on unbind; a second unbind throws.
 */
package com.hg365.ui.fragment.main;

import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.hg365.R;
import com.hg365.ui.view.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class FragmentMyRightsTicketsUnbinder<T extends FragmentMyRightsTickets> implements Unbinder {
    protected T target;
    
    public FragmentMyRightsTicketsUnbinder(T target, Finder finder, Object source) {
        this.target = target;
        // RefreshLayout is an interface type here, so the view under refreshLayout must implement
        // it or the required lookup throws.
        target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout,
                "field 'mRefreshLayout'", RefreshLayout.class);
        target.mBtnReplacement = finder.findRequiredViewAsType(source, R.id.btn_replacement,
                "field 'mBtnReplacement'", Button.class);
        // Bound as EmptyRecyclerView rather than plain RecyclerView, so the layout must use that
        // class for this id.
        target.mRecy = finder.findRequiredViewAsType(source, R.id.recyclerView,
                "field 'mRecy'", EmptyRecyclerView.class);
        target.mEmptyView = finder.findRequiredViewAsType(source, R.id.tv_empty,
                "field 'mEmptyView'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRefreshLayout = null;
        target.mBtnReplacement = null;
        target.mRecy = null;
        target.mEmptyView = null;

        // Clearing target marks this unbinder as spent for the null check above.
        this.target = null;
    }
}
