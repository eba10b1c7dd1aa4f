/*
 * Binds the eleven views of the roadside-assistance screen into a FragmentRoadSideService. They
 * are the confirm button, the map, the car details, the rescue-position control, a parent radio
 * group with two child groups, and the destination input with its container. The constructor
 * resolves them in order from the source, and unbind nulls each field and then the stored target.
 * If any lookup throws, no unbinder is returned, so unbind cannot be called for that partial
 * binding.
 */
package com.hg365.ui.custom.fragment.main;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.amap.api.maps.TextureMapView;
import com.hg365.R;

public class FragmentRoadSideServiceUnbinder<T extends FragmentRoadSideService>
        implements Unbinder {
    protected T target;

    public FragmentRoadSideServiceUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        target.mBtnOk = finder.findRequiredViewAsType(source, R.id.btn_ok, "field 'mBtnOk'", Button.class);
        target.mMapView = finder.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", TextureMapView.class);
        target.mTvCarType = finder.findRequiredViewAsType(source, R.id.tv_carType, "field 'mTvCarType'", TextView.class);
        // The rescue-position control is requested as a TextView, so the view at
        // btn_rescue_position must be a TextView or a subclass of it.
        target.mBtnRescuePosition = finder.findRequiredViewAsType(source, R.id.btn_rescue_position, "field 'mBtnRescuePosition'", TextView.class);
        target.mRadioGroupParent = finder.findRequiredViewAsType(source, R.id.rg_parent, "field 'mRadioGroupParent'", RadioGroup.class);
        target.mRadioGroupChildTc = finder.findRequiredViewAsType(source, R.id.rg_child_tc, "field 'mRadioGroupChildTc'", RadioGroup.class);
        target.mRadioGroupChildKjjy = finder.findRequiredViewAsType(source, R.id.rg_child_kjjy, "field 'mRadioGroupChildKjjy'", RadioGroup.class);
        // mTvDest is bound as an EditText, so the view at tv_destination must be an EditText.
        target.mTvDest = finder.findRequiredViewAsType(source, R.id.tv_destination, "field 'mTvDest'", EditText.class);
        target.mLayDestination = finder.findRequiredViewAsType(source, R.id.lay_destination, "field 'mLayDestination'", LinearLayout.class);
        target.mTvCaseLocation = finder.findRequiredViewAsType(source, R.id.tv_caseLocation, "field 'mTvCaseLocation'", TextView.class);
        target.mTvCarNo = finder.findRequiredViewAsType(source, R.id.tv_carno, "field 'mTvCarNo'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mBtnOk = null;
        target.mMapView = null;
        target.mTvCarType = null;
        target.mBtnRescuePosition = null;
        target.mRadioGroupParent = null;
        target.mRadioGroupChildTc = null;
        target.mRadioGroupChildKjjy = null;
        target.mTvDest = null;
        target.mLayDestination = null;
        target.mTvCaseLocation = null;
        target.mTvCarNo = null;

        this.target = null;
    }
}
