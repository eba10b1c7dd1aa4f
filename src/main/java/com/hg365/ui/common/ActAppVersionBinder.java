/*
 * Binds the views of an ActAppVersion screen to its fields and clears them on unbind. The base
 * binder runs first, then each view is fetched by id through the Finder as a required view of the
 * given class. unbind keeps a local reference to the target, runs the base unbind, then nulls each
 * field.
 */
package com.hg365.ui.common;

import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.hg365.R;
import com.hg365.base.BaseActivityUnbinder;

public class ActAppVersionBinder<T extends ActAppVersion> extends BaseActivityUnbinder<T> {

    /**
     * Binds the annotated views of the target activity.
     */
    public ActAppVersionBinder(T target, Finder finder, Object source) {
        super(target, finder, source);
        // A missing id or a mismatched class makes the Finder fail with the quoted field name.
        target.mTvAppVersion = finder.findRequiredViewAsType(source, R.id.tv_app_version, "field 'mTvAppVersion'", TextView.class);
        target.mBtnCheckUpdate = finder.findRequiredViewAsType(source, R.id.btn_check_update, "field 'mBtnCheckUpdate'", Button.class);
        target.mTvPrivate = finder.findRequiredViewAsType(source, R.id.tv_private, "field 'mTvPrivate'", TextView.class);
        target.mTvCopyRight = finder.findRequiredViewAsType(source, R.id.tv_copyright, "field 'mTvCopyRight'", TextView.class);
    }

    @Override
    public void unbind() {
        ActAppVersion target = (ActAppVersion) this.target;

        super.unbind();

        target.mTvAppVersion = null;
        target.mBtnCheckUpdate = null;
        target.mTvPrivate = null;
        target.mTvCopyRight = null;
    }
}
