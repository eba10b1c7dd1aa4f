/*
 * Binds the eleven views of the fuel-card order form in a FragmentOilCardCreateOrder and clears
 * them on unbind. Besides the phone input, card picker, note, and card-type label and icon, it
 * binds three LinearLayouts at lay_amount100, lay_amount200 and lay_amount500, one field for each
 * amount layout. The lookups run one after another in the constructor. If one fails, the fields
 * above it are already assigned, those below are not, and no unbinder is returned.
 */
package com.hg365.ui.custom.fragment.main;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.hg365.R;

public class FragmentOilCardCreateOrderUnbinder<T extends FragmentOilCardCreateOrder>
        implements Unbinder {
    /**
     * Non-null from construction until unbind. Null means the bindings are gone.
     */
    protected T target;

    public FragmentOilCardCreateOrderUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        target.mTvRefuelticketChoose = finder.findRequiredViewAsType(source, R.id.tv_refuelticket_choose, "field 'mTvRefuelticketChoose'", TextView.class);
        // The phone field mEtTel is found at tv_tel but typed as EditText, so the view at that ID
        // must be an EditText.
        target.mEtTel = finder.findRequiredViewAsType(source, R.id.tv_tel, "field 'mEtTel'", EditText.class);
        target.mTvSelectOilCard = finder.findRequiredViewAsType(source, R.id.tv_select_oilcard, "field 'mTvSelectOilCard'", TextView.class);
        target.mLayAmount100 = finder.findRequiredViewAsType(source, R.id.lay_amount100, "field 'mLayAmount100'", LinearLayout.class);
        target.mLayAmount200 = finder.findRequiredViewAsType(source, R.id.lay_amount200, "field 'mLayAmount200'", LinearLayout.class);
        target.mLayAmount500 = finder.findRequiredViewAsType(source, R.id.lay_amount500, "field 'mLayAmount500'", LinearLayout.class);
        target.mTvervicePrice = finder.findRequiredViewAsType(source, R.id.tv_oil_servicePrice, "field 'mTvervicePrice'", TextView.class);
        target.mBtnOk = finder.findRequiredViewAsType(source, R.id.btn_ok, "field 'mBtnOk'", Button.class);
        target.mTvCardType = finder.findRequiredViewAsType(source, R.id.lb_cardtype, "field 'mTvCardType'", TextView.class);
        target.mTvNote = finder.findRequiredViewAsType(source, R.id.tv_note, "field 'mTvNote'", TextView.class);
        target.mIvCardType = finder.findRequiredViewAsType(source, R.id.iv_cardtype, "field 'mIvCardType'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Stops unbind from running twice on the same instance.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mTvRefuelticketChoose = null;
        target.mEtTel = null;
        target.mTvSelectOilCard = null;
        target.mLayAmount100 = null;
        target.mLayAmount200 = null;
        target.mLayAmount500 = null;
        target.mTvervicePrice = null;
        target.mBtnOk = null;
        target.mTvCardType = null;
        target.mTvNote = null;
        target.mIvCardType = null;

        this.target = null;
    }
}
