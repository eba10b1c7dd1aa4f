/*
 * Runs the car-inspection request screen: the user picks one of their cars, enters a seat count
 * and optionally the last four ID-card characters, then submits these to the presenter. A car
 * chosen in the selector activity is stored by onActivityResult and only applied in onResume,
 * where refreshSelectedCar re-reads it from CarServiceHelper and falls back to the default car.
 * The presenter answers through onResult or showError. onResult keeps the service price and uses
 * the result type to open the order form directly, ask for confirmation first, or do nothing.
 */
package com.hg365.ui.custom.fragment.main;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.hg365.R;
import com.hg365.base.BaseFragment;
import com.hg365.car.CarServiceHelper;
import com.hg365.component.ImageLoader2;
import com.hg365.model.bean.CarCheckResult;
import com.hg365.model.bean.MyCar;
import com.hg365.presenter.CarCheckPresenter;
import com.hg365.presenter.contract.CarCheckContract;
import com.hg365.ui.custom.activity.ActAddCarCheckForm;
import com.hg365.ui.custom.activity.ActSelectorMyCar;
import com.hg365.ui.view.ImageDialog;
import com.hg365.util.common.ClickUtils;
import com.hg365.util.common.CommonUtils;
import com.hg365.util.common.DialogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FragmentCarCheck extends BaseFragment<CarCheckPresenter> implements CarCheckContract.CarCheckView {
    /**
     * Bundle key for the caller's type, used both for the creation arguments and for the saved
     * state.
     */
    private static final String ARG_FROM = "arg_from";
    @BindView(R.id.btn_select_car)
    ImageView mBtnSelectMyCar;
    @BindView(R.id.tv_carcheck_from_exemption_doc)
    TextView mTvDocHelp;
    @BindView(R.id.tv_cardNum)
    TextView mTvCarNum;
    @BindView(R.id.tv_carModel)
    TextView mTvCarModel;
    @BindView(R.id.tv_idCard)
    TextView mTvIdCard;
    @BindView(R.id.btn_ok)
    Button mBtnOk;
    @BindView(R.id.et_checktype)
    EditText mEtCheckType;
    /**
     * Read from the arguments in initListener and written back in onSaveInstanceState.
     */
    private int fromType;
    /**
     * Type from the latest check result, forwarded to the order form.
     */
    private String carCheckType;
    /**
     * Price from the latest check result; stays empty until the first result arrives.
     */
    private String servicePrice = "";
    /**
     * Tags the car-selector request so onActivityResult can recognise its answer.
     */
    private final int requestCode = 210;
    /**
     * Raw car returned by the selector; it is only used as an id source when refreshSelectedCar
     * runs.
     */
    private MyCar selectedCarResult = null;
    /**
     * Car currently shown and submitted, re-resolved on every resume.
     */
    private MyCar selectedCar=null;

    public static FragmentCarCheck newInstance(int from) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_FROM, from);
        FragmentCarCheck fragment = new FragmentCarCheck();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initListener() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            fromType = bundle.getInt(ARG_FROM);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshSelectedCar();
    }

    @Override
    protected void initView() {
        // Dependency injection has to happen here so that presenter and the other injected members
        // exist before lazyLoad installs the listeners.
        buildComponent().injectCarCheck(this);
    }

    @Override
    protected void lazyLoad() {
        // The submit handler checks the car number first, then the ID card, then the seat count,
        // and stops at the first failure with a toast and focus on that field.
        ClickUtils.setThrottleClickListener(mBtnOk, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                String carNum = mTvCarNum.getText().toString();
                if (TextUtils.isEmpty(carNum.trim())) {
                    dialogHelper.showToast("请选择我的爱车！");
                    mBtnSelectMyCar.requestFocus();
                    return;
                }
                String idCard = mTvIdCard.getText().toString();
                // The ID card is optional: empty text passes, but non-empty text must be exactly
                // four characters after trimming, so "123" fails.
                if (!TextUtils.isEmpty(idCard) && idCard.trim().length()!=4) {
                    mTvIdCard.requestFocus();
                    dialogHelper.showToast("请填写身份证后四位！");
                    return;
                }
                String checkType = mEtCheckType.getText().toString();
                if(TextUtils.isEmpty(checkType)){
                    dialogHelper.showToast("座位数不能为空！");
                    mEtCheckType.requestFocus();
                    return;
                }
                // Accepts "100", the two-digit numbers 10 to 99 without a leading zero, and the
                // single digits 1 to 9. For example, "0", "101", "007" and "-1" fail.
                if(!isValidSeatCount(checkType)){
                    dialogHelper.showToast("请输入100以内的正整数！");
                    mEtCheckType.requestFocus();
                    return;
                }
                // idCard is sent even when empty; the car id comes from selectedCar, not from the
                // displayed text.
                Map<String, String> params = new HashMap<>();
                params.put("carNum", carNum);
                params.put("checkType", checkType);
                params.put("userId", userInfo.getUserId());
                params.put("idCard", idCard);
                params.put("carId",selectedCar.getId());
                // This loading indicator is dismissed either in onResult or in showError.
                showLoadingDefault();
                presenter.queryCarCheckPre(params);
            }
        });
        String idCard = userInfo.getIdCard();
        if (idCard != null && !TextUtils.isEmpty(idCard)) {
            // Shows the stored ID card's last four characters. For example, "ABCD1234" is shown as
            // "1234".
            mTvIdCard.setText(idCard.substring(idCard.length() - 4));
        }
        // The button and both car text views all open the same selector, so tapping anywhere on
        // the car row works.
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

        ClickUtils.setThrottleClickListener(mTvCarModel, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                openCarSelector();
            }
        });

        ClickUtils.setThrottleClickListener(mTvDocHelp, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                // Opens a dialog that shows a bundled image with a fixed title, as help for the
                // exemption process.
                ImageView imageView =new ImageView(context);
                ImageLoader2.loadImageDirect(context, R.mipmap.ic_simple_u512, imageView);
                new ImageDialog(context).show(imageView,"六年免检办理条件及办理流程");
            }
        });
    }

    /**
     * Hides the keyboard and starts the car selector for a result; when a car is shown, its id
     * goes along as the "carId" extra.
     */
    private void openCarSelector(){
        hideSoftKeyboard();
        Intent intent = new Intent();
        if(selectedCar!=null) {
            intent.putExtra("carId", selectedCar.getId());
        }
        intent.setClass(getActivity(), ActSelectorMyCar.class);
        startActivityForResult(intent, requestCode);
    }

    private boolean isValidSeatCount(String seatCount){
        // The ^ and $ anchors make find() match only when the whole string matches, not a
        // substring.
        Pattern pattern = Pattern.compile("^(100|[1-9]\\d|[1-9])$");
        Matcher matcher = pattern.matcher(seatCount);
        return matcher.find() && !TextUtils.isEmpty(seatCount);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Answers to other requests, or cancelled selections, leave the previous pick in place.
        // The chosen car is read under the "Data" key and shown in onResume, which runs after this
        // callback.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
           selectedCarResult = intent.getParcelableExtra("Data");
        }
    }

    @Override
    public void showList(List datas) {

    }

    @Override
    public void onStringListLoaded(List<String> datas) {

    }

    /**
     * "2" asks for confirmation first: confirming opens the form and cancelling clears the inputs.
     * "1" opens the form at once. Any other type is only stored.
     */
    private void handleCarCheckType(String type) {
        carCheckType = type;
        if (type.equals("2")) {
            DialogUtils.createConfirmDialog(context, "",
                    "已超出六年免检范围，建议你上线检测，是否继续下单?",
                    "办理", "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            goToCheckForm();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            clearInputs();
                        }
                    }, false).show();
        } else if (type.equals("1")) {
            goToCheckForm();
        }
    }

    /**
     * Passes the seat count, the car, the check type, the price and, only when non-empty, the ID
     * text to the form, then clears the inputs so the screen is blank when the user comes back.
     */
    private void goToCheckForm() {
        Intent intent = new Intent();
        String idCard = mTvIdCard.getText().toString();
        mTvCarNum.getText().toString();
        intent.putExtra("checkType", mEtCheckType.getText().toString());
        intent.putExtra("myCar",selectedCar);
        intent.putExtra("carCheckType", carCheckType);
        intent.putExtra("servicePrice",servicePrice);
        if (!TextUtils.isEmpty(idCard))
            intent.putExtra("idCard", idCard);
        intent.setClass(context, ActAddCarCheckForm.class);
        startActivity(intent);
        clearInputs();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_carcheck;
    }

    /**
     * Only the ID-card and seat-count fields are cleared; the selected car stays.
     */
    private void clearInputs() {
        mTvIdCard.setText("");
        mEtCheckType.setText("");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt(ARG_FROM, fromType);
    }

    @Override
    public void showError(String errorMsg) {
        // Dismisses the loading indicator that was shown on submit.
        hideLoading();
        showToast(errorMsg);
    }

    /**
     * Trace: a picked car with id X is reloaded through getCarById(X). If it is no longer found,
     * the default car is used; if there is no default either, both fields are cleared.
     */
    private void refreshSelectedCar(){
        selectedCar = selectedCarResult;
        if(selectedCar==null){
            selectedCar = CarServiceHelper.getDefaultCar();
        }else{
            selectedCar = CarServiceHelper.getCarById(selectedCar.getId());
        }
        if(selectedCar==null){
            selectedCar = CarServiceHelper.getDefaultCar();
        }
        if(selectedCar==null) {
            mTvCarNum.setText("");
            mTvCarModel.setText("");
            return;
        }
        mTvCarNum.setText(selectedCar.getCarNumber());
        // A null brand or model becomes empty text, so brand null with model "M" shows " M".
        mTvCarModel.setText(CommonUtils.nullToEmpty(selectedCar.getBrandName()) + " " + CommonUtils.nullToEmpty(selectedCar.getModelName()));
    }

    @Override
    public void onResult(Object data) {
        hideLoading();
        if (data instanceof CarCheckResult) {
            CarCheckResult carCheckResult = (CarCheckResult) data;
            // The price is stored before handling the type, because goToCheckForm reads it.
            this.servicePrice = carCheckResult.getServicePrice();
            handleCarCheckType(carCheckResult.getType());
        }
    }
}
