/*
 * Binds nine views of a FragmentOilCardCreateOrder, including a phone input, three fixed-amount
 * rows, a service price label and a confirm button, into its fields in one pass, and nulls them
 * all on unbind. The constructor must run before any of these fields is used; unbind may run once,
 * after which the fragment holds no reference to those views.
 */
package com.hg365.ui.fragment.main;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.hg365.R;

public class FragmentOilCardCreateOrderUnbinder<T extends FragmentOilCardCreateOrder> implements Unbinder {
    protected T target;
    
    public FragmentOilCardCreateOrderUnbinder(T target, Finder finder, Object source) {
        this.target = target;
        target.mTvRefuelticketChoose = finder.findRequiredViewAsType(source, R.id.tv_refuelticket_choose,
                "field 'mTvRefuelticketChoose'", TextView.class);
        // The id tv_tel must point at an EditText in the layout, despite the tv prefix, or the
        // typed lookup throws.
        target.mEtTel = finder.findRequiredViewAsType(source, R.id.tv_tel,
                "field 'mEtTel'", EditText.class);
        target.mTvSelectOilCard = finder.findRequiredViewAsType(source, R.id.tv_select_oilcard,
                "field 'mTvSelectOilCard'", TextView.class);
        // The three amount rows are separate LinearLayouts bound one by one, so adding another
        // amount needs its own field and lookup here and a matching null in unbind.
        target.mLayAmount100 = finder.findRequiredViewAsType(source, R.id.lay_amount100,
                "field 'mLayAmount100'", LinearLayout.class);
        target.mLayAmount200 = finder.findRequiredViewAsType(source, R.id.lay_amount200,
                "field 'mLayAmount200'", LinearLayout.class);
        target.mLayAmount500 = finder.findRequiredViewAsType(source, R.id.lay_amount500,
                "field 'mLayAmount500'", LinearLayout.class);
        target.mTvervicePrice = finder.findRequiredViewAsType(source, R.id.tv_servicePrice,
                "field 'mTvervicePrice'", TextView.class);
        target.mBtnOk = finder.findRequiredViewAsType(source, R.id.btn_ok,
                "field 'mBtnOk'", Button.class);
        target.mTvNote = finder.findRequiredViewAsType(source, R.id.tv_note,
                "field 'mTvNote'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvRefuelticketChoose = null;
        target.mEtTel = null;
        target.mTvSelectOilCard = null;
        target.mLayAmount100 = null;
        target.mLayAmount200 = null;
        target.mLayAmount500 = null;
        target.mTvervicePrice = null;
        target.mBtnOk = null;
        target.mTvNote = null;

        this.target = null;
    }
}
