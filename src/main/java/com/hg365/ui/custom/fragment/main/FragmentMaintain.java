/*
 * Drives the maintenance order screen. It queries the price on lazy load, lets the user pick a car
 * and a rights ticket through activities started for a result, and creates an order through the
 * presenter. A chosen car is held as pendingCar until onResume, when refreshCar resolves it, or
 * the default car, into selectedCar. A chosen ticket sets couponId and payPrice, and both are
 * cleared after each created order. showData handles both the price result and the order result,
 * sending cash orders to payment and otherwise showing a success dialog.
 */
package com.hg365.ui.custom.fragment.main;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.hg365.R;
import com.hg365.app.App;
import com.hg365.base.BaseFragment;
import com.hg365.car.CarServiceHelper;
import com.hg365.model.bean.MaintainCreateOrderResult;
import com.hg365.model.bean.MaintainPrice;
import com.hg365.model.bean.MyCar;
import com.hg365.model.bean.RightsTicket;
import com.hg365.presenter.MaintainOrderPresenter;
import com.hg365.presenter.contract.MaintainOrderContract;
import com.hg365.ui.custom.activity.ActOrderDetailMaintain;
import com.hg365.ui.custom.activity.ActSelectSecurityCheckRightsTicket;
import com.hg365.ui.custom.activity.ActSelectorMyCar;
import com.hg365.util.common.ClickUtils;
import com.hg365.util.common.CommonUtils;
import com.hg365.util.common.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentMaintain extends BaseFragment<MaintainOrderPresenter> implements MaintainOrderContract.MaintainOrderView {


    /**
     * Request codes that tell the car selector and ticket selector results apart in
     * onActivityResult.
     */
    private final int carSelectRequestCode = 240;
    private final int rightsTicketRequestCode = 241;
    @BindView(R.id.btn_ok)
    Button mBtnOk;
    @BindView(R.id.tv_rights_ticket)
    TextView mTvRightsTicket;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.btn_select_car)
    ImageView mBtnSelectMyCar;
    @BindView(R.id.tv_cardNum)
    TextView mTvCarNum;
    @BindView(R.id.tv_car_type)
    TextView mTvCarType;
    private int fromType;
    /**
     * Id of the last created order, empty until one is created; the 390/380 result cancels it.
     */
    private String orderId = "";
    /**
     * Full price from the MaintainPrice result; shown again whenever the ticket is cleared or an
     * order is created.
     */
    private String price;
    /**
     * Empty means no ticket. It is sent as "couponId" with every order and decides whether payment
     * uses price or payPrice.
     */
    private String couponId = "";
    /**
     * The price after the selected rights ticket. It is used only while couponId is not empty.
     */
    private String payPrice;

    public static FragmentMaintain newInstance(int fromType) {

        Bundle args = new Bundle();
        args.putInt("arg_from", fromType);
        FragmentMaintain fragment = new FragmentMaintain();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        buildComponent().injectMaintain(this);
    }

    @Override
    protected void lazyLoad() {
        // The price answer arrives later in showData as a MaintainPrice.
        presenter.queryPrice();
        ClickUtils.setThrottleClickListener(mTvRightsTicket, new ClickUtils.OnThrottleClickListener() {

            @Override
            public void onThrottledClick() {
                Intent intent = new Intent();
                intent.setClass(context, ActSelectSecurityCheckRightsTicket.class);
                // The ticket selector is given the service name at position 7 of
                // CarServiceHelper.getServiceTypes().
                intent.putExtra("serviceName", CarServiceHelper.getServiceTypes().get(7));
                startActivityForResult(intent, rightsTicketRequestCode);
            }
        });

        ClickUtils.setThrottleClickListener(mBtnOk, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                submitOrder();
            }
        });

        List<MyCar> myCars = new ArrayList<>();

            // The button, the plate label and the type label all open the same car selector.
            ClickUtils.setThrottleClickListener(mBtnSelectMyCar, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                openCarSelector();
            }
        });
        ClickUtils.setThrottleClickListener(mTvCarNum, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                openCarSelector();
            }
        });
        ClickUtils.setThrottleClickListener(mTvCarType, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                openCarSelector();
            }
        });

    }

    /**
     * Passes the current car's id as "carId" only when a car is selected; the result comes back
     * under carSelectRequestCode.
     */
    private void openCarSelector() {
        Intent intent = new Intent();
        if (selectedCar != null) {
            intent.putExtra("carId", selectedCar.getId());
        }
        intent.setClass(getActivity(), ActSelectorMyCar.class);
        startActivityForResult(intent, carSelectRequestCode);
    }

    @Override
    public void initListener() {
        initOrderState();
        Bundle args = getArguments();
        if (args != null) {
            this.fromType = args.getInt("arg_from");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Android calls onActivityResult before onResume on return, so a car just picked as
        // pendingCar is applied here.
        refreshCar();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_maintain;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.carSelectRequestCode && resultCode == Activity.RESULT_OK) {
            // Only stored for now; selectedCar and the labels are updated in refreshCar.
            this.pendingCar = data.getParcelableExtra("Data");
        }
        if (requestCode == rightsTicketRequestCode && resultCode == Activity.RESULT_OK) {
            // A result without "Data" clears the ticket and shows the full price again.
            if (data == null || data.getParcelableExtra("Data") == null) {
                couponId = "";
                mTvPrice.setText("¥" + price);
                mTvRightsTicket.setText("");

            } else {
                RightsTicket ticket = data.getParcelableExtra("Data");
                String marketPrice = ticket.getMarketPrice();
                String preferentialPrice;
                // A ticket carrying the fixed free-use text shows that text as is; any other value
                // gets a minus sign, so "20" shows as "-20".
                if (marketPrice.equals("免费1次")) {
                    preferentialPrice = marketPrice;
                } else {
                    preferentialPrice = "-" + marketPrice;
                }
                couponId = ticket.getId();

                mTvRightsTicket.setText(preferentialPrice);
                // The discounted price is computed by CommonUtils.subtractPrice from the full
                // price and the ticket value, and kept in payPrice for payment.
                String price = CommonUtils.subtractPrice(this.price, marketPrice);
                payPrice = price;
                mTvPrice.setText("¥" + price);
            }
        }
        // On request 390 with result 380, the last created orderId is passed to cancelUnpaidOrder.
        if (requestCode == 390 && resultCode == 380) {
            cancelUnpaidOrder(orderId);
        }
    }

    /**
     * Car used for new orders, resolved by refreshCar.
     */
    private MyCar selectedCar = null;

    /**
     * Last car returned by the selector; it is kept, so every refreshCar resolves it again.
     */
    private MyCar pendingCar = null;

    // 提交订单
    private void submitOrder() {

        // Without a car that has a non-empty id, the user gets a toast and no request is sent.
        if (selectedCar == null || selectedCar.getId() == null || TextUtils.isEmpty(selectedCar.getId())) {

            dialogHelper.showToast("请选择我的爱车！");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("carId", selectedCar.getId());
        params.put("userId", userInfo.getUserId());
        params.put("couponId", couponId);
        params.put("userName", userInfo.getUserName());
        // The loading state is cleared in showData or showError.
        showLoadingDefault();
        presenter.createOrder(params);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key that the arguments use.
        outState.putInt("arg_from", this.fromType);
    }

    @Override
    public void showList(List list) {

    }

    @Override
    public void showError(String error) {
        hideLoading();
        showToast(error);
    }

    private void refreshCar() {

        // Resolution order: pendingCar is looked up again by id through CarServiceHelper. If there
        // is no pending car, or the lookup returns null, the default car is used, and with no
        // default car both labels are cleared.
        this.selectedCar = this.pendingCar;

        if (this.selectedCar == null) {

            this.selectedCar = CarServiceHelper.getDefaultCar();
        } else {

            this.selectedCar = CarServiceHelper.getCarById(this.selectedCar.getId());
        }
        if (selectedCar == null) {
            this.selectedCar = CarServiceHelper.getDefaultCar();
        }

        if (selectedCar == null) {
            mTvCarNum.setText("");
            mTvCarType.setText("");
        } else {
            mTvCarNum.setText(this.selectedCar.getCarNumber());
            // Brand and model are joined with nulls treated as empty, so brand "X" with a null
            // model shows as "X".
            mTvCarType.setText(CommonUtils.nullToEmpty(this.selectedCar
                    .getBrandName())
                    + CommonUtils.nullToEmpty(this.selectedCar
                    .getModelName()));
        }

    }

    @Override
    public void onCancelSuccess() {
        hideLoading();
    }

    /**
     * Loading is always hidden first, because this is where the order request started by
     * submitOrder ends; a null result shows an error toast and stops.
     */
    @Override
    public void showData(Object o) {
        hideLoading();
        if (o == null) {
            showToast("发生个错误，请联系管理员！");
            return;
        }
        if (o instanceof MaintainCreateOrderResult) {
            MaintainCreateOrderResult result = (MaintainCreateOrderResult) o;
            final String orderId = result.getOrderId();
            Map<String, String> params = new HashMap<>();
            // Kept for the later 390/380 result, which passes it to cancelUnpaidOrder.
            this.orderId = orderId;
            if (result.isCashPay()) {
                Bundle bundle = new Bundle();
                bundle.putString("orderId", orderId);
                // Cash payment is passed payPrice when a ticket is set, otherwise the full price,
                // with the order id also in the bundle.
                startPayActivity(orderId, TextUtils.isEmpty(couponId) ? price : payPrice, "com.hg365.ActOrderDetailMaintain", bundle);
            } else {
                DialogUtils.showDialog(
                        context,
                        "", "支付成功！",
                        "查看订单", "返回首页", 0,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The detail button checks the order id again, because the result
                                // may carry an empty one.
                                if (orderId == null || TextUtils.isEmpty(orderId)) {
                                    showToast("系统繁忙，请稍后重试！");
                                    return;
                                }
                                Intent intent = new Intent();
                                intent.setClass(context, ActOrderDetailMaintain.class);
                                intent.putExtra("orderId", orderId);
                                startActivity(intent);
                            }
                        },
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                App.getInstance().finishAllExceptMain();
                            }
                        },
                        false).show();
            }
            // Cleared after every created order, so a ticket is never sent with the next order
            // and the full price shows again.
            couponId = "";
            mTvRightsTicket.setText("");
            mTvPrice.setText("¥" + price);
        }
        // Stored so that later ticket subtraction and price resets start from this value.
        if (o instanceof MaintainPrice) {
            MaintainPrice maintainPrice = (MaintainPrice) o;
            price = maintainPrice.getPrice();
            mTvPrice.setText("¥" + maintainPrice.getPrice());
        }

    }

    /**
     * Shows loading, which onCancelSuccess or showError hides again.
     */
    private void cancelUnpaidOrder(String orderId) {
        showLoadingDefault();
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("userId", userInfo.getUserId());
        presenter.cancelOrder(params);
    }

    private void initOrderState() {
    }


}
