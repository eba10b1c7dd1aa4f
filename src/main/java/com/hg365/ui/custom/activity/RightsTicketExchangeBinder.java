/*
 * Binds the exchange activity's phone and code inputs, its two buttons and the code field to the
 * target, and sets the same five fields back to null on unbind.
 */
package com.hg365.ui.custom.activity;

import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.Finder;

import com.hg365.R;
import com.hg365.base.BaseActivityUnbinder;

public class RightsTicketExchangeBinder<T extends ActRightsTicketExchange>
		extends BaseActivityUnbinder<T> {
	public RightsTicketExchangeBinder(final T target, Finder finder, Object source) {
		super(target, finder, source);
		// The ids prefixed tv_ are cast to EditText here, so the layout must supply an EditText or
		// a subclass for them; a plain TextView makes the lookup throw.
		target.mEtTel = finder.findRequiredViewAsType(source, R.id.tv_tel, "field 'mEtTel'", EditText.class);
		target.mBtnGetVCode = finder.findRequiredViewAsType(source, R.id.btn_get_vcode, "field 'mBtnGetVCode'", Button.class);
		target.mEtVcode = finder.findRequiredViewAsType(source, R.id.tv_vcode, "field 'mEtVcode'", EditText.class);
		target.mBtnOk = finder.findRequiredViewAsType(source, R.id.btn_ok, "field 'mBtnOk'", Button.class);
		target.mTvCode = finder.findRequiredViewAsType(source, R.id.tv_code, "field 'mTvCode'", EditText.class);
	}

	@Override
	public void unbind() {
		ActRightsTicketExchange target = this.target;
		super.unbind();

		target.mEtTel = null;
		target.mBtnGetVCode = null;
		target.mEtVcode = null;
		target.mBtnOk = null;
		target.mTvCode = null;
	}
}
