/*
 * Collects an annual inspection order for a store chosen on an earlier screen. initData reads the
 * store and a service index from the launching Intent, fills the store, service and price views,
 * prefills owner and phone from the logged-in user, and wires the click handlers. The confirm
 * button validates the form and hands a parameter map to the presenter's createSecurityCheckOrder,
 * whose answer arrives in showDetail or showError. Picking a rights ticket goes through a second
 * screen started with request code 2. onActivityResult stores the returned couponId and recomputes
 * the shown pay amount, which showDetail later forwards to payment.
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
import com.google.gson.Gson;
import com.hg365.R;
import com.hg365.app.App;
import com.hg365.base.BaseActivity;
import com.hg365.model.bean.HotStore;
import com.hg365.model.bean.RightsTicket;
import com.hg365.model.bean.SecurityCheckOrderResult;
import com.hg365.model.bean.UserInfo;
import com.hg365.presenter.SecurityCheckPresenter;
import com.hg365.presenter.contract.DetailContract;
import com.hg365.util.common.ClickUtils;
import com.hg365.util.common.CommonUtils;
import com.hg365.util.common.DateUtil;
import com.hg365.util.common.DialogUtils;
import com.hg365.util.common.LogUtils;
import com.hg365.util.map.CoordinateConverter;
import com.hg365.util.map.LocationModel;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 年检订单填写页面
 */
public class ActAddSecurityCheckForm extends BaseActivity<SecurityCheckPresenter> implements DetailContract.DetailView {

    /**
     * Store passed in the "Data" extra. initData and every click handler read from it.
     */
    private HotStore hotStore;
    /**
     * Index into the store's service item list, taken from the "POS" extra, with -1 when the extra
     * is absent. It selects the serviceId sent with the order.
     */
    private int position;

    @BindView(R.id.tv_service_type)
    TextView mServiceProject;

    @BindView(R.id.tv_store_name)
    TextView mTvStoreName;

    @BindView(R.id.tv_businessHours)
    TextView mTvBusinessHours;

    @BindView(R.id.btn_call)
    ImageView mBtnCall;

    @BindView(R.id.btn_nav)
    ImageView mBtnNav;

    @BindView(R.id.tv_store_addr)
    TextView mTvStoreAddr;

    @BindView(R.id.tv_service_name)
    TextView mtvServiceName;

    @BindView(R.id.tv_service_price)
    TextView mTvServicePrice;

    @BindView(R.id.et_car_host)
    EditText mEtCarHost;

    @BindView(R.id.et_tel)
    EditText mEtTel;

    @BindView(R.id.tv_date)
    TextView mTvDate;

    @BindView(R.id.spnner_frame)
    Spinner mSpinnerFrame;

    @BindView(R.id.tv_privilege_ticket)
    TextView mTvPrivilegeTicket;

    @BindView(R.id.tv_rights_ticket)
    TextView mTvRightsTicket;

    @BindView(R.id.scrool_view)
    ScrollView mScrollVew;

    @BindView(R.id.tv_servicePrice_subtract)
    TextView mTvServicePriceSubtract;

    @BindView(R.id.btn_ok)
    Button mBtnOk;

    @BindView(R.id.tv_pay_money)
    TextView mTvPayMoney;

    /**
     * Id of the chosen rights ticket. When it is empty, the "couponId" key is left out of the
     * order map and the "id" extra is left out of the ticket screen Intent.
     */
    private String couponId = "";

    @Override
    protected int getLayoutMode() {
        return 2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_add_securitycheck_form;
    }

    @Override
    protected void initInjector() {
        buildAppComponent().inject(this);
    }

    @Override
    protected void initData() {
        initBackButton();
        setToolbarTitle("填写订单");
        Intent mIntent = getIntent();
        if (mIntent != null) {
            if (mIntent.getParcelableExtra("Data") != null) {
                hotStore = mIntent.getParcelableExtra("Data");
                position = mIntent.getIntExtra("POS", -1);

                // The dial number is kept on the call button's tag, but the call handler reads
                // hotStore.contactNumber directly.
                mBtnCall.setTag(hotStore.contactNumber);
                mTvStoreAddr.setText(hotStore.addressDetail);
                mTvStoreName.setText(hotStore.storeName);
                mTvBusinessHours.setText("营业时间：" + hotStore.businessHours);

                // Without channelService the service list and project name cannot be read. Setup
                // stops here after reporting the error, so no click handlers get attached.
                if (hotStore.channelService == null) {
                    sendErrorMessage("数据错误：Data Error");
                    return;
                }
            }

            // The index is read again so the service row is filled only when a position was
            // passed. For example, POS 1 picks the second service item, and its price fills both
            // the price view and the pay amount view.
            int pos = mIntent.getIntExtra("POS", -1);
            if (pos != -1) {
                LogUtils.log("abc:" + new Gson().toJson(hotStore));
                serviceItem = hotStore.channelService.getServiceItemList().get(pos);
                mtvServiceName.setText(serviceItem.serviceName);
                mTvServicePrice.setText("¥" + serviceItem.servicePrice);
                mTvPayMoney.setText("¥" + serviceItem.servicePrice);
            }
        }

        // Time slot choices come from the timeInterval string array. The selected entry is sent as
        // the booking time slot.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.item_spinner, android.R.id.text1,
                Arrays.asList(getResources().getStringArray(R.array.timeInterval)));
        mSpinnerFrame.setAdapter(adapter);

        // These values are captured once for the form's life. The confirm handler uses them, while
        // distance, business hours and contact number are read from hotStore at click time.
        final String serviceId = position != -1 ? hotStore.channelService.getServiceItemList().get(position).serviceId : "";
        final UserInfo userInfo = App.getInstance().getUserInfo();
        final String storeId = hotStore.storeId;
        final String storeName = hotStore.storeName;
        final String addressDetail = hotStore.addressDetail;
        final String lat = hotStore.lat;
        final String lng = hotStore.lng;

        mEtCarHost.setText(userInfo.getRealName());
        mEtTel.setText(userInfo.getMobile());
        mServiceProject.setText(hotStore.channelService.serviceProject);

        // Touching the scroll area hides the keyboard. Returning false lets the ScrollView still
        // handle the same touch and scroll.
        mScrollVew.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard();
                return false;
            }
        });

        ClickUtils.setThrottleClickListener(mBtnOk, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                hideKeyboard();
                Map<String, String> map = new HashMap<>();
                String date = mTvDate.getText().toString();
                String timeInterval = mSpinnerFrame.getSelectedItem().toString();
                String carOwner = mEtCarHost.getText().toString();
                String mobile = mEtTel.getText().toString();
                String userId = userInfo.getUserId();

                String businessHours = hotStore.businessHours;
                String distance = hotStore.distance;
                String contactNumber = hotStore.contactNumber;

                // Checks run in order and stop at the first failure with a toast. Nothing reaches
                // the presenter until owner name, phone, date and time slot all pass.
                if (TextUtils.isEmpty(carOwner)) {
                    showToast("请填写车主姓名！");
                    return;
                }
                if (!CommonUtils.isValidPhone(mobile)) {
                    showToast("请填写正确段手机号码！");
                    return;
                }
                if (TextUtils.isEmpty(date)) {
                    showToast("请填写预约日期！");
                    return;
                }
                if (TextUtils.isEmpty(timeInterval)) {
                    showToast("请填写预约时间段！");
                    return;
                }

                if (couponId != null && !TextUtils.isEmpty(couponId)) {
                    map.put("couponId", couponId);
                }
                map.put("serviceId", serviceId);
                map.put("bookingDateStr", date);
                map.put("timeInterval", timeInterval);
                map.put("carOwer", carOwner);
                map.put("mobile", mobile);
                map.put("userId", userId);
                map.put("storeId", storeId);
                map.put("storeName", storeName);
                map.put("storeAddress", addressDetail);
                map.put("lat", lat);
                map.put("lng", lng);
                map.put("distance", distance);
                map.put("businessHours", businessHours);
                map.put("contactNumber", contactNumber);

                // The presenter answers through the DetailView methods below, which hide the
                // loading state first.
                presenter.createSecurityCheckOrder(map);
            }
        });

        //优惠券控件
        com.jakewharton.rxbinding.view.RxView.clicks(mTvRightsTicket).throttleFirst(1, TimeUnit.SECONDS).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // throttleFirst of one second drops repeat taps, so only one ticket screen opens.
                // Request code 2 is the value onActivityResult checks for. The screen gets the
                // service name and, if a ticket is already chosen, its id.
                Intent intent = new Intent();
                intent.setClass(activity, ActSelectSecurityCheckRightsTicket.class);
                intent.putExtra("serviceName", mtvServiceName.getText().toString().trim());

                if (couponId != null && !TextUtils.isEmpty(couponId)){
                    intent.putExtra("id", couponId);
                }

                startActivityForResult(intent, 2);
            }
        });

        //日期控件
        com.jakewharton.rxbinding.view.RxView.clicks(mTvDate).throttleFirst(1, TimeUnit.SECONDS).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                //时间选择器
                new com.bigkoo.pickerview.builder.TimePickerBuilder(activity, new com.bigkoo.pickerview.listener.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调

                        // The boolean array enables only year, month and day in the picker. The
                        // date is stored as yyyy-MM-dd text, which the confirm handler sends as
                        // bookingDateStr.
                        mTvDate.setText(DateUtil.format(date, "yyyy-MM-dd"));
                    }
                }).setTitleText("选择日期").setType(new boolean[]{true, true, true, false, false, false}).build().show();
            }
        });

        ClickUtils.setThrottleClickListener(mBtnCall, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                CommonUtils.callPhone(ActAddSecurityCheckForm.this, hotStore.contactNumber);
            }
        });

        ClickUtils.setThrottleClickListener(mBtnNav, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                LocationModel locationModel = getUserManager().getLocation();

                // Navigation runs only when the user's location is known and the store has a lat and
                // lng. Coordinates are stored as strings and parsed to doubles here.
                if (locationModel != null && !TextUtils.isEmpty(hotStore.lat) && !TextUtils.isEmpty(hotStore.lng)) {
                    // Each LatLng takes latitude then longitude. The store's point is passed first
                    // and the user's point second. A null Intent from buildNaviIntent is answered
                    // with a prompt to install the map app.
                    Intent intent = CoordinateConverter.buildNaviIntent(new LatLng(Double.parseDouble(hotStore.lat), Double.parseDouble(hotStore.lng)),
                            new LatLng(Double.parseDouble(locationModel.getLat()), Double.parseDouble(locationModel.getLng())), hotStore.storeName);

                    if (intent != null) {
                        startActivity(intent);
                    } else {
                        sendErrorMessage("请安装高德地图！");
                    }
                } else {
                    sendErrorMessage("导航失败，数据不完整无法提供导航服务！");
                }
            }
        });
    }

    /**
     * Service row chosen by POS. onActivityResult reads its servicePrice, and it stays null when
     * no position was passed.
     */
    HotStore.ServiceItem serviceItem=null;
    private void showToast(final String message) {
        // Toasts are shown through the base class loading dialog.
        loadingDialog.showToast(message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only confirmed results from the ticket screen (request code 2) are handled. A cancelled
        // pick keeps the current coupon and price.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            if (data != null&&data.getParcelableExtra("Data")!=null) {
                RightsTicket rightsTicket = data.getParcelableExtra("Data");
                String price = rightsTicket.getMarketPrice();
                String currentPrice = "";
                // A "免费1次" ticket covers the whole service, so the service price itself is
                // subtracted and the label shows that text unchanged. Any other value is treated
                // as an amount. For example, marketPrice "20" shows "-20", and
                // subtractPrice(servicePrice, "20") becomes the pay amount.
                if(price.equals("免费1次")){
                    currentPrice=serviceItem.servicePrice;
                }else {
                    currentPrice=price;
                    price="-"+price;
                }
                mTvRightsTicket.setText(price);
                couponId = rightsTicket.getId();
                mTvPayMoney.setText("¥" + CommonUtils.subtractPrice(serviceItem.servicePrice, currentPrice));
            } else {
                // An OK result with no ticket clears the coupon and restores the full service
                // price.
                couponId = "";
                mTvRightsTicket.setText("");
                mTvPayMoney.setText("¥" + serviceItem.servicePrice);
            }
        }
    }

    /**
     * This screen shows no lists, so list results are ignored.
     */
    @Override
    public void showList(List result) {

    }

    @Override
    public void showError(String msg) {
        // Loading is hidden before the message so the loading dialog does not stay over the error.
        hideLoading();
        sendErrorMessage(msg);
    }

    @Override
    public void showDetail(Object o) {
        hideLoading();
        // Results of any other type are dropped after loading is hidden.
        if (o instanceof SecurityCheckOrderResult) {
            final SecurityCheckOrderResult orderResult = (SecurityCheckOrderResult) o;
            final String orderId = orderResult.getOrderId();

            // Status 0 leads to payment. The shown pay text, "¥" included, goes to the pay screen
            // together with the user's location when it is known. Any other status shows the order as placed.
            if (orderResult.getStatus() == 0) {
                String money = mTvPayMoney.getText().toString();

                LocationModel location = getUserManager().getLocation();
                Bundle extras = new Bundle();
                extras.putString("id", orderId);
                if (location != null) {
                    extras.putString("lat", location.getLat());
                    extras.putString("lng", location.getLng());
                }
                // The order detail class name and extras holding the order id under "id" go along
                // with the order id and the amount.
                startPayActivity(orderId, money, "com.hg365.ActOrderDetailSecurityCheck", extras);

            } else {
                // The first button opens the order detail and closes this form. The second returns
                // to the main screen by finishing every other activity.
                DialogUtils.showDialog(activity, "", "下单成功！", "查看订单", "返回首页", 0,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Without an order id, the first button opens nothing and the form
                                // stays open.
                                if (orderId != null && !TextUtils.isEmpty(orderId)) {
                                    Intent intent = new Intent();
                                    intent.setClass(activity, ActOrderDetailSecurityCheck.class);
                                    intent.putExtra("id", orderId);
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
}
