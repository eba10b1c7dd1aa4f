/*
 * Order form for a roadside rescue request. initData fills the contact fields from the logged-in
 * user and reads the destination, rescue type, case location and car number from the launching
 * intent. It also wires three clicks: submit, a lookup by the mobile number typed in the bd field,
 * and picking a rights ticket from a result screen. The lookup result arrives in showListItems,
 * which sets bdMode and swaps the rights panel for the bd info panel. submitRequest sends one of
 * two presenter requests, depending on bdMode. onLoadFinished confirms success with a dialog that
 * closes the screen.
 */
package com.hg365.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.hg365.R;
import com.hg365.app.App;
import com.hg365.base.BaseActivity;
import com.hg365.model.bean.BdInfo;
import com.hg365.model.bean.CommonBean;
import com.hg365.model.bean.UserInfo;
import com.hg365.presenter.RoadSidePresenter;
import com.hg365.contract.ListRefreshContract;
import com.hg365.util.ClickHelper;
import com.hg365.util.DialogHelper;
import com.hg365.util.ToastUtil;
import com.hg365.util.UserPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActAddRoadSideResuceService extends BaseActivity<RoadSidePresenter> implements ListRefreshContract.ListRefreshContractView {

    @BindView(R.id.et_phoneNum)
    EditText mEtPhoneNum;

    @BindView(R.id.et_reportername)
    EditText mEtReportername;

    @BindView(R.id.tv_rights_ticket)
    TextView mTvRightsTicket;

    @BindView(R.id.et_resuce_type)
    TextView mTvResuceType;

    @BindView(R.id.tv_caseLocation)
    TextView mTvCaseLocation;

    @BindView(R.id.et_destination)
    EditText mEtDestination;

    @BindView(R.id.lay_destination)
    LinearLayout mLayDest;

    @BindView(R.id.btn_ok)
    Button mBtnOk;

    @BindView(R.id.spinner_cartype)
    Spinner mSpinnerCarType;

    @BindView(R.id.tv_servicePrice)
    TextView mTvServicePrice;

    @BindView(R.id.et_bd_mobile)
    EditText mEtBdMobile;

    @BindView(R.id.btn_search_bd)
    Button mBtnBdSearch;

    @BindView(R.id.lay_bd_info)
    LinearLayout mLayBdInfo;
    @BindView(R.id.roadside_rescue_bd_note)
    TextView mTvNote;
    @BindView(R.id.lay_rights)
    LinearLayout mLayRights;

    @BindView(R.id.tv_bd_carno)
    TextView mTvBdCarNo;
    @BindView(R.id.tv_vinNo)
    TextView mTvBdVinNo;
    @BindView(R.id.tv_bd_no)
    TextView mTvBdNo;


    private ArrayAdapter<CommonBean> carTypeAdapter;
    /**
     * Key of the rescue type from the intent; it controls the destination row and is sent with
     * every request.
     */
    private String rescueType = "";
    private UserInfo currentUser;
    /**
     * Car number from the intent, sent only in bdMode as bdchepai.
     */
    private String carNo;
    /**
     * Set by showListItems to true once a lookup returns at least one item; it chooses the submit
     * path and which checks run.
     */
    private boolean bdMode=false;

    @Override
    protected void initViews() {
        buildComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_add_roadsiderecuse_service;
    }

    @Override
    protected int getToolbarMode() {
        return 2;
    }

    /**
     * Keys run from 1 to 7, each with its display label; the key of the selected entry is sent as
     * carType.
     */
    private List<CommonBean> buildCarTypes() {
        List<CommonBean> types = new ArrayList<>();
        types.add(new CommonBean("1", "小型客车"));
        types.add(new CommonBean("2", "中型客车"));
        types.add(new CommonBean("3", "大型客车"));
        types.add(new CommonBean("4", "微型客车"));

        types.add(new CommonBean("5", "轻型货车"));
        types.add(new CommonBean("6", "中型货车"));
        types.add(new CommonBean("7", "重型货车"));

        return types;
    }

    private void submitRequest() {
        // The user here comes from UserPreferences, while initData fills the contact fields from
        // App's user info.
        UserInfo user = UserPreferences.getInstance(this).getUserInfo();

        String reporterName = mEtReportername.getText().toString();
        String mobile = mEtPhoneNum.getText().toString();

        // The rights ticket id is kept in the view's tag by onActivityResult and is null until a
        // ticket is picked.
        String rightsId=(String)mTvRightsTicket.getTag();

        String caseLocation = mTvCaseLocation.getText().toString();
        String dest = mEtDestination.getText().toString();

        // The adapter holds the CommonBean items from buildCarTypes, so the selected item's key is
        // the car type code.
        String carType = ((CommonBean) mSpinnerCarType.getSelectedItem()).getKey();

       // These are read from the bd info panel, which a lookup filled, and they are sent only in
       // bdMode.
       String policyNo=mTvBdNo.getText().toString() ;
        String vinNo=mTvBdVinNo.getText().toString() ;

        if (TextUtils.isEmpty(carType)) {
            ToastUtil.showErrorToast(activity, "请选择车型！");
            return;
        }

        // Fields common to both requests; each path below adds its own extras.
        Map<String, String> params = new HashMap<>();
        params.put("userId", user.getUserId());
        params.put("reporterName", reporterName);
        params.put("caseLocation", caseLocation);
        params.put("destination", dest);
        params.put("rescueType", rescueType);
        params.put("carType", carType);
        params.put("phoneNum", mobile);

        // In bdMode the request goes out without checking the contact name, phone or rights
        // ticket, and it carries the bd car number, policy number and VIN.
        if(bdMode){
            params.put("bdchepai", carNo);
            params.put("policyNumber", policyNo);
            params.put("vinNo",vinNo);

            presenter.submitUprescueInfo(params);
        }else {
            // Without a bd match, the contact name, the phone and a chosen rights ticket are all
            // required, checked in that order; the first empty one shows a toast and stops the
            // submit.
            if (TextUtils.isEmpty(reporterName)) {
                ToastUtil.showErrorToast(activity, "请输入联系人！");
                return;
            }


            if (TextUtils.isEmpty(mobile)) {
                ToastUtil.showErrorToast(activity, "请输入联系人电话号码！");
                return;
            }

            if (TextUtils.isEmpty(rightsId)) {
                ToastUtil.showErrorToast(this, "请选择权益券！");
                return;
            }


            // The ticket id is sent only on this path.
            params.put("youhuijuanId", rightsId);
            presenter.submitQyuprescueInfo(params);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 matches the rights-ticket picker opened in initData, and -1 is RESULT_OK,
        // so a cancelled pick leaves the current ticket unchanged.
        if (requestCode == 2 && resultCode == -1) {
            String id = data.getStringExtra("id");
            String name = data.getStringExtra("useCondition");
            // The useCondition text is shown as a negative amount, and the id stored in the tag is
            // what submitRequest sends.
            mTvRightsTicket.setText("-¥" + name);

            mTvRightsTicket.setTag(id);
        }
    }

    @Override
    protected void initData() {
        enableHomeAsUp();
        setToolbarTitle("填写订单");

        mTvServicePrice.setText("¥0");

        // currentUser is kept so that showListItems can restore its mobile number when a lookup
        // returns nothing.
        currentUser = App.initThirdParty().getUserInfo();
        mTvNote.setText(Html.fromHtml(getResources().getString(R.string.roadside_rescue_bd_note)));


        mEtPhoneNum.setText(currentUser.getMobile());
        mEtReportername.setText(currentUser.getRealName());


        carTypeAdapter = new ArrayAdapter<>(this, R.layout.item_spinner, android.R.id.text1, buildCarTypes());
        mSpinnerCarType.setAdapter(carTypeAdapter);

        String dest = getIntent().getStringExtra("Dest");
        // The caller must pass a ResuceType extra, because it is used below without a null check.
        CommonBean resuceType = getIntent().getParcelableExtra("ResuceType");
        String caseLocation = getIntent().getStringExtra("CaseLocation");
        carNo = getIntent().getStringExtra("CarNo");


        if (dest != null) {
            mEtDestination.setText(dest);
        }

        mTvResuceType.setText(resuceType.getValue());
        rescueType = resuceType.getKey();
        // Only types 5 and 6 take a destination; for any other type the field is cleared, so
        // submitRequest sends an empty destination.
        if (rescueType.equals("5") || rescueType.equals("6")) {
            mLayDest.setVisibility(View.VISIBLE);
        } else {
            mLayDest.setVisibility(View.GONE);
            mEtDestination.setText("");
        }

        if (caseLocation != null) {
            mTvCaseLocation.setText(caseLocation);
        }

        ClickHelper.setDebouncedClickListener(mBtnOk, new ClickHelper.OnDebouncedClickListener() {
            @Override
            public void onClick() {
                submitRequest();
            }
        });

        ClickHelper.setDebouncedClickListener(mBtnBdSearch, new ClickHelper.OnDebouncedClickListener() {
            @Override
            public void onClick() {
                String code = mEtBdMobile.getText().toString();
                // The number is only checked for emptiness before the lookup.
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showErrorToast(activity, "无效的手机号码");
                    return;
                }

                presenter.queryBdInfo(code);
            }
        });

        ClickHelper.setDebouncedClickListener(mTvRightsTicket, new ClickHelper.OnDebouncedClickListener() {
            @Override
            public void onClick() {
                Intent intent = new Intent();
                intent.setClass(ActAddRoadSideResuceService.this, ActSelectRightsTicketRoadSideResuce.class);
                // Request code 2 is handled in onActivityResult.
                startActivityForResult(intent, 2);
            }
        });
    }

    @Override
    public void showError(String message) {
        // Both error callbacks show a warning and hide the loading indicator, so a failed request
        // does not leave it on screen.
        showWarning(message);
        hideLoading();
    }

    @Override
    public void showToast(String message) {
        showWarning(message);
        hideLoading();
    }

    @Override
    public void onLoadFinished() {
        hideLoading();
        // Pressing the dialog's confirm button finishes this activity.
        DialogHelper.showConfirmDialog(this, "", "道路救援申请订单发送成功！", "确定", null, R.mipmap.ic_more_menu_selected, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        }, null, true).show();
    }

    @Override
    public void showListItems(List items) {
        hideLoading();

        // A null or empty result means there is no bd record. The rights panel comes back, the
        // contact name is cleared and the user's own mobile is restored.
        if(items==null || items.size()==0) {
            mLayRights.setVisibility(View.VISIBLE);
            mLayBdInfo.setVisibility(View.GONE);
            bdMode=false;

            mEtReportername.setText("");
            mEtPhoneNum.setText(currentUser.getMobile());

        } else {
            // bdMode is set for any non-empty list, but the panel and the contact fields are
            // filled only when the first item is a BdInfo.
            bdMode=true;
            mLayRights.setVisibility(View.GONE);
            mLayBdInfo.setVisibility(View.VISIBLE);

            // Only the first item is used, and any further items are ignored.
            Object item=items.get(0);

            if(item instanceof BdInfo){
                bdMode=true;
                BdInfo bd= (BdInfo)items.get(0);

                mTvBdCarNo.setText(bd.getCarNum());
                mTvBdVinNo.setText(bd.getFrameNum());
                mTvBdNo.setText(bd.getPolicyNum());

                mEtPhoneNum.setText(bd.getCustomerMobile());
                mEtReportername.setText(bd.getCustomerName());
            }
        }
    }

}
