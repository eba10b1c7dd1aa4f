/*
 * Binds the twenty views of the roadside rescue order detail screen to fields of the target and
 * clears them again in unbind. Each lookup in the constructor is required, so a layout that lacks
 * any of these ids, or holds a view of another class under one of them, stops construction with an
 * exception naming the quoted field. The fields bound here and the fields cleared below are the
 * same twenty, matched one to one, so adding a view means adding both a lookup and a null
 * assignment.
 */
package com.hg365.ui.custom.activity;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.hg365.R;
import com.hg365.base.BaseActivityUnbinder;

public class RoadSideRescueBinder<T extends ActOrderDetailRoadSideResuce>
		extends BaseActivityUnbinder<T> {
	public RoadSideRescueBinder(final T target, Finder finder, Object source) {
		// The super call runs before any lookup, as Java requires, so the base class is set up
		// before the target's fields are filled.
		super(target, finder, source);
		target.mTvOderStatus = finder.findRequiredViewAsType(source, R.id.tv_order_status, "field 'mTvOderStatus'", TextView.class);
		target.mTvcons = finder.findRequiredViewAsType(source, R.id.tv_cons, "field 'mTvcons'", TextView.class);
		target.mTvrescueType = finder.findRequiredViewAsType(source, R.id.tv_rescueType, "field 'mTvrescueType'", TextView.class);
		target.mTvcaseLocation = finder.findRequiredViewAsType(source, R.id.tv_caseLocation, "field 'mTvcaseLocation'", TextView.class);
		target.mTvdestination = finder.findRequiredViewAsType(source, R.id.tv_destination, "field 'mTvdestination'", TextView.class);
		target.mTvrightsticketprice = finder.findRequiredViewAsType(source, R.id.tv_rights_ticket_price, "field 'mTvrightsticketprice'", TextView.class);
		target.mTvpaymoney = finder.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'mTvpaymoney'", TextView.class);
		target.mTvvehicleNo = finder.findRequiredViewAsType(source, R.id.tv_vehicleNo, "field 'mTvvehicleNo'", TextView.class);
		target.mTvvinNo = finder.findRequiredViewAsType(source, R.id.tv_vinNo, "field 'mTvvinNo'", TextView.class);
		target.mTvpolicyNumber = finder.findRequiredViewAsType(source, R.id.tv_policyNumber, "field 'mTvpolicyNumber'", TextView.class);
		target.mTvreporterNamer = finder.findRequiredViewAsType(source, R.id.tv_reporterNamer, "field 'mTvreporterNamer'", TextView.class);
		target.mTvreporterPhone = finder.findRequiredViewAsType(source, R.id.tv_reporterPhone, "field 'mTvreporterPhone'", TextView.class);
		target.mTvorderNo = finder.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'mTvorderNo'", TextView.class);
		target.mTvcreateTime = finder.findRequiredViewAsType(source, R.id.tv_createTime, "field 'mTvcreateTime'", TextView.class);
		// The pay and cancel buttons are typed as Button and the three groups after them as
		// LinearLayout, so replacing one of those groups with another container type in the layout
		// breaks the cast.
		target.mBtnPay = finder.findRequiredViewAsType(source, R.id.btn_pay, "field 'mBtnPay'", Button.class);
		target.mBtnCancel = finder.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
		target.mLayBdInfo = finder.findRequiredViewAsType(source, R.id.lay_bd_info, "field 'mLayBdInfo'", LinearLayout.class);
		target.mLayFbdInfo = finder.findRequiredViewAsType(source, R.id.lay_fbd, "field 'mLayFbdInfo'", LinearLayout.class);
		target.mLayDestination = finder.findRequiredViewAsType(source, R.id.lay_destination, "field 'mLayDestination'", LinearLayout.class);
		target.mTvDiscount = finder.findRequiredViewAsType(source, R.id.tv_discount, "field 'mTvDiscount'", TextView.class);
	}

	@Override
	public void unbind() {
		// Captured before super.unbind(), so the twenty clears use the reference held on entry.
		ActOrderDetailRoadSideResuce target = this.target;
		super.unbind();

		// After these assignments, any handler that still reaches a field gets null, so late
		// callbacks must not touch these fields.
		target.mTvOderStatus = null;
		target.mTvcons = null;
		target.mTvrescueType = null;
		target.mTvcaseLocation = null;
		target.mTvdestination = null;
		target.mTvrightsticketprice = null;
		target.mTvpaymoney = null;
		target.mTvvehicleNo = null;
		target.mTvvinNo = null;
		target.mTvpolicyNumber = null;
		target.mTvreporterNamer = null;
		target.mTvreporterPhone = null;
		target.mTvorderNo = null;
		target.mTvcreateTime = null;
		target.mBtnPay = null;
		target.mBtnCancel = null;
		target.mLayBdInfo = null;
		target.mLayFbdInfo = null;
		target.mLayDestination = null;
		target.mTvDiscount = null;
	}
}
