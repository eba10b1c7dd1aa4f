/*
 * Binds the store detail screen onto an ActStoreDetail target: the name, address, business hours,
 * order count, distance and service price texts, a picture, navigation and call icons, two linear
 * layouts and the confirm button. The constructor fills all twelve fields after the base setup,
 * and unbind clears the same twelve after the base teardown.
 */
package com.hg365.ui.custom.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.hg365.R;
import com.hg365.base.BaseActivityUnbinder;

@SuppressWarnings("unchecked")
public class ActStoreDetailBinder<T extends ActStoreDetail> extends BaseActivityUnbinder<T> {
  public ActStoreDetailBinder(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mTvStoreName = finder.findRequiredViewAsType(source, R.id.tv_store_name, "field 'mTvStoreName'", TextView.class);
    target.mTvStoreAddr = finder.findRequiredViewAsType(source, R.id.tv_store_addr, "field 'mTvStoreAddr'", TextView.class);
    target.mTvBusinessHours = finder.findRequiredViewAsType(source, R.id.tv_businessHours, "field 'mTvBusinessHours'", TextView.class);
    target.mTvOrderNum = finder.findRequiredViewAsType(source, R.id.tv_ordernum, "field 'mTvOrderNum'", TextView.class);
    target.mIvPic = finder.findRequiredViewAsType(source, R.id.iv_pic, "field 'mIvPic'", ImageView.class);
    // mBtnNav and mBtnCall are looked up as ImageView, so btn_nav and btn_call must be image views
    // in the layout despite their button-style ids.
    target.mBtnNav = finder.findRequiredViewAsType(source, R.id.btn_nav, "field 'mBtnNav'", ImageView.class);
    target.mBtnCall = finder.findRequiredViewAsType(source, R.id.btn_call, "field 'mBtnCall'", ImageView.class);
    target.mTvDis = finder.findRequiredViewAsType(source, R.id.tv_dis, "field 'mTvDis'", TextView.class);
    target.mTvServicePrice = finder.findRequiredViewAsType(source, R.id.tv_servicePrice, "field 'mTvServicePrice'", TextView.class);
    target.mLayOper = finder.findRequiredViewAsType(source, R.id.lay_oper, "field 'mLayOper'", LinearLayout.class);
    // The project list is a LinearLayout, not a RecyclerView, so it has no adapter and its entries
    // must be added to it as child views.
    target.mRayServiceProjectList = finder.findRequiredViewAsType(source, R.id.ray_channelService_project_list, "field 'mRayServiceProjectList'", LinearLayout.class);
    target.mBtnOk = finder.findRequiredViewAsType(source, R.id.btn_ok, "field 'mBtnOk'", Button.class);
  }

  @Override
  public void unbind() {
    // The target is kept locally so the twelve fields can be cleared after the base teardown.
    T target = this.target;
    super.unbind();

    target.mTvStoreName = null;
    target.mTvStoreAddr = null;
    target.mTvBusinessHours = null;
    target.mTvOrderNum = null;
    target.mIvPic = null;
    target.mBtnNav = null;
    target.mBtnCall = null;
    target.mTvDis = null;
    target.mTvServicePrice = null;
    target.mLayOper = null;
    target.mRayServiceProjectList = null;
    target.mBtnOk = null;
  }
}
