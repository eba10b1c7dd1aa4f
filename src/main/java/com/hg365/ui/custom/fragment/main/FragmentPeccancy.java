/*
 * Lets the user pick one of their cars and a vehicle type, runs a pre-check for that car through
 * the presenter, and on success opens ActPeccancyInfoMain with the result. A car picked in
 * ActSelectorMyCar comes back into selectedCar in onActivityResult, which Android runs before
 * onResume. refreshSelectedCar then resolves it into currentCar and shows its number and model.
 * The vehicle type starts at the first entry of CommonUtils.getEnergyCarTypes and can be changed
 * through a picker. OK checks both choices, shows loading and calls loadPeccancyPreCheck;
 * onDataLoaded stores the PeccancyPreCheckResult and starts the next screen, while showError only
 * hides the loading and shows the message.
 */
package com.hg365.ui.custom.fragment.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.hg365.R;
import com.hg365.base.BaseFragment;
import com.hg365.presenter.PeccancyPresenter;
import com.hg365.model.bean.CommonBean;
import com.hg365.model.bean.MyCar;
import com.hg365.model.bean.PeccancyPreCheckResult;
import com.hg365.presenter.contract.PeccancyContract;
import com.hg365.ui.custom.activity.ActPeccancyInfoMain;
import com.hg365.ui.custom.activity.ActSelectorMyCar;
import com.hg365.util.common.ClickUtils;
import com.hg365.util.common.ClickUtils.OnThrottleClickListener;
import com.hg365.util.common.CommonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 违章
 */
public class FragmentPeccancy extends BaseFragment<PeccancyPresenter> implements PeccancyContract.PeccancyView {
    @BindView(R.id.btn_ok)
    Button mBtnOk;
    @BindView(R.id.btn_select_car)
    ImageView mBtnSelectMyCar;

    // 车牌号
    @BindView(R.id.tv_cardNum)
    TextView mTvCarNum;

    // 车型
    @BindView(R.id.tv_carModel)
    TextView mTvCarModel;

    // 车辆类型
    @BindView(R.id.tv_car_type)
    TextView mTvCarType;
    /**
     * Request code for ActSelectorMyCar; onActivityResult reads the returned car only when the
     * code matches this value.
     */
    private final int requestCarCode = 240;

    // 来源
    private int fromType;
    /**
     * Vehicle type whose key is sent as carType; lazyLoad sets it to the first type, so it is
     * non-null once the view has loaded.
     */
    private CommonBean selectedCarType = null;
    /**
     * selectedCar holds the raw pick from the selector and is kept until the next pick. currentCar
     * is the car actually used for requests and is recomputed from selectedCar on every onResume.
     */
    private MyCar selectedCar,currentCar = null;

    /**
     * Result of the last pre-check, which openPeccancyInfo passes on to ActPeccancyInfoMain.
     */
    PeccancyPreCheckResult preCheckResult = null;

    /**
     * Hides the loading shown by showLoadingDefault so it does not stay up after a failed request.
     */
    @Override
    public void showError(String msg) {
        hideLoading();
        showToast(msg);
    }

    /**
     * Stores fromType under arg_from; initListener reads it back into the field.
     */
    public static FragmentPeccancy newInstance(int fromType) {
        Bundle args = new Bundle();
        args.putInt("arg_from", fromType);
        FragmentPeccancy fragment = new FragmentPeccancy();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initListener() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            fromType = bundle.getInt("arg_from");
        }

    }

    @Override
    public void onListLoaded(List list) {

    }

    @Override
    public void onStringListLoaded(List<String> list) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_peccancy;
    }

    @Override
    protected void initView() {
        buildComponent().injectPeccancy(this);
    }

    private boolean loading = false;

    @Override
    protected void lazyLoad() {
        ClickUtils.setThrottleClickListener(mBtnOk, new OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                // refreshSelectedCar clears the car number when it finds no car, so non-empty text
                // here means currentCar is set before getId is called below.
                if (TextUtils.isEmpty(mTvCarNum.getText().toString().trim())) {
                    dialogHelper.showToast("请选择我的爱车！");
                    return;
                }
                if (selectedCarType == null) {
                    dialogHelper.showToast("请选择车辆类型！");
                    return;
                }
                // The loading stays up until onDataLoaded or showError hides it.
                showLoadingDefault();
                Map<String, String> map = new HashMap<>();
                map.put("carId", currentCar.getId());
                map.put("userId", userInfo.getUserId());
                map.put("carType", selectedCarType.getKey());
                presenter.loadPeccancyPreCheck(map);
            }
        });

        // The list must be non-empty: get(0) picks the default type, and the picker index options1
        // is mapped straight back into this list.
        final List<CommonBean> carTypes = CommonUtils.getEnergyCarTypes();
        setCarType(carTypes.get(0));
        ClickUtils.setThrottleClickListener(mTvCarType, new OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                // options1 is the index of the chosen row in carTypes, as passed to setPicker
                // below; the other two levels are unused.
                OptionsPickerView carTypePicker = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int option3, View v) {
                        setCarType(carTypes.get(options1));
                    }
                }).build();
                carTypePicker.setPicker(carTypes);
                carTypePicker.setTitleText("选择车辆类型");
                carTypePicker.show();
            }
        });
        ClickUtils.setThrottleClickListener(mBtnSelectMyCar, new OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                openCarSelector();
            }
        });
        ClickUtils.setThrottleClickListener(mTvCarModel, new OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                openCarSelector();
            }
        });
        ClickUtils.setThrottleClickListener(mTvCarNum, new OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                openCarSelector();
            }
        });
    }

    /**
     * Sends the current car's id as carId when a car is set; the picked car returns through
     * onActivityResult under requestCarCode.
     */
    private void openCarSelector() {
        Intent intent = new Intent();
        if (currentCar != null) {
            intent.putExtra("carId", currentCar.getId());
        }
        intent.setClass(getActivity(), ActSelectorMyCar.class);
        startActivityForResult(intent, requestCarCode);
    }

    private void setCarType(CommonBean carType) {
        selectedCarType = carType;
        mTvCarType.setText(carType.getValue());
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshSelectedCar();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 910) {
            showToast("ok");
        }
        if (requestCode == requestCarCode) {
            if (resultCode == Activity.RESULT_OK) {
                // Only stores the pick; refreshSelectedCar updates currentCar and the views when
                // onResume follows.
                selectedCar = data.getParcelableExtra("Data");
            }
        }

    }

    /**
     * Runs from onDataLoaded after preCheckResult is stored, and sends the car id, number, type
     * key and pre-check result to the next screen.
     */
    private void openPeccancyInfo() {
        if (currentCar == null) {
            showToast("爱车不能为空！");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("carId", currentCar.getId());
        intent.putExtra("carNum", currentCar.getCarNumber());
        intent.putExtra("carType", selectedCarType.getKey());
        intent.putExtra("peccancyPreCheckResult", preCheckResult);
        intent.setClass(getActivity(), ActPeccancyInfoMain.class);
        startActivity(intent);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("arg_from", fromType);
    }

    /**
     * Resolves the car to show: the picked car reloaded by id through CarServiceHelper, otherwise
     * the default car. For example, if getCarById returns null for the picked id, the default car
     * is used; if there is no default car either, both text views are cleared.
     */
    private void refreshSelectedCar() {
        currentCar = selectedCar;
        if (currentCar == null) {
            currentCar = com.hg365.car.CarServiceHelper.getDefaultCar();
        } else {
            currentCar = com.hg365.car.CarServiceHelper.getCarById(currentCar.getId());
        }
        if (currentCar == null) {
            currentCar = com.hg365.car.CarServiceHelper.getDefaultCar();
        }
        if (currentCar == null) {
            mTvCarNum.setText("");
            mTvCarModel.setText("");
        } else {
            mTvCarNum.setText(currentCar.getCarNumber());
            // Brand and model are joined with no separator, and each null becomes an empty string.
            mTvCarModel.setText(CommonUtils.nullToEmpty(currentCar.getBrandName()) + CommonUtils.nullToEmpty(currentCar.getModelName()));
        }
    }

    @Override
    public void onDataLoaded(Object data) {
        hideLoading();
        if (data instanceof PeccancyPreCheckResult) {
            preCheckResult = (PeccancyPreCheckResult) data;
            openPeccancyInfo();
        }
    }
}
