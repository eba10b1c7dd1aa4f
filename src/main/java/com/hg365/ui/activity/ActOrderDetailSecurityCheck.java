/*
 * Shows the detail of one security-check service order passed in as the "order" Parcelable extra,
 * and lets the user call the store, navigate to it or cancel the order. initData fills the views,
 * computes the amount to pay with subtractAmount, and reads the signed-in user into a field that
 * the cancel flow later uses. Navigation needs the store's coordinates and a stored user location,
 * and it hands both to MapNavigationUtils to build the intent. Cancelling sends the user id and
 * order id to ServiceOrderPresenter.cancelOrder. onLoadEmpty hides the loading indicator and shows
 * the cancellation-success dialog.
 */
package com.hg365.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.model.LatLng;
import com.hg365.R;
import com.hg365.app.App;
import com.hg365.base.BaseActivity;
import com.hg365.presenter.ServiceOrderPresenter;
import com.hg365.contract.ListLoadContract;
import com.hg365.model.bean.SecurityCheckOrder;
import com.hg365.model.bean.UserInfo;
import com.hg365.util.ClickHelper;
import com.hg365.util.DialogHelper;
import com.hg365.util.PhoneUtils;
import com.hg365.util.UserPreferences;
import com.hg365.util.map.LocationModel;
import com.hg365.util.map.MapNavigationUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

public class ActOrderDetailSecurityCheck extends BaseActivity<ServiceOrderPresenter> implements ListLoadContract.ListLoadContractView {

    @BindView(R.id.tv_status)
    TextView mTvStatusString;
    @BindView(R.id.tv_rights_ticket_price)
    TextView mTvrightsticketprice;
    @BindView(R.id.tv_pay_money)
    TextView mTvpaymoney;
    @BindView(R.id.tv_createTime)
    TextView mTvcreateTime;
    @BindView(R.id.tv_orderNo)
    TextView mTvorderNo;
    @BindView(R.id.tv_serviceProject)
    TextView mTvServiceProject;
    @BindView(R.id.tv_storeAddress)
    TextView mTvStoreAddress;
    @BindView(R.id.tv_storName)
    TextView mTvStorName;
    @BindView(R.id.tv_orderAmmount)
    TextView mTvOrderAmmount;
    @BindView(R.id.btn_call)
    ImageView mBtnCall;
    @BindView(R.id.btn_nav)
    ImageView mBtnNav;
    @BindView(R.id.tv_businessHours)
    TextView mTvBusinessHours;
    @BindView(R.id.lay_rights_ticket)
    LinearLayout mLayRightsTicket;
    @BindView(R.id.tv_bookingDateStr)
    TextView mTvBookingDateStr;
    @BindView(R.id.tv_timeInterval)
    TextView mTvTimeInterval;
    @BindView(R.id.tv_carOwer)
    TextView mTvCarOwer;
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.tv_verifiyCode)
    TextView mTvVerifiyCode;
    @BindView(R.id.lay_btns_ope)
    LinearLayout mLayBtnsOpe;
    @BindView(R.id.btn_pay)
    Button mBtnPay;
    @BindView(R.id.btn_cancel)
    Button mBtnCancel;
    @BindView(R.id.tv_discount)
    TextView mTvDiscount;


    @Override
    protected int getLayoutId() {
        return R.layout.act_order_detail_securitycheck;
    }

    @Override
    protected int getLayoutMode() {
        return 2;
    }

    @Override
    protected void initViews() {
        // Injection runs in initViews, before initData and any presenter call.
        buildComponent().inject(this);
    }

    /**
     * Parses both strings as decimals, treating empty ones as "0", and subtracts them exactly,
     * e.g. "99.8" minus "10.5" gives "89.3". Non-numeric text throws
     * NumberFormatException.
     */
    private String subtractAmount(String total, String sub) {
        BigDecimal toa = new BigDecimal(PhoneUtils.valueOrDefault(total, "0").trim());
        BigDecimal suba = new BigDecimal(PhoneUtils.valueOrDefault(sub, "0").trim());
        BigDecimal result = toa.subtract(suba);
        return result.stripTrailingZeros().toPlainString();
    }

    /**
     * Set in initData and read by the cancel dialog, so that flow depends on initData having run
     * first.
     */
    UserInfo user;

    @Override
    protected void initData() {
        enableHomeAsUp();
        setToolbarTitle("订单详情");
        //setup UI
        user = App.initThirdParty().getUserInfo();

        // Stays empty when there is no order extra, since only the branch below assigns it.
        String payMoney = "";
        Intent intent = getIntent();
        final SecurityCheckOrder order = intent.getParcelableExtra("order");
        if(order!=null) {
            // Status 0 is the only value that shows the pay and cancel buttons; any other status
            // hides them.
            if (order.getStatus() == 0) {
                mLayBtnsOpe.setVisibility(View.VISIBLE);
            } else {
                mLayBtnsOpe.setVisibility(View.GONE);
            }
            String statusString = order.getStatusString();

            mTvStatusString.setText(statusString);
            mTvServiceProject.setText(order.getServiceName());
            mTvDiscount.setText("¥"+order.getDiscount());
            // The order amount is shown raw without a ¥ prefix, unlike the discount and the amount
            // to pay.
            mTvOrderAmmount.setText(order.getOrderAmmount());
            mTvStorName.setText(order.getStoreName());
            mTvStoreAddress.setText(order.getStoreAddress());
            mTvBusinessHours.setText(order.getBusinessHours());
            // The discount is shown twice, e.g. a discount of 10.5 gives "¥10.5" and "-¥10.5".
            mTvrightsticketprice.setText("-¥" + order.getDiscount());
            mTvBookingDateStr.setText(order.getBookingDateStr());
            mTvTimeInterval.setText(order.getTimeInterval());
            mTvCarOwer.setText(order.getCarOwer());
            mTvMobile.setText(order.getMobile());
            mTvVerifiyCode.setText(order.getVerifiyCode());
            mTvorderNo.setText(order.getOrderId());
            mTvcreateTime.setText(order.getCreateTime());
            // Exact decimal subtraction avoids floating-point error, e.g. amount "100.00" minus
            // discount "20.00" gives "80", which is shown as "¥80".
            payMoney = subtractAmount(order.getOrderAmmount(), order.getDiscount());
            mTvpaymoney.setText("¥" + payMoney);
        }

        // Read outside the null check; empty when the order extra is missing.
        final String contactNumber = order != null ? PhoneUtils.valueOrEmpty(order.getContactNumber()) : "";
        //set listeners
        ClickHelper.setDebouncedClickListener(mBtnCall, new ClickHelper.OnDebouncedClickListener() {
            @Override
            public void onClick() {
                // An empty number makes the call button do nothing rather than dial an empty
                // number.
                if (TextUtils.isEmpty(contactNumber)) {
                    return;
                }
                PhoneUtils.callPhone(ActOrderDetailSecurityCheck.this, contactNumber);
            }
        });
        ClickHelper.setDebouncedClickListener(mBtnPay, new ClickHelper.OnDebouncedClickListener() {
            @Override
            public void onClick() {

            }
        });
        ClickHelper.setDebouncedClickListener(mBtnNav, new ClickHelper.OnDebouncedClickListener() {
            @Override
            public void onClick() {
                // Missing coordinates are checked; a stored location that
                // cannot be parsed still throws in parseDouble.
                UserPreferences up = UserPreferences.getInstance(activity);
                LocationModel lm = up.getLocation();
                // Any missing store coordinate or stored user coordinate shows a warning and stops
                // before parsing.
                if (order.getLat() == null || TextUtils.isEmpty(order.getLat())
                        || TextUtils.isEmpty(order.getLng()) || lm == null
                        || TextUtils.isEmpty(lm.getLatitude()) || TextUtils.isEmpty(lm.getLongitude())) {
                    showWarning("数据不完整无法提供导航服务！");
                    return;
                }
                // The store's position is passed first, the user's stored position second, and the
                // store name last.
                Intent intent = MapNavigationUtils.buildNavigationIntent(
                        new LatLng(Double.parseDouble(order.getLat()), Double.parseDouble(order.getLng())),
                        new LatLng(Double.parseDouble(lm.getLatitude()), Double.parseDouble(lm.getLongitude())), order.getStoreName());
                // Nothing is started when MapNavigationUtils returns null.
                if (intent != null) {
                    startActivity(intent);
                }
            }
        });
        ClickHelper.setDebouncedClickListener(mBtnCancel, new ClickHelper.OnDebouncedClickListener() {
            @Override
            public void onClick() {
                // Confirming sends the user id and the order id to presenter.cancelOrder; the
                // second button's listener does nothing, so it only closes the dialog.
                DialogHelper.showConfirmDialog(activity, "", "确定要取消订单码？",
                        "确定", "取消", 0, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                HashMap<String, String> map = new HashMap<String, String>();
                                map.put("userId", user.getUserId());
                                map.put("id",order.getOrderId());
                                presenter.cancelOrder(map);
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }, false).show();
            }
        });
    }

    /**
     * Ends the loading state and tells the user the order was cancelled.
     */
    @Override
    public void onLoadEmpty() {
        hideLoading();
        showConfirmDialog("订单取消成功！");
    }

    @Override
    public void appendItems(List myOrders) {

    }
}
