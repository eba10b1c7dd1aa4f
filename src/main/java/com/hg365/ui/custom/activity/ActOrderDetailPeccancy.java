/*
 * Displays one vehicle violation order (fine, deducted points, service charge) and lets the user
 * go to payment. initData reads the order id from the "id" intent extra, shows a loading indicator
 * and asks the injected presenter to load it with the signed-in user's id. Results delivered to
 * onListLoaded hide the indicator and pass the first element to showDetail. showDetail fills every
 * view, replaces orderId with the id from the loaded record and computes the payable amount. The
 * pay button reads that amount back from the screen, so it depends on showDetail having run first.
 */
package com.hg365.ui.custom.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hg365.R;
import com.hg365.app.App;
import com.hg365.base.BaseActivity;
import com.hg365.model.bean.PeccancyOrderDetail;
import com.hg365.presenter.PeccancyPresenter;
import com.hg365.presenter.contract.PeccancyContract;
import com.hg365.util.common.ClickUtils;
import com.hg365.util.common.CommonUtils;
import com.hg365.util.common.DialogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActOrderDetailPeccancy extends BaseActivity<PeccancyPresenter> implements PeccancyContract.PeccancyView {

    @BindView(R.id.lay_vin)
    LinearLayout mLayVin;

    @BindView(R.id.tv_vin)
    TextView mTvVin;

    @BindView(R.id.tv_engine)
    TextView mTvEngine;

    @BindView(R.id.lay_engine)
    LinearLayout mLayEngine;

    @BindView(R.id.tv_driverLicenseName)
    TextView mTvDriverLicenseName;

    @BindView(R.id.lay_driverLicenseName)
    LinearLayout mLayDriverLicenseName;

    @BindView(R.id.tv_driverLicensePhone)
    TextView mTvDriverLicensePhone;

    @BindView(R.id.lay_driverLicensePhone)
    LinearLayout mLayDriverLicensePhone;

    @BindView(R.id.tv_driverLicenseNumber)
    TextView mTvDriverLicenseNumber;

    @BindView(R.id.lay_driverLicenseNumber)
    LinearLayout mLayDriverLicenseNumber;

    @BindView(R.id.tv_status)
    TextView mTvStatus;

    @BindView(R.id.tv_serialNo)
    TextView mTvSerialNo;

    @BindView(R.id.tv_createTime)
    TextView mTvcreateTime;

    @BindView(R.id.tv_reason)
    TextView mTvReson;

    @BindView(R.id.tv_location)
    TextView mTvLocation;

    @BindView(R.id.tv_occurAt)
    TextView mTvOccurAt;

    @BindView(R.id.tv_peccancy)
    TextView mTvPeccancy;

    @BindView(R.id.tv_degree)
    TextView mTvDegree;

    @BindView(R.id.tv_count)
    TextView mTvCount;

    @BindView(R.id.tv_servicCharge)
    TextView mTvServicCharge;

    @BindView(R.id.tv_lateFine)
    TextView mTvLateFine;

    @BindView(R.id.tv_rights_ticket_price)
    TextView mTvRightsTicketPrice;

    @BindView(R.id.tv_pay_money)
    TextView mTvPayMoney;

    @BindView(R.id.tv_discount)
    TextView mTvDiscount;

    @BindView(R.id.tv_carNum)
    TextView mTvCarNum;

    @BindView(R.id.btn_pay)
    Button mBtnPay;

    @BindView(R.id.btn_cancel)
    Button mBtnCancel;

    @BindView(R.id.mestedScrollView)
    NestedScrollView mNsScrollView;

    /**
     * Id of the order on screen: first taken from the intent extra, then replaced by the loaded
     * record's id in showDetail. The pay button sends whichever value it holds at click time.
     */
    private String orderId = null;

    @Override
    protected void initInjector() {
        buildAppComponent().inject(this);
    }

    @Override
    protected int getLayoutMode() {
        return 2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_order_detail_peccancy;
    }

    @Override
    protected void initData() {
        initBackButton();
        setToolbarTitle("订单详情");

        orderId = getIntent().getStringExtra("id");
        // The request is made only when there is a non-empty id and a signed-in user. Otherwise no
        // loading indicator is shown and the screen keeps its layout defaults.
        if(orderId != null && !TextUtils.isEmpty(orderId) && userInfo != null) {
            showLoadingDefault();
            Map<String,String> map = new HashMap<>();
            map.put("id",orderId);
            map.put("userId",userInfo.getUserId());
            presenter.loadPeccancyOrders(map);
        }

        ClickUtils.setThrottleClickListener(mBtnPay, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                // The text still carries the "¥" prefix written by showDetail, so payment receives
                // for example "¥200.00". Before a load completes it gets whatever text the layout
                // holds.
                String paymoney = mTvPayMoney.getText().toString();
                Bundle bundle = new Bundle();
                bundle.putString("id",orderId);
                // The bundle repeats the order id under "id", the same extra this screen reads in
                // initData. The activity closes itself right after starting payment.
                startPayActivity(orderId,paymoney,"com.hg365.ActOrderDetailPeccancy", bundle);
                finish();
            }
        });

        ClickUtils.setThrottleClickListener(mBtnCancel, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                DialogUtils.showConfirmDialog(activity, "", "确定要取消订单吗？", "确定", "取消",
                        0, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                HashMap<String , String> params = new HashMap<String, String>();
                                params.put("userId", App.getInstance().getUserInfo().getUserId());
                                sendErrorMessage("未实现的方法");
                            }

                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }, false).show();

            }
        });
    }

    /**
     * Maps one order onto the views. Money fields default to "0.00" when empty, so both the labels
     * and the price arithmetic always get a number. Optional text fields default to "", so
     * setOptionalText can hide their rows.
     */
    private void showDetail(PeccancyOrderDetail data){
        int status = data.getStatus();
        String statusString = data.getStatusString();
        String totalLateFine = CommonUtils.defaultIfEmpty(data.getTotalLateFine(), "0.00");//滞纳金
        String count = CommonUtils.defaultIfEmpty(data.getCount(), "0.00");
        String servicCharge = CommonUtils.defaultIfEmpty(data.getServicCharge(), "0.00");
        String discount = CommonUtils.defaultIfEmpty(data.getDiscount(), "0.00");
        String location = CommonUtils.nullToEmpty(data.getLocation());
        String occurAt = CommonUtils.nullToEmpty(data.getOccurAt());
        String reason = data.getReason();
        String id = data.getId();
        String carNumber = data.getCarNumber();
        String vin = CommonUtils.nullToEmpty(data.getVin());
        String engine = CommonUtils.nullToEmpty(data.getEngine());
        String contactUser = CommonUtils.nullToEmpty(data.getContactUser());
        String contactTel = CommonUtils.nullToEmpty(data.getContactTel());
        String driverLicenseNumber = CommonUtils.nullToEmpty(data.getDriverLicenseNumber());
        String amount = CommonUtils.defaultIfEmpty(data.getAmount(), "0.00");
        String degree = CommonUtils.defaultIfEmpty(data.getDegree(), "0.00");

        orderId = data.getId();
        mTvStatus.setText(statusString);
        mTvReson.setText(reason);
        mTvLocation.setText(location);
        mTvOccurAt.setText(occurAt);
        // Fine, points and service charge are built as HTML so the amounts render in red, with
        // &nbsp; pairs as spacing. Html.fromHtml turns this into styled text.
        String peccancy = "罚款<font color=red>"+count+"</font>元&nbsp;&nbsp;扣<font color=red>"+degree+"</font>分&nbsp;&nbsp;服务费<font color=red>"+servicCharge+"</font>元";
        mTvPeccancy.setText(Html.fromHtml(peccancy));
        mTvDegree.setText("扣"+degree+"分");
        mTvCount.setText(Html.fromHtml("¥"+count));
        mTvServicCharge.setText("¥"+servicCharge);
        mTvLateFine.setText("¥"+totalLateFine);
        mTvRightsTicketPrice.setText("-¥"+discount);
        //原价
        String price =  CommonUtils.subtractPrice(totalLateFine,"-"+ count);
        price = CommonUtils.subtractPrice(price,"-"+servicCharge);
        //实付金额
        String payPrice = CommonUtils.subtractPrice(price,discount);

        mTvPayMoney.setText("¥"+payPrice);
        // The comparison is against the exact string "0.00". When it matches, the discount row
        // shows the full price instead of the discount figure, for example ¥230.00 for the price
        // above.
        if(payPrice.equals("0.00")){
            mTvDiscount.setText("¥"+price);
        }else{
            mTvDiscount.setText("¥"+discount);
        }

        mTvCarNum.setText(carNumber);

        setOptionalText(mTvVin, mLayVin, vin);
        setOptionalText(mTvEngine, mLayEngine, engine);
        setOptionalText(mTvDriverLicenseNumber, mLayDriverLicenseNumber, driverLicenseNumber);
        setOptionalText(mTvDriverLicenseName, mLayDriverLicenseName, contactUser);
        setOptionalText(mTvDriverLicensePhone, mLayDriverLicensePhone, contactTel);

        mTvSerialNo.setText(orderId);
        mTvcreateTime.setText(data.getCreateTime());

        // Only status 0 makes the pay button visible. Any other status leaves it as the layout or
        // an earlier call set it.
        if(status == 0){
            mBtnPay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the whole row v when value is empty, and otherwise shows it with the text. Setting
     * VISIBLE explicitly lets a row hidden by an earlier load reappear when a later load has a
     * value.
     */
    private void setOptionalText(TextView tv, View v, String value) {
        if (TextUtils.isEmpty(value)) {
            v.setVisibility(View.GONE);
        } else {
            v.setVisibility(View.VISIBLE);
            tv.setText(value);
        }
    }

    /**
     * Required by PeccancyContract.PeccancyView; this screen does not use it.
     */
    @Override
    public void onDataLoaded(Object id) {

    }

    @Override
    public void onStringListLoaded(List<String> list) {

    }

    @SuppressWarnings("unchecked")
    @Override
    public void onListLoaded(List list) {
        // Only the first element is shown, cast to PeccancyOrderDetail without a check. A null or
        // empty list just hides the indicator and leaves the screen unchanged.
        hideLoading();
        if(list != null && list.size() > 0){
            showDetail((PeccancyOrderDetail) list.get(0));
        }
    }
}
