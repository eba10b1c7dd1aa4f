/*
 * Binds the driving order detail views of an ActOrderDetailDriving to its fields and clears them
 * again on unbind. Eighteen views are fetched by id through the Finder and cast to TextView,
 * CheckBox, LinearLayout or Button. unbind() then nulls the same eighteen fields after the base
 * unbind step. Several ids, such as tv_status, tv_money and btn_pay, are the same R constants the
 * other order detail binders here use.
 */
package com.hg365.ui.custom.activity;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.hg365.R;
import com.hg365.base.BaseActivityUnbinder;

public class DrivingOrderDetailBinder<T extends ActOrderDetailDriving> extends BaseActivityUnbinder<T> {
    public DrivingOrderDetailBinder(T target, Finder finder, Object source) {
        super(target, finder, source);
        // Field names do not always follow the id. mTvServiceName reads lb_servicename, so
        // renaming that id means changing this line.
        target.mTvServiceName = finder.findRequiredViewAsType(source, R.id.lb_servicename, "field 'mTvServiceName'", TextView.class);
        target.mTvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
        target.mTvRightsPrice = finder.findRequiredViewAsType(source, R.id.tv_rights_ticket_price, "field 'mTvRightsPrice'", TextView.class);
        target.mTvDiscount = finder.findRequiredViewAsType(source, R.id.tv_discount, "field 'mTvDiscount'", TextView.class);
        target.mTvPayMoney = finder.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'mTvPayMoney'", TextView.class);
        target.mTvPName = finder.findRequiredViewAsType(source, R.id.tv_passengeName, "field 'mTvPName'", TextView.class);
        // The field is typed CheckBox, so the view at ck_proxy must be a CheckBox or a subclass,
        // or the typed lookup fails.
        target.mCkProxy = finder.findRequiredViewAsType(source, R.id.ck_proxy, "field 'mCkProxy'", CheckBox.class);
        target.mTvPMobile = finder.findRequiredViewAsType(source, R.id.tv_passengerMobile, "field 'mTvPMobile'", TextView.class);
        target.mTvProxyMobile = finder.findRequiredViewAsType(source, R.id.tv_proxyCallMobile, "field 'mTvProxyMobile'", TextView.class);
        target.mLayProxyMobile = finder.findRequiredViewAsType(source, R.id.lay_proxyCallMobile, "field 'mLayProxyMobile'", LinearLayout.class);
        target.mTvCreateTime = finder.findRequiredViewAsType(source, R.id.tv_createTime, "field 'mTvCreateTime'", TextView.class);
        // mTvOrderNo reads the tv_serialNo id, the same id the other order detail binders store in
        // mTvSerialNo.
        target.mTvOrderNo = finder.findRequiredViewAsType(source, R.id.tv_serialNo, "field 'mTvOrderNo'", TextView.class);
        target.mTvFromAddr = finder.findRequiredViewAsType(source, R.id.tv_fromAddress, "field 'mTvFromAddr'", TextView.class);
        target.mTvToAddr = finder.findRequiredViewAsType(source, R.id.tv_toAddress, "field 'mTvToAddr'", TextView.class);
        target.mTvStatus = finder.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
        // mTvBookTime is filled from the tv_form_frame id, so any change to that id in the layout
        // must be matched here.
        target.mTvBookTime = finder.findRequiredViewAsType(source, R.id.tv_form_frame, "field 'mTvBookTime'", TextView.class);
        target.mBtnPay = finder.findRequiredViewAsType(source, R.id.btn_pay, "field 'mBtnPay'", Button.class);
        target.mBtnCancel = finder.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
    }

    @Override
    public void unbind() {
        // The target is held in a local before super.unbind(), so the clearing below does not read
        // this.target after the base class has unbound.
        ActOrderDetailDriving target = this.target;
        super.unbind();
        target.mTvServiceName = null;
        target.mTvMoney = null;
        target.mTvRightsPrice = null;
        target.mTvDiscount = null;
        target.mTvPayMoney = null;
        target.mTvPName = null;
        target.mCkProxy = null;
        target.mTvPMobile = null;
        target.mTvProxyMobile = null;
        target.mLayProxyMobile = null;
        target.mTvCreateTime = null;
        target.mTvOrderNo = null;
        target.mTvFromAddr = null;
        target.mTvToAddr = null;
        target.mTvStatus = null;
        target.mTvBookTime = null;
        target.mBtnPay = null;
        target.mBtnCancel = null;
    }
}
