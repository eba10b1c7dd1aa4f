/*
 * Binds the add-bank-card form onto an ActAddMyBankCard target: a background layout, the identity,
 * card number, name, mobile, verification code and bank-name inputs, a card-type spinner, the
 * get-code and confirm buttons, and a support-library Toolbar. Unbind runs the base teardown and
 * then nulls all eleven fields.
 */
package com.hg365.ui.custom.activity;

import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.internal.Finder;

import com.hg365.R;
import com.hg365.base.BaseActivityUnbinder;

@SuppressWarnings("unchecked")
public class ActAddMyBankCardBinder<T extends ActAddMyBankCard> extends BaseActivityUnbinder<T> {
  public ActAddMyBankCardBinder(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.layoutBg = finder.findRequiredViewAsType(source, R.id.layout_bg, "field 'layoutBg'", LinearLayout.class);
    target.mBtnOk = finder.findRequiredViewAsType(source, R.id.btn_ok, "field 'mBtnOk'", Button.class);
    target.mEtIdCard = finder.findRequiredViewAsType(source, R.id.et_idcard, "field 'mEtIdCard'", EditText.class);
    target.mEtCardNo = finder.findRequiredViewAsType(source, R.id.et_cardno, "field 'mEtCardNo'", EditText.class);
    target.mEtName = finder.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtMobile = finder.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
    target.mEtVCode = finder.findRequiredViewAsType(source, R.id.et_vcode, "field 'mEtVCode'", EditText.class);
    target.mEtBankName = finder.findRequiredViewAsType(source, R.id.et_bank_name, "field 'mEtBankName'", EditText.class);
    // The spinner is looked up under tv_cardtype, so that id must belong to a Spinner in the
    // layout; any other view type makes the lookup fail.
    target.mSpinner = finder.findRequiredViewAsType(source, R.id.tv_cardtype, "field 'mSpinner'", Spinner.class);
    target.mBtnGetVcode = finder.findRequiredViewAsType(source, R.id.btn_get_vcode, "field 'mBtnGetVcode'", Button.class);
    // The view must be an android.support.v7.widget.Toolbar and not the framework Toolbar, because
    // the cast target is the support class.
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    // The target is held locally so the eleven fields can still be nulled after super.unbind().
    T target = this.target;
    super.unbind();

    target.layoutBg = null;
    target.mBtnOk = null;
    target.mEtIdCard = null;
    target.mEtCardNo = null;
    target.mEtName = null;
    target.mEtMobile = null;
    target.mEtVCode = null;
    target.mEtBankName = null;
    target.mSpinner = null;
    target.mBtnGetVcode = null;
    target.mToolbar = null;
  }
}
