/*
 * Binds eleven views of the activity's layout into its fields, among them two checkboxes, three
 * buttons, an error image and two LinearLayout containers, and sets all eleven back to null on
 * unbind. Every lookup is required: an id missing from the layout, or a view of a class other than
 * the one requested, throws from the constructor at that field and leaves the later fields
 * unassigned.
 */
package com.hg365.ui.custom.activity;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.hg365.R;
import com.hg365.base.BaseActivityUnbinder;

public class SelectorPayBinding<T extends ActSelectorPay> extends BaseActivityUnbinder<T> {
  public SelectorPayBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mTvOderInfo = finder.findRequiredViewAsType(source, R.id.tv_order_info, "field 'mTvOderInfo'", TextView.class);
    target.mBtnOk = finder.findRequiredViewAsType(source, R.id.btn_pay_now, "field 'mBtnOk'", Button.class);
    // The two checkboxes are bound independently; nothing in this binder links their checked
    // states.
    target.mCkWx = finder.findRequiredViewAsType(source, R.id.ck_wx, "field 'mCkWx'", CheckBox.class);
    target.mCkZfb = finder.findRequiredViewAsType(source, R.id.ck_zfb, "field 'mCkZfb'", CheckBox.class);
    target.mTvResult = finder.findRequiredViewAsType(source, R.id.tv_result, "field 'mTvResult'", TextView.class);
    target.mBtnBackHome = finder.findRequiredViewAsType(source, R.id.btn_back_home, "field 'mBtnBackHome'", Button.class);
    target.mBtnOrderDetail = finder.findRequiredViewAsType(source, R.id.btn_order_detail, "field 'mBtnOrderDetail'", Button.class);
    target.mIvErr = finder.findRequiredViewAsType(source, R.id.iv_err, "field 'mIvErr'", ImageView.class);
    target.mTvPayMoney = finder.findRequiredViewAsType(source, R.id.tv_pay, "field 'mTvPayMoney'", TextView.class);
    // Both containers are bound as LinearLayout, so the layout must use that class or a subclass
    // for lay_select and lay_wx_result.
    target.mLaySelect = finder.findRequiredViewAsType(source, R.id.lay_select, "field 'mLaySelect'", LinearLayout.class);
    target.mLayWxResult = finder.findRequiredViewAsType(source, R.id.lay_wx_result, "field 'mLayWxResult'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();
    target.mTvOderInfo = null;
    target.mBtnOk = null;
    target.mCkWx = null;
    target.mCkZfb = null;
    target.mTvResult = null;
    target.mBtnBackHome = null;
    target.mBtnOrderDetail = null;
    target.mIvErr = null;
    target.mTvPayMoney = null;
    target.mLaySelect = null;
    target.mLayWxResult = null;
  }
}
