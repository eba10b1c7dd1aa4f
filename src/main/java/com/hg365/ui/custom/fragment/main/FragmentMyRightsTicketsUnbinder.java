/*
 * Fills a FragmentMyRightsTickets with its refresh container, replacement and exchange buttons,
 * ticket list and empty-state text, and releases them in unbind. The constructor resolves all five
 * views before it returns, so every field is set once a caller has the unbinder. unbind clears
 * them and the stored target, and any later call throws.
 */
package com.hg365.ui.custom.fragment.main;

import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.hg365.R;
import com.hg365.ui.view.EmptyRecyclerView;

public class FragmentMyRightsTicketsUnbinder<T extends FragmentMyRightsTickets>
        implements Unbinder {
    protected T target;

    public FragmentMyRightsTicketsUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        // The refresh layout is fetched as the SmartRefreshLayout RefreshLayout interface, so any
        // view that implements it is accepted at this ID.
        target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", com.scwang.smartrefresh.layout.api.RefreshLayout.class);
        target.mBtnReplacement = finder.findRequiredViewAsType(source, R.id.btn_replacement, "field 'mBtnReplacement'", Button.class);
        target.mBtnExchange = finder.findRequiredViewAsType(source, R.id.btn_exchange, "field 'mBtnExchange'", Button.class);
        target.mRecy = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecy'", EmptyRecyclerView.class);
        target.mEmptyView = finder.findRequiredViewAsType(source, R.id.tv_empty, "field 'mEmptyView'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mRefreshLayout = null;
        target.mBtnReplacement = null;
        target.mBtnExchange = null;
        target.mRecy = null;
        target.mEmptyView = null;

        this.target = null;
    }
}
