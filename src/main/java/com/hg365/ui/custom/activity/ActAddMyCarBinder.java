/*
 * Attaches the add-car form's fifteen views to an ActAddMyCar target and detaches them in unbind.
 * Text inputs hold the plate number, VIN and engine number, with an image help icon beside VIN and
 * engine, while text views show the registration date and model. The driving-licence face and side
 * each bind a label, an image and a delete icon, and a scroll view and confirm button complete the
 * set.
 */
package com.hg365.ui.custom.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.hg365.R;
import com.hg365.base.BaseActivityUnbinder;

@SuppressWarnings("unchecked")
public class ActAddMyCarBinder<T extends ActAddMyCar> extends BaseActivityUnbinder<T> {
  public ActAddMyCarBinder(T target, Finder finder, Object source) {
    // Every lookup uses the same source, and the first missing or mistyped id stops the
    // constructor, leaving the later fields unassigned.
    super(target, finder, source);

    target.mEtCarNum = finder.findRequiredViewAsType(source, R.id.et_carnum, "field 'mEtCarNum'", EditText.class);
    target.mEtVin = finder.findRequiredViewAsType(source, R.id.et_vin, "field 'mEtVin'", EditText.class);
    target.mIvVinHelp = finder.findRequiredViewAsType(source, R.id.iv_vin_help, "field 'mIvVinHelp'", ImageView.class);
    target.mIvEngineHelp = finder.findRequiredViewAsType(source, R.id.iv_engine_help, "field 'mIvEngineHelp'", ImageView.class);
    target.mEtEngine = finder.findRequiredViewAsType(source, R.id.et_engine, "field 'mEtEngine'", EditText.class);
    target.mTvCarRegDateStr = finder.findRequiredViewAsType(source, R.id.tv_carRegDateStr, "field 'mTvCarRegDateStr'", TextView.class);
    target.mTvCarModel = finder.findRequiredViewAsType(source, R.id.tv_carModel, "field 'mTvCarModel'", TextView.class);
    target.mBtnOk = finder.findRequiredViewAsType(source, R.id.btn_ok, "field 'mBtnOk'", Button.class);
    target.mScrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.tvDrivingLicenseImageFace = finder.findRequiredViewAsType(source, R.id.tv_drivingLicenseImageFace, "field 'tvDrivingLicenseImageFace'", TextView.class);
    target.ivDrivingLicenseImageFace = finder.findRequiredViewAsType(source, R.id.iv_drivingLicenseImageFace, "field 'ivDrivingLicenseImageFace'", ImageView.class);
    target.tvDrivingLicenseImageSide = finder.findRequiredViewAsType(source, R.id.tv_drivingLicenseImageSide, "field 'tvDrivingLicenseImageSide'", TextView.class);
    target.ivDrivingLicenseImageSide = finder.findRequiredViewAsType(source, R.id.iv_drivingLicenseImageSide, "field 'ivDrivingLicenseImageSide'", ImageView.class);
    // The two delete icons are bound after the licence images rather than beside them; the order
    // has no effect, because each lookup is independent.
    target.mDelSide = finder.findRequiredViewAsType(source, R.id.iv_del_side, "field 'mDelSide'", ImageView.class);
    target.mDelFace = finder.findRequiredViewAsType(source, R.id.iv_del_face, "field 'mDelFace'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The local reference keeps the fifteen clears below working on the bound target after the
    // base teardown.
    T target = this.target;
    super.unbind();

    target.mEtCarNum = null;
    target.mEtVin = null;
    target.mIvVinHelp = null;
    target.mIvEngineHelp = null;
    target.mEtEngine = null;
    target.mTvCarRegDateStr = null;
    target.mTvCarModel = null;
    target.mBtnOk = null;
    target.mScrollView = null;
    target.tvDrivingLicenseImageFace = null;
    target.ivDrivingLicenseImageFace = null;
    target.tvDrivingLicenseImageSide = null;
    target.ivDrivingLicenseImageSide = null;
    target.mDelSide = null;
    target.mDelFace = null;
  }
}
