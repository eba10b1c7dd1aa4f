/*
 * Binds the oil-card form's card-number input and its confirm button onto an ActAddMyOilCards
 * target, and nulls both after the base teardown in unbind. The button is found under button_ok,
 * not the btn_ok id the other forms use.
 */
package com.hg365.ui.custom.activity;

import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.Finder;

import com.hg365.R;
import com.hg365.base.BaseActivityUnbinder;

@SuppressWarnings("unchecked")
public class ActAddMyOilCardsBinder<T extends ActAddMyOilCards> extends BaseActivityUnbinder<T> {
  public ActAddMyOilCardsBinder(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.btnOK = finder.findRequiredViewAsType(source, R.id.button_ok, "field 'btnOK'", Button.class);
    target.mEtCardNo = finder.findRequiredViewAsType(source, R.id.et_card_no, "field 'mEtCardNo'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.btnOK = null;
    target.mEtCardNo = null;
  }
}
