/*
 * Shows the detail of one roadside-rescue order passed in as the "order" Parcelable extra.
 * initData chooses which optional sections are visible from the rescue type and the local result,
 * then copies the order's text fields into bound views. All fee lines show fixed zero amounts
 * instead of values from the order. A debounced tap on the reporter phone number dials it through
 * PhoneUtils.callPhone. The list-refresh contract callbacks have no effect on this screen.
 */
package com.hg365.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hg365.R;
import com.hg365.base.BaseActivity;
import com.hg365.presenter.RoadSidePresenter;
import com.hg365.contract.ListRefreshContract;
import com.hg365.model.bean.RoadSideRescueOrder;
import com.hg365.util.ClickHelper;
import com.hg365.util.PhoneUtils;

import java.util.List;

public class ActOrderDetailRoadSideResuce extends BaseActivity<RoadSidePresenter> implements ListRefreshContract.ListRefreshContractView {

    @BindView(R.id.tv_order_status)
    TextView mTvOderStatus;
    @BindView(R.id.tv_rights_ticket_price)
    TextView mTvrightsticketprice;
    @BindView(R.id.tv_pay_money)
    TextView mTvpaymoney;
    @BindView(R.id.tv_createTime)
    TextView mTvcreateTime;
    @BindView(R.id.tv_rescueType)
    TextView mTvrescueType;
    @BindView(R.id.tv_orderNo)
    TextView mTvorderNo;
    @BindView(R.id.tv_reporterPhone)
    TextView mTvreporterPhone;
    @BindView(R.id.tv_reporterNamer)
    TextView mTvreporterNamer;
    @BindView(R.id.tv_policyNumber)
    TextView mTvpolicyNumber;
    @BindView(R.id.tv_vinNo)
    TextView mTvvinNo;
    @BindView(R.id.tv_destination)
    TextView mTvdestination;
    @BindView(R.id.tv_caseLocation)
    TextView mTvcaseLocation;
    @BindView(R.id.tv_vehicleNo)
    TextView mTvvehicleNo;
    @BindView(R.id.tv_cons)
    TextView mTvcons;
    @BindView(R.id.lay_destination)
    LinearLayout mLayDestination;
    @BindView(R.id.lay_bd_info)
    LinearLayout mLayBdInfo;
    @BindView(R.id.lay_fbd)
    LinearLayout mLayFbdInfo;
    @BindView(R.id.btn_pay)
    Button mBtnPay;
    @BindView(R.id.btn_cancel)
    Button mBtnCancel;
    @BindView(R.id.tv_discount)
    TextView mTvDiscount;

    @Override
    protected int getLayoutId() {
        return R.layout.act_order_detail_rescue;
    }

    @Override
    protected int getLayoutMode() {
        return 2;
    }

    @Override
    protected void initViews() {
        // Injection runs in initViews, before initData sets up the screen.
        buildComponent().inject(this);
    }

    @Override
    protected void initData() {
        enableHomeAsUp();
        setToolbarTitle("订单详情");
        //setup UI
        Intent intent = getIntent();
        // Declared final so the phone listener below can read the same order after initData
        // returns.
        final RoadSideRescueOrder order = intent.getParcelableExtra("order");
        if(order!=null) {
            int rescueType = order.getRescueType();
            // Only rescue types 5 and 6 show the destination row; every other type hides it and
            // removes its space.
            if(rescueType==5 || rescueType==6) {
                mLayDestination.setVisibility(View.VISIBLE);
            } else {
                mLayDestination.setVisibility(View.GONE);
            }
            String result = order.getPolicyNumber();
            // TextUtils.isEmpty counts null as empty, so a null or empty local result shows the
            // lay_bd_info section and any other value shows lay_fbd instead.
            if(!TextUtils.isEmpty(order.getLocalresult())) {
                mLayBdInfo.setVisibility(View.GONE);
                mLayFbdInfo.setVisibility(View.VISIBLE);
            } else {
                mLayBdInfo.setVisibility(View.VISIBLE);
                mLayFbdInfo.setVisibility(View.GONE);
            }
            mTvOderStatus.setText(order.getOrderStatusString());
            mTvcaseLocation.setText(order.getCaseLocation());
            // Fee values are fixed text, so they always read zero; the discount text starts with a
            // space, unlike the others.
            mTvDiscount.setText(" ¥0");
            mTvrescueType.setText(order.getRescueTypeString());
            mTvrightsticketprice.setText("¥0");
            mTvcons.setText("-¥0");
            mTvpaymoney.setText("¥0");
            mTvdestination.setText(order.getDestination());
            // Only the vehicle number goes through PhoneUtils.valueOrEmpty; every other field is
            // set as the order returns it.
            mTvvehicleNo.setText(PhoneUtils.valueOrEmpty(order.getVehicleNo()));
            mTvvinNo.setText(order.getVinNo());
            mTvpolicyNumber.setText(order.getPolicyNumber());
            mTvreporterNamer.setText(order.getReporterName());
            mTvreporterPhone.setText(order.getReporterPhone());
            mTvorderNo.setText(order.getOrderNo());
            mTvcreateTime.setText(order.getCreateTime2());
        }

        //set listeners
        ClickHelper.setDebouncedClickListener(mTvreporterPhone, new ClickHelper.OnDebouncedClickListener() {
            @Override
            public void onClick() {
                PhoneUtils.callPhone(ActOrderDetailRoadSideResuce.this, order.getReporterPhone());
            }
        });
        ClickHelper.setDebouncedClickListener(mBtnPay, new ClickHelper.OnDebouncedClickListener() {
            @Override
            public void onClick() {

            }
        });
        ClickHelper.setDebouncedClickListener(mBtnCancel, new ClickHelper.OnDebouncedClickListener() {
            @Override
            public void onClick() {

            }
        });
    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void showListItems(List order) {

    }
}
