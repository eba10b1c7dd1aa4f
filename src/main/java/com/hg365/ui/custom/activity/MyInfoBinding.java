/*
 * Binds nine views of the ActMyInfo form in the constructor and nulls the same nine in unbind().
 * The lookups run one after another, so a throw on one leaves the later fields unset while the
 * earlier ones stay bound.
 */
package com.hg365.ui.custom.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.hg365.R;
import com.hg365.base.BaseActivityUnbinder;

public class MyInfoBinding<T extends ActMyInfo> extends BaseActivityUnbinder<T> {
    public MyInfoBinding(T target, Finder finder, Object source) {
        super(target, finder, source);
        // mBtnOk is read from btn_submit and mTvSex from tv_sex_choose, so the field names do not
        // mirror the ids; match on the id when changing the layout.
        target.mBtnOk = finder.findRequiredViewAsType(source,R.id.btn_submit,"field 'mBtnOk'",Button.class);
        // mRayAvatar must be a RelativeLayout at ray_avatar, distinct from the ImageView bound to
        // mIvAvatar.
        target.mRayAvatar = finder.findRequiredViewAsType(source,R.id.ray_avatar,"field 'mRayAvatar'", RelativeLayout.class);
        target.mIvAvatar = finder.findRequiredViewAsType(source,R.id.iv_avatar,"field 'mIvAvatar'", ImageView.class);
        target.mEtNickName = finder.findRequiredViewAsType(source,R.id.et_nickname,"field 'mEtNickName'", EditText.class);
        target.mEtRealName = finder.findRequiredViewAsType(source,R.id.et_realname,"field 'mEtRealName'", EditText.class);
        target.mTvSex = finder.findRequiredViewAsType(source,R.id.tv_sex_choose,"field 'mTvSex'", TextView.class);
        target.mTvUploadAvatar = finder.findRequiredViewAsType(source,R.id.tv_upload_avatar,"field 'mTvUploadAvatar'", TextView.class);
        target.mEtID = finder.findRequiredViewAsType(source,R.id.et_id,"field 'mEtID'", EditText.class);
        target.mEtTel = finder.findRequiredViewAsType(source,R.id.et_tel,"field 'mEtTel'", EditText.class);
    }

    @Override
    public void unbind() {
        ActMyInfo target = this.target;
        super.unbind();
        target.mBtnOk = null;
        target.mRayAvatar = null;
        target.mIvAvatar = null;
        target.mEtNickName = null;
        target.mEtRealName = null;
        target.mTvSex = null;
        target.mTvUploadAvatar = null;
        target.mEtID = null;
        target.mEtTel = null;
    }
}
