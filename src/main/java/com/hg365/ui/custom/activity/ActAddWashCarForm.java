/*
 * Builds a car-wash booking form from a store parcel and a chosen service index passed in the
 * starting Intent. It pre-fills the owner name and phone from the signed-in user and lets the user
 * pick a date, a time slot and a rights coupon. The submit handler validates the inputs and hands
 * a flat string map to the presenter's createCarWashOrder, and the reply comes back through
 * showData or showError. The coupon screen is started with request code 2. onActivityResult then
 * updates couponId and the shown payable amount, starting from the servicePrice that initData took
 * from the selected service item. showData either opens payment with the displayed amount or shows
 * a success dialog.
 */
package com.hg365.ui.custom.activity;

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
import com.bigkoo.pickerview.view.TimePickerView;
import com.hg365.R;
import com.hg365.app.App;
import com.hg365.base.BaseActivity;
import com.hg365.model.bean.CarWashOrder;
import com.hg365.model.bean.HotStore;
import com.hg365.model.bean.RightsTicket;
import com.hg365.model.bean.UserInfo;
import com.hg365.presenter.CarWashPresenter;
import com.hg365.presenter.contract.CarWashContract;
import com.hg365.util.common.ClickUtils;
import com.hg365.util.common.CommonUtils;
import com.hg365.util.common.DateUtil;
import com.hg365.util.common.DialogUtils;
import com.hg365.util.map.CoordinateConverter;
import com.hg365.util.map.LocationModel;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * Implements the view side of CarWashContract; showData and showError both close the loading
 * indicator before handling the order reply.
 */
public class ActAddWashCarForm extends BaseActivity<CarWashPresenter> implements CarWashContract.CarWashView {
    @BindView(R.id.tv_service_type)
    TextView mTvServiceType;
    @BindView(R.id.tv_store_addr)
    TextView mTvStoreAddr;
    @BindView(R.id.tv_store_name)
    TextView mTvStoreName;
    @BindView(R.id.btn_call)
    ImageView mBtnCall;
    @BindView(R.id.btn_nav)
    ImageView mBtnNav;
    @BindView(R.id.btn_ok)
    Button mBtnOk;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.spnner_frame)
    Spinner mSpinnerFrame;
    @BindView(R.id.et_car_host)
    EditText mEtCarHost;
    @BindView(R.id.et_tel)
    EditText mEtTel;
    @BindView(R.id.scrool_view)
    ScrollView mScrollView;
    @BindView(R.id.tv_rights_ticket)
    TextView mTvRightsTicket;
    @BindView(R.id.tv_service_name)
    TextView mtvServiceName;
    @BindView(R.id.tv_pay_money)
    TextView mTvPayMoney;
    @BindView(R.id.tv_businessHours)
    TextView mTvBusinessHours;
    @BindView(R.id.tv_privilege_ticket)
    TextView mTvPrivilegeTicket;
    @BindView(R.id.tv_servicePrice_subtract)
    TextView mTvServicePriceSubtract;
    @BindView(R.id.tv_service_price)
    TextView mTvServicePrice;
    /**
     * Set from the "Data" parcel in initData; the rest of initData and every click handler read it
     * without a null check, so the screen relies on that extra being present.
     */
    private HotStore store;
    /**
     * Index of the chosen service item from the "POS" extra, or -1 when absent; it is used to look
     * up the serviceId sent with the order.
     */
    private int position;
    /**
     * An empty string means no coupon. The value is sent as couponId in the order map and passed
     * as "id" to the coupon screen so it can show the current pick.
     */
    private String couponId = "";//所选权益券的id
    HotStore.ServiceItem selectedServiceItem = null;

    @Override
    protected int getLayoutMode() {
        return 2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_add_washcar_form;
    }

    @Override
    protected void initInjector() {
        buildAppComponent().inject(this);
    }

    /**
     * Full price of the chosen service as text. It stays "0.00" if no service index was passed,
     * and it is the base from which the coupon value is subtracted in onActivityResult.
     */
    private String servicePrice = "0.00";

    /**
     * Fills the store and service views from the Intent, then wires every listener; the handlers
     * capture values read here, so store and user fields are fixed at setup.
     */
    @Override
    protected void initData() {
        initBackButton();
        setToolbarTitle("填写订单");

        Intent intent = getIntent();
        if (intent != null) {
            if (intent.getParcelableExtra("Data") != null) {
                store = intent.getParcelableExtra("Data");
                position = intent.getIntExtra("POS", -1);

                // The number is also kept as the call button's tag, while the call handler below
                // reads store.contactNumber directly.
                mBtnCall.setTag(store.contactNumber);
                mTvServiceType.setText(store.channelService != null ? store.channelService.serviceProject : "");
                mTvStoreAddr.setText(store.addressDetail);
                mTvStoreName.setText(store.storeName);
                mTvBusinessHours.setText("营业时间：" + store.businessHours);

                // The store views are filled before this check, so a store without channelService
                // still shows its name and address beside the error; returning here also skips the
                // spinner and all listener setup.
                if (store.channelService == null) {
                    sendErrorMessage("数据错误：Data Error");
                    return;
                }
            }
            // POS is read again here; when it is -1 no service is chosen and the service name and
            // price views are left untouched.
            int pos = intent.getIntExtra("POS", -1);
            if (pos != -1) {
                ArrayList<HotStore.ServiceItem> serviceItemList = store.channelService.getServiceItemList();
                // An empty item list returns early, which, like the error path above, leaves the
                // buttons without listeners.
                if (serviceItemList == null || serviceItemList.size() == 0) {
                    return;
                }
                // pos indexes the list directly, e.g. POS 1 picks the second item; its price is
                // shown both as the service price and as the initial payable amount before any
                // coupon.
                selectedServiceItem = serviceItemList.get(pos);
                servicePrice = selectedServiceItem.servicePrice;
                mtvServiceName.setText(selectedServiceItem.serviceName);
                mTvServicePrice.setText("¥" + selectedServiceItem.servicePrice);

                mTvPayMoney.setText("¥" + selectedServiceItem.servicePrice);
            }
        }
        //时间间隔选择器
        ArrayAdapter adapter = new ArrayAdapter<>(this,
                R.layout.item_spinner, android.R.id.text1,
                Arrays.asList(getResources().getStringArray(R.array.timeInterval)));
        // Spinner entries come from the timeInterval string array, and the selected entry's text
        // is sent as timeInterval.
        mSpinnerFrame.setAdapter(adapter);

        // serviceId is resolved once from the same list; with position -1 it becomes an empty
        // string.
        String serviceId = position != -1 ? store.channelService.getServiceItemList().get(position).serviceId : "";

        // Store and user values are copied into locals here, so the submit handler sends the
        // values seen at setup.
        UserInfo userInfo = App.getInstance().getUserInfo();
        String storeId = store.storeId;
        String storeName = store.storeName;
        String storeAddress = store.addressDetail;
        String lat = store.lat;
        String lng = store.lng;

        mEtCarHost.setText(userInfo.getRealName());
        mEtTel.setText(userInfo.getMobile());
        // Returning false lets the ScrollView still handle the touch and scroll after the keyboard
        // is hidden.
        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                hideKeyboard();
                return false;
            }
        });
        // Reads the form, then checks owner name, phone format, date and time slot in that order,
        // stopping with a toast at the first failure before building the order map.
        ClickUtils.setThrottleClickListener(mBtnOk, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                hideKeyboard();
                Map<String, String> map = new HashMap<String, String>();
                final String date = mTvDate.getText().toString();
                final String timeInterval = mSpinnerFrame.getSelectedItem().toString();
                final String carOwner = mEtCarHost.getText().toString();
                final String mobile = mEtTel.getText().toString();
                final String userId = userInfo.getUserId();
                final String businessHours = store.businessHours;//营业时间
                final String distance = store.distance;//距离
                final String contactNumber = store.contactNumber;//联系方式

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

                // Keys, including carOwer, are passed unchanged to the presenter; couponId is
                // empty when no coupon was picked.
                map.put("serviceId", serviceId);
                map.put("bookingDateStr", date);
                map.put("timeInterval", timeInterval);
                map.put("carOwer", carOwner);
                map.put("mobile", mobile);
                map.put("userId", userId);
                map.put("storeId", storeId);
                map.put("storeName", storeName);
                map.put("storeAddress", storeAddress);
                map.put("lat", lat);
                map.put("lng", lng);
                map.put("couponId", couponId);
                map.put("distance", distance);//距离
                map.put("businessHours", businessHours);//营业时间
                map.put("contactNumber", contactNumber);//联系人电话


                // The presenter answers through showData or showError, both of which hide the
                // loading indicator.
                presenter.createCarWashOrder(map);
            }
        });
        // throttleFirst passes only the first click per second, so a double tap opens one coupon
        // screen.
        RxView.clicks(mTvRightsTicket)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Intent intent = new Intent();
                        intent.setClass(activity, ActSelectSecurityCheckRightsTicket.class);
                        intent.putExtra("serviceName", mtvServiceName.getText().toString().trim());
                        if (couponId != null && !TextUtils.isEmpty(couponId)) {
                            intent.putExtra("id", couponId);
                        }
                        // Request code 2 is the one onActivityResult checks for the coupon result.
                        startActivityForResult(intent, 2);
                    }
                });
        RxView.clicks(mTvDate)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The boolean flags enable only the year, month and day columns, and the
                        // chosen date is written as zero-padded yyyy-MM-dd.
                        TimePickerView pvTime = new TimePickerBuilder(activity, new OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {
                                mTvDate.setText(DateUtil.format(date, "yyyy-MM-dd"));
                            }
                        }).setTitleText("选择日期").setType(new boolean[]{true, true, true, false, false, false})
                                .build();
                        pvTime.show();
                    }
                });
        ClickUtils.setThrottleClickListener(mBtnCall, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                CommonUtils.callPhone(ActAddWashCarForm.this, store.contactNumber);
            }
        });
        ClickUtils.setThrottleClickListener(mBtnNav, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                LocationModel m = getUserManager().getLocationModel();
                // Needs both a cached user location and a store latitude and longitude. The
                // coordinates are parsed as doubles from the stored strings.
                if (m != null && !TextUtils.isEmpty(store.lat) && !TextUtils.isEmpty(store.lng)) {
                    // The store is the first LatLng and the user's cached location the second; if
                    // buildNaviIntent returns null, an error asking the user to install the map
                    // app is shown instead.
                    Intent intent = CoordinateConverter.buildNaviIntent(
                            new LatLng(Double.parseDouble(store.lat), Double.parseDouble(store.lng)),
                            new LatLng(Double.parseDouble(m.getLat()), Double.parseDouble(m.getLng())),
                            store.storeName);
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

    private void showToast(String message) {
        loadingDialog.showToast(message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other result codes leave the coupon and price unchanged.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            if (data != null && data.getParcelableExtra("Data") != null) {
                // A returned ticket sets couponId and the payable amount; e.g. a servicePrice of
                // "30.00" and a marketPrice of "10.00" go through CommonUtils.subtractPrice, and
                // its result is shown after ¥.
                RightsTicket ticket = (RightsTicket) data.getParcelableExtra("Data");
                if (ticket != null) {
                    String marketPrice = ticket.getMarketPrice();
                    // A market price text that contains the free marker is shown as it is; any
                    // other value gets a leading minus sign as a discount.
                    if (marketPrice.contains("免费")) {
                        mTvRightsTicket.setText(marketPrice);
                    } else {
                        mTvRightsTicket.setText("-" + marketPrice);
                    }
                    couponId = ticket.getId();//每一个汽车权益卡的id

                    String payMoney = CommonUtils.subtractPrice(servicePrice, marketPrice);

                    mTvPayMoney.setText("¥" + payMoney);//汽车权益减去总金额之后的费用
                }
            } else {
                // A result without ticket data clears the coupon and restores the full service
                // price.
                mTvRightsTicket.setText("");
                couponId = "";
                mTvPayMoney.setText("¥" + servicePrice);
            }
        }
    }

    @Override
    public void showError(String message) {
        hideLoading();
        sendErrorMessage(message);
    }

    @Override
    public void showData(Object data) {
        hideLoading();
        if (data instanceof CarWashOrder) {
            CarWashOrder order = (CarWashOrder) data;
            final String orderId = order.getOrderId();
            if (order.getStatus() == 0) { // 待支付
                // payMoney is the TextView text, so it carries the ¥ sign and any coupon discount
                // set in initData or onActivityResult.
                String payMoney = mTvPayMoney.getText().toString();
                Bundle extras = new Bundle();
                extras.putString("id", orderId);
                startPayActivity(orderId, payMoney, "com.hg365.ActOrderDetailWashCar", extras);
            } else {
                DialogUtils.showDialog(activity,
                        "",
                        "下单成功！",
                        "查看订单",
                        "返回首页",
                        0,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Without an order id nothing is opened and the form stays open.
                                if (orderId == null || TextUtils.isEmpty(orderId)) {
                                    return;
                                }
                                Intent intent = new Intent();
                                intent.setClass(activity, ActOrderDetailWashCar.class);
                                intent.putExtra("id", orderId);
                                startActivity(intent);
                                finish();
                            }
                        },
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // The second button closes every activity except the main one.
                                App.getInstance().finishAllExceptMain();
                            }
                        }, false).show();
            }

        }
    }

    @Override
    public void showList(List list) {

    }
}
