/*
 * Shows a roadside rescue order and lets the user call the reporter or cancel the order. initData
 * first renders any RoadSideRescueOrder passed as the "order" parcelable extra. Then, when an
 * "orderId" extra is present, it shows a loading indicator and asks the presenter for the order.
 * Results delivered to onListLoaded hide the indicator and render the first element through
 * showOrder again. Each showOrder call sets row visibility, text and the cancel button, and
 * reattaches its three click listeners so they act on the most recently shown order.
 */
package com.hg365.ui.custom.activity;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hg365.R;
import com.hg365.base.BaseActivity;
import com.hg365.model.bean.RoadSideRescueOrder;
import com.hg365.presenter.RoadSideRescuePresenter;
import com.hg365.presenter.contract.RoadSideRescueContract;
import com.hg365.util.common.ClickUtils;
import com.hg365.util.common.CommonUtils;
import com.hg365.util.common.DialogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActOrderDetailRoadSideResuce extends BaseActivity<RoadSideRescuePresenter> implements RoadSideRescueContract.RoadSideRescueView {

    @BindView(R.id.tv_order_status)
    TextView mTvOderStatus;

    @BindView(R.id.tv_caseLocation)
    TextView mTvcaseLocation;
    @BindView(R.id.tv_rescueType)
    TextView mTvrescueType;
    @BindView(R.id.tv_discount)
    TextView mTvDiscount;
    @BindView(R.id.tv_rights_ticket_price)
    TextView mTvrightsticketprice;
    @BindView(R.id.tv_cons)
    TextView mTvcons;
    @BindView(R.id.tv_pay_money)
    TextView mTvpaymoney;
    @BindView(R.id.tv_destination)
    TextView mTvdestination;
    @BindView(R.id.tv_vehicleNo)
    TextView mTvvehicleNo;
    @BindView(R.id.tv_vinNo)
    TextView mTvvinNo;
    @BindView(R.id.tv_policyNumber)
    TextView mTvpolicyNumber;
    @BindView(R.id.tv_reporterNamer)
    TextView mTvreporterNamer;
    @BindView(R.id.tv_reporterPhone)
    TextView mTvreporterPhone;
    @BindView(R.id.tv_orderNo)
    TextView mTvorderNo;
    @BindView(R.id.tv_createTime)
    TextView mTvcreateTime;
    @BindView(R.id.lay_fbd)
    LinearLayout mLayFbdInfo;
    @BindView(R.id.lay_bd_info)
    LinearLayout mLayBdInfo;
    @BindView(R.id.lay_destination)
    LinearLayout mLayDestination;

    @BindView(R.id.btn_pay)
    Button mBtnPay;

    @BindView(R.id.btn_cancel)
    Button mBtnCancel;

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
        return R.layout.act_order_detail_rescue;
    }

    @Override
    protected void initData() {
        initBackButton();
        setToolbarTitle("订单详情");

        // Rendering the passed order first fills the screen at once; a later load from the
        // presenter overwrites it.
        RoadSideRescueOrder order = getIntent().getParcelableExtra("order");

        if(order != null){
            showOrder(order);
        }


        String orderId = getIntent().getStringExtra("orderId");
        // The two extras are handled independently. With neither present the screen keeps its
        // layout defaults and no request is made.
        if(orderId != null && !TextUtils.isEmpty(orderId)){
            showLoadingDefault();
            Map<String,String> map = new HashMap<>();
            map.put("userId",userInfo.getUserId());
            map.put("orderID",orderId);
            presenter.loadRoadSideOrders(map);
        }
    }

    @Override
    public void onOrderCreated(Object o) {

    }

    @Override
    public void showError(String rescue) {
        // The loading indicator is hidden before the error message is sent, so it does not stay on
        // screen after a failure.
        hideLoading();
        sendErrorMessage(rescue);
    }

    /**
     * Calling this again refreshes the screen. Each toggled row has its visibility set in both
     * directions, so state from an earlier order does not linger.
     */
    private void showOrder(RoadSideRescueOrder order){
        if(order != null){
            int orderStatus;
            int rescueType = order.getRescueType();

            // Only rescue types 5 and 6 show the destination row.
            if(rescueType == 5 || rescueType == 6){
                mLayDestination.setVisibility(View.VISIBLE);
            }else {
                mLayDestination.setVisibility(View.GONE);
            }
            String policyNumber = order.getPolicyNumber();
            // An empty or null localresult shows the lay_bd_info block and any other value shows
            // the lay_fbd block, so exactly one of the two is visible.
            if(TextUtils.isEmpty(order.getLocalresult())){
                mLayBdInfo.setVisibility(View.VISIBLE);
                mLayFbdInfo.setVisibility(View.GONE);

            }else{
                mLayBdInfo.setVisibility(View.GONE);
                mLayFbdInfo.setVisibility(View.VISIBLE);
            }
            mTvOderStatus.setText(order.getOrderStatusString());
            mTvcaseLocation.setText(order.getCaseLocation());
            // All amount rows get fixed zero strings; no price is read from the order.
            mTvDiscount.setText(" ¥0.00");
            mTvrescueType.setText(order.getRescueTypeString());
            mTvrightsticketprice.setText("-¥0.00");
            mTvcons.setText("¥0.00");
            mTvpaymoney.setText("¥0.00");
            mTvdestination.setText(order.getDestination());
            mTvvehicleNo.setText(CommonUtils.nullToEmpty(order.getVehicleNo()));
            mTvvinNo.setText(order.getVinNo());
            mTvpolicyNumber.setText(order.getPolicyNumber());
            mTvreporterNamer.setText(order.getReporterName());
            mTvreporterPhone.setText(order.getReporterPhone());
            mTvorderNo.setText(order.getOrderNo());
            mTvcreateTime.setText(order.getCreateTime2());

            orderStatus = order.getOrderStatus();
            // Statuses 1 to 5 show the cancel button. Any other status hides it,
            // so a later call reflects the latest order.
            if(orderStatus == 1 || orderStatus == 2 || orderStatus == 3 || orderStatus == 4 || orderStatus == 5){
                mBtnCancel.setVisibility(View.VISIBLE);
            }else {
                mBtnCancel.setVisibility(View.GONE);
            }
        }

        // These listeners sit outside the null check and are replaced on each call, each capturing
        // the order passed to that call.
        ClickUtils.setThrottleClickListener(mTvreporterPhone, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {

                // Dials the reporter phone of the captured order through CommonUtils.callPhone.
                CommonUtils.callPhone(ActOrderDetailRoadSideResuce.this,order.getReporterPhone());

            }
        });
        ClickUtils.setThrottleClickListener(mBtnPay, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
            }
        });

        ClickUtils.setThrottleClickListener(mBtnCancel, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                //调用取消订单接口
                DialogUtils.showConfirmDialog(activity, "", "确定要取消订单吗？", "确定", "取消",
                        0, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The cancel request sends the order's id, not its order number,
                                // under the "orderNo" key.
                                Map<String,String> map = new HashMap<>();
                                map.put("orderNo",order.getId());
                                presenter.cancelRescueOrder(map);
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
    public void showLoading() {
        hideLoading();
        showMessage("订单取消成功！");
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onListLoaded(List list) {
        // Only the first element is rendered, cast to RoadSideRescueOrder without a check. A null
        // or empty list just hides the indicator and keeps what is already shown.
        hideLoading();
        if(list != null && list.size() > 0){
            showOrder((RoadSideRescueOrder) list.get(0));
        }
    }
}
