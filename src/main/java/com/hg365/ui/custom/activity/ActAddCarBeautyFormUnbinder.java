/*
 * Binds the views of the car beauty order form layout onto fields of an ActAddCarBeautyForm and
 * clears them again. The constructor lets the base class bind first, then looks up eighteen views
 * by resource id and casts each to the type its field declares. unbind() releases the base
 * bindings and then sets the same eighteen fields back to null. A field added to one list has to
 * be added to the other, or it will either never be bound or keep its view after unbinding.
 */
package com.hg365.ui.custom.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.hg365.R;
import com.hg365.base.BaseActivityUnbinder;

/**
 * Butter Knife view bindings for {@link ActAddCarBeautyForm}.
 */
public class ActAddCarBeautyFormUnbinder<T extends ActAddCarBeautyForm>
        extends BaseActivityUnbinder<T> {
    /**
     * Every lookup is required: Butter Knife's findRequiredViewAsType throws when the id is
     * missing from the layout or the view is not of the given class, and the quoted field
     * description goes into that error message. Field names and ids do not always match, e.g.
     * mTvServiceProject comes from tv_service_type and mSpinnerFrame from spnner_frame, so
     * renaming either side means editing the pair here.
     */
    public ActAddCarBeautyFormUnbinder(T target, Finder finder, Object source) {
        super(target, finder, source);

        target.mTvStoreName = finder.findRequiredViewAsType(source, R.id.tv_store_name, "field 'mTvStoreName'", TextView.class);
        target.mTvBusinessHours = finder.findRequiredViewAsType(source, R.id.tv_businessHours, "field 'mTvBusinessHours'", TextView.class);
        target.mTvServicePriceSubtract = finder.findRequiredViewAsType(source, R.id.tv_servicePrice_subtract, "field 'mTvServicePriceSubtract'", TextView.class);
        target.mTvPayMoney = finder.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'mTvPayMoney'", TextView.class);
        target.mTvStoreAddr = finder.findRequiredViewAsType(source, R.id.tv_store_addr, "field 'mTvStoreAddr'", TextView.class);
        // The call and navigation controls are looked up as ImageView, so the layout must declare
        // them as image views even though the fields carry a button prefix.
        target.mBtnCall = finder.findRequiredViewAsType(source, R.id.btn_call, "field 'mBtnCall'", ImageView.class);
        target.mBtnNav = finder.findRequiredViewAsType(source, R.id.btn_nav, "field 'mBtnNav'", ImageView.class);
        target.mtvServiceName = finder.findRequiredViewAsType(source, R.id.tv_service_name, "field 'mtvServiceName'", TextView.class);
        target.mTvServiceProject = finder.findRequiredViewAsType(source, R.id.tv_service_type, "field 'mTvServiceProject'", TextView.class);
        target.mTvServicePrice = finder.findRequiredViewAsType(source, R.id.tv_service_price, "field 'mTvServicePrice'", TextView.class);
        target.mEtCarHost = finder.findRequiredViewAsType(source, R.id.et_car_host, "field 'mEtCarHost'", EditText.class);
        target.mEtTel = finder.findRequiredViewAsType(source, R.id.et_tel, "field 'mEtTel'", EditText.class);
        target.mTvDate = finder.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
        target.mSpinnerFrame = finder.findRequiredViewAsType(source, R.id.spnner_frame, "field 'mSpinnerFrame'", Spinner.class);
        target.mTvRightsTicket = finder.findRequiredViewAsType(source, R.id.tv_rights_ticket, "field 'mTvRightsTicket'", TextView.class);
        target.mTvPrivilegeTicket = finder.findRequiredViewAsType(source, R.id.tv_privilege_ticket, "field 'mTvPrivilegeTicket'", TextView.class);
        target.mBtnOk = finder.findRequiredViewAsType(source, R.id.btn_ok, "field 'mBtnOk'", Button.class);
        target.mScollView = finder.findRequiredViewAsType(source, R.id.scrool_view, "field 'mScollView'", ScrollView.class);
    }

    @Override
    public void unbind() {
        // The target is held in a local before super.unbind() runs, so the nulling below does not
        // depend on the field after the base class has done its part.
        T target = this.target;
        super.unbind();
        target.mTvStoreName = null;
        target.mTvBusinessHours = null;
        target.mTvServicePriceSubtract = null;
        target.mTvPayMoney = null;
        target.mTvStoreAddr = null;
        target.mBtnCall = null;
        target.mBtnNav = null;
        target.mtvServiceName = null;
        target.mTvServiceProject = null;
        target.mTvServicePrice = null;
        target.mEtCarHost = null;
        target.mEtTel = null;
        target.mTvDate = null;
        target.mSpinnerFrame = null;
        target.mTvRightsTicket = null;
        target.mTvPrivilegeTicket = null;
        target.mBtnOk = null;
        target.mScollView = null;
    }
}
