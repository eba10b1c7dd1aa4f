/*
 * Connects the maintenance order detail layout to the view fields of an ActOrderDetailMaintain.
 * The constructor resolves fourteen ids through the Finder, each as the widget type its field
 * declares. unbind() drops those fourteen references after the base class unbinds, leaving the
 * activity with null fields until it is bound again.
 */
package com.hg365.ui.custom.activity;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.hg365.R;
import com.hg365.base.BaseActivityUnbinder;

public class MaintainOrderDetailBinder<T extends ActOrderDetailMaintain> extends BaseActivityUnbinder<T> {
    public MaintainOrderDetailBinder(T target, Finder finder, Object source) {
        super(target, finder, source);
        target.mTvStatusString = finder.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatusString'", TextView.class);
        // R.id.tv_vin and R.id.tv_engine are the same constants the peccancy order binder uses.
        // Renaming either id in one layout breaks the lookup in whichever binder still expects it.
        target.mTvVin = finder.findRequiredViewAsType(source, R.id.tv_vin, "field 'mTvVin'", TextView.class);
        target.mTvEngin = finder.findRequiredViewAsType(source, R.id.tv_engine, "field 'mTvEngin'", TextView.class);
        target.mTvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
        target.mTvDiscount = finder.findRequiredViewAsType(source, R.id.tv_discount, "field 'mTvDiscount'", TextView.class);
        target.mTvrightsticketprice = finder.findRequiredViewAsType(source, R.id.tv_rights_ticket_price, "field 'mTvrightsticketprice'", TextView.class);
        target.mTvpaymoney = finder.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'mTvpaymoney'", TextView.class);
        target.mTvCardNum = finder.findRequiredViewAsType(source, R.id.tv_cardNum, "field 'mTvCardNum'", TextView.class);
        target.mTvSerialNo = finder.findRequiredViewAsType(source, R.id.tv_serialNo, "field 'mTvSerialNo'", TextView.class);
        target.mTvcreateTime = finder.findRequiredViewAsType(source, R.id.tv_createTime, "field 'mTvcreateTime'", TextView.class);
        target.mBtnPay = finder.findRequiredViewAsType(source, R.id.btn_pay, "field 'mBtnPay'", Button.class);
        target.mBtnCancel = finder.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
        target.mLayBtnsOpe = finder.findRequiredViewAsType(source, R.id.lay_btns_ope, "field 'mLayBtnsOpe'", LinearLayout.class);
        // This is the last lookup, so if tv_reportStatus is absent, every earlier field is already
        // set when the exception is thrown.
        target.mTvReportStatus = finder.findRequiredViewAsType(source, R.id.tv_reportStatus, "field 'mTvReportStatus'", TextView.class);
    }

    @Override
    public void unbind() {
        // The local keeps the activity reachable for the nulling below once super.unbind() has
        // run.
        ActOrderDetailMaintain target = this.target;
        super.unbind();
        // Each field set in the constructor has a matching null assignment here, so add to or
        // remove from both lists together.
        target.mTvStatusString = null;
        target.mTvVin = null;
        target.mTvEngin = null;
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
        target.mTvReportStatus = null;
    }
}
