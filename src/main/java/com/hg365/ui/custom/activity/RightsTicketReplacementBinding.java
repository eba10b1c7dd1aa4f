/*
 * Binds seven views, among them two buttons, three edit fields and the toolbar, from the
 * activity's layout into its fields, and nulls all seven on unbind. Each lookup is required, so a
 * layout without one of these ids, or with a view of another type under it, makes the constructor
 * throw, and no activity field after that one gets set.
 */
package com.hg365.ui.custom.activity;

import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.hg365.R;
import com.hg365.base.BaseActivityUnbinder;

public class RightsTicketReplacementBinding<T extends ActRightsTicketReplacement>
        extends BaseActivityUnbinder<T> {

    public RightsTicketReplacementBinding(T target, Finder finder, Object source) {
        super(target, finder, source);
        target.mTvTip = finder.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
        target.mEtTel = finder.findRequiredViewAsType(source, R.id.tv_tel, "field 'mEtTel'", EditText.class);
        target.mBtnGetVCode = finder.findRequiredViewAsType(source, R.id.btn_get_vcode, "field 'mBtnGetVCode'", Button.class);
        target.mEtVCode = finder.findRequiredViewAsType(source, R.id.tv_vcode, "field 'mEtVCode'", EditText.class);
        target.mBtnNext = finder.findRequiredViewAsType(source, R.id.btn_next, "field 'mBtnNext'", Button.class);
        target.mTvCode = finder.findRequiredViewAsType(source, R.id.tv_code, "field 'mTvCode'", EditText.class);
        target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        // Captured before super.unbind() so the field clearing that follows does not depend on the
        // base class keeping its target.
        T target = this.target;

        super.unbind();
        target.mTvTip = null;
        target.mEtTel = null;
        target.mBtnGetVCode = null;
        target.mEtVCode = null;
        target.mBtnNext = null;
        target.mTvCode = null;
        target.mToolbar = null;
    }
}
