/*
 * Binds the eleven TextViews of the rights ticket replacement order detail screen to fields of an
 * ActOrderDetailRightsTicketReplacement and nulls them in unbind(). It looks up no buttons or
 * layouts, so this screen's layout needs only text view ids. These include tv_replacement_price,
 * tv_code, tv_name, tv_price and tv_projectName, which the other binders here do not read.
 */
package com.hg365.ui.custom.activity;

import android.widget.TextView;

import butterknife.internal.Finder;

import com.hg365.R;
import com.hg365.base.BaseActivityUnbinder;

/**
 * T may be the activity or a subclass. The fields are assigned directly, so they must not be
 * private in the activity.
 */
public class RightsTicketReplacementOrderDetailBinder<T extends ActOrderDetailRightsTicketReplacement>
        extends BaseActivityUnbinder<T> {
    public RightsTicketReplacementOrderDetailBinder(T target, Finder finder, Object source) {
        super(target, finder, source);
        // All lookups are required: a missing id, or a non-TextView at one of these ids, throws
        // and stops the remaining bindings.
        target.mTvStatusString = finder.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatusString'", TextView.class);
        target.mTvDiscount = finder.findRequiredViewAsType(source, R.id.tv_discount, "field 'mTvDiscount'", TextView.class);
        target.mTvrightsticketprice = finder.findRequiredViewAsType(source, R.id.tv_rights_ticket_price, "field 'mTvrightsticketprice'", TextView.class);
        target.mTvReplacementPrice = finder.findRequiredViewAsType(source, R.id.tv_replacement_price, "field 'mTvReplacementPrice'", TextView.class);
        target.mTvCode = finder.findRequiredViewAsType(source, R.id.tv_code, "field 'mTvCode'", TextView.class);
        target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvCardNum = finder.findRequiredViewAsType(source, R.id.tv_cardNum, "field 'mTvCardNum'", TextView.class);
        target.mTvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mTvProjectName = finder.findRequiredViewAsType(source, R.id.tv_projectName, "field 'mTvProjectName'", TextView.class);
        target.mTvSerialNo = finder.findRequiredViewAsType(source, R.id.tv_serialNo, "field 'mTvSerialNo'", TextView.class);
        target.mTvcreateTime = finder.findRequiredViewAsType(source, R.id.tv_createTime, "field 'mTvcreateTime'", TextView.class);
    }

    @Override
    public void unbind() {
        ActOrderDetailRightsTicketReplacement target = this.target;
        // The base unbind runs first, then the captured local is used to clear each field.
        super.unbind();
        target.mTvStatusString = null;
        target.mTvDiscount = null;
        target.mTvrightsticketprice = null;
        target.mTvReplacementPrice = null;
        target.mTvCode = null;
        target.mTvName = null;
        target.mTvCardNum = null;
        target.mTvPrice = null;
        target.mTvProjectName = null;
        target.mTvSerialNo = null;
        target.mTvcreateTime = null;
    }
}
