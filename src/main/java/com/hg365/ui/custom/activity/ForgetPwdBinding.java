/*
 * Binds nine views of the ActForgetPwd layout into the target's fields, including the two
 * LinearLayout containers lay_step1 and lay_step2. unbind() nulls exactly the same nine fields.
 * The target can use these fields only between construction and unbind(); after unbind() every one
 * of them reads null.
 */
package com.hg365.ui.custom.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.internal.Finder;

import com.hg365.R;
import com.hg365.base.BaseActivityUnbinder;

public class ForgetPwdBinding<T extends ActForgetPwd> extends BaseActivityUnbinder<T> {
    public ForgetPwdBinding(T target, Finder finder, Object source) {
        super(target, finder, source);
        // A missing id or wrong view type throws.
        target.mBtnNext = finder.findRequiredViewAsType(source,R.id.btn_next,"field 'mBtnNext'",Button.class);
        target.mBtnVCode = finder.findRequiredViewAsType(source,R.id.btn_get_vcode,"field 'mBtnVCode'",Button.class);
        target.mBtnOk = finder.findRequiredViewAsType(source,R.id.btn_ok,"field 'mBtnOk'",Button.class);
        target.mEtVCode = finder.findRequiredViewAsType(source,R.id.et_vcode,"field 'mEtVCode'",EditText.class);
        target.mEtPwd = finder.findRequiredViewAsType(source,R.id.et_pwd,"field 'mEtPwd'",EditText.class);
        target.mEtPwd2 = finder.findRequiredViewAsType(source,R.id.et_pwd2,"field 'mEtPwd2'",EditText.class);
        target.mEtPhone = finder.findRequiredViewAsType(source,R.id.et_phone,"field 'mEtPhone'",EditText.class);
        target.mLayStep1 = finder.findRequiredViewAsType(source,R.id.lay_step1,"field 'mLayStep1'",LinearLayout.class);
        target.mLayStep2 = finder.findRequiredViewAsType(source,R.id.lay_step2,"field 'mLayStep2'",LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is captured before super.unbind(), so the fields below are cleared through
        // this local reference whatever the base class does with its own target field.
        ActForgetPwd target = this.target;
        super.unbind();
        target.mBtnNext = null;
        target.mBtnVCode = null;
        target.mBtnOk = null;
        target.mEtVCode = null;
        target.mEtPwd = null;
        target.mEtPwd2 = null;
        target.mEtPhone = null;
        target.mLayStep1 = null;
        target.mLayStep2 = null;
    }
}
