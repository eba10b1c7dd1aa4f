/*
 * Binds the maintenance booking views of a FragmentMaintain and clears them again: car type,
 * price, plate number, the select-car button, the rights-ticket text and the confirm button. Each
 * lookup names its field in the description, so a failed bind reports which field lacked a view.
 * unbind nulls the fields in the same order before dropping the target.
 */
package com.hg365.ui.custom.fragment.main;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.hg365.R;

public class FragmentMaintainUnbinder<T extends FragmentMaintain>
        implements Unbinder {
    protected T target;

    public FragmentMaintainUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        target.mTvCarType = finder.findRequiredViewAsType(source, R.id.tv_car_type, "field 'mTvCarType'", TextView.class);
        target.mTvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mTvCarNum = finder.findRequiredViewAsType(source, R.id.tv_cardNum, "field 'mTvCarNum'", TextView.class);
        target.mBtnSelectMyCar = finder.findRequiredViewAsType(source, R.id.btn_select_car, "field 'mBtnSelectMyCar'", ImageView.class);
        target.mTvRightsTicket = finder.findRequiredViewAsType(source, R.id.tv_rights_ticket, "field 'mTvRightsTicket'", TextView.class);
        // IDs such as btn_ok and tv_cardNum also appear in other fragments' unbinders. The lookup
        // is scoped to this source, so they resolve within this fragment's own views.
        target.mBtnOk = finder.findRequiredViewAsType(source, R.id.btn_ok, "field 'mBtnOk'", Button.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mTvCarType = null;
        target.mTvPrice = null;
        target.mTvCarNum = null;
        target.mBtnSelectMyCar = null;
        target.mTvRightsTicket = null;
        target.mBtnOk = null;

        this.target = null;
    }
}
