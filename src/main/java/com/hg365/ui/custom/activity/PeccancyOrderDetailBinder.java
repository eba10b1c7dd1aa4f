/*
 * Binds the peccancy order detail screen of an ActOrderDetailPeccancy. The constructor looks up
 * twenty-eight views by id and stores them in the activity's fields: twenty TextViews, five
 * LinearLayout rows, two Buttons and a NestedScrollView. unbind() lets the base class unbind
 * first, then nulls all twenty-eight fields. Unlike the other order detail binders, it holds no
 * mTvMoney field. The driver licence number, name and phone, engine and VIN details each have both
 * a text view field and a row layout field.
 */
package com.hg365.ui.custom.activity;

import android.support.v4.widget.NestedScrollView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.hg365.R;
import com.hg365.base.BaseActivityUnbinder;

public class PeccancyOrderDetailBinder<T extends ActOrderDetailPeccancy> extends BaseActivityUnbinder<T> {
    public PeccancyOrderDetailBinder(T target, Finder finder, Object source) {
        super(target, finder, source);
        // tv_status, tv_pay_money, tv_discount, tv_rights_ticket_price, btn_pay and btn_cancel are
        // the same R constants the other order detail binders read, so all those layouts must keep
        // these ids.
        target.mTvStatus = finder.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
        target.mTvPayMoney = finder.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'mTvPayMoney'", TextView.class);
        target.mTvDiscount = finder.findRequiredViewAsType(source, R.id.tv_discount, "field 'mTvDiscount'", TextView.class);
        target.mTvRightsTicketPrice = finder.findRequiredViewAsType(source, R.id.tv_rights_ticket_price, "field 'mTvRightsTicketPrice'", TextView.class);
        target.mTvPeccancy = finder.findRequiredViewAsType(source, R.id.tv_peccancy, "field 'mTvPeccancy'", TextView.class);
        target.mBtnPay = finder.findRequiredViewAsType(source, R.id.btn_pay, "field 'mBtnPay'", Button.class);
        target.mBtnCancel = finder.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
        target.mTvReson = finder.findRequiredViewAsType(source, R.id.tv_reason, "field 'mTvReson'", TextView.class);
        target.mTvLocation = finder.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
        target.mTvOccurAt = finder.findRequiredViewAsType(source, R.id.tv_occurAt, "field 'mTvOccurAt'", TextView.class);
        target.mTvCarNum = finder.findRequiredViewAsType(source, R.id.tv_carNum, "field 'mTvCarNum'", TextView.class);
        target.mTvVin = finder.findRequiredViewAsType(source, R.id.tv_vin, "field 'mTvVin'", TextView.class);
        target.mTvEngine = finder.findRequiredViewAsType(source, R.id.tv_engine, "field 'mTvEngine'", TextView.class);
        target.mTvDriverLicenseNumber = finder.findRequiredViewAsType(source, R.id.tv_driverLicenseNumber, "field 'mTvDriverLicenseNumber'", TextView.class);
        // Row layouts are bound alongside their text views so each whole row is reachable from the
        // activity, not only its text. Both ids must exist in the layout.
        target.mLayDriverLicenseNumber = finder.findRequiredViewAsType(source, R.id.lay_driverLicenseNumber, "field 'mLayDriverLicenseNumber'", LinearLayout.class);
        target.mTvDriverLicenseName = finder.findRequiredViewAsType(source, R.id.tv_driverLicenseName, "field 'mTvDriverLicenseName'", TextView.class);
        target.mTvDriverLicensePhone = finder.findRequiredViewAsType(source, R.id.tv_driverLicensePhone, "field 'mTvDriverLicensePhone'", TextView.class);
        target.mLayDriverLicenseName = finder.findRequiredViewAsType(source, R.id.lay_driverLicenseName, "field 'mLayDriverLicenseName'", LinearLayout.class);
        target.mLayDriverLicensePhone = finder.findRequiredViewAsType(source, R.id.lay_driverLicensePhone, "field 'mLayDriverLicensePhone'", LinearLayout.class);
        target.mLayEngine = finder.findRequiredViewAsType(source, R.id.lay_engine, "field 'mLayEngine'", LinearLayout.class);
        target.mLayVin = finder.findRequiredViewAsType(source, R.id.lay_vin, "field 'mLayVin'", LinearLayout.class);
        // Among the binders here, tv_degree, tv_count, tv_servicCharge and tv_lateFine are read
        // only by this one, so only this screen's layout needs them.
        target.mTvDegree = finder.findRequiredViewAsType(source, R.id.tv_degree, "field 'mTvDegree'", TextView.class);
        target.mTvCount = finder.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
        target.mTvServicCharge = finder.findRequiredViewAsType(source, R.id.tv_servicCharge, "field 'mTvServicCharge'", TextView.class);
        target.mTvLateFine = finder.findRequiredViewAsType(source, R.id.tv_lateFine, "field 'mTvLateFine'", TextView.class);
        target.mTvSerialNo = finder.findRequiredViewAsType(source, R.id.tv_serialNo, "field 'mTvSerialNo'", TextView.class);
        target.mTvcreateTime = finder.findRequiredViewAsType(source, R.id.tv_createTime, "field 'mTvcreateTime'", TextView.class);
        // NestedScrollView comes from the Android support library, so the view at mestedScrollView
        // must be that class or a subclass for the typed lookup to succeed.
        target.mNsScrollView = finder.findRequiredViewAsType(source, R.id.mestedScrollView, "field 'mNsScrollView'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        // The local is taken before super.unbind(), so the clearing below does not read
        // this.target after the base class has unbound.
        ActOrderDetailPeccancy target = this.target;
        super.unbind();
        target.mTvStatus = null;
        target.mTvPayMoney = null;
        target.mTvDiscount = null;
        target.mTvRightsTicketPrice = null;
        target.mTvPeccancy = null;
        target.mBtnPay = null;
        target.mBtnCancel = null;
        target.mTvReson = null;
        target.mTvLocation = null;
        target.mTvOccurAt = null;
        target.mTvCarNum = null;
        target.mTvVin = null;
        target.mTvEngine = null;
        target.mTvDriverLicenseNumber = null;
        target.mLayDriverLicenseNumber = null;
        target.mTvDriverLicenseName = null;
        target.mTvDriverLicensePhone = null;
        target.mLayDriverLicenseName = null;
        target.mLayDriverLicensePhone = null;
        target.mLayEngine = null;
        target.mLayVin = null;
        target.mTvDegree = null;
        target.mTvCount = null;
        target.mTvServicCharge = null;
        target.mTvLateFine = null;
        target.mTvSerialNo = null;
        target.mTvcreateTime = null;
        // mNsScrollView is cleared last, matching its place as the last lookup. Keeping both lists
        // in the same order makes a missed field easy to spot.
        target.mNsScrollView = null;
    }
}
