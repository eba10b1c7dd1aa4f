/*
 * Shows one security-check order. An order passed in the intent is drawn at once. An "id" extra
 * makes the presenter load the order, and the loaded order comes back through the view callback
 * showDetail to the same showOrderDetail. showOrderDetail sets button visibility from the status,
 * fills the text fields, turns the verify code into a QR image and attaches throttled click
 * handlers for calling, paying, navigating and cancelling. A cancel also goes through the
 * presenter; its PeccancyCreateOrderResult reply hides the buttons and sets RESULT_OK for the
 * calling screen.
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
import com.hg365.model.bean.PeccancyCreateOrderResult;
import com.hg365.model.bean.SecurityCheckOrder;
import com.hg365.presenter.SecurityCheckPresenter;
import com.hg365.presenter.contract.DetailContract;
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
 * Both loaded orders and cancel replies reach this DetailContract.DetailView as untyped objects in
 * showDetail, so that method tells them apart by type.
 */
public class ActOrderDetailSecurityCheck extends BaseActivity<SecurityCheckPresenter> implements DetailContract.DetailView {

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
     * Shows the same defaulted discount as mTvDiscount, but as a deduction. For example, a
     * discount of "5.00" reads "-¥5.00".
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
     * Shows the payable amount. Its displayed text, including the ¥ sign, is what the pay button
     * reads back and passes on as the total.
     */
    @BindView(R.id.tv_pay_money)
    TextView mTvpaymoney;

    /**
     * Operation row. showOrderDetail sets its visibility from the status, and showDetail hides it
     * after a successful cancel.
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
     * Clickable frame around the QR image. A click opens an enlarged copy in a dialog, but that
     * handler is attached only when the order has a verify code.
     */
    @BindView(R.id.ray_qrcode)
    RelativeLayout mRayQRcode;

    @BindView(R.id.iv_qrcode)
    ImageView mIvQRcode;

    @BindView(R.id.lay_rights_ticket)
    LinearLayout mLayRightsTicket;


    @Override
    protected int getLayoutId() {
        return R.layout.act_order_detail_securitycheck;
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
        // An order handed over in the intent is rendered straight away, with no request.
        SecurityCheckOrder securityCheckOrder = getIntent().getParcelableExtra("order");
        if( securityCheckOrder != null ){
            showOrderDetail( securityCheckOrder );
        }

        // An "id" extra starts a fetch. If both extras are present, the intent order is shown
        // first and then redrawn when the loaded order arrives in showDetail.
        String id = getIntent().getStringExtra("id");
        LocationModel locationModel =  getUserManager().getLocation();
        if( id!= null && !TextUtils.isEmpty(id)){
            // The request must carry the user's latitude and longitude. With no stored location,
            // only an error message is shown and nothing is loaded.
            if( locationModel == null ){
                sendErrorMessage( "获取位置失败，无法查询该订单");
            }
            else{
                // The loading indicator started here is hidden at the top of showDetail.
                showLoadingDefault();
                Map<String,String> params = new HashMap<>();
                params.put("lat", locationModel.getLat() );
                params.put("lng", locationModel.getLng() );
                params.put("id", id );
                presenter.loadSecurityCheckOrder( params );
            }
        }
    }

    /**
     * Renders an order and binds click handlers that capture that order. The method can run twice,
     * once for the intent order and once for the loaded order.
     */
    private void showOrderDetail( SecurityCheckOrder order)
    {
        int status = order.getStatus();

        // The three status checks combine as follows. Status 0 shows the row with pay visible and
        // cancel hidden. Status -1 or 2 shows the row with cancel visible and pay hidden. Any
        // other status hides the row and the pay button.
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

        // Empty amounts are replaced with "0.00" so the ¥ labels and the subtraction below get
        // number strings. A missing verify code becomes "", so the QR check can use equals.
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
        mTvVerifiyCode.setText(order.getVerifiyCode());
        mTvorderNo.setText(order.getOrderId());
        mTvcreateTime.setText(order.getCreateTime());

        // Both inputs are the defaulted strings, so an order with no discount still has "0.00" to
        // subtract.
        String payAmount = CommonUtils.subtractPrice(orderAmmount, discount);
        mTvpaymoney.setText("¥" + payAmount);

        Bitmap qrBitmap = null;
        // A QR code is generated only when a verify code exists. The one bitmap fills the inline
        // image and is reused by the enlarge dialog, so it is created once per render.
        if( !verifyCode.equals("") ) {
            qrBitmap = QrCodeUtil.createQrCode(verifyCode);
            ImageLoader2.loadImageDirect( activity, qrBitmap, mIvQRcode  );

            final Bitmap finalQrBitmap = qrBitmap;
            ClickUtils.setOnThrottleClickListener(mRayQRcode, new ClickUtils.OnThrottleClickListener() {
                @Override
                public void onThrottledClick() {
                    // The enlarged view keeps its aspect ratio and is capped at two fifths of the
                    // screen height. For example, a 1920 px tall screen gives a cap of 768 px.
                    ImageView imageView = new ImageView(activity);
                    imageView.setAdjustViewBounds(true);
                    imageView.setMaxHeight( ScreenUtil.getScreenHeight(activity) *2 / 5 );
                    ImageLoader2.loadImageDirect( activity, finalQrBitmap,imageView );
                    ImageDialog imageDialog = new ImageDialog(activity);
                    imageDialog.show( imageView , "核销码" );
                }
            });
        }

        // The number is captured when the order is rendered. If it is empty, the call button only
        // shows an error.
        final String contactNumber = CommonUtils.nullToEmpty( order.getContactNumber());
        ClickUtils.setOnThrottleClickListener(mBtnCall, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                if (TextUtils.isEmpty(contactNumber)) {
                    sendErrorMessage( "电话号码是空！");
                    return;
                }
                CommonUtils.callPhone( ActOrderDetailSecurityCheck.this, contactNumber );
            }
        });

        ClickUtils.setOnThrottleClickListener(mBtnPay, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                // The total is read back from the payable TextView, so it carries the ¥ prefix set
                // above. The order id is passed both as the order number and in the bundle under
                // "id".
                String totalAmount = mTvpaymoney.getText().toString();
                String orderNo = order.getOrderId();
                Bundle bundle = new Bundle();
                bundle.putString( "id", orderNo );
                startPayActivity( order.getOrderId(), totalAmount,  "com.hg365.ActOrderDetailSecurityCheck", bundle);
                // The detail screen closes right after payment is started.
                finish();
            }
        });

        ClickUtils.setOnThrottleClickListener(mBtnNav, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                // Navigation needs the store coordinates. A null or empty latitude, or an empty
                // longitude, stops the handler with an error before any parsing.
                if (order.getLat() == null || TextUtils.isEmpty(order.getLat()) || TextUtils.isEmpty(order.getLng())) {
                    sendErrorMessage( "数据不完整无法提供导航服务！");
                    return;
                } else {
                    // The current position is read at click time rather than taken from initData.
                    LocationModel locationModel =  getUserManager().getLocation();
                    if (locationModel == null) {
                        sendErrorMessage( "获取位置失败，无法提供导航服务！");
                        return;
                    }
                    // The store's coordinates go first and the user's position second, with the
                    // store name as the label. All four strings are parsed with
                    // Double.parseDouble. A null intent from the converter means nothing is
                    // launched.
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
                // Cancelling asks for confirmation first. Only the confirm handler sends the user
                // id and order id to the presenter, whose reply comes back to showDetail. The
                // other handler is empty.
                DialogUtils.createDialog(activity, "", "确定要取消订单吗？", "确定", "取消", 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Map<String,String> params = new HashMap<>();
                        params.put("userId", userInfo.getUserId() );
                        params.put("id", order.getOrderId());
                        presenter.cancelSecurityCheckOrder(params);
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
    public void showDetail(Object data) {
        // Loading is hidden first, so the indicator from initData goes away whatever type arrives.
        hideLoading();
        // A SecurityCheckOrder payload is a loaded order and is redrawn. A
        // PeccancyCreateOrderResult payload is the reply to a cancel.
        if( data instanceof SecurityCheckOrder )
        {
            SecurityCheckOrder order = (SecurityCheckOrder) data;
            if( order != null )
                showOrderDetail(order);
        }
        if( data instanceof PeccancyCreateOrderResult  )
        {
            // After a cancel, the buttons are hidden and RESULT_OK is reported to the screen that
            // opened this one for a result.
            mLayBtnsOpe.setVisibility(View.GONE);
            setResult(RESULT_OK);
            showMessage( "订单取消成功！");
        }
    }

    /**
     * List results are not used by this screen.
     */
    @Override
    public void showList(List list) {

    }


}
