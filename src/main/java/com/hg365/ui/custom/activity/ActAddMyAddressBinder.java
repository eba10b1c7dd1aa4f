/*
 * Binds the add-address form's five views onto an ActAddMyAddress target: the name, mobile and
 * detail-address inputs, the area text and the confirm button. Unbind clears them again once the
 * base class has run its own teardown.
 */
package com.hg365.ui.custom.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.hg365.R;
import com.hg365.base.BaseActivityUnbinder;

@SuppressWarnings("unchecked")
public class ActAddMyAddressBinder<T extends ActAddMyAddress> extends BaseActivityUnbinder<T> {
  public ActAddMyAddressBinder(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mName = finder.findRequiredViewAsType(source, R.id.et_name, "field 'mName'", EditText.class);
    target.mEtMobile = finder.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
    target.mTvArea = finder.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
    target.mEtDetailAddr = finder.findRequiredViewAsType(source, R.id.et_detailaddr, "field 'mEtDetailAddr'", EditText.class);
    target.mBtnOk = finder.findRequiredViewAsType(source, R.id.btn_ok, "field 'mBtnOk'", Button.class);
  }

  @Override
  public void unbind() {
    // The local copy of the target keeps the clearing below independent of anything super.unbind()
    // does to the binder's field.
    T target = this.target;
    super.unbind();

    target.mName = null;
    target.mEtMobile = null;
    target.mTvArea = null;
    target.mEtDetailAddr = null;
    target.mBtnOk = null;
  }
}
