/*
 * Binds the description text, the no-image text and the HackyViewPager of an ImagePagerActivity to
 * its fields and clears them on unbind. The base binder runs first, then each view is fetched by
 * id as a required view of the stated class. unbind keeps a local target reference, calls the base
 * unbind, then nulls the three fields.
 */
package com.hg365.ui.common;

import android.widget.TextView;

import butterknife.internal.Finder;

import com.hg365.R;
import com.hg365.base.BaseActivityUnbinder;
import com.hg365.ui.view.HackyViewPager;

public class ImagePagerActivityBinder<T extends ImagePagerActivity> extends BaseActivityUnbinder<T> {

    /**
     * Binds the annotated views of the target activity.
     */
    public ImagePagerActivityBinder(T target, Finder finder, Object source) {
        super(target, finder, source);
        target.mTvDescTextView = finder.findRequiredViewAsType(source, R.id.desc, "field 'mTvDescTextView'", TextView.class);
        target.mTvNoImage = finder.findRequiredViewAsType(source, R.id.no_image, "field 'mTvNoImage'", TextView.class);
        // The pager must be an instance of HackyViewPager, or the required lookup fails with the
        // quoted field name.
        target.pager = finder.findRequiredViewAsType(source, R.id.pager, "field 'pager'", HackyViewPager.class);
    }

    @Override
    public void unbind() {
        ImagePagerActivity target = (ImagePagerActivity) this.target;

        super.unbind();

        target.mTvDescTextView = null;
        target.mTvNoImage = null;
        target.pager = null;
    }
}
