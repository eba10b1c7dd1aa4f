/*
 * Shows one designated-driving order and lets the user pay for it or cancel it. initData reads the
 * orderId extra, shows loading and asks the presenter for the detail. The presenter answers
 * through showResult, which hides loading and tells the two possible replies apart by type: a
 * DrivingDetail goes to showDetail, and a PeccancyCreateOrderResult means a cancel succeeded.
 * showDetail fills the views, picks from the status code which buttons to reveal, and only then
 * attaches the pay and cancel listeners, so neither button reacts before a detail has arrived.
 */
package com.hg365.ui.custom.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hg365.R;
import com.hg365.base.BaseActivity;
import com.hg365.car.CarServiceHelper;
import com.hg365.model.bean.DrivingDetail;
import com.hg365.model.bean.PeccancyCreateOrderResult;
import com.hg365.presenter.DrivingPresenter;
import com.hg365.presenter.contract.DrivingContract;
import com.hg365.util.common.ClickUtils;
import com.hg365.util.common.CommonUtils;
import com.hg365.util.common.DialogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 代驾订单详情
 *
 */
public class ActOrderDetailDriving extends BaseActivity<DrivingPresenter> implements DrivingContract.DrivingView {

    @BindView(R.id.tv_serialNo)
    TextView mTvOrderNo;                // 订单号
    @BindView(R.id.tv_status)
    TextView mTvStatus;                 // 订单状态
    @BindView(R.id.lb_servicename)
    TextView mTvServiceName;            // 服务类型

    @BindView(R.id.tv_money)
    TextView mTvMoney;                  // 服务金额
        @BindView(R.id.tv_rights_ticket_price)
        TextView mTvRightsPrice;        // 权益金额
    @BindView(R.id.tv_discount)
    TextView mTvDiscount;               // 优惠金额
    @BindView(R.id.tv_pay_money)
    TextView mTvPayMoney;               // 支付金额

    @BindView(R.id.tv_passengeName)
    TextView mTvPName;                  // 联系人
    @BindView(R.id.tv_passengerMobile)
    TextView mTvPMobile;                // 联系电话

    @BindView(R.id.lay_proxyCallMobile)
    LinearLayout mLayProxyMobile;
    @BindView(R.id.tv_proxyCallMobile)
    TextView mTvProxyMobile;            // 代呼电话
    @BindView(R.id.ck_proxy)
    CheckBox mCkProxy;                  // 代呼标识

    @BindView(R.id.tv_form_frame)
    TextView mTvBookTime;               // 预约时间
    @BindView(R.id.tv_fromAddress)
    TextView mTvFromAddr;               // 起点
    @BindView(R.id.tv_toAddress)
    TextView mTvToAddr;                 // 终点

    @BindView(R.id.tv_createTime)
    TextView mTvCreateTime;             // 下单时间

    @BindView(R.id.btn_cancel)
    Button mBtnCancel;                      //取消按钮
    @BindView(R.id.btn_pay)
    Button mBtnPay;                         //付款按钮

    @Override
    protected void initInjector() {
        buildAppComponent().inject(this);

    }

    @Override
    protected void initData() {
        initBackButton();
        setToolbarTitle("订单详情");

        //请求接口,获取数据
        if(getIntent().getStringExtra("orderId") != null){
            // Without an orderId extra no request is made, the screen keeps its layout defaults
            // and the buttons get no listeners.
            final String orderId = getIntent().getStringExtra("orderId");
            Map<String, String> params = new HashMap<>();
            params.put("orderId", orderId);
            params.put("userId", userInfo.getUserId());
            // The loading shown here is hidden in showResult, which receives both the detail reply
            // and the cancel reply.
            showLoadingDefault();
            presenter.loadDrivingOrderDetail(params);
        }
    }




    /**
     * Called from showResult with a loaded detail; the listeners it attaches capture detail,
     * orderNo and finalPrice, so clicks act on the values from the latest call.
     */
    private void showDetail(final DrivingDetail detail) {
        final int status = detail.getStatus();
        // Status 0 reveals the pay button; this method never hides it, so for other statuses it
        // keeps whatever visibility it already had.
        if(status==0){
            mBtnPay.setVisibility(View.VISIBLE);
        }
        final String orderNo = detail.getOrderNo();
        // finalPrice is used both as the shown pay amount and as the amount handed to the payment
        // screen; an empty value falls back to "0.00".
        final String finalPrice = CommonUtils.defaultIfEmpty(detail.getFinalPrice(), "0.00");
        mTvStatus.setText(detail.getStatusString());
        // 服务
        mTvServiceName.setText(CarServiceHelper.getServiceTypes().get(8));
        // 费用
        String money = CommonUtils.defaultIfEmpty(detail.getAmount(), "0.00");
        String dis = CommonUtils.defaultIfEmpty(detail.getDiscount(), "0.00");
        CommonUtils.subtractPrice(money, dis);
        // Amount and discount each default to "0.00" when empty; with amount "100.00" and discount
        // "5.00" the views read "¥100.00", "-¥5.00" and "¥5.00", while the pay line shows
        // finalPrice, not a difference of these two.
        mTvMoney.setText("¥" + money);
        mTvRightsPrice.setText("-¥" + dis);
        mTvDiscount.setText("¥" + dis);

        mTvPayMoney.setText("¥" + finalPrice);
        // 联系人
        mTvPName.setText(detail.getPassengerName());
        mTvPMobile.setText(detail.getPassengerMobile());
        String bookingTime = detail.getBookingTime();
        // 预约时间
        if(CommonUtils.nullToEmpty(bookingTime).equals("")){
            // A missing or empty booking time is shown as 立即呼叫 instead of a blank time.
            mTvBookTime.setText("立即呼叫");
        }else{
            mTvBookTime.setText(bookingTime);
        }
        // 起始地址
        mTvFromAddr.setText(detail.getFromAddress());
        // 目的地址
        mTvToAddr.setText(detail.getToAddress());
        // 代呼信息
        if(TextUtils.isEmpty(detail.getProxyCallMobile())){
            // The proxy-call row appears, with its checkbox ticked, only when a proxy mobile
            // number is present.
            mLayProxyMobile.setVisibility(View.GONE);
        }else{
            mLayProxyMobile.setVisibility(View.VISIBLE);
            mTvProxyMobile.setText(detail.getProxyCallMobile());
            mCkProxy.setChecked(true);
        }

        mTvCreateTime.setText(detail.getCreateTime());
        mTvOrderNo.setText(orderNo);

        // Other statuses leave the cancel button's visibility unchanged; a successful cancel hides
        // it again in showResult.
        if (status == -1 || status == 0 || status == 1 || status == 2) {// 这些状态下可以取消订单
            mBtnCancel.setVisibility(View.VISIBLE);
        }
        ClickUtils.setThrottleClickListener(mBtnPay,new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                // The payment screen gets the order number, finalPrice, a caller tag string and a
                // bundle holding the order number under orderId; this activity finishes right
                // after starting it.
                Bundle bundle = new Bundle();
                bundle.putString("orderId",orderNo);
                startPayActivity(orderNo,finalPrice,"com.hg365.ActOrderDetailDriving",bundle);
                finish();
            }
        });
        //取消订单点击事件
        ClickUtils.setThrottleClickListener(mBtnCancel, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                // The positive button sends the cancel request; the negative button's listener
                // does nothing.
                DialogUtils.showConfirmDialog(activity,"","确定要取消订单吗？",
                        "确定",
                        "取消", 0, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // 请求接口取消订单
                                Map<String, String> params = new HashMap<>();
                                // The order number from the detail serves as the cancel key, the
                                // same value shown in mTvOrderNo.
                                params.put("orderId", detail.getOrderNo());
                                presenter.cancelDrivingOrder(params);
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }, false).show();
            }
        });


    }


    @Override
    protected int getLayoutId() {
        return R.layout.act_detail_driving_order;
    }

    @Override
    protected int getLayoutMode() {
        return 2;
    }

    @Override
    public void showList(List list) {

    }

    /**
     * Both the detail load and the cancel result arrive here and are told apart by type. A cancel
     * success hides the pay and cancel buttons, sets RESULT_OK and shows a message.
     */
    @Override
    public void showResult(Object o) {
        hideLoading();
        // The two instanceof checks are independent, so a reply of neither type only hides the
        // loading indicator.
        if (o instanceof DrivingDetail){
            showDetail((DrivingDetail)o);
        }
        if(o instanceof PeccancyCreateOrderResult){
            mBtnPay.setVisibility(View.GONE);
            mBtnCancel.setVisibility(View.GONE);
            setResult(RESULT_OK);
            showMessage("订单取消成功！");
        }
    }

}
