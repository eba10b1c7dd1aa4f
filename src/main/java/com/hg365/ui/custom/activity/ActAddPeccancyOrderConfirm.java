/*
 * Shows a confirmation form for a peccancy processing order and submits it. The form is filled
 * from intent extras (pre-check result, peccancy record, a JSON submit map and a total price) and
 * from the default car. On confirm it validates the VIN, engine and contact fields and passes the
 * collected parameters to the presenter's createOrder. submitParams is shared state: initData
 * seeds it from the submitMap extra, the OK handler adds keys to it, and rightsTicketId, set in
 * onActivityResult when the ticket picker returns, adds a discountId. The presenter answers
 * through onDataLoaded or showError.
 */
package com.hg365.ui.custom.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.hg365.R;
import com.hg365.app.App;
import com.hg365.base.BaseActivity;
import com.hg365.car.CarServiceHelper;
import com.hg365.model.bean.MyCar;
import com.hg365.model.bean.PeccancyCreateOrderResult;
import com.hg365.model.bean.PeccancyOrderCheckResult;
import com.hg365.model.bean.PeccancyPreCheckResult;
import com.hg365.model.bean.ProcessPeccancys;
import com.hg365.model.bean.RightsTicket;
import com.hg365.presenter.PeccancyPresenter;
import com.hg365.presenter.contract.PeccancyContract;
import com.hg365.util.common.ClickUtils;
import com.hg365.util.common.CommonUtils;
import com.hg365.util.common.DialogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActAddPeccancyOrderConfirm extends BaseActivity<PeccancyPresenter> implements PeccancyContract.PeccancyView {
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.tv_occurAt)
    TextView mTvOccurAt;
    @BindView(R.id.tv_reason)
    TextView mTvReson;
    @BindView(R.id.tv_peccancy)
    TextView mTvPeccancy;

    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.tv_servicCharge)
    TextView mTvServicCharge;
    @BindView(R.id.tv_lateFine)
    TextView mTvLateFine;
    @BindView(R.id.tv_rights_ticket)
    TextView mTvRightsTicket;
    @BindView(R.id.btn_ok)
    Button mBtnOk;

    @BindView(R.id.tv_vin)
    TextView mTvVin;
    @BindView(R.id.tv_engine)
    TextView mTvEngine;
    @BindView(R.id.et_contactTel)
    EditText mEtContactTel;
    @BindView(R.id.et_contactUser)
    EditText mEtContactUser;
    @BindView(R.id.tv_carNum)
    TextView mTvCarNum;

    @BindView(R.id.tv_driverLicenseNumber)
    TextView mTvDriverLicenseNumber;
    @BindView(R.id.tv_driverLicenseName)
    TextView mTvDriverLicenseName;
    @BindView(R.id.tv_driverLicensePhone)
    TextView mTvDriverLicensePhone;

    @BindView(R.id.lay_driverLicenseNumber)
    LinearLayout mLayDriverLicenseNumber;
    @BindView(R.id.lay_driverLicenseName)
    LinearLayout mLayDriverLicenseName;
    @BindView(R.id.lay_driverLicensePhone)
    LinearLayout mLayDriverLicensePhone;
    @BindView(R.id.lay_contactUser)
    LinearLayout mLayContactUser;
    @BindView(R.id.lay_contactTel)
    LinearLayout mLayContactTel;
    @BindView(R.id.lay_vin)
    LinearLayout mLayVin;
    @BindView(R.id.lay_engine)
    LinearLayout mLayEngine;

    @BindView(R.id.mestedScrollView)
    NestedScrollView mNsScrollView;


    /**
     * Integer total from the intent, defaulting to 0; it stays unchanged so that choosing or
     * clearing a ticket always recomputes from it.
     */
    int totalPrice = 0;
    /**
     * A value of 0 hides the engine row; a non-zero value is also the minimum length the OK
     * handler accepts.
     */
    private int engineLength = 0; // 需要录入的发动机号后位数
    private int vinLength = 0; // 需要录入车架号后位数
    /**
     * Replaced whole in initData when submitMap is non-empty; the OK handler puts into this same
     * map, so a repeated click overwrites keys instead of adding new ones.
     */
    private Map<String, String> submitParams = new HashMap<>();
    /**
     * Request code for the ticket picker; onActivityResult ignores results that carry any other
     * code.
     */
    private final int requestCode = 0x2BC;
    /**
     * Empty means no ticket is chosen; only a non-empty value is sent as discountId or passed back
     * to the picker as "id".
     */
    private String rightsTicketId = "";


    @Override
    protected int getLayoutId() {
        return R.layout.act_peccancy_create_order;
    }

    @Override
    protected int getLayoutMode() {
        return 2;
    }

    @Override
    protected void initInjector() {
        buildAppComponent().inject(this);
    }

    @Override
    protected void initData() {
        // 返回
        initBackButton();
        setToolbarTitle("确认订单");

        // Any of these extras may be absent; a null result simply skips the section that depends
        // on it.
        PeccancyPreCheckResult preCheckResult = getIntent().getParcelableExtra("peccancyPreCheckResult");
        PeccancyOrderCheckResult orderCheckResult = getIntent().getParcelableExtra("peccancyOrderCheckResult");
        final ProcessPeccancys processPeccancys = getIntent().getParcelableExtra("processPeccancys");
        String submitMap = getIntent().getStringExtra("submitMap");
        totalPrice = getIntent().getIntExtra("totalPrice", 0);

        mTvPrice.setText("¥" + totalPrice);
        mEtContactTel.setText(userInfo.getMobile());
        mEtContactUser.setText(userInfo.getRealName());

        // Each driver-license row is hidden when its key is missing from the parsed map or is
        // empty, and is shown with its value otherwise.
        if(submitMap != null && !TextUtils.isEmpty(submitMap)) {
            submitParams = new Gson().fromJson(submitMap, HashMap.class);

            String driverLicenseName = submitParams.get("driverLicenseName");
            if (driverLicenseName == null || TextUtils.isEmpty(driverLicenseName))
                mLayDriverLicenseName.setVisibility(View.GONE);
            else mTvDriverLicenseName.setText(driverLicenseName);

            String driverLicensePhone = submitParams.get("driverLicensePhone");
            if (driverLicensePhone == null || TextUtils.isEmpty(driverLicensePhone))
                mLayDriverLicensePhone.setVisibility(View.GONE);
            else mTvDriverLicensePhone.setText(driverLicensePhone);

            String driverLicenseNumber = submitParams.get("driverLicenseNumber");
            if (driverLicenseNumber == null || TextUtils.isEmpty(driverLicenseNumber))
                mLayDriverLicenseNumber.setVisibility(View.GONE);
            else mTvDriverLicenseNumber.setText(submitParams.get("driverLicenseNumber"));
        }

        // The last 6 characters of the default car's VIN and engine number are set before the
        // length limits below, which then keep only the required number of last characters.
        if (CarServiceHelper.getDefaultCar() != null) {
            MyCar car =  CarServiceHelper.getDefaultCar();
            mTvVin.setText(CommonUtils.takeLast(car.getVin(), 6));
            mTvEngine.setText(CommonUtils.takeLast(car.getEngine(), 6));
        }



        // For example, a vinLength of 4 turns the prefilled "ABC123" into "C123". Without a
        // pre-check result both rows stay visible with lengths of 0, so the OK handler then checks
        // only that they are non-empty.
        if (preCheckResult != null) {
            engineLength = preCheckResult.getEngineLength();
            if (engineLength == 0) mLayEngine.setVisibility(View.GONE);
            else setDigitLimit(mTvEngine, engineLength);

            vinLength = preCheckResult.getVinLength();
            if (vinLength == 0) mLayVin.setVisibility(View.GONE);
            else setDigitLimit(mTvVin, vinLength);
        }

        if (processPeccancys != null) {
            String carNum = processPeccancys.getCarNum();
            if (carNum != null && !TextUtils.isEmpty(carNum))
                mTvCarNum.setText(carNum);

            // Count, degree, service charge and late fine fall back to "0" when empty. For example, count "200"
            // and degree "3" show as "200元（扣3分）".
            String degree = CommonUtils.defaultIfEmpty(processPeccancys.getDegree(), "0");
            String count = CommonUtils.defaultIfEmpty(processPeccancys.getCount(), "0");
            String reason = CommonUtils.nullToEmpty(processPeccancys.getReason());
            String servicCharge = CommonUtils.defaultIfEmpty(processPeccancys.getServicCharge(), "0");
            String lateFine = CommonUtils.defaultIfEmpty(processPeccancys.getLateFine(), "0");
            String occurAt = CommonUtils.nullToEmpty(processPeccancys.getOccurAt());
            // Only the count, degree and service charge are highlighted in red; the late fine
            // appears only in its own row below.
            String peccancy = "罚款<font color=red>" + count +"</font>元&nbsp;&nbsp;扣<font color=red>" + degree +
                    "</font>分&nbsp;&nbsp;服务费<font color=red>" + servicCharge +"</font>元";
            mTvPeccancy.setText(Html.fromHtml(peccancy));

            mTvReson.setText(reason);
            mTvOccurAt.setText(occurAt);
            mTvLocation.setText(processPeccancys.getLocation());
            mTvCount.setText(count + "元（扣"+ degree +"分）");
            mTvServicCharge.setText(servicCharge + "元");
            mTvLateFine.setText(lateFine + "元");
        }

        // Any scroll hides the soft keyboard, so an edit field does not keep the keyboard open
        // while the form moves.
        mNsScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int i2, int i3) {
                hideKeyboard();
            }
        });

        // The throttled click opens the ticket picker for the service type at index 4 and sends
        // the currently chosen ticket id, if any.
        ClickUtils.setThrottleClickListener(mTvRightsTicket, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                Intent intent = new Intent();
                intent.setClass(activity, ActSelectSecurityCheckRightsTicket.class);
                intent.putExtra("serviceName", CarServiceHelper.getServiceTypes().get(4));
                if (rightsTicketId != null && !TextUtils.isEmpty(rightsTicketId))
                    intent.putExtra("id", rightsTicketId);
                startActivityForResult(intent, requestCode);
            }
        });

        ClickUtils.setThrottleClickListener(mBtnOk, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                // Only visible rows are validated and written, so a hidden row leaves any vin or
                // engine value from submitMap unchanged. The length filter caps the input from
                // above, and this check caps it from below. For example, with vinLength 6, "1234"
                // raises the "last 6" toast.
                if (mLayVin.getVisibility() == View.VISIBLE) {
                    String vin = mTvVin.getText().toString().trim();
                    if (TextUtils.isEmpty(vin)) {
                        loadingDialog.showToast("车架号不能为空！");
                        return;
                    } else {
                        if (vin.length() < vinLength) {
                            loadingDialog.showToast("请输入车架号后" + vinLength + "位！");
                            return;
                        }
                    }
                    submitParams.put("vin", vin);
                }
                if (mLayEngine.getVisibility() == View.VISIBLE) {
                    String engine = mTvEngine.getText().toString().trim();
                    if (TextUtils.isEmpty(engine)) {
                        loadingDialog.showToast("发动机号不能为空！");
                        return;
                    } else {
                        if (engine.length() < engineLength) {
                            loadingDialog.showToast("请输入发动机号后" + engineLength + "位！");
                            return;
                        }
                    }
                    submitParams.put("engine", engine);
                }

                // Unlike the VIN and engine, the contact values are checked and sent without
                // trimming.
                String contactUser = mEtContactUser.getText().toString();
                if (TextUtils.isEmpty(contactUser)) {
                    loadingDialog.showToast("业务联系人不能为空！");
                    return;
                }
                String contactTel = mEtContactTel.getText().toString();
                if (TextUtils.isEmpty(contactTel)) {
                    loadingDialog.showToast("业务联系人电话不能为空！");
                    return;
                }

                // If the peccancy extra was missing, validation passes but nothing is sent and no
                // loading is shown.
                if (processPeccancys == null) return;
                submitParams.put("userId", userInfo.getUserId());
                submitParams.put("carId", processPeccancys.getCarId());
                submitParams.put("contactUser", contactUser);
                submitParams.put("contactTel", contactTel);
                submitParams.put("uniqueCode", processPeccancys.getUniqueCode());
                if (!TextUtils.isEmpty(rightsTicketId))
                    submitParams.put("discountId", rightsTicketId);

                // The loading shown here is hidden again in showError or onDataLoaded.
                showLoadingDefault();
                presenter.createOrder(submitParams);
            }
        });
    }

    /**
     * Leaves the field untouched when the length is not positive or equals 99. Otherwise it sets a
     * hint and a maximum-length filter, then trims the current text to its last length characters.
     * The explicit trim is needed because an InputFilter only applies to later edits, not to text
     * already set.
     */
    private void setDigitLimit(TextView et, int length) {
        if (length <= 0 || length == 99) return;
        et.setHint("后" + length  + "位");
        et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        et.setText(CommonUtils.takeLast(et.getText().toString(), length));
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with other codes, or without RESULT_OK, keep the current ticket selection and
        // price.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            if (data != null && data.getParcelableExtra("Data") != null) {
                RightsTicket rightsTicket = data.getParcelableExtra("Data");
                rightsTicketId = rightsTicket.getId(); // 优惠券Id
                String marketPrice = rightsTicket.getMarketPrice(); // 优惠券金额
                // A price containing "免费" is shown as it is; any other price gets a leading "-".
                String shownPrice = marketPrice.contains("免费") ? marketPrice : "-" + marketPrice;
                mTvRightsTicket.setText(shownPrice); // 选中优惠券金额
                // The subtraction starts from the original totalPrice rather than the displayed
                // price, so picking a second ticket replaces the earlier discount instead of
                // stacking on it.
                String curTotal = CommonUtils.subtractPrice(totalPrice + "", marketPrice);
                mTvPrice.setText("¥" + curTotal); // 刷新实付金额
            } else {
                // 不使用优惠券
                mTvPrice.setText("¥" + totalPrice); // 刷新实付金额
                mTvRightsTicket.setText(""); // 清空已选优惠券金额
                rightsTicketId = ""; // 清空优惠券Id
            }
        }
    }

    /**
     * Hides the loading started by the OK handler before reporting the message.
     */
    @Override
    public void showError(String msg) {
        hideLoading();
        sendErrorMessage(msg);
    }

    @Override
    public void onStringListLoaded(List<String> list) {

    }

    @Override
    public void onListLoaded(List list) {

    }

    /**
     * Only a PeccancyCreateOrderResult is handled; any other object just hides the loading.
     */
    @Override
    public void onDataLoaded(Object object) {
        hideLoading();
        if (object instanceof PeccancyCreateOrderResult) {
            final PeccancyCreateOrderResult result = (PeccancyCreateOrderResult)object;
            final String orderId = result.getOrderId();
            if (result.getStatus() == 0) {
                // The price passed to payment is the displayed text, so it includes the "¥" prefix
                // and any ticket discount.
                String curPrice = mTvPrice.getText().toString();
                Bundle bundle = new Bundle();
                bundle.putString("id", orderId);
                startPayActivity(orderId, curPrice,
                        "com.hg365.ActOrderDetailPeccancy", bundle);
            } else {
                //弹窗提示
                DialogUtils.createDialog(activity, "", "下单成功！","查看订单", "返回首页", 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The "view order" button does nothing when the result carries no order
                        // id.
                        if (orderId == null || TextUtils.isEmpty(orderId)) return;
                        Intent intent = new Intent();
                        intent.setClass(ActAddPeccancyOrderConfirm.this.activity, ActOrderDetailPeccancy.class);
                        intent.putExtra("id", orderId);
                        startActivity(intent);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // "Return home" closes every activity except the main one, this screen
                        // included.
                        App.getInstance().finishAllExceptMain();
                    }
                }, false).show();
            }
        }
    }


}
