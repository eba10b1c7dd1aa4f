/*
 * Wires fourteen views of the driving-service order form onto an ActAddDrivingSeviceFrom target at
 * construction and releases them in unbind. They cover pickup and destination text, price
 * displays, a proxy checkbox with its call-mobile layout, time selection, passenger name and
 * mobile inputs, the scroll container, and the confirm and clear controls. Field order is the same
 * in both methods, which makes it easy to check that every bound field is also cleared.
 */
package com.hg365.ui.custom.activity;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.hg365.R;
import com.hg365.base.BaseActivityUnbinder;

@SuppressWarnings("unchecked")
public class ActAddDrivingServiceFormBinder<T extends ActAddDrivingSeviceFrom> extends BaseActivityUnbinder<T> {
  public ActAddDrivingServiceFormBinder(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mTvLocation = finder.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    // tv_servicePrice feeds mTvPayMoney, while mPrice refers to the separate tv_queryEstimatePrice
    // view, so the two price fields are different views.
    target.mTvPayMoney = finder.findRequiredViewAsType(source, R.id.tv_servicePrice, "field 'mTvPayMoney'", TextView.class);
    target.mTvDestLocation = finder.findRequiredViewAsType(source, R.id.tv_destination, "field 'mTvDestLocation'", TextView.class);
    target.ckProxy = finder.findRequiredViewAsType(source, R.id.ck_proxy, "field 'ckProxy'", CheckBox.class);
    target.mLayProxyCallMobile = finder.findRequiredViewAsType(source, R.id.lay_proxyCallMobile, "field 'mLayProxyCallMobile'", LinearLayout.class);
    target.mPrice = finder.findRequiredViewAsType(source, R.id.tv_queryEstimatePrice, "field 'mPrice'", TextView.class);
    target.mTvChoseTime = finder.findRequiredViewAsType(source, R.id.tv_choseTime, "field 'mTvChoseTime'", TextView.class);
    target.mSCrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'mSCrollView'", ScrollView.class);
    target.mBtnOk = finder.findRequiredViewAsType(source, R.id.btn_ok, "field 'mBtnOk'", Button.class);
    target.mEtPassengerName = finder.findRequiredViewAsType(source, R.id.et_from_passengerName, "field 'mEtPassengerName'", EditText.class);
    target.mEtPassengerMobile = finder.findRequiredViewAsType(source, R.id.et_from_passengerMobile, "field 'mEtPassengerMobile'", EditText.class);
    target.mTvEcode = finder.findRequiredViewAsType(source, R.id.tv_eCode, "field 'mTvEcode'", TextView.class);
    target.mEtMyBobile = finder.findRequiredViewAsType(source, R.id.my_mobile, "field 'mEtMyBobile'", EditText.class);
    // mBtnClear is typed ImageView, so the view with id btn_clear must be an ImageView or a
    // subclass, or the cast in the lookup fails.
    target.mBtnClear = finder.findRequiredViewAsType(source, R.id.btn_clear, "field 'mBtnClear'", ImageView.class);
  }

  @Override
  public void unbind() {
    // A local copy keeps the clearing below pointed at the same target after the base teardown.
    T target = this.target;
    super.unbind();

    target.mTvLocation = null;
    target.mTvPayMoney = null;
    target.mTvDestLocation = null;
    target.ckProxy = null;
    target.mLayProxyCallMobile = null;
    target.mPrice = null;
    target.mTvChoseTime = null;
    target.mSCrollView = null;
    target.mBtnOk = null;
    target.mEtPassengerName = null;
    target.mEtPassengerMobile = null;
    target.mTvEcode = null;
    target.mEtMyBobile = null;
    target.mBtnClear = null;
  }
}
