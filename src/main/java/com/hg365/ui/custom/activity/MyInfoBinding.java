package com.hg365.ui.custom.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.hg365.R;
import com.hg365.base.BaseActivityUnbinder;

/**
 * Nine required profile views. Here mBtnOk is bound to btn_submit, unlike btn_ok on the password
 * screen.
 */
public class MyInfoBinding<T extends ActMyInfo> extends BaseActivityUnbinder<T> {
    public MyInfoBinding(T ActMyInfo, Finder finder, Object object) {
        super(ActMyInfo, finder, object);
        ActMyInfo.mBtnOk = finder.findRequiredViewAsType(object,R.id.btn_submit,"field 'mBtnOk'",Button.class);
        ActMyInfo.mRayAvatar = finder.findRequiredViewAsType(object,R.id.ray_avatar,"field 'mRayAvatar'", RelativeLayout.class);
        ActMyInfo.mIvAvatar = finder.findRequiredViewAsType(object,R.id.iv_avatar,"field 'mIvAvatar'", ImageView.class);
        ActMyInfo.mEtNickName = finder.findRequiredViewAsType(object,R.id.et_nickname,"field 'mEtNickName'", EditText.class);
        ActMyInfo.mEtRealName = finder.findRequiredViewAsType(object,R.id.et_realname,"field 'mEtRealName'", EditText.class);
        // mTvSex is a TextView at tv_sex_choose, not an EditText like the other profile fields, so
        // the layout type must match.
        ActMyInfo.mTvSex = finder.findRequiredViewAsType(object,R.id.tv_sex_choose,"field 'mTvSex'", TextView.class);
        ActMyInfo.mTvUploadAvatar = finder.findRequiredViewAsType(object,R.id.tv_upload_avatar,"field 'mTvUploadAvatar'", TextView.class);
        ActMyInfo.mEtID = finder.findRequiredViewAsType(object,R.id.et_id,"field 'mEtID'", EditText.class);
        ActMyInfo.mEtTel = finder.findRequiredViewAsType(object,R.id.et_tel,"field 'mEtTel'", EditText.class);
    }

    @Override
    public void unbind() {
        // Read before super.unbind(). All nine fields are then nulled, so later access sees null
        // rather than a detached view.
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
