/*
 * Looks up the car-check form's views in the given source and assigns them to the fields of an
 * ActAddCarCheckForm target, then clears those same fields when unbind is called. The constructor
 * runs the base class setup first and then does one required lookup per field. Unbind runs the
 * base teardown and nulls the same fourteen fields, so the two lists must be kept in step whenever
 * a view is added or removed.
 */
package com.hg365.ui.custom.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.hg365.R;
import com.hg365.base.BaseActivityUnbinder;

@SuppressWarnings("unchecked")
public class ActAddCarCheckFormBinder<T extends ActAddCarCheckForm> extends BaseActivityUnbinder<T> {
  /**
   * Each lookup resolves an id against source and casts the view to the given class. With
   * ButterKnife's Finder, a missing id or a wrong view type fails here, with a message built from
   * the quoted field description, so the layout must contain every id below. The insurance picture
   * and the two certificate pictures each bind a label, an image and a delete icon.
   */
  public ActAddCarCheckFormBinder(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mTvInsurancePic = finder.findRequiredViewAsType(source, R.id.tv_insurancePic, "field 'mTvInsurancePic'", TextView.class);
    target.mIvInsurancePic = finder.findRequiredViewAsType(source, R.id.iv_insurancePic, "field 'mIvInsurancePic'", ImageView.class);
    target.mIvDelInsurancePic = finder.findRequiredViewAsType(source, R.id.iv_del_insurancePic, "field 'mIvDelInsurancePic'", ImageView.class);
    target.mTvCertificatePic2 = finder.findRequiredViewAsType(source, R.id.tv_certificatePic2, "field 'mTvCertificatePic2'", TextView.class);
    target.mIvCertificatePic2 = finder.findRequiredViewAsType(source, R.id.iv_certificatePic2, "field 'mIvCertificatePic2'", ImageView.class);
    target.mIvDelCertificatePic2 = finder.findRequiredViewAsType(source, R.id.iv_del_certificatePic2, "field 'mIvDelCertificatePic2'", ImageView.class);
    target.mTvCertificatePic1 = finder.findRequiredViewAsType(source, R.id.tv_certificatePic1, "field 'mTvCertificatePic1'", TextView.class);
    target.mIvCertificatePic1 = finder.findRequiredViewAsType(source, R.id.iv_certificatePic1, "field 'mIvCertificatePic1'", ImageView.class);
    target.mIvDelCertificatePic1 = finder.findRequiredViewAsType(source, R.id.iv_del_certificatePic1, "field 'mIvDelCertificatePic1'", ImageView.class);
    target.mTvRightTicket = finder.findRequiredViewAsType(source, R.id.tv_rights_ticket, "field 'mTvRightTicket'", TextView.class);
    target.mTvMyAddress = finder.findRequiredViewAsType(source, R.id.tv_my_address, "field 'mTvMyAddress'", TextView.class);
    target.mTvPrice = finder.findRequiredViewAsType(source, R.id.tv_servicePrice, "field 'mTvPrice'", TextView.class);
    target.mTvCarNum = finder.findRequiredViewAsType(source, R.id.tv_carNum, "field 'mTvCarNum'", TextView.class);
    target.mBtnOk = finder.findRequiredViewAsType(source, R.id.btn_ok, "field 'mBtnOk'", Button.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local before super.unbind(), so the nulling below works on the
    // same object whatever the base class does with its own target field.
    T target = this.target;
    super.unbind();

    target.mTvInsurancePic = null;
    target.mIvInsurancePic = null;
    target.mIvDelInsurancePic = null;
    target.mTvCertificatePic2 = null;
    target.mIvCertificatePic2 = null;
    target.mIvDelCertificatePic2 = null;
    target.mTvCertificatePic1 = null;
    target.mIvCertificatePic1 = null;
    target.mIvDelCertificatePic1 = null;
    target.mTvRightTicket = null;
    target.mTvMyAddress = null;
    target.mTvPrice = null;
    target.mTvCarNum = null;
    target.mBtnOk = null;
  }
}
