/*
 * Shows a vehicle inspection order fetched by id, with its fees, plate, address and document
 * photos, and lets the user pay, cancel or add missing documents. initData registers the button
 * listeners and, given an id and a user, asks the presenter for the detail. onResult sends a
 * loaded CarCheckOrder to showOrder and a cancellation result to the success path. The orderId and
 * checkOrder fields are shared: showOrder refreshes both, and the listeners read them at click
 * time. Returning from the supplementary form with RESULT_OK triggers a fresh detail request.
 */
package com.hg365.ui.custom.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hg365.R;
import com.hg365.base.BaseActivity;
import com.hg365.component.ImageLoader2;
import com.hg365.model.bean.CarCheckOrder;
import com.hg365.model.bean.PeccancyCreateOrderResult;
import com.hg365.presenter.CarCheckPresenter;
import com.hg365.presenter.contract.CarCheckContract;
import com.hg365.util.common.ClickUtils;
import com.hg365.util.common.CommonUtils;
import com.hg365.util.common.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActOrderDetailCarCheck extends BaseActivity<CarCheckPresenter> implements CarCheckContract.CarCheckView {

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
        return R.layout.act_order_detail_carcheck;
    }

    /**
     * URLs of the three document photos in display order, handed whole to the image pager so a tap
     * can page through all of them.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();

    @BindView(R.id.tv_serialNo)
    TextView mTvSerialNo;   // 请求流水

    @BindView(R.id.tv_cardNum)
    TextView mTvCardNum;    // 车牌号

    @BindView(R.id.tv_status)
    TextView mTvStatusString;  // 订单状态

    @BindView(R.id.tv_money)
    TextView mTvMoney;   // 检测费

    @BindView(R.id.tv_discount)
    TextView mTvDiscount;   // 优惠信息

    @BindView(R.id.tv_pay_money)
    TextView mTvpaymoney;   // 总付款

    @BindView(R.id.tv_checkType)
    TextView mTvCheckType;   // 检测套餐

    @BindView(R.id.tv_my_address)
    TextView mTvMyAddress;

    @BindView(R.id.tv_createTime)
    TextView mTvcreateTime; // 下单时间

    @BindView(R.id.tv_rights_ticket_price)
    TextView mTvrightsticketprice; // 优惠券价格

    @BindView(R.id.btn_cancel)
    Button mBtnCancel; //  取消订单

    @BindView(R.id.btn_pay)
    Button mBtnPay;

    @BindView(R.id.btn_supplementary)
    Button mBtnSupplementary; //  补充档案

    @BindView(R.id.lay_btns_ope)
    LinearLayout mLayBtnsOpe;

    @BindView(R.id.iv_certificatePic1)
    ImageView mIvcertificatePic1;// 行驶证副本1

    @BindView(R.id.iv_certificatePic2)
    ImageView mIvcertificatePic2;// 行驶证副本2

    @BindView(R.id.iv_insurancePic)
    ImageView mIvInsurancePic; // 保险单

    @BindView(R.id.tv_idCard)
    TextView mTvIdCard;

    @BindView(R.id.lay_idCard)
    LinearLayout mLayIdCard;//证件

    /**
     * The last order shown; it is set only by showOrder and read by the supplementary listener.
     */
    CarCheckOrder checkOrder;

    /**
     * Request code that ties the supplementary form launch to the reload in onActivityResult.
     */
    final int supplementaryRequestCode = 777;

    @Override
    protected void initData() {
        initBackButton();
        setToolbarTitle("订单详情");
        orderId = getIntent().getStringExtra("id");

        // Without a non-empty id and a user, the detail is never requested and the views keep
        // their layout defaults.
        if (orderId != null && !TextUtils.isEmpty(orderId) && userInfo != null) {
            requestOrderDetail(orderId);
        }

        ClickUtils.setThrottleClickListener(mBtnPay, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                Bundle bundle = new Bundle();
                // Uses the orderId field at click time, which showOrder may have replaced with the
                // loaded order's id. The ¥-prefixed payment label text is passed as the amount,
                // and this screen finishes after launching payment.
                bundle.putString("id", orderId);
                String money = mTvpaymoney.getText().toString();
                startPayActivity(orderId, money, "com.hg365.ActOrderDetailCarCheck", bundle);
                ActOrderDetailCarCheck.this.finish();
            }
        });

        ClickUtils.setThrottleClickListener(mBtnCancel, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                DialogUtils.createConfirmDialog(activity, "", "确定要取消订单吗？", "确定", "取消", 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Map<String, String> params = new HashMap<>();
                        params.put("id", orderId);
                        params.put("userId", userInfo.getUserId());
                        // No loading indicator is shown for cancel; onResult still handles the
                        // PeccancyCreateOrderResult that follows.
                        presenter.cancelCarCheckOrder(params);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }, false).show();
            }
        });


        // 补充资料
        ClickUtils.setThrottleClickListener(mBtnSupplementary, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                Intent intent = new Intent();
                intent.setClass(activity, ActAddCarCheckSupplementaryForm.class);
                // Sends the order's spInfo and id to the form; the form's result is handled in
                // onActivityResult through supplementaryRequestCode.
                intent.putExtra("spInfo", checkOrder.getSpInfo());
                intent.putExtra("orderId", checkOrder.getId());
                startActivityForResult(intent, supplementaryRequestCode);
            }
        });

    }


    /**
     * 显示详细信息
     */
    private void showOrder(CarCheckOrder order) {
        this.checkOrder = order;
        order.getStatus();
        String statusString = order.getStatusString();
        // The orderId field is replaced with the loaded order's id, so pay and cancel act on the
        // order that is displayed.
        orderId = order.getId();

        mTvStatusString.setText(statusString);
        String price = CommonUtils.defaultIfEmpty(order.getPrice(), "0.00");
        String discount = CommonUtils.defaultIfEmpty(order.getDiscount(), "0.00");
        CommonUtils.defaultIfEmpty(order.getCash(), "0.00");

        mTvMoney.setText("¥" + price);
        String payment = CommonUtils.subtractPrice(price, discount);
        mTvpaymoney.setText("¥" + payment); // 实付款 = 检测费-优惠券
        // When the computed payment is exactly "0.00", the discount line shows the full price
        // instead. For example, a price of 150.00 for which subtractPrice yields "0.00" shows
        // ¥150.00 as the discount.
        if (payment.equals("0.00")) {
            mTvDiscount.setText("¥" + price);
        } else {
            mTvDiscount.setText("¥" + discount); // 优惠信息
        }

        mTvCheckType.setText(order.getCheckType() + "");
        mTvrightsticketprice.setText("-¥" + discount);
        mTvCardNum.setText(order.getCarNum());
        mTvSerialNo.setText(orderId);
        mTvcreateTime.setText(order.getCreateDate());

        String idCard = CommonUtils.nullToEmpty(order.getIdCard());
        // 有证件号时显示证件信息
        if (!idCard.equals("")) {
            // The certificate row is made visible only when an id card number exists.
            mLayIdCard.setVisibility(View.VISIBLE);
            mTvIdCard.setText(idCard);
        }

        String certificatePic1 = order.getCertificatePic1();
        String certificatePic2 = order.getCertificatePic2();
        String insurancePic = order.getInsurancePic();

        ImageLoader2.loadImageDirect(activity, certificatePic1, mIvcertificatePic1);
        ImageLoader2.loadImageDirect(activity, certificatePic2, mIvcertificatePic2);
        ImageLoader2.loadImageDirect(activity, insurancePic, mIvInsurancePic);

        // Clearing first keeps the list at exactly these three entries across reloads, so the
        // pager never shows photos from an earlier load.
        imageUrls.clear();
        imageUrls.add(certificatePic1);
        imageUrls.add(certificatePic2);
        imageUrls.add(insurancePic);

        bindImagePreview(mIvcertificatePic1, certificatePic1);
        bindImagePreview(mIvcertificatePic2, certificatePic2);
        bindImagePreview(mIvInsurancePic, insurancePic);


        String addressDetail = CommonUtils.nullToEmpty(order.getAddressDetail());
        String address = CommonUtils.nullToEmpty(order.getAddress());
        // 拼接详细地址字符串
        mTvMyAddress.setText(address + addressDetail);

        // 根据当前状态 显示不同的操作按钮
        // 待支付 ，待补件

        mBtnPay.setVisibility(order.canPay() ? View.VISIBLE : View.GONE);
        mBtnCancel.setVisibility(order.canCancelOrder() ? View.VISIBLE : View.GONE);
        mBtnSupplementary.setVisibility(order.canSupplementary() ? View.VISIBLE : View.GONE);

    }


    /**
     * 绑定图片预览视图
     */
    private void bindImagePreview(ImageView imageView, final String imageUrl) {
        ClickUtils.setThrottleClickListener(imageView, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                // Opens the pager on the shared imageUrls list, starting at the tapped photo's
                // URL. The list is read at click time, so it reflects the latest showOrder.
                startImagePager(imageUrls, imageUrl);
            }
        });
    }


    /**
     * 请求订单详情
     */
    private void requestOrderDetail(String orderId) {
        // 根据订单id 查询当前的订单详情
        showLoadingDefault();
        Map<String, String> params = new HashMap<>();
        params.put("id", orderId);
        params.put("userId", userInfo.getUserId());

        presenter.queryCarCheckOrderDetail(params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the supplementary form reloads, using the order id the
        // form put in its result intent.
        if (requestCode == supplementaryRequestCode && resultCode == Activity.RESULT_OK) {
            String orderId = data.getStringExtra("orderId");
            if (orderId != null && !TextUtils.isEmpty(orderId)) {
                requestOrderDetail(orderId);
            }
        }
    }

    /**
     * Starts from the intent's "id" extra and is overwritten by showOrder; the click listeners
     * read it at click time.
     */
    private String orderId = null;

    @Override
    public void showList(List list) {

    }

    @Override
    public void onStringListLoaded(List<String> list) {

    }

    @Override
    public void onResult(Object result) {

        hideLoading();

        // Results are dispatched by type: a loaded order is rendered, and a cancellation result
        // hides the action row and sets RESULT_OK for the caller.
        if (result instanceof CarCheckOrder) {
            showOrder((CarCheckOrder) result);
        }

        if (result instanceof PeccancyCreateOrderResult) {
            mLayBtnsOpe.setVisibility(View.GONE);
            setResult(RESULT_OK);
            showMessage("订单取消成功！");
        }

    }
}
