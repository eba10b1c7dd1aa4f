/*
 * Shows one oil-card order and lets the user pay or cancel while it is unpaid. initData either
 * draws a record passed whole in the order extra or, if there is none, asks the presenter to load
 * records by the orderId extra. The presenter answers through onOilCardsLoaded, onEmpty or
 * onOilOrderResult. Both paths end in showRecord, which stores the record's id in orderId and
 * decides whether the pay/cancel row is visible. The pay and cancel listeners are attached in
 * initData and read orderId and the shown pay text when clicked, so they act on what showRecord
 * last stored.
 */
package com.hg365.ui.custom.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hg365.R;
import com.hg365.base.BaseActivity;
import com.hg365.model.bean.OilCardRecord;
import com.hg365.model.bean.OilOrderResult;
import com.hg365.presenter.OilOrderPresenter;
import com.hg365.presenter.contract.OilOrderContract;
import com.hg365.util.common.ClickUtils;
import com.hg365.util.common.CommonUtils;
import com.hg365.util.common.DialogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 油卡订单详情
 *
 */
public class ActOrderDetailOilRecord extends BaseActivity<OilOrderPresenter>
        implements OilOrderContract.OilOrderView{
    @BindView(R.id.tv_serialNo)
    TextView mTvSerialNo;           // 交易流水
    @BindView(R.id.tv_cardNum)
    TextView mTvCardNum;            // 卡号
    @BindView(R.id.tv_status)
    TextView mTvStatusString;       // 状态

    @BindView(R.id.tv_money)
    TextView mTvMoney;              // 服务费用
    @BindView(R.id.tv_discount)
    TextView mTvDiscount;           // 优惠金额
    @BindView(R.id.tv_pay_money)
    TextView mTvpaymoney;           // 支付金额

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
        // A parcelled record skips the request entirely; the orderId extra is then never read, and
        // orderId comes from the record.
        OilCardRecord record = getIntent().getParcelableExtra("order");
        if (record != null) {
            showRecord(record);
        } else {
            this.orderId = getIntent().getStringExtra("orderId");
            if (this.orderId != null && !TextUtils.isEmpty(this.orderId) && userInfo != null) {
                Map<String, String> params = new HashMap<>();
                params.put("orderId", this.orderId);
                params.put("userId", userInfo.getUserId());
                // No loading is shown for this request, though onEmpty hides loading.
                presenter.loadOilCardRecords(params);
            }
        }
        // 去支付
        ClickUtils.setThrottleClickListener(mBtnPay, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                // Sends the shown text with its "¥" prefix, e.g. "¥95.00", not a bare number.
                String payString = mTvpaymoney.getText().toString();
                Bundle bundle = new Bundle();
                bundle.putString("orderId", orderId);
                startPayActivity(orderId,payString,"com.hg365.ActOrderDetailOilRecord", bundle);
                finish();
            }
        });
        // 取消订单
        ClickUtils.setThrottleClickListener(mBtnCancel, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                // Only the positive button sends the cancel request with userId and orderId; the
                // negative button's listener does nothing, and the reply arrives in
                // onOilOrderResult.
                DialogUtils.showConfirmDialog(activity,"","确定要取消订单吗？",
                        "确定",
                        "取消", 0, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // 请求接口取消订单
                                Map<String,String> params = new HashMap<>();
                                params.put("userId", userInfo.getUserId());
                                params.put("orderId", orderId);
                                presenter.cancelOilOrder(params);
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
        return R.layout.act_order_detail_oilcard;
    }

    @Override
    protected int getLayoutMode() {
        return 2;
    }

    /**
     * The pay amount is the record's payMoney, not computed from money minus discount; each of the
     * three amounts falls back to "0.00" when empty.
     */
    private void showRecord(OilCardRecord record){
        int status = record.getStatus();
        // Status 0 shows the pay/cancel row and every other status hides it, so a record with
        // status 1 shows neither button.
        if(status == 0){
            mLayBtnsOpe.setVisibility(View.VISIBLE);
        }else{
            mLayBtnsOpe.setVisibility(View.GONE);
        }
        String statusString = record.getStatusString();
        String dis = CommonUtils.defaultIfEmpty(record.getDiscount(),"0.00");
        String pay = CommonUtils.defaultIfEmpty(record.getPayMoney(),"0.00");
        String money = CommonUtils.defaultIfEmpty(record.getMoney(),"0.00");
        this.orderId = record.getId();
        mTvStatusString.setText(statusString);
        mTvMoney.setText("¥" + money);
        mTvDiscount.setText("¥" + dis);
        mTvpaymoney.setText("¥" + pay);

        // 权益费用
        mTvrightsticketprice.setText("-¥" + dis);
        // 卡号
        mTvCardNum.setText(record.getCardNum());
        // 加油单号
        mTvSerialNo.setText(this.orderId);
        // 创建时间
        mTvcreateTime.setText(record.getCreateTimeStr());
    }

    @Override
    public void onOilCardsLoaded(List list) {
        // Only the first record is drawn; a null or empty list leaves the screen as laid out.
        if (list != null && list.size() > 0) {
            OilCardRecord record = (OilCardRecord)list.get(0);
            showRecord(record);
        }
    }

    @Override
    public void onEmpty() {
        hideLoading();
    }

    @Override
    public void onOilOrderResult(OilOrderResult orderResult) {
        // Only shows a message; the record and its buttons are not redrawn.
        showMessage("订单取消成功！");
    }


}
