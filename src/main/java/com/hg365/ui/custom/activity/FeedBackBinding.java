/*
 * Binds seven views of the ActFeedBack layout, or that of a subclass, into the target's fields,
 * and unbind() sets the same seven fields back to null. The lookups run in the order written and
 * each one throws on a missing id or a wrong view type. A failure partway therefore leaves the
 * earlier fields set and the later ones unset.
 */
package com.hg365.ui.custom.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.hg365.R;
import com.hg365.base.BaseActivityUnbinder;

public class FeedBackBinding<T extends ActFeedBack> extends BaseActivityUnbinder<T> {
    public FeedBackBinding(T target, Finder finder, Object source) {
        super(target, finder, source);
        target.mEtFeedContent = finder.findRequiredViewAsType(source,R.id.et_feedContent,"field 'mEtFeedContent'",EditText.class);
        target.mMobile = finder.findRequiredViewAsType(source,R.id.et_mobile,"field 'mMobile'",EditText.class);
        target.mIvAddPic = finder.findRequiredViewAsType(source,R.id.iv_add_pic,"field 'mIvAddPic'",ImageView.class);
        target.mTvPicNum = finder.findRequiredViewAsType(source,R.id.tv_pic_num,"field 'mTvPicNum'",TextView.class);
        target.mLayPics = finder.findRequiredViewAsType(source,R.id.lay_pics,"field 'mLayPics'",LinearLayout.class);
        target.mTvFeedContentNum = finder.findRequiredViewAsType(source,R.id.tv_feedContent_num,"field 'mTvFeedContentNum'",TextView.class);
        // The field mBtnOk is filled from btn_feedback_save, not btn_ok, so a rename on either
        // side must change this id.
        target.mBtnOk = finder.findRequiredViewAsType(source,R.id.btn_feedback_save,"field 'mBtnOk'",Button.class);
    }

    @Override
    public void unbind() {
        ActFeedBack target = this.target;
        super.unbind();
        target.mEtFeedContent = null;
        target.mMobile = null;
        target.mIvAddPic = null;
        target.mTvPicNum = null;
        target.mLayPics = null;
        target.mTvFeedContentNum = null;
        target.mBtnOk = null;
    }
}
