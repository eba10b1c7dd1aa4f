/*
 * Binds ten views of the ActLogin layout into the target's fields in the constructor and clears
 * all ten in unbind(). The lookups run in the order written, and each one throws if its id is
 * missing or the view has the wrong type. Fields after a failing lookup therefore stay unset.
 * Field names and ids do not always match, so check the id when editing a line.
 */
package com.hg365.ui.custom.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.hg365.R;
import com.hg365.base.BaseActivityUnbinder;

public class LoginBinding<T extends ActLogin> extends BaseActivityUnbinder<T> {
    public LoginBinding(T target, Finder finder, Object source) {
        super(target, finder, source);
        target.editAccount = finder.findRequiredViewAsType(source,R.id.edit_account,"field 'editAccount'",EditText.class);
        target.editPassword = finder.findRequiredViewAsType(source,R.id.edit_password,"field 'editPassword'",EditText.class);
        target.mBtnLogin = finder.findRequiredViewAsType(source,R.id.btn_login,"field 'mBtnLogin'",Button.class);
        target.imgDelUname = finder.findRequiredViewAsType(source,R.id.img_del_uname,"field 'imgDelUname'",ImageView.class);
        target.imgDelPwd = finder.findRequiredViewAsType(source,R.id.img_del_pwd,"field 'imgDelPwd'",ImageView.class);
        // mBtnLogo is typed as ImageView and read from login_logo, so the element there must be an
        // ImageView or a subclass despite the button-style field name.
        target.mBtnLogo = finder.findRequiredViewAsType(source,R.id.login_logo,"field 'mBtnLogo'",ImageView.class);
        target.register = finder.findRequiredViewAsType(source,R.id.register,"field 'register'",Button.class);
        target.forgetPwd = finder.findRequiredViewAsType(source,R.id.forget_pwd,"field 'forgetPwd'",Button.class);
        target.mServiceProtocal = finder.findRequiredViewAsType(source,R.id.tv_service_protocal,"field 'mServiceProtocal'",TextView.class);
        target.mTvPrivacy = finder.findRequiredViewAsType(source,R.id.tv_privacy,"field 'mTvPrivacy'",TextView.class);
    }

    @Override
    public void unbind() {
        // The local copy is taken first, so the clearing below does not depend on this.target
        // after super.unbind() has run.
        ActLogin target = this.target;
        super.unbind();
        target.editAccount = null;
        target.editPassword = null;
        target.mBtnLogin = null;
        target.imgDelUname = null;
        target.imgDelPwd = null;
        target.mBtnLogo = null;
        target.register = null;
        target.forgetPwd = null;
        target.mServiceProtocal = null;
        target.mTvPrivacy = null;
    }
}
