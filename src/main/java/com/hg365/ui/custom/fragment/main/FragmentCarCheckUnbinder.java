/*
 * Wires seven views of the inspection form into a FragmentCarCheck and detaches them again. The
 * lookups run in field order inside the constructor, so a failure on one ID leaves the earlier
 * fields set and the later ones untouched. unbind nulls the same seven fields and then drops the
 * target, so calling it twice throws.
 */
package com.hg365.ui.custom.fragment.main;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.hg365.R;

public class FragmentCarCheckUnbinder<T extends FragmentCarCheck>
        implements Unbinder {
    protected T target;

    public FragmentCarCheckUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        target.mTvCarModel = finder.findRequiredViewAsType(source, R.id.tv_carModel, "field 'mTvCarModel'", TextView.class);
        target.mEtCheckType = finder.findRequiredViewAsType(source, R.id.et_checktype, "field 'mEtCheckType'", EditText.class);
        // The select-car control is requested as an ImageView, not a Button, so the view at
        // btn_select_car must be an ImageView and the field's type must accept one.
        target.mBtnSelectMyCar = finder.findRequiredViewAsType(source, R.id.btn_select_car, "field 'mBtnSelectMyCar'", ImageView.class);
        target.mTvIdCard = finder.findRequiredViewAsType(source, R.id.tv_idCard, "field 'mTvIdCard'", TextView.class);
        target.mTvCarNum = finder.findRequiredViewAsType(source, R.id.tv_cardNum, "field 'mTvCarNum'", TextView.class);
        target.mTvDocHelp = finder.findRequiredViewAsType(source, R.id.tv_carcheck_from_exemption_doc, "field 'mTvDocHelp'", TextView.class);
        target.mBtnOk = finder.findRequiredViewAsType(source, R.id.btn_ok, "field 'mBtnOk'", Button.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so that the check and every clear below use one reference.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mTvCarModel = null;
        target.mEtCheckType = null;
        target.mBtnSelectMyCar = null;
        target.mTvIdCard = null;
        target.mTvCarNum = null;
        target.mTvDocHelp = null;
        target.mBtnOk = null;

        this.target = null;
    }
}
