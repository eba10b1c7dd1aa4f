/*
 * Binds ten views of a FragmentRoadSideService, among them a map view, a parent radio group with
 * two child radio groups, and destination and plate inputs, into the fragment, and nulls each on
 * unbind. Only the references are managed here; none of the map view's lifecycle methods are
 * called by this class.
 */
package com.hg365.ui.fragment.main;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.amap.api.maps.MapView;
import com.hg365.R;

public class FragmentRoadSideServiceUnbinder<T extends FragmentRoadSideService> implements Unbinder {
    protected T target;
    
    public FragmentRoadSideServiceUnbinder(T target, Finder finder, Object source) {
        this.target = target;
        target.mBtnOk = finder.findRequiredViewAsType(source, R.id.btn_ok,
                "field 'mBtnOk'", Button.class);
        target.mMapView = finder.findRequiredViewAsType(source, R.id.map_view,
                "field 'mMapView'", MapView.class);
        // Bound as TextView, so a Button under btn_rescue_position also satisfies the check, since
        // Button extends TextView.
        target.mBtnRescuePosition = finder.findRequiredViewAsType(source, R.id.btn_rescue_position,
                "field 'mBtnRescuePosition'", TextView.class);
        target.mRadioGroupParent = finder.findRequiredViewAsType(source, R.id.rg_parent,
                "field 'mRadioGroupParent'", RadioGroup.class);
        target.mRadioGroupChildTc = finder.findRequiredViewAsType(source, R.id.rg_child_tc,
                "field 'mRadioGroupChildTc'", RadioGroup.class);
        target.mRadioGroupChildKjjy = finder.findRequiredViewAsType(source, R.id.rg_child_kjjy,
                "field 'mRadioGroupChildKjjy'", RadioGroup.class);
        // The destination field is an EditText even though its id and name suggest a TextView; the
        // layout must match the class given here.
        target.mTvDest = finder.findRequiredViewAsType(source, R.id.tv_destination,
                "field 'mTvDest'", EditText.class);
        target.mLayDestination = finder.findRequiredViewAsType(source, R.id.lay_destination,
                "field 'mLayDestination'", LinearLayout.class);
        target.mTvCaseLocation = finder.findRequiredViewAsType(source, R.id.tv_caseLocation,
                "field 'mTvCaseLocation'", TextView.class);
        target.mCarNo = finder.findRequiredViewAsType(source, R.id.et_carno,
                "field 'mCarNo'", EditText.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Throws on a second call, since the first one nulls target at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mBtnOk = null;
        target.mMapView = null;
        target.mBtnRescuePosition = null;
        target.mRadioGroupParent = null;
        target.mRadioGroupChildTc = null;
        target.mRadioGroupChildKjjy = null;
        target.mTvDest = null;
        target.mLayDestination = null;
        target.mTvCaseLocation = null;
        target.mCarNo = null;

        this.target = null;
    }
}
