/*
 * Binds the twenty-five views of the security check order detail screen to the target and clears
 * the same twenty-five fields on unbind. Lookups run in order after the base constructor, and the
 * first missing id or wrongly typed view aborts construction with an exception that quotes the
 * field name, so the fields after it are never assigned. The ids and view classes are the same set
 * that the wash car binder uses for its own activity.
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

public class SecurityCheckBinder<T extends ActOrderDetailSecurityCheck>
		extends BaseActivityUnbinder<T> {
	public SecurityCheckBinder(final T target, Finder finder, Object source) {
		super(target, finder, source);
		// The tv_status id fills mTvStatusString. Field names and id names differ in several
		// places, so an error message shows the quoted field string, not the id name.
		target.mTvStatusString = finder.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatusString'", TextView.class);
		target.mTvDiscount = finder.findRequiredViewAsType(source, R.id.tv_discount, "field 'mTvDiscount'", TextView.class);
		target.mTvServiceProject = finder.findRequiredViewAsType(source, R.id.tv_serviceProject, "field 'mTvServiceProject'", TextView.class);
		target.mTvOrderAmmount = finder.findRequiredViewAsType(source, R.id.tv_orderAmmount, "field 'mTvOrderAmmount'", TextView.class);
		target.mTvStorName = finder.findRequiredViewAsType(source, R.id.tv_storName, "field 'mTvStorName'", TextView.class);
		target.mTvStoreAddress = finder.findRequiredViewAsType(source, R.id.tv_storeAddress, "field 'mTvStoreAddress'", TextView.class);
		target.mTvBusinessHours = finder.findRequiredViewAsType(source, R.id.tv_businessHours, "field 'mTvBusinessHours'", TextView.class);
		// The call and nav ids are cast to ImageView, not Button, so the layout may use any
		// ImageView subclass under them.
		target.mBtnCall = finder.findRequiredViewAsType(source, R.id.btn_call, "field 'mBtnCall'", ImageView.class);
		target.mBtnNav = finder.findRequiredViewAsType(source, R.id.btn_nav, "field 'mBtnNav'", ImageView.class);
		target.mTvrightsticketprice = finder.findRequiredViewAsType(source, R.id.tv_rights_ticket_price, "field 'mTvrightsticketprice'", TextView.class);
		target.mTvpaymoney = finder.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'mTvpaymoney'", TextView.class);
		target.mTvBookingDateStr = finder.findRequiredViewAsType(source, R.id.tv_bookingDateStr, "field 'mTvBookingDateStr'", TextView.class);
		target.mTvTimeInterval = finder.findRequiredViewAsType(source, R.id.tv_timeInterval, "field 'mTvTimeInterval'", TextView.class);
		target.mTvCarOwer = finder.findRequiredViewAsType(source, R.id.tv_carOwer, "field 'mTvCarOwer'", TextView.class);
		target.mTvMobile = finder.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
		target.mTvVerifiyCode = finder.findRequiredViewAsType(source, R.id.tv_verifiyCode, "field 'mTvVerifiyCode'", TextView.class);
		target.mTypeLb = finder.findRequiredViewAsType(source, R.id.tv_type_lb, "field 'mTypeLb'", TextView.class);
		target.mTvorderNo = finder.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'mTvorderNo'", TextView.class);
		target.mTvcreateTime = finder.findRequiredViewAsType(source, R.id.tv_createTime, "field 'mTvcreateTime'", TextView.class);
		target.mBtnPay = finder.findRequiredViewAsType(source, R.id.btn_pay, "field 'mBtnPay'", Button.class);
		target.mBtnCancel = finder.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
		// The two groups here are read as LinearLayout and ray_qrcode below as RelativeLayout;
		// each cast is checked now, at bind time.
		target.mLayRightsTicket = finder.findRequiredViewAsType(source, R.id.lay_rights_ticket, "field 'mLayRightsTicket'", LinearLayout.class);
		target.mLayBtnsOpe = finder.findRequiredViewAsType(source, R.id.lay_btns_ope, "field 'mLayBtnsOpe'", LinearLayout.class);
		target.mIvQRcode = finder.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'mIvQRcode'", ImageView.class);
		target.mRayQRcode = finder.findRequiredViewAsType(source, R.id.ray_qrcode, "field 'mRayQRcode'", RelativeLayout.class);
	}

	@Override
	public void unbind() {
		// Kept in a local before super.unbind(), so every clear below acts on the target held on
		// entry to this method.
		ActOrderDetailSecurityCheck target = this.target;
		super.unbind();

		// Each field set in the constructor is nulled here in turn; a field bound there but left
		// out here keeps its view after unbind.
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
		target.mTypeLb = null;
		target.mTvorderNo = null;
		target.mTvcreateTime = null;
		target.mBtnPay = null;
		target.mBtnCancel = null;
		target.mLayRightsTicket = null;
		target.mLayBtnsOpe = null;
		target.mIvQRcode = null;
		target.mRayQRcode = null;
	}
}
