/*
 * Binds six views of the car-beauty map screen into fields of a FragmentCarBeauty2, and releases
 * them again. The constructor stores the fragment, resolves each view by ID from the source
 * through the Finder, and writes it straight into the fragment's field. unbind reverses this. The
 * stored target also acts as a state flag: non-null means bound and null means cleared, so unbind
 * can be called only once after construction.
 */
package com.hg365.ui.custom.fragment.main;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.amap.api.maps.TextureMapView;
import com.hg365.R;
import com.hg365.ui.view.EmptyRecyclerView;

public class FragmentCarBeauty2Unbinder<T extends FragmentCarBeauty2>
        implements Unbinder {
    /**
     * Holds the fragment whose fields are filled. unbind sets it to null, which is how a second
     * unbind is detected.
     */
    protected T target;

    public FragmentCarBeauty2Unbinder(T target, Finder finder, Object source) {
        this.target = target;

        target.mMapView = finder.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", TextureMapView.class);
        target.bottomSheet = finder.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", RelativeLayout.class);
        target.ivToggleDrawer = finder.findRequiredViewAsType(source, R.id.toggle_drawer, "field 'ivToggleDrawer'", ImageView.class);
        target.mRecy = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecy'", EmptyRecyclerView.class);
        target.emptyView = finder.findRequiredViewAsType(source, R.id.tv_empty, "field 'emptyView'", TextView.class);
        target.mProgressbar = finder.findRequiredViewAsType(source, R.id.store_progress, "field 'mProgressbar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mMapView = null;
        target.bottomSheet = null;
        target.ivToggleDrawer = null;
        target.mRecy = null;
        target.emptyView = null;
        target.mProgressbar = null;

        this.target = null;
    }
}
