/*
 * Shows an order's number and amount, lets the user choose WeChat or Alipay, starts a WeChat
 * payment and then shows its result. initData registers MyReceiver for the "com.hg365.WXPAY"
 * broadcast, reads orderNo, payMoney, actionName and a bundle from the intent, and wires the
 * buttons. Paying with WeChat checked runs createPayOrder; the presenter answers in
 * onOrderReceived, and sendWxPayRequest hands the signed PayReq to the WeChat API. The outcome
 * arrives only as that broadcast, whose errCode MyReceiver turns into the result panel. The
 * receiver is unregistered in onDestroy.
 */
package com.hg365.ui.custom.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hg365.R;
import com.hg365.app.App;
import com.hg365.base.BaseActivity;
import com.hg365.car.CarServiceHelper;
import com.hg365.model.bean.WXPayOrder;
import com.hg365.presenter.WxPayPresenter;
import com.hg365.presenter.contract.WXPayContract;
import com.hg365.util.common.ClickUtils;
import com.hg365.util.common.DialogUtils;

import java.util.HashMap;
import java.util.Map;

public class ActSelectorPay extends BaseActivity<WxPayPresenter> implements WXPayContract.WXPayView {

    @BindView(R.id.ck_wx)
    CheckBox mCkWx;

    @BindView(R.id.ck_zfb)
    CheckBox mCkZfb;

    @BindView(R.id.btn_pay_now)
    Button   mBtnOk;

    @BindView(R.id.tv_order_info)
    TextView mTvOderInfo;

    @BindView(R.id.tv_pay)
    TextView mTvPayMoney;

    @BindView(R.id.iv_err)
    ImageView mIvErr;

    @BindView(R.id.tv_result)
    TextView mTvResult;

    @BindView(R.id.btn_order_detail)
    Button mBtnOrderDetail;

    @BindView(R.id.btn_back_home)
    Button mBtnBackHome;

    @BindView(R.id.lay_wx_result)
    LinearLayout  mLayWxResult;

    @BindView(R.id.lay_select)
    LinearLayout  mLaySelect;

    /**
     * Created and registered in registerPayReceiver. The null check in onDestroy skips
     * unregistering when registration never happened.
     */
    private MyReceiver payResultReceiver;
    /**
     * Holds the "bundle" extra, which is copied into the intent started for actionName when the
     * order detail button is used.
     */
    private Bundle     extras;
    private com.tencent.mm.opensdk.openapi.IWXAPI wxApi;

    private String orderNo    = "";
    private String payMoney   = "";

    //支付成功之后跳转
    private String actionName = "";

    /**
     * Declared as an inner class so it can reach this activity's views and toolbar when a result
     * arrives.
     */
    public class MyReceiver extends BroadcastReceiver {

        @Override public void onReceive(Context context, Intent intent) {
            String action  = intent.getAction();
            // 99 is the fallback when the extra is missing. It matches neither -1 nor -2, so the
            // result text keeps its layout value while the cancel icon is shown.
            int    errCode = intent.getIntExtra("errCode", 99);

            if (action.equals("com.hg365.WXPAY")) {

                mLaySelect.setVisibility(View.GONE);
                mLayWxResult.setVisibility(View.VISIBLE);
                setToolbarTitle("支付结果");
                // Once a result is shown, the toolbar's left text finishes with RESULT_OK instead
                // of asking to cancel. The system back key still goes through
                // onBackPressedSupport.
                ClickUtils.setThrottleClickListener(toolbarLeftText, new ClickUtils.OnThrottleClickListener() {
                    @Override public void onThrottledClick() {
                        activity.setResult(RESULT_OK);
                        finish();
                    }
                });


                if (errCode == 0) {
                    mIvErr.setBackgroundResource(R.mipmap.ic_pay_ok);
                    mTvResult.setText("支付成功");

                } else {
                    // 支付失败提示信息
                    if (errCode == -1) {
                        mTvResult.setText("支付失败");
                    }

                    // 用户取消支付
                    if (errCode == -2) {
                        mTvResult.setText("支付已取消");
                    }

                    mIvErr.setBackgroundResource(R.mipmap.ic_pay_cancel);
                }

            }
        }
    }


    /**
     * Back presses always ask for confirmation, both before and after a payment result.
     */
    @Override public void onBackPressedSupport() {
        confirmCancelPay();
    }

    /**
     * Confirming sets result code 380 and finishes. The negative button's listener does nothing,
     * and touches outside the dialog do not dismiss it.
     */
    private void confirmCancelPay() {
        Dialog dialog = DialogUtils.createConfirmDialog(
            activity, "",
            "确定要取消支付？", "确定", "取消", new DialogInterface.OnClickListener() {

                @Override public void onClick(DialogInterface dialogInterface, int i) {
                    setResult(380);
                    finish();
                }
            }, new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialogInterface, int i) {
                }
            }, false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override protected boolean getToolbarEnabled() {
        return false;
    }



    @Override protected int getLayoutMode() {
        return 2;
    }

    @Override protected void initInjector() {
        buildAppComponent().inject(this);
    }



    @Override protected void initData() {

        // The receiver is registered before any pay request can be sent, so no result broadcast is
        // missed.
        registerPayReceiver();

        setToolbarTitle("支付订单");
        setToolbarLeftText("关闭", new View.OnClickListener() {
            @Override public void onClick(View v) {
                confirmCancelPay();
            }
        });
        /**
         * 通过WXAPIFactory工厂，获取IWXAPI的实例
         */
        wxApi = com.tencent.mm.opensdk.openapi.WXAPIFactory
            .createWXAPI(this, CarServiceHelper.wechatAppId);

        orderNo = getIntent().getStringExtra("orderNo");
        payMoney = getIntent().getStringExtra("payMoney");
        actionName = getIntent().getStringExtra("actionName");
        extras = getIntent().getBundleExtra("bundle");

        // Example: orderNo "A1" and payMoney "10" give "订单编号：A1<br/><br/>订单金额：10", which
        // Html.fromHtml renders as two lines with a blank line between them. A null or empty part
        // is left out.
        StringBuilder s = new StringBuilder();
        if (orderNo != null) {
            s.append("订单编号：" + orderNo +
                "<br/><br/>");
        }

        if (payMoney != null &&
            !TextUtils.isEmpty(payMoney)) {
            s.append("订单金额：" + payMoney);
        }

        mTvPayMoney.setText(payMoney);
        mTvOderInfo.setText(Html.fromHtml(s.toString()));

        // Only the WeChat box has a listener, and selectPayType keeps the two boxes opposite. Its
        // setChecked on the WeChat box sets the value the box already has, which triggers no
        // second callback, so this does not recurse.
        mCkWx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                selectPayType(isChecked);
            }
        });

        ClickUtils.setThrottleClickListener(mBtnOk, new ClickUtils.OnThrottleClickListener() {
            @Override public void onThrottledClick() {
                // With neither box checked, a notice asks for a payment method. A payment order is
                // requested only when WeChat is checked.
                if (!mCkWx.isChecked() && !mCkZfb.isChecked()) {
                    loadingDialog.showNotice("请选择支付方式");
                }
                else {
                    if (mCkWx.isChecked()) {
                        createPayOrder();
                    }
                }
            }
        });

        ClickUtils.setThrottleClickListener(mBtnBackHome, new ClickUtils.OnThrottleClickListener() {
            @Override public void onThrottledClick() {
                App.getInstance().finishAllExceptMain();
            }
        });

        ClickUtils.setThrottleClickListener(mBtnOrderDetail, new ClickUtils.OnThrottleClickListener() {
            @Override public void onThrottledClick() {

                // The loading dialog stays up for 5000 ms. Then, if actionName is set, an intent
                // with that action and the saved extras is started, and the screen always finishes
                // with RESULT_OK.
                showLoadingDefault();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        if (!TextUtils.isEmpty(actionName)) {
                            Intent intent = new Intent(actionName);
                            intent.putExtras(extras);
                            startActivity(intent);
                        }
                        
                        setResult(RESULT_OK);
                        finish();
                    }
                }, 5000);

            }
        });

        ClickUtils.setThrottleClickListener(mBtnBackHome, new ClickUtils.OnThrottleClickListener() {
            @Override public void onThrottledClick() {
                App.getInstance().finishAllExceptMain();
            }
        });
    }



    @Override protected int getLayoutId() {
        return R.layout.act_select_pay_type;
    }

    private void selectPayType(boolean isChecked) {
        if (isChecked) {
            mCkWx.setChecked(true);
            mCkZfb.setChecked(false);
        }
        else {
            mCkWx.setChecked(false);
            mCkZfb.setChecked(true);
        }
    }

    private void createPayOrder() {
        // Without an order number nothing is requested and no loading dialog appears.
        if (orderNo == null ||
            TextUtils.isEmpty(orderNo)
        ) {
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("orderNo", orderNo);

        showLoading("请稍后...");

        presenter.createWxPayOrder(map);
    }

    /**
     * Hides the loading dialog, then passes the message to sendErrorMessage without calling the
     * overridden showError.
     */
    @Override public void showError(String msg) {
        hideLoading();
        sendErrorMessage(msg);
    }



    /**
     * A null order only closes the loading dialog; no pay request is sent.
     */
    @Override public void onOrderReceived(WXPayOrder pms) {
        hideLoading();

        if (pms != null) {
            sendWxPayRequest(pms);
        }
    }



    /**
     * Each field of the server's prepay order is copied into a PayReq unchanged, the sign
     * included. Nothing is sent while wxApi is null, and the outcome comes back later only through
     * the broadcast handled by MyReceiver.
     */
    public void sendWxPayRequest(WXPayOrder pms) {

        if (wxApi == null) {
            return;
        }

        com.tencent.mm.opensdk.modelpay.PayReq request = new com.tencent.mm.opensdk.modelpay.PayReq();
        request.appId = pms.getAppId();
        request.partnerId = pms.getPartnerId();//商家id
        request.prepayId = pms.getPrepayId();//预付款单号
        request.packageValue = pms.getPackageValue();
        request.nonceStr = pms.getNonceStr();//随机字符串
        request.timeStamp = pms.getTimeStamp();//时间戳
        request.sign = pms.getSign();//签名
        wxApi.sendReq(request);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (payResultReceiver != null) {
            unregisterReceiver(payResultReceiver);
        }
    }

    private void registerPayReceiver() {
        //注册支付结果广播
        payResultReceiver = new MyReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.hg365.WXPAY");
        registerReceiver(payResultReceiver, filter);
    }
}
