/*
 * Wires the views of the security check form into ActAddSecurityCheckForm, and releases them on
 * unbind. The constructor passes its arguments to BaseActivityUnbinder. It then fetches eighteen
 * views from source through the ButterKnife Finder, casting each to the class named beside it.
 * unbind calls the base unbind and nulls the same eighteen fields. The ids looked up are the same
 * eighteen that WashCarFormBinder uses.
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

public class SecurityCheckFormBinder<T extends ActAddSecurityCheckForm> extends BaseActivityUnbinder<T>
{
    public SecurityCheckFormBinder(T target, Finder finder, Object source)
    {
        super(target, finder, source);
        // findRequiredViewAsType raises IllegalStateException for a missing id or a wrong view
        // class, naming the field from the quoted string. The lookups after a failure do not run.
        target.mTvStoreName = finder.findRequiredViewAsType(source, R.id.tv_store_name, "field 'mTvStoreName'", TextView.class);
        target.mTvBusinessHours = finder.findRequiredViewAsType(source, R.id.tv_businessHours, "field 'mTvBusinessHours'", TextView.class);
        target.mTvServicePriceSubtract = finder.findRequiredViewAsType(source, R.id.tv_servicePrice_subtract, "field 'mTvServicePriceSubtract'", TextView.class);
        target.mTvPayMoney = finder.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'mTvPayMoney'", TextView.class);
        target.mTvStoreAddr = finder.findRequiredViewAsType(source, R.id.tv_store_addr, "field 'mTvStoreAddr'", TextView.class);
        // btn_call and btn_nav are bound as ImageView, not Button, so the layout may use any
        // ImageView subclass for them.
        target.mBtnCall = finder.findRequiredViewAsType(source, R.id.btn_call, "field 'mBtnCall'", ImageView.class);
        // Here the view with id tv_service_type is stored in mServiceProject, whereas
        // WashCarFormBinder stores the same id in mTvServiceType.
        target.mServiceProject = finder.findRequiredViewAsType(source, R.id.tv_service_type, "field 'mServiceProject'", TextView.class);
        target.mBtnNav = finder.findRequiredViewAsType(source, R.id.btn_nav, "field 'mBtnNav'", ImageView.class);
        target.mtvServiceName = finder.findRequiredViewAsType(source, R.id.tv_service_name, "field 'mtvServiceName'", TextView.class);
        target.mTvServicePrice = finder.findRequiredViewAsType(source, R.id.tv_service_price, "field 'mTvServicePrice'", TextView.class);
        target.mEtCarHost = finder.findRequiredViewAsType(source, R.id.et_car_host, "field 'mEtCarHost'", EditText.class);
        target.mEtTel = finder.findRequiredViewAsType(source, R.id.et_tel, "field 'mEtTel'", EditText.class);
        target.mTvDate = finder.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
        // The Spinner is only located here; no adapter or listener is attached in this class.
        target.mSpinnerFrame = finder.findRequiredViewAsType(source, R.id.spnner_frame, "field 'mSpinnerFrame'", Spinner.class);
        target.mTvRightsTicket = finder.findRequiredViewAsType(source, R.id.tv_rights_ticket, "field 'mTvRightsTicket'", TextView.class);
        target.mTvPrivilegeTicket = finder.findRequiredViewAsType(source, R.id.tv_privilege_ticket, "field 'mTvPrivilegeTicket'", TextView.class);
        target.mBtnOk = finder.findRequiredViewAsType(source, R.id.btn_ok, "field 'mBtnOk'", Button.class);
        // The view with id scrool_view goes into mScrollVew here, but into mScrollView in
        // WashCarFormBinder.
        target.mScrollVew = finder.findRequiredViewAsType(source, R.id.scrool_view, "field 'mScrollVew'", ScrollView.class);
    }

    @Override
    public void unbind()
    {
        // Holding the target in a local before super.unbind() lets the nulling below run on the
        // activity this binder was created for.
        T target = this.target;
        super.unbind();
        // Every field set in the constructor is cleared, so the activity keeps no references to
        // these views after unbind.
        target.mTvStoreName = null;
        target.mTvBusinessHours = null;
        target.mTvServicePriceSubtract = null;
        target.mTvPayMoney = null;
        target.mTvStoreAddr = null;
        target.mBtnCall = null;
        target.mServiceProject = null;
        target.mBtnNav = null;
        target.mtvServiceName = null;
        target.mTvServicePrice = null;
        target.mEtCarHost = null;
        target.mEtTel = null;
        target.mTvDate = null;
        target.mSpinnerFrame = null;
        target.mTvRightsTicket = null;
        target.mTvPrivilegeTicket = null;
        target.mBtnOk = null;
        target.mScrollVew = null;
    }
}
