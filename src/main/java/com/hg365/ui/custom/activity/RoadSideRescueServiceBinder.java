/*
 * Attaches the views of the roadside rescue form to ActAddRoadSideResuceService, and detaches them
 * on unbind. After BaseActivityUnbinder receives target, finder and source, the constructor
 * resolves twenty-four ids in source with the ButterKnife Finder. Each view is checked against the
 * class it is stored as. unbind runs the base unbind and then nulls those twenty-four fields. The
 * bound views include a mobile input with its search button, a group of bd TextViews and layouts,
 * destination, reporter and phone inputs, a SwitchCompat and a plain ScrollView.
 */
package com.hg365.ui.custom.activity;

import android.support.v7.widget.SwitchCompat;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.hg365.R;
import com.hg365.base.BaseActivityUnbinder;

public class RoadSideRescueServiceBinder<T extends ActAddRoadSideResuceService> extends BaseActivityUnbinder<T>
{
    public RoadSideRescueServiceBinder(T target, Finder finder, Object source)
    {
        super(target, finder, source);
        // Each call throws IllegalStateException if its id is missing from source or the view
        // fails the class check, and the message quotes the field description. Fields after the
        // failing one stay unset.
        target.mBtnOk = finder.findRequiredViewAsType(source, R.id.btn_ok, "field 'mBtnOk'", Button.class);
        target.mEtBdMobile = finder.findRequiredViewAsType(source, R.id.et_bd_mobile, "field 'mEtBdMobile'", EditText.class);
        target.mBtnBdSearch = finder.findRequiredViewAsType(source, R.id.btn_search_bd, "field 'mBtnBdSearch'", Button.class);
        target.mEtDestination = finder.findRequiredViewAsType(source, R.id.et_destination, "field 'mEtDestination'", EditText.class);
        // Bound as TextView although the id starts with et_, so the layout may hold a TextView or
        // an EditText, which extends TextView.
        target.mTvResuceType = finder.findRequiredViewAsType(source, R.id.et_resuce_type, "field 'mTvResuceType'", TextView.class);
        target.mTvCaseLocation = finder.findRequiredViewAsType(source, R.id.tv_caseLocation, "field 'mTvCaseLocation'", TextView.class);
        // mTvLbServicePirce and mTvServicePrice come from different ids, lb_servicePrice and
        // tv_servicePrice, so they are separate views.
        target.mTvLbServicePirce = finder.findRequiredViewAsType(source, R.id.lb_servicePrice, "field 'mTvLbServicePirce'", TextView.class);
        target.mEtReportername = finder.findRequiredViewAsType(source, R.id.et_reportername, "field 'mEtReportername'", EditText.class);
        target.mEtPhoneNum = finder.findRequiredViewAsType(source, R.id.et_phoneNum, "field 'mEtPhoneNum'", EditText.class);
        target.mLayDest = finder.findRequiredViewAsType(source, R.id.lay_destination, "field 'mLayDest'", LinearLayout.class);
        target.mLayRights = finder.findRequiredViewAsType(source, R.id.lay_rights, "field 'mLayRights'", LinearLayout.class);
        target.mTvRightsTicket = finder.findRequiredViewAsType(source, R.id.tv_rights_ticket, "field 'mTvRightsTicket'", TextView.class);
        target.mTvServicePrice = finder.findRequiredViewAsType(source, R.id.tv_servicePrice, "field 'mTvServicePrice'", TextView.class);
        target.mTvBdCarNo = finder.findRequiredViewAsType(source, R.id.tv_bd_carno, "field 'mTvBdCarNo'", TextView.class);
        target.mTvBdVinNo = finder.findRequiredViewAsType(source, R.id.tv_vinNo, "field 'mTvBdVinNo'", TextView.class);
        target.mTvBdNo = finder.findRequiredViewAsType(source, R.id.tv_bd_no, "field 'mTvBdNo'", TextView.class);
        target.mLayBdInfo = finder.findRequiredViewAsType(source, R.id.lay_bd_info, "field 'mLayBdInfo'", LinearLayout.class);
        target.mLayOper = finder.findRequiredViewAsType(source, R.id.lay_oper, "field 'mLayOper'", LinearLayout.class);
        target.mTvNote = finder.findRequiredViewAsType(source, R.id.roadside_rescue_bd_note, "field 'mTvNote'", TextView.class);
        // Bound as android.widget.ScrollView, unlike the NestedScrollView in the peccancy binders,
        // so the container in the layout must match this class.
        target.mScrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
        // switchCompat is the one field without the m prefix. Its description string uses the same
        // name, so the two must change together.
        target.switchCompat = finder.findRequiredViewAsType(source, R.id.switch_view, "field 'switchCompat'", SwitchCompat.class);
        // mRayBd is bound as RelativeLayout, while every other container in this binder is a
        // LinearLayout.
        target.mRayBd = finder.findRequiredViewAsType(source, R.id.ray_bd, "field 'mRayBd'", RelativeLayout.class);
        target.mLayPhoneNum = finder.findRequiredViewAsType(source, R.id.lay_phoneNum, "field 'mLayPhoneNum'", LinearLayout.class);
        target.mLayReporterName = finder.findRequiredViewAsType(source, R.id.lay_reporterName, "field 'mLayReporterName'", LinearLayout.class);
    }

    @Override
    public void unbind()
    {
        // The target is captured before super.unbind() so the assignments below still reach the
        // activity.
        T target = this.target;
        super.unbind();
        // Nulls all twenty-four fields set in the constructor, so no view stays referenced from
        // the activity after unbinding.
        target.mBtnOk = null;
        target.mEtBdMobile = null;
        target.mBtnBdSearch = null;
        target.mEtDestination = null;
        target.mTvResuceType = null;
        target.mTvCaseLocation = null;
        target.mTvLbServicePirce = null;
        target.mEtReportername = null;
        target.mEtPhoneNum = null;
        target.mLayDest = null;
        target.mLayRights = null;
        target.mTvRightsTicket = null;
        target.mTvServicePrice = null;
        target.mTvBdCarNo = null;
        target.mTvBdVinNo = null;
        target.mTvBdNo = null;
        target.mLayBdInfo = null;
        target.mLayOper = null;
        target.mTvNote = null;
        target.mScrollView = null;
        target.switchCompat = null;
        target.mRayBd = null;
        target.mLayPhoneNum = null;
        target.mLayReporterName = null;
    }
}
