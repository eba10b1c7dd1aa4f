/*
 * Connects the views of the peccancy order confirmation screen to fields on
 * ActAddPeccancyOrderConfirm, and clears them again. Construction first passes its arguments to
 * BaseActivityUnbinder. It then looks up twenty-six views by id in source through the ButterKnife
 * Finder, checking each against the class named in its call. unbind calls the base unbind and sets
 * the same twenty-six fields to null. The bound set is mostly TextViews and LinearLayout rows,
 * plus a price label, an OK button, two EditText contact inputs and a NestedScrollView.
 */
package com.hg365.ui.custom.activity;

import android.support.v4.widget.NestedScrollView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.hg365.R;
import com.hg365.base.BaseActivityUnbinder;

public class PeccancyOrderConfirmBinder<T extends ActAddPeccancyOrderConfirm> extends BaseActivityUnbinder<T>
{
    public PeccancyOrderConfirmBinder(T target, Finder finder, Object source)
    {
        super(target, finder, source);
        // A missing id or a view of another class makes findRequiredViewAsType throw
        // IllegalStateException, and its message quotes the description string. All fields after
        // the failing call are then left unassigned.
        target.mTvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mBtnOk = finder.findRequiredViewAsType(source, R.id.btn_ok, "field 'mBtnOk'", Button.class);
        // The field mTvReson is paired with the id tv_reason. Renaming the field means editing
        // this description string and the matching unbind line as well.
        target.mTvReson = finder.findRequiredViewAsType(source, R.id.tv_reason, "field 'mTvReson'", TextView.class);
        target.mTvLocation = finder.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
        target.mTvOccurAt = finder.findRequiredViewAsType(source, R.id.tv_occurAt, "field 'mTvOccurAt'", TextView.class);
        target.mTvPeccancy = finder.findRequiredViewAsType(source, R.id.tv_peccancy, "field 'mTvPeccancy'", TextView.class);
        target.mTvCarNum = finder.findRequiredViewAsType(source, R.id.tv_carNum, "field 'mTvCarNum'", TextView.class);
        target.mTvVin = finder.findRequiredViewAsType(source, R.id.tv_vin, "field 'mTvVin'", TextView.class);
        target.mTvEngine = finder.findRequiredViewAsType(source, R.id.tv_engine, "field 'mTvEngine'", TextView.class);
        target.mTvDriverLicenseNumber = finder.findRequiredViewAsType(source, R.id.tv_driverLicenseNumber, "field 'mTvDriverLicenseNumber'", TextView.class);
        // These rows are bound as LinearLayout. If any of them becomes another container class in
        // the layout, the cast check fails at bind time.
        target.mLayDriverLicenseName = finder.findRequiredViewAsType(source, R.id.lay_driverLicenseName, "field 'mLayDriverLicenseName'", LinearLayout.class);
        target.mLayDriverLicensePhone = finder.findRequiredViewAsType(source, R.id.lay_driverLicensePhone, "field 'mLayDriverLicensePhone'", LinearLayout.class);
        target.mLayDriverLicenseNumber = finder.findRequiredViewAsType(source, R.id.lay_driverLicenseNumber, "field 'mLayDriverLicenseNumber'", LinearLayout.class);
        target.mTvDriverLicenseName = finder.findRequiredViewAsType(source, R.id.tv_driverLicenseName, "field 'mTvDriverLicenseName'", TextView.class);
        target.mTvDriverLicensePhone = finder.findRequiredViewAsType(source, R.id.tv_driverLicensePhone, "field 'mTvDriverLicensePhone'", TextView.class);
        // The two contact inputs are the only EditText fields here; every other text view is bound
        // as TextView.
        target.mEtContactUser = finder.findRequiredViewAsType(source, R.id.et_contactUser, "field 'mEtContactUser'", EditText.class);
        target.mEtContactTel = finder.findRequiredViewAsType(source, R.id.et_contactTel, "field 'mEtContactTel'", EditText.class);
        target.mLayContactUser = finder.findRequiredViewAsType(source, R.id.lay_contactUser, "field 'mLayContactUser'", LinearLayout.class);
        target.mLayContactTel = finder.findRequiredViewAsType(source, R.id.lay_contactTel, "field 'mLayContactTel'", LinearLayout.class);
        target.mLayEngine = finder.findRequiredViewAsType(source, R.id.lay_engine, "field 'mLayEngine'", LinearLayout.class);
        target.mLayVin = finder.findRequiredViewAsType(source, R.id.lay_vin, "field 'mLayVin'", LinearLayout.class);
        target.mTvCount = finder.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
        target.mTvServicCharge = finder.findRequiredViewAsType(source, R.id.tv_servicCharge, "field 'mTvServicCharge'", TextView.class);
        target.mTvLateFine = finder.findRequiredViewAsType(source, R.id.tv_lateFine, "field 'mTvLateFine'", TextView.class);
        target.mTvRightsTicket = finder.findRequiredViewAsType(source, R.id.tv_rights_ticket, "field 'mTvRightsTicket'", TextView.class);
        // The id is spelled mestedScrollView in R.id. The view in the layout must be a
        // NestedScrollView or a subclass of it for the cast to pass.
        target.mNsScrollView = finder.findRequiredViewAsType(source, R.id.mestedScrollView, "field 'mNsScrollView'", NestedScrollView.class);
    }

    @Override
    public void unbind()
    {
        // Keeps the target in a local before super.unbind(), so the nulling below reaches the same
        // activity regardless of what the base call does to this.target.
        T target = this.target;
        super.unbind();
        // Each bound field is set back to null in the constructor's order, so the activity no
        // longer holds these views once unbind returns.
        target.mTvPrice = null;
        target.mBtnOk = null;
        target.mTvReson = null;
        target.mTvLocation = null;
        target.mTvOccurAt = null;
        target.mTvPeccancy = null;
        target.mTvCarNum = null;
        target.mTvVin = null;
        target.mTvEngine = null;
        target.mTvDriverLicenseNumber = null;
        target.mLayDriverLicenseName = null;
        target.mLayDriverLicensePhone = null;
        target.mLayDriverLicenseNumber = null;
        target.mTvDriverLicenseName = null;
        target.mTvDriverLicensePhone = null;
        target.mEtContactUser = null;
        target.mEtContactTel = null;
        target.mLayContactUser = null;
        target.mLayContactTel = null;
        target.mLayEngine = null;
        target.mLayVin = null;
        target.mTvCount = null;
        target.mTvServicCharge = null;
        target.mTvLateFine = null;
        target.mTvRightsTicket = null;
        target.mNsScrollView = null;
    }
}
