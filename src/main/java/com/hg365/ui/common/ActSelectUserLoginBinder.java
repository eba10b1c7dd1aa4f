/*
 * Binds the buttons and text views of an ActSelectUserLogin screen to its fields and clears them
 * on unbind. The constructor calls the base binder first, then fetches each view by id as a
 * required view of the stated class. ButterKnife reports a missing or mistyped view using the
 * quoted field name. unbind takes a local reference to the target, calls the base unbind, then
 * sets each field to null.
 */
package com.hg365.ui.common;

import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.hg365.R;
import com.hg365.base.BaseActivityUnbinder;

public class ActSelectUserLoginBinder<T extends ActSelectUserLogin> extends BaseActivityUnbinder<T> {

    /**
     * Binds the annotated views of the target activity.
     */
    public ActSelectUserLoginBinder(T target, Finder finder, Object source) {
        super(target, finder, source);
        // The ids here must match the layout; the field names in quotes are only used in error
        // messages.
        target.mBtnCustomLogin = finder.findRequiredViewAsType(source, R.id.custom_login, "field 'mBtnCustomLogin'", Button.class);
        target.mBtnBussinessLogin = finder.findRequiredViewAsType(source, R.id.bussiness_login, "field 'mBtnBussinessLogin'", Button.class);
        target.mTvKeywords = finder.findRequiredViewAsType(source, R.id.tv_app_keywords, "field 'mTvKeywords'", TextView.class);
        target.mServiceProtocal = finder.findRequiredViewAsType(source, R.id.tv_service_protocal, "field 'mServiceProtocal'", TextView.class);
        target.mTvPrivacy = finder.findRequiredViewAsType(source, R.id.tv_privacy, "field 'mTvPrivacy'", TextView.class);
    }

    @Override
    public void unbind() {
        ActSelectUserLogin target = (ActSelectUserLogin) this.target;

        super.unbind();

        target.mBtnCustomLogin = null;
        target.mBtnBussinessLogin = null;
        target.mTvKeywords = null;
        target.mServiceProtocal = null;
        target.mTvPrivacy = null;
    }
}
