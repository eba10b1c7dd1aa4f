/*
 * Looks up the confirm button and the two password inputs in the given source by id and stores
 * them in the target activity's fields. unbind() later sets those same three fields back to null,
 * so the target can use them only between construction and unbind().
 */
package com.hg365.ui.custom.activity;

import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.Finder;

import com.hg365.R;
import com.hg365.base.BaseActivityUnbinder;

public class ChangePwdBinding<T extends ActChangetPwd> extends BaseActivityUnbinder<T> {
    public ChangePwdBinding(T target, Finder finder, Object source) {
        super(target, finder, source);
        target.mBtnOk = finder.findRequiredViewAsType(source,R.id.btn_ok,"field 'mBtnOk'",Button.class);
        target.mEtPwd = finder.findRequiredViewAsType(source,R.id.et_pwd,"field 'mEtPwd'",EditText.class);
        target.mEtPwd2 = finder.findRequiredViewAsType(source,R.id.et_pwd2,"field 'mEtPwd2'",EditText.class);
    }

    @Override
    public void unbind() {
        ActChangetPwd target = this.target;
        super.unbind();
        target.mBtnOk = null;
        target.mEtPwd = null;
        target.mEtPwd2 = null;
    }
}
