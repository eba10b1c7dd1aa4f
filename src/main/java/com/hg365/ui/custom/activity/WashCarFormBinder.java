/*
 * Binds the views of the car wash form to ActAddWashCarForm, and clears them on unbind. After
 * BaseActivityUnbinder is given target, finder and source, the constructor resolves eighteen ids
 * in source via the ButterKnife Finder, checking each against its declared class. unbind calls the
 * base unbind before nulling those eighteen fields. It looks up the same ids as
 * SecurityCheckFormBinder, but stores tv_service_type in mTvServiceType and scrool_view in
 * mScrollView.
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

public class WashCarFormBinder<T extends ActAddWashCarForm> extends BaseActivityUnbinder<T>
{
    public WashCarFormBinder(T target, Finder finder, Object source)
    {
        super(target, finder, source);
        // Each lookup throws IllegalStateException on a missing id or a mismatched view class,
        // with the quoted field description in the message. When one fails, all later fields are
        // left unset.
        target.mTvStoreName = finder.findRequiredViewAsType(source, R.id.tv_store_name, "field 'mTvStoreName'", TextView.class);
        target.mTvBusinessHours = finder.findRequiredViewAsType(source, R.id.tv_businessHours, "field 'mTvBusinessHours'", TextView.class);
        target.mTvServicePriceSubtract = finder.findRequiredViewAsType(source, R.id.tv_servicePrice_subtract, "field 'mTvServicePriceSubtract'", TextView.class);
        target.mTvPayMoney = finder.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'mTvPayMoney'", TextView.class);
        target.mTvStoreAddr = finder.findRequiredViewAsType(source, R.id.tv_store_addr, "field 'mTvStoreAddr'", TextView.class);
        // The call and navigation controls are bound as ImageView, so a Button in their place
        // would fail the class check, since Button does not extend ImageView.
        target.mBtnCall = finder.findRequiredViewAsType(source, R.id.btn_call, "field 'mBtnCall'", ImageView.class);
        target.mBtnNav = finder.findRequiredViewAsType(source, R.id.btn_nav, "field 'mBtnNav'", ImageView.class);
        target.mtvServiceName = finder.findRequiredViewAsType(source, R.id.tv_service_name, "field 'mtvServiceName'", TextView.class);
        target.mTvServicePrice = finder.findRequiredViewAsType(source, R.id.tv_service_price, "field 'mTvServicePrice'", TextView.class);
        // The ScrollView is bound in the middle of the list rather than last. The order only
        // decides which fields remain unset if an earlier call throws.
        target.mScrollView = finder.findRequiredViewAsType(source, R.id.scrool_view, "field 'mScrollView'", ScrollView.class);
        target.mEtCarHost = finder.findRequiredViewAsType(source, R.id.et_car_host, "field 'mEtCarHost'", EditText.class);
        target.mEtTel = finder.findRequiredViewAsType(source, R.id.et_tel, "field 'mEtTel'", EditText.class);
        target.mTvDate = finder.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
        // Only the Spinner reference is stored; its entries and selection handling are not set up
        // by this binder.
        target.mSpinnerFrame = finder.findRequiredViewAsType(source, R.id.spnner_frame, "field 'mSpinnerFrame'", Spinner.class);
        target.mTvRightsTicket = finder.findRequiredViewAsType(source, R.id.tv_rights_ticket, "field 'mTvRightsTicket'", TextView.class);
        target.mTvPrivilegeTicket = finder.findRequiredViewAsType(source, R.id.tv_privilege_ticket, "field 'mTvPrivilegeTicket'", TextView.class);
        target.mTvServiceType = finder.findRequiredViewAsType(source, R.id.tv_service_type, "field 'mTvServiceType'", TextView.class);
        target.mBtnOk = finder.findRequiredViewAsType(source, R.id.btn_ok, "field 'mBtnOk'", Button.class);
    }

    @Override
    public void unbind()
    {
        // The target is copied to a local before super.unbind() so the field clearing below can
        // still reach it.
        T target = this.target;
        super.unbind();
        // Nulls the same eighteen fields the constructor filled, dropping the activity's
        // references to these views.
        target.mTvStoreName = null;
        target.mTvBusinessHours = null;
        target.mTvServicePriceSubtract = null;
        target.mTvPayMoney = null;
        target.mTvStoreAddr = null;
        target.mBtnCall = null;
        target.mBtnNav = null;
        target.mtvServiceName = null;
        target.mTvServicePrice = null;
        target.mScrollView = null;
        target.mEtCarHost = null;
        target.mEtTel = null;
        target.mTvDate = null;
        target.mSpinnerFrame = null;
        target.mTvRightsTicket = null;
        target.mTvPrivilegeTicket = null;
        target.mTvServiceType = null;
        target.mBtnOk = null;
    }
}
