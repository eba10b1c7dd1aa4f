/*
 * Attaches the banner, floor image, navigation bar, list, progress bar and empty placeholder of a
 * FragmentHot to its fields, and unbind clears all six. Five of the lookups are typed. The empty
 * placeholder is fetched with findRequiredView, which checks only that the ID exists, so any View
 * may sit at lay_empty.
 */
package com.hg365.ui.custom.fragment.main;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.hg365.R;
import com.hg365.ui.view.EmptyRecyclerView;
import com.youth.banner.Banner;

public class FragmentHotUnbinder<T extends FragmentHot>
        implements Unbinder {
    /**
     * Holds the fragment only between construction and unbind.
     */
    protected T target;

    public FragmentHotUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        target.mBanner = finder.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
        target.mIvFloor = finder.findRequiredViewAsType(source, R.id.iv_floor, "field 'mIvFloor'", ImageView.class);
        target.mLayoutNavBar = finder.findRequiredViewAsType(source, R.id.lay_navbar, "field 'mLayoutNavBar'", LinearLayout.class);
        target.mRecy = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecy'", EmptyRecyclerView.class);
        target.mPragressbar = finder.findRequiredViewAsType(source, R.id.hot_progress, "field 'mPragressbar'", ProgressBar.class);
        target.emptyView = finder.findRequiredView(source, R.id.lay_empty, "field 'emptyView'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws here before any field is touched, so the repeated call leaves the
        // fragment's state unchanged.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mBanner = null;
        target.mIvFloor = null;
        target.mLayoutNavBar = null;
        target.mRecy = null;
        target.mPragressbar = null;
        target.emptyView = null;

        this.target = null;
    }
}
