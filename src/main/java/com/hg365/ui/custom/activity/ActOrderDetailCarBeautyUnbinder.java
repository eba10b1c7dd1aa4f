/*
 * Binds the order detail views for a car beauty order onto an ActOrderDetailCarBeauty and releases
 * them. The constructor first lets the base class bind, then looks up twenty-five required views.
 * These cover status and amounts, store details with call and navigation controls, booking and
 * contact fields, order number and time, the pay and cancel buttons, the lay_rights_ticket and
 * lay_btns_ope layouts, and the QR code image with the relative layout from ray_qrcode. unbind()
 * clears exactly the same twenty-five fields after the base unbind.
 */
package com.hg365.ui.custom.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.hg365.R;
import com.hg365.base.BaseActivityUnbinder;

/**
 * Butter Knife view bindings for {@link ActOrderDetailCarBeauty}.
 */
public class ActOrderDetailCarBeautyUnbinder<T extends ActOrderDetailCarBeauty>
        extends BaseActivityUnbinder<T> {
    /**
     * Lookups are required, so a layout missing any of these ids, or holding one under a different
     * widget class, makes binding throw with the quoted field name in the message. Several field
     * names differ from their ids in spelling or wording (mTvStatusString from tv_status,
     * mTvpaymoney from tv_pay_money), so match on the id when editing the layout.
     */
    public ActOrderDetailCarBeautyUnbinder(T target, Finder finder, Object source) {
        super(target, finder, source);

        target.mTvStatusString = finder.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatusString'", TextView.class);
        target.mTvDiscount = finder.findRequiredViewAsType(source, R.id.tv_discount, "field 'mTvDiscount'", TextView.class);
        target.mTvServiceProject = finder.findRequiredViewAsType(source, R.id.tv_serviceProject, "field 'mTvServiceProject'", TextView.class);
        target.mTvOrderAmmount = finder.findRequiredViewAsType(source, R.id.tv_orderAmmount, "field 'mTvOrderAmmount'", TextView.class);
        target.mTvStorName = finder.findRequiredViewAsType(source, R.id.tv_storName, "field 'mTvStorName'", TextView.class);
        target.mTvStoreAddress = finder.findRequiredViewAsType(source, R.id.tv_storeAddress, "field 'mTvStoreAddress'", TextView.class);
        target.mTvBusinessHours = finder.findRequiredViewAsType(source, R.id.tv_businessHours, "field 'mTvBusinessHours'", TextView.class);
        // The call and navigation controls are bound as ImageView, like the QR code at iv_qrcode;
        // ray_qrcode must be a RelativeLayout and the two lay_ ids must be LinearLayouts.
        target.mBtnCall = finder.findRequiredViewAsType(source, R.id.btn_call, "field 'mBtnCall'", ImageView.class);
        target.mBtnNav = finder.findRequiredViewAsType(source, R.id.btn_nav, "field 'mBtnNav'", ImageView.class);
        target.mTvrightsticketprice = finder.findRequiredViewAsType(source, R.id.tv_rights_ticket_price, "field 'mTvrightsticketprice'", TextView.class);
        target.mTvpaymoney = finder.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'mTvpaymoney'", TextView.class);
        target.mTvBookingDateStr = finder.findRequiredViewAsType(source, R.id.tv_bookingDateStr, "field 'mTvBookingDateStr'", TextView.class);
        target.mTvTimeInterval = finder.findRequiredViewAsType(source, R.id.tv_timeInterval, "field 'mTvTimeInterval'", TextView.class);
        target.mTvCarOwer = finder.findRequiredViewAsType(source, R.id.tv_carOwer, "field 'mTvCarOwer'", TextView.class);
        target.mTvMobile = finder.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
        target.mTvVerifiyCode = finder.findRequiredViewAsType(source, R.id.tv_verifiyCode, "field 'mTvVerifiyCode'", TextView.class);
        target.mTvorderNo = finder.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'mTvorderNo'", TextView.class);
        target.mTvcreateTime = finder.findRequiredViewAsType(source, R.id.tv_createTime, "field 'mTvcreateTime'", TextView.class);
        target.mBtnPay = finder.findRequiredViewAsType(source, R.id.btn_pay, "field 'mBtnPay'", Button.class);
        target.mBtnCancel = finder.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
        target.mLayRightsTicket = finder.findRequiredViewAsType(source, R.id.lay_rights_ticket, "field 'mLayRightsTicket'", LinearLayout.class);
        target.mLayBtnsOpe = finder.findRequiredViewAsType(source, R.id.lay_btns_ope, "field 'mLayBtnsOpe'", LinearLayout.class);
        target.mIvQRcode = finder.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'mIvQRcode'", ImageView.class);
        target.mRayQRcode = finder.findRequiredViewAsType(source, R.id.ray_qrcode, "field 'mRayQRcode'", RelativeLayout.class);
        target.mTvTypeLb = finder.findRequiredViewAsType(source, R.id.tv_type_lb, "field 'mTvTypeLb'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is captured before super.unbind() so every field below is cleared on the
        // instance that was bound; once cleared, any later use of these fields by the activity
        // sees null.
        T target = this.target;
        super.unbind();
        target.mTvStatusString = null;
        target.mTvDiscount = null;
        target.mTvServiceProject = null;
        target.mTvOrderAmmount = null;
        target.mTvStorName = null;
        target.mTvStoreAddress = null;
        target.mTvBusinessHours = null;
        target.mBtnCall = null;
        target.mBtnNav = null;
        target.mTvrightsticketprice = null;
        target.mTvpaymoney = null;
        target.mTvBookingDateStr = null;
        target.mTvTimeInterval = null;
        target.mTvCarOwer = null;
        target.mTvMobile = null;
        target.mTvVerifiyCode = null;
        target.mTvorderNo = null;
        target.mTvcreateTime = null;
        target.mBtnPay = null;
        target.mBtnCancel = null;
        target.mLayRightsTicket = null;
        target.mLayBtnsOpe = null;
        target.mIvQRcode = null;
        target.mRayQRcode = null;
        target.mTvTypeLb = null;
    }
}
