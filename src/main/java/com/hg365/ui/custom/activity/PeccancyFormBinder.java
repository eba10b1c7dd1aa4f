/*
 * Binds the views of the add-peccancy form from its layout into fields on the activity, and later
 * releases them. The constructor first hands target, finder and source to BaseActivityUnbinder. It
 * then resolves each id in source through the ButterKnife Finder and stores the cast view on the
 * target. unbind calls the base unbind and then nulls every field the constructor set. Because the
 * code assigns target fields directly, those fields on ActAddPeccancyForm must not be private.
 */
package com.hg365.ui.custom.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.hg365.R;
import com.hg365.base.BaseActivityUnbinder;

public class PeccancyFormBinder<T extends ActAddPeccancyForm> extends BaseActivityUnbinder<T>
{
    public PeccancyFormBinder(T target, Finder finder, Object source)
    {
        // Java requires the base constructor to run first, so any setup it does on the target
        // happens before these view lookups.
        super(target, finder, source);
        // findRequiredViewAsType throws IllegalStateException when the id is absent from source or
        // the view is not of the given class, and the quoted string names the field in that
        // message. Lookups run top to bottom, so a failure here leaves every later field unset.
        target.mScrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
        target.mEtDriverLicenseNumber = finder.findRequiredViewAsType(source, R.id.et_driverLicenseNumber, "field 'mEtDriverLicenseNumber'", EditText.class);
        target.mEtDriverLicenseFileNumber = finder.findRequiredViewAsType(source, R.id.et_driverLicenseFileNumber, "field 'mEtDriverLicenseFileNumber'", EditText.class);
        target.mEtDriverLicenseCoreNumber = finder.findRequiredViewAsType(source, R.id.et_driverLicenseCoreNumber, "field 'mEtDriverLicenseCoreNumber'", EditText.class);
        target.mEtDriverLicenseName = finder.findRequiredViewAsType(source, R.id.et_driverLicenseName, "field 'mEtDriverLicenseName'", EditText.class);
        target.mEtDriverLicensePhone = finder.findRequiredViewAsType(source, R.id.et_driverLicensePhone, "field 'mEtDriverLicensePhone'", EditText.class);
        target.mBtnOk = finder.findRequiredViewAsType(source, R.id.btn_ok, "field 'mBtnOk'", Button.class);
        target.mTvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        // The upload area and the three license row layouts are bound as RelativeLayout, but the
        // name and phone rows below are LinearLayout. If one of these containers changes class in
        // the layout, the class here must change too or the cast check fails.
        target.mLayUpload = finder.findRequiredViewAsType(source, R.id.lay_upload, "field 'mLayUpload'", RelativeLayout.class);
        target.mLayDriverLicenseFileNumber = finder.findRequiredViewAsType(source, R.id.lay_driverLicenseFileNumber, "field 'mLayDriverLicenseFileNumber'", RelativeLayout.class);
        // Each help icon is bound as ImageView, so the layout may hold an ImageView or any
        // subclass of it.
        target.mIvDriverLicenseFileNumberHelp = finder.findRequiredViewAsType(source, R.id.driverLicenseFileNumber_help, "field 'mIvDriverLicenseFileNumberHelp'", ImageView.class);
        target.mLayDriverLicenseCoreNumber = finder.findRequiredViewAsType(source, R.id.lay_driverLicenseCoreNumber, "field 'mLayDriverLicenseCoreNumber'", RelativeLayout.class);
        target.mIvDriverLicenseCoreNumberHelp = finder.findRequiredViewAsType(source, R.id.driverLicenseCoreNumber_help, "field 'mIvDriverLicenseCoreNumberHelp'", ImageView.class);
        target.mLayDriverLicenseNumber = finder.findRequiredViewAsType(source, R.id.lay_driverLicenseNumber, "field 'mLayDriverLicenseNumber'", RelativeLayout.class);
        target.mIvDriverLicenseNumberHelp = finder.findRequiredViewAsType(source, R.id.driverLicenseNumber_help, "field 'mIvDriverLicenseNumberHelp'", ImageView.class);
        target.mLayDriverLicenseName = finder.findRequiredViewAsType(source, R.id.lay_driverLicenseName, "field 'mLayDriverLicenseName'", LinearLayout.class);
        target.mLayDriverLicensePhone = finder.findRequiredViewAsType(source, R.id.lay_driverLicensePhone, "field 'mLayDriverLicensePhone'", LinearLayout.class);
        // The RecyclerView is only located here; no adapter or layout manager is set in this
        // class.
        target.mRecyGridUpload = finder.findRequiredViewAsType(source, R.id.recy_grid_upload, "field 'mRecyGridUpload'", RecyclerView.class);
    }

    @Override
    public void unbind()
    {
        // Reads this.target into a local before super.unbind() runs, so the nulling below works on
        // the activity this binder was built for, whatever the base call does to the field.
        T target = this.target;
        super.unbind();
        // Clearing each field drops the activity's references to the views. The list matches the
        // constructor one for one, so a field added there needs a matching line here.
        target.mScrollView = null;
        target.mEtDriverLicenseNumber = null;
        target.mEtDriverLicenseFileNumber = null;
        target.mEtDriverLicenseCoreNumber = null;
        target.mEtDriverLicenseName = null;
        target.mEtDriverLicensePhone = null;
        target.mBtnOk = null;
        target.mTvPrice = null;
        target.mLayUpload = null;
        target.mLayDriverLicenseFileNumber = null;
        target.mIvDriverLicenseFileNumberHelp = null;
        target.mLayDriverLicenseCoreNumber = null;
        target.mIvDriverLicenseCoreNumberHelp = null;
        target.mLayDriverLicenseNumber = null;
        target.mIvDriverLicenseNumberHelp = null;
        target.mLayDriverLicenseName = null;
        target.mLayDriverLicensePhone = null;
        target.mRecyGridUpload = null;
    }
}
