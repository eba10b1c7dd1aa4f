/*
 * Fills six view fields of the activity from its layout source when constructed and sets the same
 * six back to null on unbind. Construction must come after the layout is inflated, because every
 * lookup is required and throws when its id is absent or the found view is not of the requested
 * type.
 */
package com.hg365.ui.custom.activity;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.hg365.R;
import com.hg365.base.BaseActivityUnbinder;

public class AddCarCheckForm2Binding<T extends ActAddCarCheckForm2>
        extends BaseActivityUnbinder<T> {

    public AddCarCheckForm2Binding(T target, Finder finder, Object source) {
        super(target, finder, source);
        target.mTvTicket = finder.findRequiredViewAsType(source, R.id.tv_rights_ticket, "field 'mTvTicket'", TextView.class);
        target.mTvCarNum = finder.findRequiredViewAsType(source, R.id.tv_carNum, "field 'mTvCarNum'", TextView.class);
        target.mEtPhone = finder.findRequiredViewAsType(source, R.id.et_phoneNum, "field 'mEtPhone'", EditText.class);
        target.mEtReportName = finder.findRequiredViewAsType(source, R.id.et_reportername, "field 'mEtReportName'", EditText.class);
        target.mEtAddressDetail = finder.findRequiredViewAsType(source, R.id.et_my_address_detail, "field 'mEtAddressDetail'", EditText.class);
        target.mEtAddress = finder.findRequiredViewAsType(source, R.id.tv_my_address, "field 'mEtAddress'", TextView.class);
    }

    @Override
    public void unbind() {
        // Read into a local first, so the nulling below still reaches the activity whatever
        // super.unbind() does with the shared field.
        T target = this.target;

        super.unbind();
        target.mTvTicket = null;
        target.mTvCarNum = null;
        target.mEtPhone = null;
        target.mEtReportName = null;
        target.mEtAddressDetail = null;
        target.mEtAddress = null;
    }
}
