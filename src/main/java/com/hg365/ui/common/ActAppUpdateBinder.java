/*
 * Binds the views of an ActAppUpdate screen to its fields when constructed and clears them again
 * on unbind. The base binder runs first, then each view is looked up by id through the Finder as a
 * required view of the stated class. ButterKnife raises an error naming the quoted field if a view
 * is missing or has the wrong type. unbind sets every field back to null, so the screen no longer
 * holds its views after unbinding.
 */
package com.hg365.ui.common;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.hg365.R;
import com.hg365.base.BaseActivityUnbinder;

public class ActAppUpdateBinder<T extends ActAppUpdate> extends BaseActivityUnbinder<T> {

    /**
     * Binds the annotated views of the target activity.
     */
    public ActAppUpdateBinder(T target, Finder finder, Object source) {
        super(target, finder, source);
        // Each lookup depends on the activity's layout containing that id; changing a layout id or
        // a view class must be matched here.
        target.mLayContent = finder.findRequiredViewAsType(source, R.id.lay_content, "field 'mLayContent'", LinearLayout.class);
        target.mTvDes = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvDes'", TextView.class);
        target.mTvV = finder.findRequiredViewAsType(source, R.id.lb_app_version, "field 'mTvV'", TextView.class);
        target.mProgressBar = finder.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
        target.mBtnOk = finder.findRequiredViewAsType(source, R.id.btn_ok, "field 'mBtnOk'", Button.class);
        target.mBtnInstall = finder.findRequiredViewAsType(source, R.id.btn_install, "field 'mBtnInstall'", Button.class);
        target.mTvAppVersion = finder.findRequiredViewAsType(source, R.id.tv_app_version, "field 'mTvAppVersion'", TextView.class);
        target.mTvProgress = finder.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is kept in a local before super.unbind, and the fields below are cleared
        // through that local afterwards.
        ActAppUpdate target = (ActAppUpdate) this.target;

        super.unbind();

        target.mLayContent = null;
        target.mTvDes = null;
        target.mTvV = null;
        target.mProgressBar = null;
        target.mBtnOk = null;
        target.mBtnInstall = null;
        target.mTvAppVersion = null;
        target.mTvProgress = null;
    }
}
