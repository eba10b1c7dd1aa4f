/*
 * Looks up the ten views of the registration screen by id in source and stores them in the
 * target's fields, then clears the same ten fields on unbind. The constructor and unbind must
 * cover the same fields, so that no field keeps a view after unbinding.
 */
package com.hg365.ui.custom.activity;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.hg365.R;
import com.hg365.base.BaseActivityUnbinder;

public class RegisterBinder<T extends ActRegister>
		extends BaseActivityUnbinder<T> {
	public RegisterBinder(final T target, Finder finder, Object source) {
		// The base constructor runs first. Each required lookup throws an IllegalStateException
		// naming the quoted field if its id is missing or its view is not of the given class, so
		// construction stops at the first such view.
		super(target, finder, source);
		target.layoutBg = finder.findRequiredViewAsType(source, R.id.layout_bg, "field 'layoutBg'", LinearLayout.class);
		target.ckAgreeService = finder.findRequiredViewAsType(source, R.id.ck_agree_service, "field 'ckAgreeService'", CheckBox.class);
		target.sericeProtocol = finder.findRequiredViewAsType(source, R.id.service_protocol, "field 'sericeProtocol'", TextView.class);
		// The phone, code and password inputs are typed as TextView, so any TextView subclass in
		// the layout satisfies the cast.
		target.mEtPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", TextView.class);
		target.mEtVcode = finder.findRequiredViewAsType(source, R.id.et_vcode, "field 'mEtVcode'", TextView.class);
		target.mEtPwd = finder.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPwd'", TextView.class);
		target.mEtConfirmPwd = finder.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'mEtConfirmPwd'", TextView.class);
		target.mBtnLogin = finder.findRequiredViewAsType(source, R.id.btn_login, "field 'mBtnLogin'", Button.class);
		target.mBtnRegister = finder.findRequiredViewAsType(source, R.id.btn_register, "field 'mBtnRegister'", Button.class);
		target.btnGetVCode = finder.findRequiredViewAsType(source, R.id.btn_get_vcode, "field 'btnGetVCode'", Button.class);
	}

	@Override
	public void unbind() {
		ActRegister target = this.target;
		super.unbind();

		target.layoutBg = null;
		target.ckAgreeService = null;
		target.sericeProtocol = null;
		target.mEtPhone = null;
		target.mEtVcode = null;
		target.mEtPwd = null;
		target.mEtConfirmPwd = null;
		target.mBtnLogin = null;
		target.mBtnRegister = null;
		target.btnGetVCode = null;
	}
}
