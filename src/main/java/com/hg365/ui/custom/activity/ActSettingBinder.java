/*
 * Binds the settings screen's version text, its change-password and feedback entries, and its exit
 * button onto an ActSetting target, and nulls them in unbind after super.unbind(). Both entry rows
 * are bound as TextViews and the exit control as a Button, so the views under those ids must be of
 * those types.
 */
package com.hg365.ui.custom.activity;

import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.hg365.R;
import com.hg365.base.BaseActivityUnbinder;

@SuppressWarnings("unchecked")
public class ActSettingBinder<T extends ActSetting> extends BaseActivityUnbinder<T> {
  public ActSettingBinder(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mTvAppVersion = finder.findRequiredViewAsType(source, R.id.tv_app_version, "field 'mTvAppVersion'", TextView.class);
    target.mTvtChangePwd = finder.findRequiredViewAsType(source, R.id.tv_change_pwd, "field 'mTvtChangePwd'", TextView.class);
    target.mTvtFeedback = finder.findRequiredViewAsType(source, R.id.tv_feedback, "field 'mTvtFeedback'", TextView.class);
    target.mBtnExitApp = finder.findRequiredViewAsType(source, R.id.btn_exit_app, "field 'mBtnExitApp'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.mTvAppVersion = null;
    target.mTvtChangePwd = null;
    target.mTvtFeedback = null;
    target.mBtnExitApp = null;
  }
}
