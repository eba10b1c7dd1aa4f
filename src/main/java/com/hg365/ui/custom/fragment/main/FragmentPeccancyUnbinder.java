/*
 * Binds the car model, car type, plate number, select-car button and confirm button of a
 * FragmentPeccancy, and clears them on unbind. Its IDs, such as tv_cardNum, btn_select_car and
 * btn_ok, also appear in other fragments' unbinders. Each call searches only the source passed in,
 * so this fragment gets its own views.
 */
package com.hg365.ui.custom.fragment.main;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.hg365.R;

public class FragmentPeccancyUnbinder<T extends FragmentPeccancy>
        implements Unbinder {
    protected T target;

    public FragmentPeccancyUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        target.mTvCarModel = finder.findRequiredViewAsType(source, R.id.tv_carModel, "field 'mTvCarModel'", TextView.class);
        target.mTvCarType = finder.findRequiredViewAsType(source, R.id.tv_car_type, "field 'mTvCarType'", TextView.class);
        target.mTvCarNum = finder.findRequiredViewAsType(source, R.id.tv_cardNum, "field 'mTvCarNum'", TextView.class);
        target.mBtnSelectMyCar = finder.findRequiredViewAsType(source, R.id.btn_select_car, "field 'mBtnSelectMyCar'", ImageView.class);
        target.mBtnOk = finder.findRequiredViewAsType(source, R.id.btn_ok, "field 'mBtnOk'", Button.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Throws on reuse, so each bind needs a fresh unbinder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mTvCarModel = null;
        target.mTvCarType = null;
        target.mTvCarNum = null;
        target.mBtnSelectMyCar = null;
        target.mBtnOk = null;

        this.target = null;
    }
}
