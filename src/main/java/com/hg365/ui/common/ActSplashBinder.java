/*
 * Binds the splash background ImageView of an ActSplash to its field and clears it on unbind. The
 * base binder runs first, and the view must exist with id iv_splash_bg.
 */
package com.hg365.ui.common;

import android.widget.ImageView;

import butterknife.internal.Finder;

import com.hg365.R;
import com.hg365.base.BaseActivityUnbinder;

public class ActSplashBinder<T extends ActSplash> extends BaseActivityUnbinder<T> {

    /**
     * Binds the annotated views of the target activity.
     */
    public ActSplashBinder(T target, Finder finder, Object source) {
        super(target, finder, source);
        target.ivSplashBg = finder.findRequiredViewAsType(source, R.id.iv_splash_bg, "field 'ivSplashBg'", ImageView.class);
    }

    @Override
    public void unbind() {
        ActSplash target = (ActSplash) this.target;

        super.unbind();

        target.ivSplashBg = null;
    }
}
