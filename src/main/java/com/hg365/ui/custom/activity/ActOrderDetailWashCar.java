/*
 * Shows one car-wash order. The order in the "order" extra is drawn at once. An "id" extra plus a
 * known location makes the CarWashPresenter load the order, which returns through showData to the
 * same showOrderDetail. That method sets button visibility from the status, fills the fields,
 * encodes the verify code as a QR image and wires throttled handlers for calling, paying,
 * navigating and cancelling. A cancel reply also arrives in showData, as a
 * PeccancyCreateOrderResult; it hides the buttons and sets RESULT_OK.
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
import com.hg365.model.bean.CarWashOrder;
import com.hg365.model.bean.PeccancyCreateOrderResult;
import com.hg365.presenter.CarWashPresenter;
import com.hg365.presenter.contract.CarWashContract;
import com.hg365.ui.view.ImageDialog;
import com.hg365.util.common.ClickUtils;
import com.hg365.util.common.CommonUtils;
import com.hg365.util.common.DialogUtils;
import com.hg365.util.common.QrCodeUtil;
import com.hg365.util.map.CoordinateConverter;
import com.hg365.util.map.LocationModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActOrderDetailWashCar extends BaseActivity<CarWashPresenter> implements CarWashContract.CarWashView {

    @BindView(R.id.tv_status)
    TextView mTvStatusString;

    @BindView(R.id.tv_serviceProject)
    TextView mTvServiceProject;

    @BindView(R.id.tv_discount)
    TextView mTvDiscount;

    @BindView(R.id.tv_orderAmmount)
    TextView mTvOrderAmmount;

    @BindView(R.id.tv_storName)
    TextView mTvStorName;

    @BindView(R.id.tv_storeAddress)
    TextView mTvStoreAddress;

    @BindView(R.id.tv_businessHours)
    TextView mTvBusinessHours;

    @BindView(R.id.tv_type_lb)
    TextView mTypeLb;

    /**
     * Repeats the defaulted discount as a deduction. For example, "5.00" is shown as "-¥5.00".
     */
    @BindView(R.id.tv_rights_ticket_price)
    TextView mTvrightsticketprice;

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

    @BindView(R.id.tv_orderNo)
    TextView mTvorderNo;

    @BindView(R.id.tv_createTime)
    TextView mTvcreateTime;

    /**
     * Shows the payable amount. The pay button reads this text back, ¥ sign included, as the total
     * it passes on.
     */
    @BindView(R.id.tv_pay_money)
    TextView mTvpaymoney;

    /**
     * Operation row. Its visibility is derived from the status and it is hidden after a successful
     * cancel.
     */
    @BindView(R.id.lay_btns_ope)
    LinearLayout mLayBtnsOpe;

    @BindView(R.id.btn_pay)
    Button mBtnPay;

    @BindView(R.id.btn_cancel)
    Button mBtnCancel;

    @BindView(R.id.btn_nav)
    ImageView mBtnNav;

    @BindView(R.id.btn_call)
    ImageView mBtnCall;

    /**
     * Frame around the QR image. Clicking it opens an enlarged copy, but only when a verify code
     * was present at render time.
     */
    @BindView(R.id.ray_qrcode)
    RelativeLayout mRayQRcode;

    @BindView(R.id.iv_qrcode)
    ImageView mIvQRcode;

    @BindView(R.id.lay_rights_ticket)
    LinearLayout mLayRightsTicket;

    /**
     * Location captured in initData for the order lookup. The navigation handler reads a fresh one
     * instead.
     */
    LocationModel location;
    @Override
    protected int getLayoutId() {
        return R.layout.act_order_detail_carwash;
    }

    @Override
    protected void initInjector() {
        buildAppComponent().inject(this);
    }

    @Override
    protected int getLayoutMode() {
        return 2;
    }

    @Override
    protected void initData() {
        initBackButton();
        setToolbarTitle("订单详情");
        // An order from the intent is drawn immediately, without a request.
        CarWashOrder carWashOrder = (CarWashOrder) getIntent().getParcelableExtra("order");
        if( carWashOrder != null ){
            showOrderDetail( carWashOrder );
        }
        String id = getIntent().getStringExtra("id");
        // The stored location is required for the lookup. Without it, the "id" request is skipped
        // and an error is shown.
        location =  getUserManager().getLocation();
        if( id!= null && !TextUtils.isEmpty(id)){
            if( location == null ){
                sendErrorMessage( "获取位置失败，无法查询该订单");
            }
            else{
                // The loading indicator is dismissed at the start of showData.
                showLoadingDefault();
                Map<String,String> params = new HashMap<>();
                params.put("lat", location.getLat());
                params.put("lng", location.getLng());
                params.put("id", id );
                presenter.loadCarWashOrder(params);
            }
        }
    }

    /**
     * Renders the order and binds click handlers that capture it. It can run for both the intent
     * order and the loaded one.
     */
    private void showOrderDetail( CarWashOrder order)
    {
        if( order != null )
        {
            int status = order.getStatus();

            // For status 0, the row and pay are visible and cancel is hidden. For -1 or 2, the row
            // and cancel are visible and pay is hidden. For any other status, the row and pay are
            // hidden.
            if( status== 0 ){
                mLayBtnsOpe.setVisibility(View.VISIBLE);
            }
            else{
                mLayBtnsOpe.setVisibility(View.GONE);
            }

            if( status == -1 || status == 0 || status == 2 ){
                mLayBtnsOpe.setVisibility(View.VISIBLE);
                mBtnCancel.setVisibility(View.VISIBLE);
            }

            if( status == 0 ){
                mBtnPay.setVisibility(View.VISIBLE);
                mBtnCancel.setVisibility(View.GONE);
            }
            else{
                mBtnPay.setVisibility(View.GONE);
            }

            String statusString = order.getStatusString();

            // Empty amounts are replaced with "0.00" before being shown and subtracted. A null
            // verify code becomes "" for the QR check below.
            String discount = CommonUtils.defaultIfEmpty( order.getDiscount(), "0.00");
            String orderAmmount = CommonUtils.defaultIfEmpty( order.getOrderAmmount(), "0.00");
            String verifyCode = CommonUtils.nullToEmpty( order.getVerifiyCode());

            mTvStatusString.setText(statusString);
            mTvServiceProject.setText(order.getServiceName());
            mTvDiscount.setText("¥" + discount);
            mTvOrderAmmount.setText(orderAmmount);
            mTvStorName.setText(order.getStoreName());
            mTvStoreAddress.setText(order.getStoreAddress());
            mTvBusinessHours.setText(order.getBusinessHours());

            mTypeLb.setText(order.getServiceProject());
            mTvrightsticketprice.setText("-¥" + discount);
            mTvBookingDateStr.setText(order.getBookingDateStr() );
            mTvTimeInterval.setText(order.getTimeInterval());
            mTvCarOwer.setText(order.getCarOwer());
            mTvMobile.setText(order.getMobile());
            // The text shows the code passed through formatWithSpaces, while the QR image below
            // encodes the unformatted code.
            mTvVerifiyCode.setText(CommonUtils.formatWithSpaces( verifyCode ));
            mTvorderNo.setText(order.getOrderId());
            mTvcreateTime.setText(order.getCreateTime());

            // The subtraction uses the defaulted strings, so a missing discount still gives a
            // value.
            String payAmount = CommonUtils.subtractPrice(orderAmmount, discount);
            mTvpaymoney.setText("¥" + payAmount);

            Bitmap qrBitmap = null;
            // The QR bitmap is made only for a non-empty code. The same bitmap is shared by the
            // inline image and the enlarge dialog.
            if( !verifyCode.equals("") ) {
                qrBitmap = QrCodeUtil.createQrCode(verifyCode);
                ImageLoader2.loadImageDirect( activity, qrBitmap, mIvQRcode  );

                final Bitmap finalQrBitmap = qrBitmap;
                ClickUtils.setOnThrottleClickListener(mRayQRcode, new ClickUtils.OnThrottleClickListener() {
                    @Override
                    public void onThrottledClick() {
                        // Each click wraps the already generated bitmap in a new ImageView, so the
                        // code is not encoded again.
                        ImageView imageView = new ImageView(activity);
                        ImageLoader2.loadImageDirect( activity, finalQrBitmap,imageView );
                        new ImageDialog(activity).show( imageView , "核销码" );
                    }
                });
            }

        }

        // Captured at render time. An empty number makes the call button do nothing, with no
        // message.
        final String contactNumber = CommonUtils.nullToEmpty( order.getContactNumber());
        ClickUtils.setOnThrottleClickListener(mBtnCall, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                if (TextUtils.isEmpty(contactNumber)) {
                    return;
                }
                CommonUtils.callPhone( ActOrderDetailWashCar.this, contactNumber );
            }
        });

        ClickUtils.setOnThrottleClickListener(mBtnPay, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                // The total is the payable label's text, including its ¥ prefix. The order id
                // travels both as the order number and as "id" in the bundle.
                String totalAmount = mTvpaymoney.getText().toString();
                String orderNo = order.getOrderId();
                Bundle bundle = new Bundle();
                bundle.putString( "id", orderNo );
                startPayActivity( orderNo, totalAmount,  "com.hg365.ActOrderDetailWashCar" , bundle);
                // Closes the detail screen once payment has been started.
                finish();
            }
        });

        ClickUtils.setOnThrottleClickListener(mBtnNav, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                // Without a store latitude, the handler stops with an error.
                if (order.getLat() == null || TextUtils.isEmpty(order.getLat())) {
                    sendErrorMessage( "数据不完整无法提供导航服务！");
                    return;
                } else {
                    // The current position is re-read on each click.
                    LocationModel locationModel =  getUserManager().getLocation();
                    if (locationModel == null) {
                        sendErrorMessage( "获取位置失败，无法提供导航服务！");
                        return;
                    }
                    // The store's coordinates come first and the user's second, with the store
                    // name as the label. If the converter returns null, nothing starts.
                    Intent intent = CoordinateConverter.buildNaviIntent(new LatLng(Double.parseDouble(order.getLat()), Double.parseDouble(order.getLng())), new LatLng(Double.parseDouble(locationModel.getLat()), Double.parseDouble(locationModel.getLng())), order.getStoreName());
                    if (intent != null) {
                        startActivity(intent);
                    }
                }
            }
        });

        ClickUtils.setOnThrottleClickListener(mBtnCancel, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                // A confirmation dialog comes first. Only its confirm handler sends the user id
                // and order id to the presenter; the other handler is empty.
                DialogUtils.createDialog(activity, "", "确定要取消订单吗？", "确定", "取消", 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Map<String,String> params = new HashMap<>();
                        params.put("userId", userInfo.getUserId() );
                        params.put("id", order.getOrderId());
                        presenter.cancelCarWashOrder(params);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ;
                    }
                }, false).show();
            }
        });
    }

    @Override
    public void showData(Object data) {
        // Hiding the loading indicator first covers every payload type.
        hideLoading();
        if( data instanceof CarWashOrder )
        {
            // A CarWashOrder payload is the loaded order and is redrawn by showOrderDetail.
            CarWashOrder order = (CarWashOrder) data;

            if( order != null )  showOrderDetail(order);
        }
        if( data instanceof PeccancyCreateOrderResult  )  //这个表示取消订单成功
        {
            // The buttons are hidden and RESULT_OK is returned to the screen that opened this one
            // for a result.
            mLayBtnsOpe.setVisibility(View.GONE);
            setResult(RESULT_OK);
            showMessage( "订单取消成功！");
        }
    }

    /**
     * Lists are not used by this screen.
     */
    @Override
    public void showList(List list) {

    }

}
