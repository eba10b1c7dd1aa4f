/*
 * Binds the single TextView at tv_jump into an ActGuide target's mTvJump field, and unbind() sets
 * that field back to null so the activity no longer references the view.
 */
package com.hg365.ui.custom.activity;

import android.widget.TextView;

import butterknife.internal.Finder;

import com.hg365.R;
import com.hg365.base.BaseActivityUnbinder;

public class GuideBinding<T extends ActGuide> extends BaseActivityUnbinder<T> {
    public GuideBinding(T target, Finder finder, Object source) {
        super(target, finder, source);
        target.mTvJump = finder.findRequiredViewAsType(source,R.id.tv_jump,"field 'mTvJump'",TextView.class);
    }

    @Override
    public void unbind() {
        ActGuide target = this.target;
        super.unbind();
        target.mTvJump = null;
    }
}
