/*
 * Wires the car-check order detail screen's views into fields of an ActOrderDetailCarCheck and
 * releases them later. The constructor looks up nineteen views by resource id through the
 * ButterKnife Finder and casts each one to the widget type its field expects. unbind() lets the
 * base class run its own unbind step, then sets the same nineteen fields back to null.
 * Construction must come first, since unbind() reads the target that the base constructor was
 * given.
 */
package com.hg365.ui.custom.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.hg365.R;
import com.hg365.base.BaseActivityUnbinder;

/**
 * T is bounded by ActOrderDetailCarCheck, so the same binder can fill the fields of a subclass.
 * The fields are written directly, so they must be visible from this package.
 */
public class CarCheckOrderDetailBinder<T extends ActOrderDetailCarCheck> extends BaseActivityUnbinder<T> {
    public CarCheckOrderDetailBinder(T target, Finder finder, Object source) {
        super(target, finder, source);
        // Each lookup throws an exception naming the quoted field if the id is missing from the
        // source's layout or holds another widget type. The lookups run in this order, so a
        // failure leaves every later field unset.
        target.mTvStatusString = finder.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatusString'", TextView.class);
        target.mTvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
        target.mTvDiscount = finder.findRequiredViewAsType(source, R.id.tv_discount, "field 'mTvDiscount'", TextView.class);
        target.mTvrightsticketprice = finder.findRequiredViewAsType(source, R.id.tv_rights_ticket_price, "field 'mTvrightsticketprice'", TextView.class);
        target.mTvpaymoney = finder.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'mTvpaymoney'", TextView.class);
        target.mTvCardNum = finder.findRequiredViewAsType(source, R.id.tv_cardNum, "field 'mTvCardNum'", TextView.class);
        target.mTvSerialNo = finder.findRequiredViewAsType(source, R.id.tv_serialNo, "field 'mTvSerialNo'", TextView.class);
        target.mTvcreateTime = finder.findRequiredViewAsType(source, R.id.tv_createTime, "field 'mTvcreateTime'", TextView.class);
        target.mBtnPay = finder.findRequiredViewAsType(source, R.id.btn_pay, "field 'mBtnPay'", Button.class);
        target.mBtnCancel = finder.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
        target.mBtnSupplementary = finder.findRequiredViewAsType(source, R.id.btn_supplementary, "field 'mBtnSupplementary'", Button.class);
        target.mLayBtnsOpe = finder.findRequiredViewAsType(source, R.id.lay_btns_ope, "field 'mLayBtnsOpe'", LinearLayout.class);
        target.mIvcertificatePic1 = finder.findRequiredViewAsType(source, R.id.iv_certificatePic1, "field 'mIvcertificatePic1'", ImageView.class);
        target.mIvcertificatePic2 = finder.findRequiredViewAsType(source, R.id.iv_certificatePic2, "field 'mIvcertificatePic2'", ImageView.class);
        target.mIvInsurancePic = finder.findRequiredViewAsType(source, R.id.iv_insurancePic, "field 'mIvInsurancePic'", ImageView.class);
        target.mTvMyAddress = finder.findRequiredViewAsType(source, R.id.tv_my_address, "field 'mTvMyAddress'", TextView.class);
        target.mTvCheckType = finder.findRequiredViewAsType(source, R.id.tv_checkType, "field 'mTvCheckType'", TextView.class);
        target.mTvIdCard = finder.findRequiredViewAsType(source, R.id.tv_idCard, "field 'mTvIdCard'", TextView.class);
        target.mLayIdCard = finder.findRequiredViewAsType(source, R.id.lay_idCard, "field 'mLayIdCard'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ActOrderDetailCarCheck target = this.target;
        // The target is copied to a local first, so the fields below can still be cleared without
        // reading this.target after the base class has unbound.
        super.unbind();
        // Keep this list matched to the constructor: a field bound there but not cleared here
        // keeps its view reference after unbind().
        target.mTvStatusString = null;
        target.mTvMoney = null;
        target.mTvDiscount = null;
        target.mTvrightsticketprice = null;
        target.mTvpaymoney = null;
        target.mTvCardNum = null;
        target.mTvSerialNo = null;
        target.mTvcreateTime = null;
        target.mBtnPay = null;
        target.mBtnCancel = null;
        target.mBtnSupplementary = null;
        target.mLayBtnsOpe = null;
        target.mIvcertificatePic1 = null;
        target.mIvcertificatePic2 = null;
        target.mIvInsurancePic = null;
        target.mTvMyAddress = null;
        target.mTvCheckType = null;
        target.mTvIdCard = null;
        target.mLayIdCard = null;
    }
}
