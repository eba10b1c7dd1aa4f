/*
 * Shows one car wash and beauty order and lets the user pay, cancel, call the store, navigate to
 * it or enlarge the verification QR code. initData either renders an order passed in the intent or
 * asks the presenter for it, using the order id and the user's stored location. The presenter
 * answers through onResult, which sends a loaded order to showOrder and a cancellation result to
 * the success path. showOrder fills the text views, picks which action buttons appear from the
 * order status, and registers the click listeners. Those listeners capture the order, so later
 * clicks use its values.
 */
package com.hg365.ui.custom.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.model.LatLng;
import com.hg365.R;
import com.hg365.base.BaseActivity;
import com.hg365.component.ImageLoader2;
import com.hg365.model.bean.CarBeautyOrder;
import com.hg365.model.bean.PeccancyCreateOrderResult;
import com.hg365.presenter.CarBeautyPresenter;
import com.hg365.presenter.contract.CarBeautyContract;
import com.hg365.ui.view.ImageDialog;
import com.hg365.util.common.ClickUtils;
import com.hg365.util.common.CommonUtils;
import com.hg365.util.common.DialogUtils;
import com.hg365.util.common.QrCodeUtil;
import com.hg365.util.common.ScreenUtil;
import com.hg365.util.map.CoordinateConverter;
import com.hg365.util.map.LocationModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 洗车美容 - 订单详情页
 */
public class ActOrderDetailCarBeauty extends BaseActivity<CarBeautyPresenter> implements CarBeautyContract.CarBeautyView {

    @Override
    protected void initInjector() {
        buildAppComponent().inject(this);
    }

    @BindView(R.id.tv_status)
    TextView mTvStatusString;   // 订单状态

    @BindView(R.id.tv_serviceProject)
    TextView mTvServiceProject; // 服务产品名

    @BindView(R.id.tv_type_lb)
    TextView mTvTypeLb;         // 服务项目

    @BindView(R.id.tv_storName)
    TextView mTvStorName;       // xx洗车店

    @BindView(R.id.tv_storeAddress)
    TextView mTvStoreAddress;   // 营业时间


    @BindView(R.id.tv_businessHours)
    TextView mTvBusinessHours;  // 门店地址

    @BindView(R.id.tv_orderAmmount)
    TextView mTvOrderAmmount;   // 订单价格

    @BindView(R.id.tv_rights_ticket_price)
    TextView mTvrightsticketprice; // 优惠券价格

    @BindView(R.id.tv_bookingDateStr)
    TextView mTvBookingDateStr; // 预约信息 -时间

    @BindView(R.id.tv_timeInterval)
    TextView mTvTimeInterval;   // 时间段

    @BindView(R.id.tv_carOwer)
    TextView mTvCarOwer;        // 预约人

    @BindView(R.id.tv_mobile)
    TextView mTvMobile;         // 手机号码

    @BindView(R.id.tv_verifiyCode)
    TextView mTvVerifiyCode;    // 核销码

    @BindView(R.id.tv_orderNo)
    TextView mTvorderNo;        // 订单号

    @BindView(R.id.tv_createTime)
    TextView mTvcreateTime;     // 下单时间

    @BindView(R.id.tv_discount)
    TextView mTvDiscount;       // 优惠信息

    @BindView(R.id.tv_pay_money)
    TextView mTvpaymoney;       // 实付款

    @BindView(R.id.btn_cancel)
    Button mBtnCancel;          // 取消订单

    @BindView(R.id.btn_pay)
    Button mBtnPay;             //  去支付

    @BindView(R.id.iv_qrcode)
    ImageView mIvQRcode;        // 二维码(核销码)

    @BindView(R.id.btn_call)
    ImageView mBtnCall;        // 门店客服

    @BindView(R.id.btn_nav)
    ImageView mBtnNav;        //  门店导航

    @BindView(R.id.lay_rights_ticket)
    LinearLayout mLayRightsTicket;

    @BindView(R.id.lay_btns_ope)
    LinearLayout mLayBtnsOpe;

    @BindView(R.id.ray_qrcode)
    RelativeLayout mRayQRcode;


    @Override
    protected int getLayoutMode() {
        return 2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_order_detail_securitycheck;
    }


    @Override
    protected void initData() {
        initBackButton();
        setToolbarTitle("订单详情");

        // 判断订单数据源；若传入订单数据则直接显示，否则需要拉取网络数据
        CarBeautyOrder order = getIntent().getParcelableExtra("order");

        if (order != null) {

            showOrder(order);

        } else {

            // Without a stored location only an error is shown, since its latitude and longitude
            // are read from it directly.
            LocationModel locationModel = getUserManager().getLocation();
            String orderId = getIntent().getStringExtra("orderId");
            if (locationModel == null) {
                sendErrorMessage("获取位置失败，无法查询该订单");
                return;
            }

            String latitude = locationModel.getLatitude();          // 纬度
            String longitude = locationModel.getLongitude();        // 经度

            // The request carries the order id from the "orderId" extra, the user's current
            // longitude and latitude, and the user id; the reply comes back through onResult as a
            // CarBeautyOrder.
            Map<String, String> params = new HashMap<>();

            params.put("orderId", orderId);
            params.put("lng", longitude);
            params.put("lat", latitude);
            params.put("userId", userInfo.getUserId());

            // The loading indicator started here is hidden in showError or onResult, whichever the
            // presenter calls.
            showLoadingDefault();
            presenter.loadCarBeautyOrderDetail(params);
        }
    }


    /**
     * 显示订单详细信息
     */
    private void showOrder(final CarBeautyOrder order) {

        int status = order.getStatus();

        // Status 0 shows the action row with the pay button, and status -1 or 2 then overrides
        // this with the row showing the cancel button and hiding pay; every other status hides the
        // row. For example, status 2 first hides the row in the else branch, then makes it visible
        // again with cancel shown and pay gone.
        if (status == 0) {
            mLayBtnsOpe.setVisibility(View.VISIBLE);
            mBtnPay.setVisibility(View.VISIBLE);
        } else {
            mLayBtnsOpe.setVisibility(View.GONE);
        }

        if (status == -1 || status == 2) {
            mLayBtnsOpe.setVisibility(View.VISIBLE);
            mBtnCancel.setVisibility(View.VISIBLE);
            mBtnPay.setVisibility(View.GONE);
        }


        // Discount and amount go through defaultIfEmpty with "0.00" as the fallback, so the price
        // arithmetic and the ¥ labels get a value; the verify code goes through nullToEmpty so the
        // QR check below can call equals on it.
        String statusString = order.getStatusString();
        String discount = CommonUtils.defaultIfEmpty(order.getDiscount(), "0.00");
        final String orderAmount = CommonUtils.defaultIfEmpty(order.getOrderAmmount(), "0.00");
        final String verifyCode = CommonUtils.nullToEmpty(order.getVerifiyCode());


        mTvStatusString.setText(statusString);
        mTvServiceProject.setText(order.getServiceName());
        mTvTypeLb.setText(order.getServiceProject());
        mTvDiscount.setText("¥" + discount);
        mTvOrderAmmount.setText("¥" + orderAmount);
        mTvStorName.setText(order.getStoreName());
        mTvBusinessHours.setText(order.getStoreAddress());
        mTvOrderAmmount.setVisibility(View.VISIBLE);
        mTvStoreAddress.setText("营业时间：" + order.getBusinessHours());
        // The same discount value appears twice: once as the discount info and once, with a minus
        // sign, as the coupon deduction.
        mTvrightsticketprice.setText("-¥" + discount);
        mTvBookingDateStr.setText(order.getBookingDateStr());
        mTvTimeInterval.setText(order.getTimeInterval());
        mTvCarOwer.setText(order.getCarOwer());
        mTvMobile.setText(order.getMobile());
        mTvVerifiyCode.setText(order.getVerifiyCode());
        mTvorderNo.setText(order.getOrderId());
        mTvcreateTime.setText(order.getCreateTime());

        // 计算实付款
        String payMoney = CommonUtils.subtractPrice(orderAmount, discount);
        mTvpaymoney.setText("¥" + payMoney);       // 实付款

        // 生成核销码二维码
        if (!verifyCode.equals("")) {
            final Bitmap qrBitmap = QrCodeUtil.createQrCode(verifyCode);
            ImageLoader2.loadImageDirect(activity, qrBitmap, mIvQRcode);
            ClickUtils.setThrottleClickListener(mRayQRcode, new ClickUtils.OnThrottleClickListener() {
                @Override
                public void onThrottledClick() {
                    ImageView view = new ImageView(activity);
                    view.setAdjustViewBounds(true);
                    // Caps the enlarged code's height at two fifths of the screen width, e.g. 432
                    // px on a 1080 px wide screen, while adjustViewBounds keeps the image's aspect
                    // ratio.
                    view.setMaxHeight(ScreenUtil.getScreenWidth(activity) * 2/5);
                    ImageLoader2.loadImageDirect(activity, qrBitmap, view);
                    new ImageDialog(activity).show(view, "核销码");
                }
            });
        }


        // 联系客服(打电话)
        final String phone = CommonUtils.nullToEmpty(order.getContactNumber());
                ClickUtils.setThrottleClickListener(mBtnCall, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                // The phone number is checked at click time, so a missing contact number makes the
                // call button do nothing.
                if (TextUtils.isEmpty(phone)) {
                    return;
                }
                CommonUtils.callPhone(ActOrderDetailCarBeauty.this, phone);
            }
        });


        // 去支付
        ClickUtils.setThrottleClickListener(mBtnPay, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                // The amount passed on is the label text including the ¥ prefix, not a bare
                // number.
                String s4 = mTvpaymoney.getText().toString();
                String orderId = order.getOrderId();
                Bundle bundle = new Bundle();
                bundle.putString("orderId", orderId);
                startPayActivity(orderId, s4, "com.hg365.ActOrderDetailCarBeauty", bundle);
                // This screen is finished right after launching payment, so it does not stay on
                // the back stack behind the pay flow.
                ActOrderDetailCarBeauty.this.finish();
            }
        });

        // 导航
        ClickUtils.setThrottleClickListener(mBtnNav, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                // Only the store latitude is checked for presence. The route starts from the
                // user's stored location and ends at the store, and a null intent from
                // buildNaviIntent is simply not started.
                if (order.getLat() == null || TextUtils.isEmpty(order.getLat())) {
                    sendErrorMessage("数据不完整无法提供导航服务！");
                } else {
                    LocationModel locationModel = getUserManager().getLocation();
                    if (locationModel == null) {
                        sendErrorMessage("获取位置失败，无法提供导航服务！");
                        return;
                    }
                    String start_lat = locationModel.getLatitude();             // 开始纬度
                    String start_lng = locationModel.getLongitude();            // 开始经度
                    String orderLat = order.getLat();                   // 纬度
                    String orderLng = order.getLng();                    // 经度

                    LatLng endPoint = new LatLng(Double.parseDouble(orderLat), Double.parseDouble(orderLng));
                    LatLng startPoint = new LatLng(Double.parseDouble(start_lat), Double.parseDouble(start_lng));
                    Intent intent = CoordinateConverter.buildNaviIntent(endPoint, startPoint, order.getStoreName());

                    if (intent != null) {
                        startActivity(intent);
                    }
                }
            }
        });

        // 取消订单
        ClickUtils.setThrottleClickListener(mBtnCancel, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {

                // Only the positive button sends the cancel request with the user id and order id,
                // and its outcome reaches onResult as a PeccancyCreateOrderResult; the negative
                // button does nothing.
                DialogUtils.createConfirmDialog(activity, "", "确定要取消订单吗？", "确定", "取消", 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Map<String, String> params = new HashMap<>();

                        params.put("userId", userInfo.getUserId());
                        params.put("orderId", order.getOrderId());

                        showLoadingDefault();
                        presenter.cancelCarBeautyOrder(params);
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
    public void showError(String errorMsg) {
        // Hides the loading indicator shown before a request, then surfaces the presenter's
        // message.
        hideLoading();
        sendErrorMessage(errorMsg);
    }

    @Override
    public void onResult(Object result) {
        hideLoading();

        // Results are routed by type, and a null result matches neither branch. A cancellation
        // result hides the action row and sets RESULT_OK, so the starting activity receives it
        // when this screen closes.
        if (result != null && result instanceof PeccancyCreateOrderResult) {
            mLayBtnsOpe.setVisibility(View.GONE);
            setResult(RESULT_OK);
            showMessage("取消订单成功！");
        }

        if (result != null && result instanceof CarBeautyOrder) {
            showOrder((CarBeautyOrder) result);
        }
    }

    @Override
    public void onListLoaded(List list) {
    }

}
