package com.hg365.ui.custom.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.internal.Finder;

import com.hg365.R;
import com.hg365.base.BaseActivityUnbinder;

/**
 * Views for both steps are bound together at construction, so lay_step1 and lay_step2 must both
 * exist in one layout.
 */
public class ForgetPwdBinding<T extends ActForgetPwd> extends BaseActivityUnbinder<T> {
    public ForgetPwdBinding(T ActForgetPwd, Finder finder, Object object) {
        super(ActForgetPwd, finder, object);
        // The parameter shadows the class name, so ActForgetPwd.x writes to the passed instance. A
        // missing id or wrong view type throws.
        ActForgetPwd.mBtnNext = finder.findRequiredViewAsType(object,R.id.btn_next,"field 'mBtnNext'",Button.class);
        ActForgetPwd.mBtnVCode = finder.findRequiredViewAsType(object,R.id.btn_get_vcode,"field 'mBtnVCode'",Button.class);
        ActForgetPwd.mBtnOk = finder.findRequiredViewAsType(object,R.id.btn_ok,"field 'mBtnOk'",Button.class);
        ActForgetPwd.mEtVCode = finder.findRequiredViewAsType(object,R.id.et_vcode,"field 'mEtVCode'",EditText.class);
        ActForgetPwd.mEtPwd = finder.findRequiredViewAsType(object,R.id.et_pwd,"field 'mEtPwd'",EditText.class);
        ActForgetPwd.mEtPwd2 = finder.findRequiredViewAsType(object,R.id.et_pwd2,"field 'mEtPwd2'",EditText.class);
        ActForgetPwd.mEtPhone = finder.findRequiredViewAsType(object,R.id.et_phone,"field 'mEtPhone'",EditText.class);
        ActForgetPwd.mLayStep1 = finder.findRequiredViewAsType(object,R.id.lay_step1,"field 'mLayStep1'",LinearLayout.class);
        ActForgetPwd.mLayStep2 = finder.findRequiredViewAsType(object,R.id.lay_step2,"field 'mLayStep2'",LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Local copy taken before super.unbind(). All nine fields, including both step containers,
        // are nulled afterwards.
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
