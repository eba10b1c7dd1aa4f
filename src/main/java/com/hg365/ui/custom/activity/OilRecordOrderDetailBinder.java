/*
 * Binds the eleven views of the oil record order detail screen to fields of an
 * ActOrderDetailOilRecord and nulls them on unbind. Its fields and ids are those of the car-check
 * binder without mBtnSupplementary and without the picture, address, check type and id card views.
 */
package com.hg365.ui.custom.activity;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.hg365.R;
import com.hg365.base.BaseActivityUnbinder;

public class OilRecordOrderDetailBinder<T extends ActOrderDetailOilRecord> extends BaseActivityUnbinder<T> {
    public OilRecordOrderDetailBinder(T target, Finder finder, Object source) {
        super(target, finder, source);
        // Every lookup is required, so the layout for this activity must contain each id below
        // with the declared widget type.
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
        // lay_btns_ope is cast to LinearLayout, so the view with this id must be a LinearLayout or
        // a subclass.
        target.mLayBtnsOpe = finder.findRequiredViewAsType(source, R.id.lay_btns_ope, "field 'mLayBtnsOpe'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ActOrderDetailOilRecord target = this.target;
        // The base unbind runs before the fields are cleared, and the local captured above is what
        // the assignments below write to.
        super.unbind();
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
        target.mLayBtnsOpe = null;
    }
}
