/*
 * Screen for placing a roadside rescue order, with a switch that picks one of two ways to pay.
 * With the switch on, the user looks up insurance policies by the mobile number reserved on them,
 * onListLoaded accepts only a policy whose plate equals carNo from the launching intent, and the
 * order goes to submitBdOrder. With the switch off, the user picks a rights ticket on another
 * screen (request code 2), onActivityResult stores its id in ticketId, and the order goes to
 * submitTicketOrder. initData reads the intent extras and wires every listener, and the presenter
 * answers through onListLoaded and onOrderCreated. In the policy path, a lookup must succeed
 * before submitOrder will send anything.
 */
package com.hg365.ui.custom.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.hg365.R;
import com.hg365.app.App;
import com.hg365.base.BaseActivity;
import com.hg365.model.bean.BdInfo;
import com.hg365.model.bean.CommonBean;
import com.hg365.model.bean.RightsTicket;
import com.hg365.model.bean.RoadSideRescueOrderResult;
import com.hg365.presenter.RoadSideRescuePresenter;
import com.hg365.presenter.contract.RoadSideRescueContract;
import com.hg365.util.common.ClickUtils;
import com.hg365.util.common.DialogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 道路救援下单
 */
public class ActAddRoadSideResuceService extends BaseActivity<RoadSideRescuePresenter> implements RoadSideRescueContract.RoadSideRescueView {

    @BindView(R.id.et_reportername)
    EditText mEtReportername;
    @BindView(R.id.switch_view)
    SwitchCompat switchCompat;
    @BindView(R.id.et_phoneNum)
    EditText mEtPhoneNum;
    @BindView(R.id.et_destination)
    EditText mEtDestination;
    @BindView(R.id.et_resuce_type)
    TextView mTvResuceType;
    @BindView(R.id.tv_caseLocation)
    TextView mTvCaseLocation;
    @BindView(R.id.btn_ok)
    Button mBtnOk;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.ray_bd)
    RelativeLayout mRayBd;
    @BindView(R.id.lay_rights)
    LinearLayout mLayRights;
    @BindView(R.id.btn_search_bd)
    Button mBtnBdSearch;
    @BindView(R.id.tv_bd_no)
    TextView mTvBdNo;
    @BindView(R.id.tv_vinNo)
    TextView mTvBdVinNo;
    @BindView(R.id.tv_bd_carno)
    TextView mTvBdCarNo;
    @BindView(R.id.et_bd_mobile)
    EditText mEtBdMobile;
    @BindView(R.id.roadside_rescue_bd_note)
    TextView mTvNote;
    @BindView(R.id.tv_rights_ticket)
    TextView mTvRightsTicket;
    @BindView(R.id.lay_bd_info)
    LinearLayout mLayBdInfo;

    @BindView(R.id.lay_phoneNum)
    LinearLayout mLayPhoneNum;
    @BindView(R.id.lay_reporterName)
    LinearLayout mLayReporterName;
    @BindView(R.id.lay_destination)
    LinearLayout mLayDest;
    @BindView(R.id.lay_oper)
    LinearLayout mLayOper;
    @BindView(R.id.tv_servicePrice)
    TextView mTvServicePrice;
    @BindView(R.id.lb_servicePrice)
    TextView mTvLbServicePirce;


    /**
     * Key of the ResuceType extra; keys "5" and "6" show the destination field, and the key is
     * sent as rescueType.
     */
    private String rescueType = "";// 救援单服务类型编号
    /**
     * Starts at "0" and is replaced by the CarTypeBean key when that extra is present; an empty
     * key blocks submitOrder.
     */
    private String carType = "0";// 车型编码
    /**
     * Plate from the intent. Policies are matched against it, and the ticket path sends it as
     * bdchepai.
     */
    private String carNo;// 车牌号
    /**
     * "1" adds a 高速 prefix to the service label and "0" adds 非高速; any other value adds none. It is
     * also passed to the ticket picker as gaosu.
     */
    private String rescuePosition;
    /**
     * Set true only when onListLoaded finds a policy for carNo. Unchecking the switch does not
     * reset it, so turning the switch back on reuses the earlier lookup.
     */
    private boolean bdVerified = false;
    private String serviceName;
    /**
     * Empty means no ticket is chosen, which blocks a ticket-path submit.
     */
    private String ticketId = "";
    private CommonBean carTypeBean;

    @Override
    protected void initInjector() {
        buildAppComponent().inject(this);
    }

    @Override
    public void showLoading() {
    }

    /**
     * Both presenter error callbacks show the message and close the loading dialog, so a failed
     * request does not leave the spinner up.
     */
    @Override
    public void showError(String message) {
        sendErrorMessage(message);
        hideLoading();
    }

    @Override
    public void updateDialogMessage(String message) {
        sendErrorMessage(message);
        hideLoading();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_add_roadsiderecuse_service;
    }

    @Override
    protected int getLayoutMode() {
        return 2;
    }

    /**
     * Validates the form and hands it to one of two presenter calls. The fields shared by both
     * paths go into the map first. Any failed check shows a toast and returns, and the partly
     * filled map is dropped. Example: the switch is on and no policy has matched yet, so the toast
     * "请先查询保单！" appears and nothing is sent.
     */
    private void submitOrder() {

        String reporterName = mEtReportername.getText().toString();
        String phoneNum = mEtPhoneNum.getText().toString();
        String caseLocation = mTvCaseLocation.getText().toString();
        String destination = mEtDestination.getText().toString();
        String policyNo = mTvBdNo.getText().toString();
        String vinNo = mTvBdVinNo.getText().toString();

        // carType can only be empty if the CarTypeBean key was empty, because it starts at "0".
        if (TextUtils.isEmpty(carType)) {
            loadingDialog.showToast("请选择车型！");
            return;
        }

        Map<String, String> map = new HashMap<>();
        String bdcarNo = mTvBdCarNo.getText().toString();

        map.put("userId", userInfo.getUserId());
        map.put("reporterName", reporterName);
        map.put("caseLocation", caseLocation);
        map.put("destination", destination);
        map.put("rescueType", rescueType);
        map.put("carType", carType);
        map.put("phoneNum", phoneNum);

        // The policy path reads plate, VIN and policy number from the views that onListLoaded
        // fills. Contact name and phone may then hold the policy holder's details instead of the
        // user's.
        if (switchCompat.isChecked()) {

            if (!bdVerified) {
                loadingDialog.showToast("请先查询保单！");
                return;
            }

            if (TextUtils.isEmpty(bdcarNo)) {
                loadingDialog.showToast("车牌号不能为空！");
                return;
            }
            if (TextUtils.isEmpty(vinNo)) {
                loadingDialog.showToast("车架号不能为空！");
                return;
            }
            if (TextUtils.isEmpty(policyNo)) {
                loadingDialog.showToast("保单号不能为空！");
                return;
            }
            if (TextUtils.isEmpty(reporterName)) {
                loadingDialog.showToast("联系人不能为空！");
                return;
            }
            if (TextUtils.isEmpty(phoneNum)) {
                loadingDialog.showToast("联系人电话号码不能为空！");
                return;
            }

            map.put("bdchepai", bdcarNo);
            map.put("policyNumber", policyNo);
            map.put("vinNo", vinNo);

            presenter.submitBdOrder(map);
        } else {
            if (TextUtils.isEmpty(reporterName)) {
                loadingDialog.showToast("联系人不能为空！");
                return;
            }
            if (TextUtils.isEmpty(phoneNum)) {
                loadingDialog.showToast("联系人电话号码不能为空！");
                return;
            }
            if (TextUtils.isEmpty(ticketId)) {
                loadingDialog.showToast("请选择权益券！");
                return;
            }
            // The ticket path sends the intent plate, not the policy view's plate, because that
            // view is only filled by a policy lookup.
            map.put("bdchepai", carNo);
            map.put("youhuijuanId", ticketId);
            presenter.submitTicketOrder(map);
        }
    }

    /**
     * Request code 2 matches the ticket picker started from mTvRightsTicket. A cancelled pick
     * leaves the earlier ticket in place. An OK result without Data clears the choice.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                if (data != null && data.getParcelableExtra("Data") != null) {

                    RightsTicket rightsTicket = data.getParcelableExtra("Data");

                    if (rightsTicket != null) {

                        String textPrice = rightsTicket.getMarketPrice();

                        // A market price already marked free is shown as is. Otherwise it is shown
                        // as a deduction, so "20" becomes "-20".
                        if (!TextUtils.isEmpty(textPrice) && textPrice.contains("免费")) {
                            mTvRightsTicket.setText(textPrice);
                        } else {
                            mTvRightsTicket.setText("-" + textPrice);
                        }
                        ticketId = rightsTicket.getId();
                        // The payable total shows zero once a ticket is applied.
                        mTvServicePrice.setText("¥0.00");
                    }
                } else {
                    ticketId = "";
                    mTvRightsTicket.setText("");
                }

            }
        }

    }

    /**
     * Fills the form from the user profile and the intent extras, then wires the listeners. The
     * RescuePosition and ResuceType extras must be present, because they are dereferenced without
     * a null check.
     */
    @Override
    protected void initData() {

        initBackButton();

        setToolbarTitle("填写订单");
        mTvServicePrice.setText("¥0.00");
        userInfo = App.getInstance().getUserInfo();
        mTvNote.setText(Html.fromHtml(getResources().getString(R.string.roadside_rescue_bd_note)));
        mEtPhoneNum.setText(userInfo.getMobile());
        mEtReportername.setText(userInfo.getRealName());
        String destination = getIntent().getStringExtra("Dest");
        CommonBean resuceType = getIntent().getParcelableExtra("ResuceType");
        String caseLocation = getIntent().getStringExtra("CaseLocation");
        carNo = getIntent().getStringExtra("CarNo");
        rescuePosition = getIntent().getStringExtra("RescuePosition");
        carTypeBean = getIntent().getParcelableExtra("CarTypeBean");
        String isGaosu = "";

        if (rescuePosition.equals("1")) {
            isGaosu = "高速";
        } else if (rescuePosition.equals("0")) {
            isGaosu = "非高速";
        }

        if (carTypeBean != null) {
            carType = carTypeBean.getKey();
        }

        serviceName = resuceType.getValue();

        if (destination != null) {
            mEtDestination.setText(destination);
        }

        mTvResuceType.setText(isGaosu + resuceType.getValue());
        rescueType = resuceType.getKey();

        // Only types "5" and "6" take a destination. For other types the field is hidden and
        // cleared, so submitOrder sends an empty destination.
        if (rescueType.equals("5") || rescueType.equals("6")) {
            mLayDest.setVisibility(View.VISIBLE);
        } else {
            mLayDest.setVisibility(View.GONE);
            mEtDestination.setText("");
        }
        if (caseLocation != null) {
            mTvCaseLocation.setText(caseLocation);
        }

        // Returning false hides the keyboard without taking the touch away from the scroll view.
        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard();
                return false;
            }
        });
        // Turning the switch on hides contact, operation and ticket sections until a policy lookup
        // shows them again.
        switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mRayBd.setVisibility(View.VISIBLE);
                    mLayRights.setVisibility(View.GONE);
                    mLayPhoneNum.setVisibility(View.GONE);
                    mLayReporterName.setVisibility(View.GONE);
                    mLayOper.setVisibility(View.GONE);
                } else {

                    // Turning it off puts the user's own name and mobile back, because a policy
                    // match may have replaced them with the policy holder's.
                    mEtBdMobile.setText("");
                    mRayBd.setVisibility(View.GONE);
                    mLayRights.setVisibility(View.VISIBLE);
                    mEtPhoneNum.setText(userInfo.getMobile());
                    mEtReportername.setText(userInfo.getRealName());
                    mLayPhoneNum.setVisibility(View.VISIBLE);
                    mLayReporterName.setVisibility(View.VISIBLE);
                    mLayOper.setVisibility(View.VISIBLE);
                    mTvServicePrice.setText("¥0.00");
                    mTvLbServicePirce.setText("实付");
                    mLayBdInfo.setVisibility(View.GONE);

                }

            }
        });

        // Throttled so that quick repeat taps do not submit duplicate orders.
        ClickUtils.setThrottleClickListener(mBtnOk, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                hideKeyboard();
                submitOrder();
            }
        });

        ClickUtils.setThrottleClickListener(mBtnBdSearch, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                // The lookup is keyed on the mobile number reserved on the policy. The result
                // arrives in onListLoaded.
                String bdPreMobile = mEtBdMobile.getText().toString();
                if (TextUtils.isEmpty(bdPreMobile)) {
                    loadingDialog.showToast("保单预留手机号不能为空！");
                    return;
                }
                presenter.queryBdInfo(bdPreMobile);
            }
        });

        // Passes the current ticket id so the picker can receive the existing choice, and uses
        // request code 2 so the result comes back to onActivityResult.
        ClickUtils.setThrottleClickListener(mTvRightsTicket, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                Intent intent = new Intent();
                intent.putExtra("serviceName", serviceName);
                intent.putExtra("gaosu", rescuePosition);
                if (ticketId != null && !TextUtils.isEmpty(ticketId)) {
                    intent.putExtra("id", ticketId);
                }
                intent.setClass(ActAddRoadSideResuceService.this, ActSelectSecurityCheckRightsTicket.class);
                startActivityForResult(intent, 2);
            }
        });


    }

    /**
     * Handles the result of queryBdInfo. An empty or null list means no policy was found, and the
     * policy sections are hidden again.
     */
    @Override
    public void onListLoaded(List list) {

        hideLoading();

        if (list == null || list.size() == 0) {
            sendErrorMessage("您不是保单用户,请点击“否”使用权益劵进行支付");

            mTvServicePrice.setText("¥0.00");
            mTvLbServicePirce.setVisibility(View.VISIBLE);
            mTvLbServicePirce.setText("实付");
            mLayBdInfo.setVisibility(View.GONE);
            bdVerified = false;
            mLayPhoneNum.setVisibility(View.GONE);
            mLayReporterName.setVisibility(View.GONE);
            mLayOper.setVisibility(View.GONE);

            return;
        }
        // Takes the first policy whose car number equals carNo, fills the policy views from it and
        // stops. A non-matching entry resets bdVerified, so a later match is needed. Example: with
        // [plate X, plate carNo], the first entry sets false and the second sets true and fills
        // the form.
        for (int i = 0; i < list.size(); i++) {

            BdInfo bdInfo = (BdInfo) list.get(i);

            if (!bdInfo.getCarNum().equals(carNo)) {
                bdVerified = false;
                continue;
            }

            bdVerified = true;

            String bdLicenseNo = bdInfo.getCarNum();

            mTvBdCarNo.setText(bdLicenseNo);
            mTvBdVinNo.setText(bdInfo.getFrameNum());
            mTvBdNo.setText(bdInfo.getPolicyNum());
            mEtPhoneNum.setText(bdInfo.getCustomerMobile());
            mEtReportername.setText(bdInfo.getCustomerName());
            // The price is cleared and the label states the service is free for policy holders.
            mTvServicePrice.setText("");
            mLayBdInfo.setVisibility(View.VISIBLE);
            mTvLbServicePirce.setText("保险权益用户免费");
            mLayOper.setVisibility(View.VISIBLE);
            mLayPhoneNum.setVisibility(View.VISIBLE);
            mLayReporterName.setVisibility(View.VISIBLE);
            break;
        }

        // Reached with bdVerified false only when no entry matched the plate.
        if (!bdVerified) {
            mLayOper.setVisibility(View.GONE);
            sendErrorMessage("您不是保单用户,请点击“否”使用权益劵进行支付");
        }

    }

    /**
     * Only a RoadSideRescueOrderResult opens the success dialog; any other object just closes the
     * loading dialog. "查看订单" opens the order detail with the new id and closes this screen. "返回首页"
     * calls finishAllExceptMain.
     */
    @Override
    public void onOrderCreated(Object object) {
        hideLoading();

        if (object instanceof RoadSideRescueOrderResult) {
            final String orderId = ((RoadSideRescueOrderResult) object).getId();
            DialogUtils.createDialog(ActAddRoadSideResuceService.this, "", "下单成功！", "查看订单", "返回首页", 0, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            Intent intent = new Intent();
                            intent.putExtra("orderId", orderId);
                            intent.setClass(activity, ActOrderDetailRoadSideResuce.class);
                            startActivity(intent);
                            finish();
                        }
                    },
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            App.getInstance().finishAllExceptMain();
                        }
                    }, false).show();
        }

    }
}
