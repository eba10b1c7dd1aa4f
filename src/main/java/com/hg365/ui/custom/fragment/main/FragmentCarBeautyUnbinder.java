/*
 * Looks up the car-selection views of a FragmentCarBeauty layout and assigns them to the
 * fragment's fields, then clears those fields on unbind. Each lookup calls
 * Finder.findRequiredViewAsType with the view ID, a field description used in the error text, and
 * the expected class. A missing view, or one of another type, stops binding at that field.
 */
package com.hg365.ui.custom.fragment.main;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.hg365.R;

public class FragmentCarBeautyUnbinder<T extends FragmentCarBeauty>
        implements Unbinder {
    protected T target;

    public FragmentCarBeautyUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        target.mLayAddMycar = finder.findRequiredViewAsType(source, R.id.lay_addmycar, "field 'mLayAddMycar'", LinearLayout.class);
        target.mIvSelect = finder.findRequiredViewAsType(source, R.id.select_mycar, "field 'mIvSelect'", ImageView.class);
        target.mRayCarInfo = finder.findRequiredViewAsType(source, R.id.ray_carinfo, "field 'mRayCarInfo'", RelativeLayout.class);
        target.mTvCarNum = finder.findRequiredViewAsType(source, R.id.tv_cardNum, "field 'mTvCarNum'", TextView.class);
        target.mTvCarType = finder.findRequiredViewAsType(source, R.id.tv_carType, "field 'mTvCarType'", TextView.class);
        target.mBtnOk = finder.findRequiredViewAsType(source, R.id.btn_ok, "field 'mBtnOk'", Button.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Fails fast on a second call instead of again nulling a fragment that is already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mLayAddMycar = null;
        target.mIvSelect = null;
        target.mRayCarInfo = null;
        target.mTvCarNum = null;
        target.mTvCarType = null;
        target.mBtnOk = null;

        this.target = null;
    }
}
