/*
 * Shows one maintenance order and lets the user pay or cancel while it is unpaid. initData keeps
 * the orderId extra and, when it is non-empty and a user is present, asks the presenter for the
 * order. The presenter replies through showData, showError or onCancelSuccess, each of which hides
 * loading. showDetail fills the views, replaces orderId with the loaded order's id and attaches
 * the report and cancel listeners. The pay listener attached in initData reads orderId and the
 * shown pay text only when clicked, so it uses what showDetail last set.
 */
package com.hg365.ui.custom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hg365.R;
import com.hg365.base.BaseActivity;
import com.hg365.model.bean.MaintainOrder;
import com.hg365.presenter.MaintainOrderPresenter;
import com.hg365.presenter.contract.MaintainOrderContract;
import com.hg365.util.common.ClickUtils;
import com.hg365.util.common.CommonUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActOrderDetailMaintain extends BaseActivity<MaintainOrderPresenter>
        implements MaintainOrderContract.MaintainOrderView{

    @BindView(R.id.tv_serialNo)
    TextView mTvSerialNo;           // 交易流水
    @BindView(R.id.tv_cardNum)
    TextView mTvCardNum;            // 车牌号
    @BindView(R.id.tv_status)
    TextView mTvStatusString;       // 状态
    @BindView(R.id.tv_reportStatus)
    TextView mTvReportStatus;       // 报告状态

    @BindView(R.id.tv_money)
    TextView mTvMoney;              // 服务费用
    @BindView(R.id.tv_discount)
    TextView mTvDiscount;           // 优惠金额
    @BindView(R.id.tv_pay_money)
    TextView mTvpaymoney;           // 支付金额

    @BindView(R.id.tv_vin)
    TextView mTvVin;
    @BindView(R.id.tv_engine)
    TextView mTvEngin;

    @BindView(R.id.tv_rights_ticket_price)
        TextView mTvrightsticketprice;        // 权益金额

    @BindView(R.id.tv_createTime)
    TextView mTvcreateTime;

    @BindView(R.id.btn_pay)
    Button mBtnPay;                     //立即支付按钮

    @BindView(R.id.btn_cancel)
    Button mBtnCancel;                  //取消订单按钮
    @BindView(R.id.lay_btns_ope)
    LinearLayout mLayBtnsOpe;           //付款按钮 和 取消按钮 布局

    private String orderId = null;

    @Override
    protected void initInjector() {
        buildAppComponent().inject(this);
    }

    @Override
    protected void initData() {
        initBackButton();
        setToolbarTitle("订单详情");
        // Both the pay and cancel listeners read this field when clicked, and showDetail
        // overwrites it with the loaded order's id.
        this.orderId = getIntent().getStringExtra("orderId");
        // TextUtils.isEmpty already covers null; userInfo must be non-null because its user id
        // goes into the request.
        if (this.orderId != null
                && !TextUtils.isEmpty(this.orderId)
                && userInfo != null) {
            showLoadingDefault();
            Map<String, String> params = new HashMap<>();
            params.put("orderId", this.orderId);
            params.put("userId", userInfo.getUserId());
            presenter.findOrder(params);
        }

        // This listener is attached whether or not a load was requested, and it finishes this
        // activity after starting payment.
        ClickUtils.setThrottleClickListener(mBtnPay, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                // The amount sent is the displayed text including the "¥" prefix, e.g. "¥95.00".
                String payString = mTvpaymoney.getText().toString();
                Bundle bundle = new Bundle();
                bundle.putString("orderId", orderId);
                startPayActivity(orderId,payString,"com.hg365.ActOrderDetailMaintain", bundle);
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_order_detail_maintain;
    }

    @Override
    protected int getLayoutMode() {
        return 2;
    }

    @Override
    public void showList(List list) {

    }

    private void showDetail(final MaintainOrder order){
        int status = order.getStatus();
        final String statusString = order.getStatusString();
        // Pay and cancel are offered only while the order is unpaid (status 0).
        mLayBtnsOpe.setVisibility(status == 0 ? View.VISIBLE : View.GONE);
        // From here on orderId is the loaded order's id: it is shown as the serial number and sent
        // by the pay and cancel actions.
        this.orderId = order.getOrderId();
        mTvStatusString.setText(statusString);
        String money = CommonUtils.defaultIfEmpty(order.getAmount(),"0.00");
        String dis = CommonUtils.defaultIfEmpty(order.getDiscount(),"0.00");
        mTvMoney.setText("¥" + money);
        mTvDiscount.setText("¥" + dis);
        // The pay amount is worked out here in decimal as amount minus discount; "100.00" and "5.00"
        // show "¥95.00". If either value fails to parse, 0.00 is kept.
        BigDecimal pay = BigDecimal.ZERO.setScale(2);

        try {
            pay = new BigDecimal(money).subtract(new BigDecimal(dis)).setScale(2, RoundingMode.HALF_UP);
        }catch(Exception e){}
        // toPlainString keeps the two-decimal value in plain form, so 95.00 is shown as "¥95.00"
        // rather than in exponent notation.
        mTvpaymoney.setText("¥" + pay.toPlainString());



        //车架号,发动机号
        mTvVin.setText(order.getVin());
        mTvEngin.setText(order.getEnginno());


        // 权益金额
        mTvrightsticketprice.setText("-¥" + dis);
        // 车牌号
        mTvCardNum.setText(order.getLicenseplate());
        // 订单号
        mTvSerialNo.setText(this.orderId);
        // 创建时间
        mTvcreateTime.setText(order.getCreateTime());
        // 报告状态
        mTvReportStatus.setText(order.getReportStatusString());

        // Only report status 2 makes the report-status text clickable; a click opens
        // ActMaintainReportMain with this order's id.
        if(order.getReportStatus() == 2) {
            ClickUtils.setThrottleClickListener(mTvReportStatus, new ClickUtils.OnThrottleClickListener() {
                @Override
                public void onThrottledClick() {
                    Intent intent = new Intent();
                    intent.putExtra("orderId", order.getOrderId());
                    intent.setClass(activity, ActMaintainReportMain.class);
                    startActivity(intent);
                }
            });
        }

        // Cancel asks for no confirmation and shows loading at once; the reply arrives in
        // onCancelSuccess or showError, and both hide it.
        ClickUtils.setThrottleClickListener(mBtnCancel, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                showLoadingDefault();
                Map<String, String> params = new HashMap<>();
                params.put("userId", userInfo.getUserId());
                params.put("orderId", orderId);
                presenter.cancelOrder(params);
            }
        });
    }

    @Override
    public void showError(String msg) {
        hideLoading();
        sendErrorMessage(msg);
    }


    @Override
    public void onCancelSuccess() {
        // Only hides loading and shows a message; the buttons and status stay as last drawn.
        hideLoading();
        showMessage("删除成功！");
    }

    @Override
    public void showData(Object o) {
        hideLoading();
        // Null or any other type only ends the loading state.
        if (o != null && o instanceof MaintainOrder) {
            MaintainOrder order = (MaintainOrder)o;
            showDetail(order);
        }

    }
}
