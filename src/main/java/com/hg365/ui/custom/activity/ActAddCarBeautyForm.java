/*
 * Activity that takes a booking for one car beauty service at one store and submits it as an
 * order. initData reads the store and the chosen service index from the launching intent, fills
 * the store, service and price views, and pre-fills the owner name and phone from the app's user
 * info. It then wires the listeners: confirm validates the inputs and hands a parameter map to
 * presenter.createBeautyOrder, the ticket row opens a selector whose answer comes back through
 * onActivityResult, and the date row opens a picker. couponId and the pay amount text are state
 * shared between the ticket result and later steps; onResult uses that amount to route a created
 * order either to payment or to a success dialog.
 */
package com.hg365.ui.custom.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.model.LatLng;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.google.gson.Gson;
import com.hg365.R;
import com.hg365.app.App;
import com.hg365.base.BaseActivity;
import com.hg365.model.bean.HotStore;
import com.hg365.model.bean.MaintainCreateOrderResult;
import com.hg365.model.bean.RightsTicket;
import com.hg365.model.bean.UserInfo;
import com.hg365.presenter.CarBeautyPresenter;
import com.hg365.presenter.contract.CarBeautyContract;
import com.hg365.util.common.ClickUtils;
import com.hg365.util.common.CommonUtils;
import com.hg365.util.common.DateUtil;
import com.hg365.util.common.DialogUtils;
import com.hg365.util.common.LogUtils;
import com.hg365.util.map.CoordinateConverter;
import com.hg365.util.map.LocationModel;
import com.jakewharton.rxbinding.view.RxView;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * Order form for booking one beauty service at one store. It is filled from the HotStore passed as
 * "Data" and the item index "POS", and submits through the presenter; CarBeautyView callbacks deliver
 * the outcome.
 */
public class ActAddCarBeautyForm extends BaseActivity<CarBeautyPresenter> implements CarBeautyContract.CarBeautyView {


    @BindView(R.id.et_car_host)
    EditText                 mEtCarHost;
    @BindView(R.id.tv_date)
    TextView                 mTvDate;
    @BindView(R.id.spnner_frame)
    Spinner                  mSpinnerFrame;
    @BindView(R.id.et_tel)
    EditText                 mEtTel;
    @BindView(R.id.tv_service_price)
    TextView                 mTvServicePrice;
    @BindView(R.id.tv_rights_ticket)
    TextView                 mTvRightsTicket;
    @BindView(R.id.tv_pay_money)
    TextView                 mTvPayMoney;
    @BindView(R.id.tv_store_name)
    TextView                 mTvStoreName;
    @BindView(R.id.tv_store_addr)
    TextView                 mTvStoreAddr;
    /**
     * Its tag gets the store phone number, but the call handler reads hotStore.contactNumber
     * directly.
     */
    @BindView(R.id.btn_call)
    ImageView                mBtnCall;
    @BindView(R.id.btn_nav)
    ImageView                mBtnNav;
    @BindView(R.id.btn_ok)
    Button                   mBtnOk;
    @BindView(R.id.scrool_view)
    ScrollView               mScollView;
    @BindView(R.id.tv_service_type)
    TextView                 mTvServiceProject;
    @BindView(R.id.tv_service_name)
    TextView                 mtvServiceName;
    @BindView(R.id.tv_servicePrice_subtract)
    TextView                 mTvServicePriceSubtract;
    @BindView(R.id.tv_privilege_ticket)
    TextView                 mTvPrivilegeTicket;
    @BindView(R.id.tv_businessHours)
    TextView                 mTvBusinessHours;
    /**
     * Set from the "Data" parcelable; the submit, call and navigation handlers all read it later.
     */
    private HotStore hotStore;
    /**
     * Index into hotStore.channelService's service item list; -1 when "POS" is absent, which
     * leaves serviceId null, so submit refuses to order.
     */
    private int      servicePosition;
    /**
     * An empty string means no ticket chosen; it is always sent as "couponId" and is also passed
     * to the ticket selector as "id".
     */
    private String couponId = "";
    /**
     * Assigned only when "POS" is present; onActivityResult takes the base price from it when it
     * recomputes the pay amount.
     */
    HotStore.ServiceItem selectedService = null;

    @Override
    protected int getLayoutId() {
        return R.layout.act_add_carbeauty_form;
    }

    @Override
    protected void initInjector() {
        buildAppComponent().inject(this);
    }

    @Override
    protected void initData() {
        initBackButton();
        setToolbarTitle("填写订单");
        // Returning false keeps the touch unconsumed, so the scroll view still scrolls while the
        // keyboard is hidden.
        mScollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard();
                return false;
            }
        });
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.getParcelableExtra("Data") != null) {
                hotStore = intent.getParcelableExtra("Data");
                servicePosition = intent.getIntExtra("POS", -1);
                mBtnCall.setTag(hotStore.contactNumber);
                mTvStoreAddr.setText(hotStore.addressDetail);
                mTvStoreName.setText(hotStore.storeName);
                mTvBusinessHours.setText("营业时间：" + hotStore.businessHours);
                // The early return also skips the spinner setup and every click listener below,
                // which leaves the form inert.
                if (hotStore.channelService == null) {
                    sendErrorMessage("数据错误：Data Error");
                    return;
                }
            }
            int pos = intent.getIntExtra("POS", -1);
            if (pos != -1) {
                LogUtils.log("abc:" + new Gson().toJson(hotStore));
                // Pay money starts at the full service price and changes only when a ticket is
                // picked.
                selectedService = (HotStore.ServiceItem) hotStore.channelService.getServiceItemList().get(pos);
                mtvServiceName.setText(selectedService.serviceName);
                mTvServicePrice.setText("¥" + selectedService.servicePrice);
                mTvPayMoney.setText("¥" + selectedService.servicePrice);
                mTvServiceProject.setText(hotStore.channelService.serviceProject);
            }
        }
        //时间间隔
        List<String> allFrameStart = Arrays.asList(getResources().getStringArray(R.array.timeInterval));
        // Spinner rows use item_spinner, with the text placed in android.R.id.text1.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(ActAddCarBeautyForm.this, R.layout.item_spinner, android.R.id.text1, allFrameStart);
        mSpinnerFrame.setAdapter(adapter);
        //获取信息
        String serviceId = servicePosition == -1 ? null : ((HotStore.ServiceItem) hotStore.channelService.getServiceItemList().get(servicePosition)).serviceId;
        // Captured as final for the submit listener; name and phone are only defaults the user may
        // edit, and submit reads the edited values.
        final UserInfo userInfo = App.getInstance().getUserInfo();
        final String storeId = hotStore.storeId;
        final String storeName = hotStore.storeName;
        final String storeAddress = hotStore.addressDetail;
        final String lat = hotStore.lat;
        final String lng = hotStore.lng;
        mEtCarHost.setText(userInfo.getRealName());
        mEtTel.setText(userInfo.getMobile());

        // Throttled so rapid taps do not create duplicate orders.
        ClickUtils.setThrottleClickListener(mBtnOk, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                //参数验证
                Map<String, String> params = new HashMap<>();
                String bookingDate = mTvDate.getText().toString();
                String timeInterval = mSpinnerFrame.getSelectedItem().toString();
                String realName = mEtCarHost.getText().toString();
                String mobile = mEtTel.getText().toString();
                String userId = userInfo.getUserId();
                String businessHours = hotStore.businessHours;
                String distance = hotStore.distance;
                String contactNumber = hotStore.contactNumber;

                // Checks run in order and stop at the first failure, so the user sees one toast at
                // a time.
                if (TextUtils.isEmpty(realName)) {
                    showToast("请填写车主姓名！");
                    return;
                }
                if (TextUtils.isEmpty(bookingDate)) {
                    showToast("请填写预约日期！");
                    return;
                }
                if (TextUtils.isEmpty(timeInterval)) {
                    showToast("请填写预约时间段！");
                    return;
                }
                if (TextUtils.isEmpty(mobile)) {
                    showToast("请填写正确段手机号码！");
                    return;
                }
                // Store data problems use sendErrorMessage instead of a toast, and they are
                // checked only after the user's own fields pass.
                if (serviceId == null || TextUtils.isEmpty(serviceId)
                        || storeId == null || TextUtils.isEmpty(storeId)
                        || storeName == null || TextUtils.isEmpty(storeName)) {
                    sendErrorMessage("店铺信息不完整，不能下单！");
                    return;
                }
                params.put("userId", userId);
                params.put("carOwer", realName);
                params.put("mobile", mobile);
                params.put("storeId", storeId);
                params.put("storeName", storeName);
                params.put("storeAddress", storeAddress);
                params.put("lat", lat);
                params.put("lng", lng);
                // Empty when no ticket is selected, so the request always carries the key.
                params.put("couponId", couponId);
                params.put("businessHours", businessHours);
                params.put("contactNumber", contactNumber);
                params.put("bookingDateStr", bookingDate);
                params.put("timeInterval", timeInterval);
                params.put("serviceId", serviceId);
                params.put("distance", distance);
                // The loading state lasts until onResult or showError calls hideLoading.
                showLoadingDefault();
                presenter.createBeautyOrder(params);
            }
        });

        // throttleFirst lets through the first tap in each one-second window and drops the rest;
        // RxView emits Void events, hence the cast.
        RxView.clicks(mTvRightsTicket).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new Action1() {
            @Override
            public void call(Object event) {
                onRightsTicketClick((Void) event);
            }

            public void onRightsTicketClick(Void aVoid) {
                Intent intent = new Intent();
                // Passing the current ticket id lets the selector know which one is already
                // chosen.
                if (couponId != null && !TextUtils.isEmpty(couponId)) {
                    intent.putExtra("id", couponId);
                }
                intent.setClass(activity, ActSelectSecurityCheckRightsTicket.class);
                intent.putExtra("serviceName", mTvServiceProject.getText().toString().trim());
                // Request code 2 is the one onActivityResult checks for.
                startActivityForResult(intent, 2);
            }
        });
        RxView.clicks(mTvDate).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new Action1() {
            @Override
            public void call(Object event) {
                onDateClick((Void) event);
            }

            public void onDateClick(Void aVoid) {
                // The type flags turn on year, month and day and turn off hour, minute and second,
                // and the result is written with the yyyy-MM-dd pattern that submit later sends as
                // bookingDateStr.
                new TimePickerBuilder(ActAddCarBeautyForm.this.activity, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        mTvDate.setText(DateUtil.format(date, "yyyy-MM-dd"));
                    }
                }).setTitleText("选择日期").setType(new boolean[]{true, true, true, false, false, false}).build().show();
            }
        });
        // The store number is taken from hotStore at tap time.
        ClickUtils.setThrottleClickListener(mBtnCall, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {

                CommonUtils.callPhone(ActAddCarBeautyForm.this, hotStore.contactNumber);
            }
        });
        ClickUtils.setThrottleClickListener(mBtnNav, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                LocationModel model = getUserManager().getLocation();
                // Needs both the user's stored coordinates and the store coordinates before any
                // coordinates are parsed.
                if (model == null || TextUtils.isEmpty(hotStore.lat) || TextUtils.isEmpty(hotStore.lng)
                        || TextUtils.isEmpty(model.getLat()) || TextUtils.isEmpty(model.getLng())) {
                    sendErrorMessage("导航失败，数据不完整无法提供导航服务！");
                    return;
                }
                // The store position is the first argument and the user's stored location the
                // second, each parsed from its string fields; a null intent means no map app could
                // take the navigation.
                Intent intent = CoordinateConverter.buildNaviIntent(new LatLng(Double.parseDouble(hotStore.lat), Double.parseDouble(hotStore.lng)), new LatLng(Double.parseDouble(model.getLat()), Double.parseDouble(model.getLng())), hotStore.storeName);
                if (intent != null) {
                    startActivity(intent);
                } else {
                    sendErrorMessage("请安装高德地图！");
                }
            }
        });
    }

    /**
     * Routed through the base class's loadingDialog, so validation toasts look the same as its
     * other messages.
     */
    private void showToast(String msg) {
        loadingDialog.showToast(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK answer to request 2 is handled; a cancelled selector leaves the coupon
        // and prices unchanged.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            if (data != null && data.getParcelableExtra("Data") != null) {
                RightsTicket ticket = data.getParcelableExtra("Data");
                if (ticket != null) {
                    String val = ticket.getMarketPrice();
                    // A value that already carries the free label is shown as is, and any other
                    // value gets a minus sign to read as a deduction.
                    if (val.contains("免费")) {
                        mTvRightsTicket.setText(val);
                    } else {
                        mTvRightsTicket.setText("－" + val);
                    }
                    this.couponId = ticket.getId();
                    // The pay amount comes from the service price and the ticket's market price
                    // through subtractPrice; the displayed text is what onResult later passes to
                    // payment.
                    String payMoeny = CommonUtils.subtractPrice(selectedService.servicePrice, val);
                    mTvPayMoney.setText("¥" + payMoeny);
                }
            } else {
                //没有选择安检券
                this.couponId = "";
                mTvPayMoney.setText("¥" + selectedService.servicePrice);
                mTvRightsTicket.setText("");
            }
        }
    }

    @Override
    public void showError(String errorMsg) {
        // Ends the loading state that submit started before the error is shown.
        hideLoading();
        sendErrorMessage(errorMsg);
    }

    @Override
    public void onListLoaded(List couponList) {

    }

    @Override
    public void onResult(Object response) {
        hideLoading();
        // Responses of any other type only clear the loading state.
        if (response instanceof MaintainCreateOrderResult) {
            final MaintainCreateOrderResult result = (MaintainCreateOrderResult) response;

            final String orderId = result.getOrderId();//订单id
            // Cash orders go to payment with the displayed amount, ¥ prefix included, plus a
            // detail screen class name and a bundle holding the orderId.
            if (result.isCashPay()) {

                String payMoney = mTvPayMoney.getText().toString();
                Bundle ext = new Bundle();
                ext.putString("orderId", orderId);
                startPayActivity(orderId, payMoney, "com.hg365.ActOrderDetailCarBeauty", ext);
            } else {
                // Non-cash orders get a two-button dialog: view the order, or go back home, which
                // finishes every activity except the main one.
                DialogUtils.createDialog(activity, "", "下单成功！",
                        "查看订单",
                        "返回首页",
                        0,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // With an empty orderId the view-order button does nothing and the
                                // form stays open.
                                if (orderId != null && !TextUtils.isEmpty(orderId)) {
                                    final Intent intent = new Intent();
                                    intent.setClass(activity, ActOrderDetailCarBeauty.class);
                                    intent.putExtra("orderId", orderId);
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                App.getInstance().finishAllExceptMain();
                            }
                        }, false).show();
            }
        }
    }

    @Override
    protected int getLayoutMode() {
        return 2;
    }

}
