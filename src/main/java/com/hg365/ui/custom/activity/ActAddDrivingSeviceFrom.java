/*
 * Order form for a driving service between two locations passed in by the launching intent. It
 * shows an estimated fee and lets the user choose a booking time, a coupon from
 * ActSelectSecurityCheckRightsTicket, and an optional proxy caller number. Submitting first asks
 * the presenter for a fresh fee. Because submitPending is set, showResult then stores that
 * DrivingFee and calls createOrder, which converts both points with CoordinateConverter.toBd09 and
 * sends the order. A DrivingCreateOrderResult with status 0 opens payment using the pay label's
 * text; any other status shows a dialog that opens the order detail or returns home.
 */
package com.hg365.ui.custom.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.model.LatLng;
import com.hg365.R;
import com.hg365.app.App;
import com.hg365.base.BaseActivity;
import com.hg365.car.CarServiceHelper;
import com.hg365.model.bean.DrivingCreateOrderResult;
import com.hg365.model.bean.DrivingFee;
import com.hg365.model.bean.RightsTicket;
import com.hg365.presenter.DrivingPresenter;
import com.hg365.presenter.contract.DrivingContract;
import com.hg365.util.common.ClickUtils;
import com.hg365.util.common.CommonUtils;
import com.hg365.util.common.DateUtil;
import com.hg365.util.common.DialogUtils;
import com.hg365.util.common.LogUtils;
import com.hg365.util.map.CoordinateConverter;
import com.hg365.util.map.LocationModel;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActAddDrivingSeviceFrom extends BaseActivity<DrivingPresenter> implements DrivingContract.DrivingView {

    /**
     * Start point from the "myLocation" extra; queryDrivingFee sends no request unless this point
     * and destLocation both have non-empty lat and lng.
     */
    private LocationModel myLocation;
    private LocationModel destLocation;
    /**
     * Latest known fee, from the intent or from showResult; both the estimate label and the pay
     * label are derived from it.
     */
    private DrivingFee drivingFee;
    //选中的卡券Id
    private String couponId = "";
    //选中卡券的 marketPrice
    private String couponMarketPrice;
    //提交后等待费用返回再下单
    private boolean submitPending = false;
    /**
     * Request code for the coupon picker; onActivityResult reads the chosen RightsTicket only for
     * this code.
     */
    private final int requestCodeRights = 503;
    /**
     * Time-field text meaning no booking time: the clear button restores it, and createOrder sends
     * an empty choseTime while the field still shows it.
     */
    private final String callNowText = "立即呼叫";

    @BindView(R.id.tv_queryEstimatePrice)
    TextView mPrice;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.tv_destination)
    TextView mTvDestLocation;
    @BindView(R.id.tv_eCode)
    TextView mTvEcode;
    @BindView(R.id.tv_servicePrice)
    TextView mTvPayMoney;
    @BindView(R.id.btn_ok)
    Button mBtnOk;
    @BindView(R.id.et_from_passengerMobile)
    EditText mEtPassengerMobile;
    @BindView(R.id.et_from_passengerName)
    EditText mEtPassengerName;

    @BindView(R.id.tv_choseTime)
    TextView mTvChoseTime;

    @BindView(R.id.my_mobile)
    EditText mEtMyBobile;
    @BindView(R.id.btn_clear)
    ImageView mBtnClear;

    @BindView(R.id.scrollView)
    ScrollView mSCrollView;

    @BindView(R.id.ck_proxy)
    CheckBox ckProxy;

    @BindView(R.id.lay_proxyCallMobile)
    LinearLayout mLayProxyCallMobile;

    @Override
    protected int getLayoutMode() {
        return 2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_drivingservice_form;
    }

    @Override
    protected void initInjector() {
        buildAppComponent().inject(this);
    }


    @Override
    protected void initData() {
        setToolbarTitle("填写表单");
        initBackButton();
        // The passenger fields start from the logged-in user's mobile and name, and nullToEmpty
        // keeps a missing name from being shown as text.
        mEtPassengerMobile.setText(userInfo.getMobile());
        mEtPassengerName.setText(CommonUtils.nullToEmpty(userInfo.getRealName()));
        mTvChoseTime.setText(callNowText);
        // Each extra is read only when present; a missing one leaves its field null and its label
        // at the layout's default.
        if (getIntent().getParcelableExtra("myLocation") != null) {
            myLocation = getIntent().getParcelableExtra("myLocation");
            mTvLocation.setText(myLocation.getAddress());
        }
        if (getIntent().getParcelableExtra("destLocation") != null) {
            destLocation = getIntent().getParcelableExtra("destLocation");
            mTvDestLocation.setText(destLocation.getAddress());
        }
        if (getIntent().getParcelableExtra("drivingFee") != null) {
            drivingFee = getIntent().getParcelableExtra("drivingFee");
            // Both labels show the same "¥" + fee until a coupon is applied.
            String price = "¥" + drivingFee.getFee();
            mPrice.setText(price);
            mTvPayMoney.setText(price);
        }

        boolean proxy = getIntent().getBooleanExtra("proxy", false);
        // The checkbox and proxy row are set before the change listener is attached, so the
        // initial state is applied directly rather than through the listener.
        ckProxy.setChecked(proxy);
        setProxyVisible(proxy);

        mTvChoseTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mSCrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                hideKeyboard();
                // Returning false lets the scroll view still scroll after the keyboard is hidden.
                return false;
            }
        });

        ckProxy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                setProxyVisible(isChecked);
            }
        });

        ClickUtils.setThrottleClickListener(mTvEcode, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                Intent intent = new Intent();
                intent.setClass(activity, ActSelectSecurityCheckRightsTicket.class);
                // The current couponId is passed as "id" only when a coupon is already selected.
                intent.putExtra("serviceName", CarServiceHelper.getServiceNames().get(8));
                if (couponId != null && !TextUtils.isEmpty(couponId))
                    intent.putExtra("id", couponId);
                startActivityForResult(intent, requestCodeRights);
            }
        });

        ClickUtils.setThrottleClickListener(mBtnClear, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                // Resetting to callNowText turns the order back into an immediate call, and the
                // clear button hides itself until a time is picked again.
                mTvChoseTime.setText(callNowText);
                mBtnClear.setVisibility(View.GONE);
            }
        });

        // Submit never creates the order directly. showResult calls createOrder once the DrivingFee
        // it asked for arrives, so the order follows a fresh price.
        ClickUtils.setThrottleClickListener(mBtnOk, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                hideKeyboard();
                submitPending = true;
                queryDrivingFee();
            }
        });

        // This initial query only fills in the price; showResult creates the order only after a
        // submit.
        if (drivingFee == null) {
            queryDrivingFee();
        }

        ClickUtils.setThrottleClickListener(mTvChoseTime, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                hideKeyboard();
                // The picker shows year, month, day, hour and minute with no seconds, and a chosen
                // time is written as "yyyy-MM-dd HH:mm" with the clear button made visible.
                new com.bigkoo.pickerview.builder.TimePickerBuilder(activity, new com.bigkoo.pickerview.listener.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String choicedTime = DateUtil.format(date, "yyyy-MM-dd HH:mm");
                        mTvChoseTime.setText(choicedTime);
                        mBtnClear.setVisibility(View.VISIBLE);
                    }
                })
                        .setTitleText("预约时间")
                        .setType(new boolean[]{true, true, true, true, true, false})
                        .build()
                        .show();
            }
        });
    }

    private void setProxyVisible(boolean isChecked) {
        if (isChecked)
            mLayProxyCallMobile.setVisibility(View.VISIBLE);
        else
            mLayProxyCallMobile.setVisibility(View.GONE);
    }

    /**
     * Builds and sends the order from the form. Name and mobile are checked before any params are
     * built, and the proxy number is checked after the coordinates, so any failed check shows a
     * toast and sends nothing.
     */
    private void createOrder() {
        String passengerName = mEtPassengerName.getText().toString();
        String passengerMobile = mEtPassengerMobile.getText().toString();
        if (TextUtils.isEmpty(passengerName)) {
            loadingDialog.showToast("联系人姓名不能为空！");
            return;
        }
        if (TextUtils.isEmpty(passengerMobile)) {
            loadingDialog.showToast("联系人电话不能为空！");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("fromAddress", mTvLocation.getText().toString());

        String fromLatStr = myLocation.getLat();
        String fromLngStr = myLocation.getLng();
        // Stored lat/lng strings are parsed as doubles, converted with toBd09, and written back as
        // decimal strings under "fromLat" and "fromLng".
        LatLng from = new LatLng(Double.valueOf(fromLatStr), Double.valueOf(fromLngStr));
        LatLng bdfrom = CoordinateConverter.toBd09(from);
        params.put("fromLat", "" + bdfrom.latitude);
        params.put("fromLng", "" + bdfrom.longitude);

        params.put("toAddress", mTvDestLocation.getText().toString().trim());
        String endLatStr = destLocation.getLat();
        String endLngStr = destLocation.getLng();
        LatLng to = new LatLng(Double.valueOf(endLatStr), Double.valueOf(endLngStr));
        LatLng bdTo = CoordinateConverter.toBd09(to);
        params.put("toLat", "" + bdTo.latitude);
        params.put("toLng", "" + bdTo.longitude);

        String choseTime = mTvChoseTime.getText().toString().trim();
        // choseTime is "" while the field still shows callNowText, otherwise the picked
        // "yyyy-MM-dd HH:mm" text.
        params.put("choseTime", choseTime.equals(callNowText) ? "" : choseTime);

        params.put("passengerName", passengerName);
        params.put("passengerMobile", passengerMobile);
        String proxyCallMobile = mEtMyBobile.getText().toString().trim();
        // A proxy mobile is required only while the checkbox is checked; when it is unchecked,
        // whatever text the field holds is still sent.
        if (ckProxy.isChecked()&&TextUtils.isEmpty(proxyCallMobile)) {
            loadingDialog.showToast("代叫人的手机号码不能为空！");
            return;
        }
        params.put("proxyCallMobile", proxyCallMobile);
        params.put("userId", userInfo.getUserId());
        // eCode is "" when no coupon is selected.
        params.put("eCode", couponId);
        showLoading("生成订单中...");
        presenter.createDrivingOrder(params);
    }

    /**
     * Requests a fee for the current start and end points; the result comes back through
     * showResult as a DrivingFee.
     */
    private void queryDrivingFee() {
        Map<String, String> params = new HashMap<>();
        // The reads are null-safe, so a missing location fails the emptiness check below instead
        // of throwing here.
        String startLatStr = myLocation == null ? null : myLocation.getLat();
        String startLngStr = myLocation == null ? null : myLocation.getLng();
        String endLatStr = destLocation == null ? null : destLocation.getLat();
        String endLngStr = destLocation == null ? null : destLocation.getLng();

        if (!TextUtils.isEmpty(startLatStr) && !TextUtils.isEmpty(startLngStr)
                && !TextUtils.isEmpty(endLatStr)&& !TextUtils.isEmpty(endLngStr)) {
            LatLng from = new LatLng(Double.valueOf(startLatStr), Double.valueOf(startLngStr));
            LatLng bdfrom = CoordinateConverter.toBd09(from);
            LatLng to = new LatLng(Double.valueOf(endLatStr), Double.valueOf(endLngStr));
            LatLng bdto = CoordinateConverter.toBd09(to);
            // The fee request uses the keys startLat/startLng/endLat/endLng, while createOrder
            // uses fromLat/fromLng/toLat/toLng for the same converted points.
            params.put("startLat", "" + bdfrom.latitude);
            params.put("startLng", "" + bdfrom.longitude);
            params.put("endLat", "" + bdto.latitude);
            params.put("endLng", "" + bdto.longitude);
            params.put("userId", userInfo.getUserId());
            showLoadingDefault();
            presenter.loadDrivingFee(params);
        }
        else {
            showMessage("地址位置错误");
        }
    }


    @Override
    public void showList(List list) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.log("-------------resultCode:" + resultCode + ",requestCode="+requestCode);
        // A returned coupon whose marketPrice contains "免费" is shown as is; any other value is
        // prefixed with "-". The pay label becomes fee minus marketPrice once a fee is known. For example, marketPrice
        // "10" shows "-10".
        if (resultCode == RESULT_OK && requestCode == requestCodeRights) {
            // An OK result with no "Data" coupon clears the coupon and puts the pay label back to
            // the full fee.
            if (data != null&&data.getParcelableExtra("Data")!=null) {
                RightsTicket coupon = data.getParcelableExtra("Data");
                if (coupon != null) {
                    String marketPrice = coupon.getMarketPrice();
                    String discountText;
                    if (!TextUtils.isEmpty(marketPrice) && marketPrice.contains("免费"))
                        discountText = marketPrice;
                    else
                        discountText = "-" + marketPrice;

                    mTvEcode.setText(discountText);
                    // With no fee yet, the pay label keeps its text; showResult applies
                    // couponMarketPrice once a fee arrives.
                    if (drivingFee != null) {
                        String newServicePrice = CommonUtils.subtractPrice(drivingFee.getFee(), marketPrice);
                        mTvPayMoney.setText("¥" + newServicePrice);
                    }
                    // The market price is kept so that showResult can subtract it again from each
                    // refreshed fee.
                    couponMarketPrice = marketPrice;
                    couponId = coupon.getId();
                }
            } else {
                couponId ="";
                if (drivingFee != null) {
                    String price = drivingFee.getFee();
                    mTvPayMoney.setText("¥" + price);
                }
                mTvEcode.setText("");
            }
        }

        // A result with request code 390 and RESULT_OK closes this form with RESULT_OK as well.
        if (requestCode == 390 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void showError(String message) {
        // The loading dialog is hidden before the message so a failed request does not leave it on
        // screen.
        hideLoading();
        sendErrorMessage(message);
    }

    @Override
    public void showResult(Object o) {
        hideLoading();
        if (o instanceof DrivingFee) {
            // The fee and pay labels are refreshed, then the order is created if a submit asked for it.
            drivingFee = (DrivingFee) o;
            mPrice.setText("¥" + drivingFee.getFee());
            mTvPayMoney.setText("¥" + (TextUtils.isEmpty(couponId) ? drivingFee.getFee() : CommonUtils.subtractPrice(drivingFee.getFee(), couponMarketPrice)));
            if (submitPending) {
                // The flag is cleared before createOrder, so a later DrivingFee only refreshes the
                // labels and does not create a second order.
                submitPending = false;
                createOrder();
            }

        }

        if (o instanceof DrivingCreateOrderResult) {
            DrivingCreateOrderResult result = (DrivingCreateOrderResult) o;
            String orderId = result.getOrderId();
            // Status 0 starts payment; payStr is the pay label text, including "¥" and any coupon
            // discount, and the bundle carries orderId for the order detail screen.
            if (result.getStatus() == 0) {
                String payStr = mTvPayMoney.getText().toString();
                Bundle bundle = new Bundle();
                bundle.putString("orderId", orderId);
                startPayActivity(orderId, payStr, "com.hg365.ActOrderDetailDriving", bundle);
            }
            else {
                DialogUtils.showTwoButtonDialog(activity,"","下单成功！",
                        "查看订单","返回首页",0,new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The first button opens ActOrderDetailDriving and finishes this
                                // form only when an order id came back; otherwise it shows an
                                // error and the form stays.
                                if (orderId != null && !TextUtils.isEmpty(orderId)) {
                                    Intent it = new Intent();
                                    it.setClass(activity,ActOrderDetailDriving.class);
                                    it.putExtra("orderId", orderId);
                                    startActivity(it);
                                    finish();
                                }
                                else
                                    sendErrorMessage("系统繁忙，请稍后重试！");
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The second button closes every activity except the main one,
                                // returning the user home.
                                App.getInstance().finishAllExceptMain();
                            }
                        },false).show();
            }

        }
    }


}
