/*
 * Binds the banner, floor image, navigation bar and list views of a FragmentHot to its fields when
 * constructed, and nulls all four on unbind, which may be called only once.
 */
package com.hg365.ui.fragment.main;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.hg365.R;
import com.youth.banner.Banner;

public class FragmentHotUnbinder<T extends FragmentHot> implements Unbinder {
    protected T target;
    
    public FragmentHotUnbinder(T target, Finder finder, Object source) {
        this.target = target;
        target.mBanner = finder.findRequiredViewAsType(source, R.id.banner,
                "field 'mBanner'", Banner.class);
        target.mIvFloor = finder.findRequiredViewAsType(source, R.id.iv_floor,
                "field 'mIvFloor'", ImageView.class);
        target.mLayoutNavBar = finder.findRequiredViewAsType(source, R.id.lay_navbar,
                "field 'mLayoutNavBar'", LinearLayout.class);
        // The list is required only as a RecyclerView, so any subclass placed under recyclerView
        // in the layout passes the type check.
        target.mRecy = finder.findRequiredViewAsType(source, R.id.recyclerView,
                "field 'mRecy'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws here because target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mBanner = null;
        target.mIvFloor = null;
        target.mLayoutNavBar = null;
        target.mRecy = null;

        this.target = null;
    }
}
