/*
 * Binds the confirm button, refresh container, list, empty text, operation bar and price text of a
 * FragmentPeccancyInfo, then clears them on unbind. The order of the lookups matters only for
 * which fields are already set when one fails partway. unbind checks the stored target before
 * clearing anything, so a second call throws rather than acting.
 */
package com.hg365.ui.custom.fragment.main;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.hg365.R;
import com.hg365.ui.view.EmptyRecyclerView;

public class FragmentPeccancyInfoUnbinder<T extends FragmentPeccancyInfo>
        implements Unbinder {
    protected T target;

    public FragmentPeccancyInfoUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        target.mBtnOk = finder.findRequiredViewAsType(source, R.id.btn_ok, "field 'mBtnOk'", Button.class);
        target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", com.scwang.smartrefresh.layout.api.RefreshLayout.class);
        target.mRecy = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecy'", EmptyRecyclerView.class);
        target.mEmptyView = finder.findRequiredViewAsType(source, R.id.tv_empty, "field 'mEmptyView'", TextView.class);
        target.mLayOp = finder.findRequiredViewAsType(source, R.id.lay_op, "field 'mLayOp'", RelativeLayout.class);
        target.mTvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mBtnOk = null;
        target.mRefreshLayout = null;
        target.mRecy = null;
        target.mEmptyView = null;
        target.mLayOp = null;
        target.mTvPrice = null;

        // Nulling the target after the fields leaves the unbinder in the cleared state that the
        // guard checks for.
        this.target = null;
    }
}
