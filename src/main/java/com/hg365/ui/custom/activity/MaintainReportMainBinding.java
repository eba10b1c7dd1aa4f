/*
 * Binds the support-library Toolbar at toolbar into an ActMaintainReportMain target's mToolbar
 * field, and unbind() clears it. A framework android.widget.Toolbar at that id would fail the
 * typed lookup.
 */
package com.hg365.ui.custom.activity;

import android.support.v7.widget.Toolbar;

import butterknife.internal.Finder;

import com.hg365.R;
import com.hg365.base.BaseActivityUnbinder;

public class MaintainReportMainBinding<T extends ActMaintainReportMain> extends BaseActivityUnbinder<T> {
    public MaintainReportMainBinding(T target, Finder finder, Object source) {
        super(target, finder, source);
        target.mToolbar = finder.findRequiredViewAsType(source,R.id.toolbar,"field 'mToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        ActMaintainReportMain target = this.target;
        super.unbind();
        target.mToolbar = null;
    }
}
