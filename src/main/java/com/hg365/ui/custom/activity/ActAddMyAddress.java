/*
 * Lets the user add a new shipping address or edit an existing one. initData fills the form from a
 * MyAddress passed as the "Data" extra, or from the logged-in user's name and mobile when none is
 * given, and then wires two throttled click handlers. Tapping the area text opens ActSelectorArea
 * with request code 500, and onActivityResult stores the chosen region names and ids. The OK
 * handler checks the fields, builds a parameter map and calls editAddress or addAddress on the
 * presenter. onSubmitSuccess then returns RESULT_OK and closes the screen.
 */
package com.hg365.ui.custom.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.hg365.R;
import com.hg365.app.App;
import com.hg365.base.BaseActivity;
import com.hg365.model.bean.Area;
import com.hg365.model.bean.MyAddress;
import com.hg365.model.bean.UserInfo;
import com.hg365.presenter.AddressPresenter;
import com.hg365.presenter.contract.AddressContract;
import com.hg365.util.common.ClickUtils;
import com.hg365.util.common.CommonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActAddMyAddress extends BaseActivity<AddressPresenter> implements AddressContract.AddressView {

    @BindView(R.id.et_name)
    EditText mName;
    @BindView(R.id.et_mobile)
    EditText mEtMobile;
    @BindView(R.id.tv_area)
    TextView mTvArea;
    @BindView(R.id.et_detailaddr)
    EditText mEtDetailAddr;
    @BindView(R.id.btn_ok)
    Button mBtnOk;
    private MyAddress myAddress;
    /**
     * Region ids sent with the form. They are set either from the address being edited or from the
     * area picker's result, and stay null until one of those runs.
     */
    private String provinceId, cityId, areaId;


    @Override
    protected int getLayoutId() {
        return R.layout.act_add_myaddress;
    }

    @Override
    protected void initInjector() {
        buildAppComponent().inject(this);
    }

    @Override
    protected int getLayoutMode() {
        return 2;
    }

    /**
     * This map only receives userId in initData. The submit handler builds and sends its own local
     * map instead.
     */
    final Map<String, String> params = new HashMap<>();

    @Override
    protected void initData() {
        setToolbarTitle("添加地址");
        initBackButton();
        // Null when the screen is opened to add an address. A non-null value puts the screen in
        // edit mode, which also chooses editAddress over addAddress on submit.
        myAddress = getIntent().getParcelableExtra("Data");
        final UserInfo userInfo = App.getInstance().getUserInfo();
        if (myAddress != null) {
            mName.setText(myAddress.getReceiptMan());
            mEtDetailAddr.setText(myAddress.getAddress());
            mEtMobile.setText(myAddress.getMobile());
            provinceId = myAddress.getProvince();
            cityId = myAddress.getCity();
            areaId = myAddress.getArea();
            // The names are joined with no separator, which is the same format onActivityResult
            // writes.
            mTvArea.setText(myAddress.getProvinceName() + myAddress.getCityName() + myAddress.getAreaName());
        } else {
            mName.setText(userInfo.getRealName());
            mEtMobile.setText(userInfo.getMobile());
        }


        params.put("userId", userInfo.getUserId());
        ClickUtils.setThrottleClickListener(mBtnOk, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                hideKeyboard();
                String name = mName.getText().toString();
                String mobile = mEtMobile.getText().toString();
                String detailAddr = mEtDetailAddr.getText().toString();
                // The checks run in a fixed order and stop at the first failure with a single
                // toast: receiver name, mobile present, mobile format, area chosen, then detail
                // address.
                if (TextUtils.isEmpty(name)) {
                    loadingDialog.showToast("收货人不能为空！");
                    return;
                }
                if (TextUtils.isEmpty(mobile)) {
                    loadingDialog.showToast("收货人手机号码不能为空！");
                    return;
                }

                if (!CommonUtils.isValidPhone(mobile)) {
                    loadingDialog.showToast("收货人手机号码格式不正确！");
                    return;
                }
                // The area is judged by its displayed text, not by the stored ids.
                if (TextUtils.isEmpty(mTvArea.getText().toString())) {
                    loadingDialog.showToast("所在区域没有选择！");
                    return;
                }
                if (TextUtils.isEmpty(detailAddr)) {
                    loadingDialog.showToast("详细地址不能为空！");
                    return;
                }

                Map<String, String> params = new HashMap<String, String>();
                params.put("userId", userInfo.getUserId());
                params.put("province", "" + provinceId);
                params.put("city", "" + cityId);
                params.put("area", "" + areaId);
                params.put("address", detailAddr);
                params.put("receiptMan", name);
                params.put("mobile", mobile);
                // Edit mode adds the existing record's id so the presenter updates that record
                // rather than creating a new one.
                if (myAddress != null) {
                    params.put("id", myAddress.getId());
                    presenter.editAddress(params);
                } else
                    presenter.addAddress(params);
            }
        });

        ClickUtils.setThrottleClickListener(mTvArea, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                Intent intent = new Intent();
                intent.setClass(activity, ActSelectorArea.class);
                // The request code 500 must match the check in onActivityResult, or the picked
                // region is ignored.
                startActivityForResult(intent, 500);
            }
        });

    }

    @Override
    public void onSubmitSuccess() {
        // The loading dialog is hidden before finishing. RESULT_OK tells the launching screen that
        // the save succeeded.
        hideLoading();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onListLoaded(List list) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the current region untouched.
        if (requestCode == 500 && resultCode == RESULT_OK) {
            Area province = data.getParcelableExtra("province");
            Area city = data.getParcelableExtra("city");
            Area county = data.getParcelableExtra("county");
            // Each missing level is skipped. For example, a result with a province and a city but
            // no county shows the two names joined and sets areaId to "".
            String area = "";
            if (province != null) area = province.getAreaName();
            if (city != null) area += city.getAreaName();
            if (county != null) area += county.getAreaName();
            mTvArea.setText(area);

            // The ids are rebuilt from the same result so they stay in step with the text shown in
            // mTvArea.
            provinceId = province != null ? "" + province.getId() : "";
            cityId = city != null ? "" + city.getId() : "";
            areaId = county != null ? "" + county.getId() : "";
        }

    }
}
