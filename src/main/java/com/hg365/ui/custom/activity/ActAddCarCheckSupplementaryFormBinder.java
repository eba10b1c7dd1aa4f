/*
 * Binds the supplementary car-check form's confirm button and its upload-grid RecyclerView onto an
 * ActAddCarCheckSupplementaryForm target, and nulls both on unbind after the base teardown; the
 * layout must contain both ids or construction fails.
 */
package com.hg365.ui.custom.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import butterknife.internal.Finder;

import com.hg365.R;
import com.hg365.base.BaseActivityUnbinder;

@SuppressWarnings("unchecked")
public class ActAddCarCheckSupplementaryFormBinder<T extends ActAddCarCheckSupplementaryForm> extends BaseActivityUnbinder<T> {
  public ActAddCarCheckSupplementaryFormBinder(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mBtnOk = finder.findRequiredViewAsType(source, R.id.btn_ok, "field 'mBtnOk'", Button.class);
    target.mRecyGridUpload = finder.findRequiredViewAsType(source, R.id.recy_grid_upload, "field 'mRecyGridUpload'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.mBtnOk = null;
    target.mRecyGridUpload = null;
  }
}
