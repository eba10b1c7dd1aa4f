/*
 * Builds a booking form for a service at a store. The store and the chosen service arrive as
 * Intent extras, and their name, address, hours and price fill the screen. The user picks a date
 * with a time picker, a time slot from a spinner, edits owner name and mobile, and picks a rights
 * ticket in a child activity started with request code 2. onActivityResult stores the ticket id in
 * couponId and recomputes the pay amount. The OK button checks the fields before passing a
 * parameter map to the presenter's createSecurityCheckOrder, whose outcome returns through
 * showError or onLoadEmpty.
 */
package com.hg365.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.hg365.model.bean.UserInfo;
import com.hg365.presenter.ServiceOrderPresenter;
import com.hg365.contract.ListLoadContract;
import com.hg365.util.ClickHelper;
import com.hg365.util.DateFormatUtil;
import com.hg365.util.LogUtil;
import com.hg365.util.PhoneUtils;
import com.hg365.util.ToastUtil;
import com.hg365.util.UserPreferences;
import com.hg365.util.map.LocationModel;
import com.hg365.util.map.MapNavigationUtils;
import com.jakewharton.rxbinding.view.RxView;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class ActAddSecurityCheckForm extends BaseActivity<ServiceOrderPresenter> implements ListLoadContract.ListLoadContractView {
    /**
     * Parcelable store read from the "Data" extra; the click handlers below read its fields when
     * they run.
     */
    private HotStore hotStore;
    private int servicePosition;
    /**
     * Id of the chosen rights ticket; it stays empty until onActivityResult sets it, and
     * submission is refused while it is empty.
     */
    private String couponId = "";
    /**
     * Service picked from hotStore.channelService by the "POS" index; it stays null when POS is
     * -1.
     */
    HotStore.ServiceItem selectedService = null;

    @BindView(R.id.tv_service_name)
    TextView mtvServiceName;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.spnner_frame)
    Spinner mSpinnerFrame;
    @BindView(R.id.et_car_host)
    EditText mEtCarHost;
    @BindView(R.id.et_tel)
    EditText mEtTel;
    @BindView(R.id.tv_rights_ticket)
    TextView mTvRightsTicket;
    @BindView(R.id.tv_privilege_ticket)
    TextView mTvPrivilegeTicket;
    @BindView(R.id.btn_ok)
    Button mBtnOk;
    @BindView(R.id.tv_servicePrice_subtract)
    TextView mTvServicePriceSubtract;
    @BindView(R.id.tv_service_price)
    TextView mTvServicePrice;
    @BindView(R.id.tv_pay_money)
    TextView mTvPayMoney;
    @BindView(R.id.tv_store_name)
    TextView mTvStoreName;
    @BindView(R.id.tv_store_addr)
    TextView mTvStoreAddr;
    @BindView(R.id.btn_call)
    ImageView mBtnCall;
    @BindView(R.id.btn_nav)
    ImageView mBtnNav;
    @BindView(R.id.tv_businessHours)
    TextView mTvBusinessHours;

    @Override
    protected void initInjector() {
        buildComponent().inject(this);
    }

    @Override
    protected void initView() {
        enableHomeAsUp();
        setToolbarTitle("填写订单");

        Intent intent = getIntent();
        if (intent != null) {
            // Store fields are filled only when a "Data" parcelable is present.
            if (intent.getParcelableExtra("Data") != null) {
                hotStore = intent.getParcelableExtra("Data");
                servicePosition = intent.getIntExtra("POS", -1);

                mBtnCall.setTag(hotStore.contactNumber);
                mTvStoreAddr.setText(hotStore.addressDetail);
                mTvStoreName.setText(hotStore.storeName);
                mTvBusinessHours.setText("营业时间：" + hotStore.businessHours);

                // A store without channelService ends setup here, so the spinner adapter and the
                // click listeners below are never attached.
                if (hotStore.channelService == null) {
                    showWarning("数据错误：Data Error");
                    return;
                }
            }

            // -1 means no service was chosen, and selectedService then stays null. This is the
            // same "POS" value as servicePosition, and serviceId is read from selectedService.
            int position = intent.getIntExtra("POS", -1);
            if (position != -1) {
                LogUtil.logError("abc:" + new Gson().toJson(hotStore));
                // POS indexes the store's service item list, so POS 1 selects the second item; its
                // price fills both the service price and the pay amount until a ticket discounts
                // it.
                selectedService = hotStore.channelService.getServiceItemList().get(position);
                mtvServiceName.setText(selectedService.serviceName);
                mTvServicePrice.setText("¥" + selectedService.servicePrice);
                mTvPayMoney.setText("¥" + selectedService.servicePrice);
            }
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(ActAddSecurityCheckForm.this,
                R.layout.item_spinner, android.R.id.text1, Arrays.asList(getResources().getStringArray(R.array.timeInterval)));
        mSpinnerFrame.setAdapter(adapter);

        // Store and service values are copied into final locals so the anonymous listeners can
        // capture them; serviceId is fixed at setup time.
        final String serviceId = selectedService != null ? selectedService.serviceId : null;
        final UserInfo userInfo = App.getInstance().getUserInfo();
        final String storeId = hotStore.storeId;
        final String storeName = hotStore.storeName;
        final String addressDetail = hotStore.addressDetail;
        final String lat = hotStore.lat;
        final String lng = hotStore.lng;

        // Owner name and mobile are prefilled from the logged-in user's info and can be edited
        // before submitting.
        mEtCarHost.setText(userInfo.getRealName());
        mEtTel.setText(userInfo.getMobile());

        ClickHelper.setDebouncedClickListener(mBtnOk, new ClickHelper.OnDebouncedClickListener() {
            @Override
            public void onClick() {
                Map<String, String> map = new HashMap<>();
                String bookingDate = mTvDate.getText().toString();
                String timeInterval = mSpinnerFrame.getSelectedItem().toString();
                String carOwner = mEtCarHost.getText().toString();
                String mobile = mEtTel.getText().toString();
                String userId = userInfo.getUserId();
                String businessHours = hotStore.businessHours;
                String distance = hotStore.distance;
                String contactNumber=hotStore.contactNumber;

                // Checks run in this order: date, time slot, mobile, owner name, ticket. The first
                // failure shows an error toast and returns, so no request is sent.
                if(TextUtils.isEmpty(bookingDate)){
                    showToast2("请填写预约日期！");
                    return;
                }

                if(TextUtils.isEmpty(timeInterval)){
                    showToast2("请填写预约时间段！");
                    return;
                }

                if (!PhoneUtils.isValidPhoneNumber(mobile)) {
                    showToast2("请填写正确段手机号码！");
                    return;
                }

                if(TextUtils.isEmpty(carOwner)){
                    showToast2("请填写车主姓名！");
                    return;
                }

                if (TextUtils.isEmpty(couponId)) {
                    showToast2("请选择权益券！");
                    return;
                }

                // The request combines form values read at click time, store data captured at
                // setup, and the couponId from the ticket result, all as strings.
                map.put("serviceId", serviceId);
                map.put("bookingDateStr", bookingDate);
                map.put("timeInterval", timeInterval);
                map.put("carOwer", carOwner);
                map.put("mobile", mobile);
                map.put("userId", userId);
                map.put("storeId", storeId);
                map.put("storeName", storeName);
                map.put("storeAddress", addressDetail);
                map.put("lat", lat);
                map.put("lng", lng);
                map.put("couponId", couponId);
                map.put("distance", distance);
                map.put("businessHours", businessHours);
                map.put("contactNumber", contactNumber);
                presenter.createSecurityCheckOrder(map);
            }
        });


        RxView.a(mTvRightsTicket).a(1L, TimeUnit.SECONDS).a(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Opens the ticket picker with the current service name; its result comes back to
                // onActivityResult under request code 2.
                Intent intent = new Intent();
                intent.setClass(activity, ActSelectSecurityCheckRightsTicket.class);
                intent.putExtra("serviceName",mtvServiceName.getText().toString().trim());
                startActivityForResult(intent, 2);
            }
        });

        RxView.a(mTvDate).a(1L, TimeUnit.SECONDS).a(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                new TimePickerBuilder(activity, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The picked date is written as yyyy-MM-dd, and this text is what the OK
                        // handler later sends as bookingDateStr.
                        mTvDate.setText(DateFormatUtil.formatDate(date, "yyyy-MM-dd"));
                    }
                }).a("选择日期").a(new boolean[]{true, true, true, false, false, false}).a().d();
            }
        });

        ClickHelper.setDebouncedClickListener(mBtnCall, new ClickHelper.OnDebouncedClickListener() {
            @Override
            public void onClick() {
                // The number is read from hotStore directly, although initView also stored it as
                // this button's tag.
                PhoneUtils.callPhone(activity, hotStore.contactNumber);
            }
        });

        ClickHelper.setDebouncedClickListener(mBtnNav, new ClickHelper.OnDebouncedClickListener() {
            @Override
            public void onClick() {
                // Navigation needs both the saved user location and a store latitude; if either is
                // missing, a warning is shown instead.
                LocationModel model = UserPreferences.getInstance(activity).getLocation();
                if (model == null || TextUtils.isEmpty(hotStore.lat)) {
                    showWarning("导航失败，数据不完整无法提供导航服务！");
                    return;
                }

                // The store's coordinates and the saved user location are each parsed from strings
                // to doubles before the navigation intent is built.
                Intent intent = MapNavigationUtils.buildNavigationIntent(new LatLng(Double.parseDouble(hotStore.lat), Double.parseDouble(hotStore.lng)),
                        new LatLng(Double.parseDouble(model.getLatitude()), Double.parseDouble(model.getLongitude())), hotStore.storeName);

                // A null intent from buildNavigationIntent is reported as a warning asking the
                // user to install a map app.
                if (intent != null) {
                    startActivity(intent);
                } else {
                    showWarning("请安装高德地图！");
                }
            }
        });
    }

    private void showToast2(String msg){
        ToastUtil.showErrorToast(this,msg);
    }

    /**
     * Pay amount is the service price minus the ticket value, each parsed as a float and cast to
     * int, with valueOrDefault supplying "0" as the fallback. Example: price "99.9" and ticket
     * "20" give 99 - 20 = 79, shown as ¥79 and returned as "79".
     */
    private String refreshPayMoney(String couponPrice) {
        int servicePrice = (int) Float.valueOf(PhoneUtils.valueOrDefault(selectedService.servicePrice, "0")).floatValue();
        int subtractPay = (int) Float.valueOf(PhoneUtils.valueOrDefault(couponPrice, "0")).floatValue();
        int payMoney = servicePrice - subtractPay;
        mTvPayMoney.setText("¥" + payMoney);
        return payMoney + "";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_add_securitycheck_form;
    }

    @Override
    protected int getLayoutMode() {
        return 2;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result (resultCode -1) from the ticket picker is handled; other results leave
        // couponId and the pay amount unchanged.
        if (requestCode == 2 && resultCode == -1 && data != null) {
            String couponPrice = data.getStringExtra("useCondition");

            // A free-use ticket discounts the whole service price
            if (couponPrice.equals("免费1次")) {
                mTvRightsTicket.setText(couponPrice);
                // The ticket value becomes the full service price, so a price of 120 yields a pay
                // amount of 0.
                couponPrice = selectedService.servicePrice;
            }else{
                mTvRightsTicket.setText("－"+couponPrice);
            }


            // The ticket id from the "id" extra is what lets the OK handler's couponId check pass.
            couponId = data.getStringExtra("id");
            mTvServicePriceSubtract.setText("已优惠 ¥" + couponPrice);


            refreshPayMoney(couponPrice);
        }
    }

    @Override
    public void showError(String e) {
        hideLoading();
        showWarning(e);
    }

    /**
     * From this presenter, an empty load means the order was created, so a success dialog is
     * shown.
     */
    @Override
    public void onLoadEmpty() {
        hideLoading();
        showConfirmDialog("提交成功！");
    }

    /**
     * Required by the list contract; the form shows no list, so nothing is appended.
     */
    @Override
    public void appendItems(List items) {

    }
}
