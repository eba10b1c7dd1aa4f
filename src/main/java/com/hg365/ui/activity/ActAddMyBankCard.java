/*
 * Collects bank card details and checks them against an SMS code; the form is prefilled from a
 * card passed in the intent under "Data", or else only with the user's mobile. The code button
 * asks the presenter to send a code. The confirm button checks the mobile format and that a code
 * was typed, then asks the presenter to check the code. The whole form is validated and sent to
 * presenter.addBankCard only from the onSuccess callback, and showLoading opens the confirmation
 * dialog.
 */
package com.hg365.ui.activity;

import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.BindView;

import com.hg365.R;
import com.hg365.app.App;
import com.hg365.base.BaseActivity;
import com.hg365.model.bean.BankCard;
import com.hg365.model.bean.CommonBean;
import com.hg365.model.bean.UserInfo;
import com.hg365.presenter.BankCardPresenter;
import com.hg365.contract.BankCardContract;
import com.hg365.util.ClickHelper;
import com.hg365.util.IdCardUtil;
import com.hg365.util.PhoneUtils;
import com.hg365.util.ResendCodeTimer;
import com.hg365.util.ToastUtil;
import com.jakewharton.rxbinding.view.RxView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class ActAddMyBankCard extends BaseActivity<BankCardPresenter>
        implements BankCardContract.BankCardContractView {


    @BindView(R.id.layout_bg)
    LinearLayout layoutBg;
    @BindView(R.id.et_cardno)
    EditText mEtCardNo;
    @BindView(R.id.et_idcard)
    EditText mEtIdCard;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_bank_name)
    EditText mEtBankName;
    @BindView(R.id.tv_cardtype)
    Spinner mSpinner;
    @BindView(R.id.et_mobile)
    EditText mEtMobile;
    @BindView(R.id.et_vcode)
    EditText mEtVCode;
    @BindView(R.id.btn_ok)
    Button mBtnOk;
    @BindView(R.id.btn_get_vcode)
    Button mBtnGetVcode;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    ArrayAdapter<CommonBean> cardTypeAdapter;
    String remark = "";
    private BankCard bankCard;
    /**
     * Set in initBase from App.initThirdParty().getUserInfo(); validateAndSubmit takes the userId
     * from it, so initBase must run before any submit.
     */
    private UserInfo userInfo = null;

    @Override
    protected int getLayoutId() {
        return R.layout.act_add_bankcard;
    }
    @Override
    protected void initViews() {
        buildComponent().inject(this);
    }

    @Override
    protected void initData() {
        // May be null; initBase treats a non-null card as one to prefill the form with.
        bankCard = getIntent().getParcelableExtra("Data");
        enableHomeAsUp();
        setToolbarTitle("添加银行卡");
        initBase();
    }

    /**
     * Builds the two spinner entries, keyed "20" for debit card and "30" for credit card; the key
     * is what validateAndSubmit sends as lx, and this order fixes spinner positions 0 and 1.
     */
    private List<CommonBean> ensureToolbarVisible() {
        List<CommonBean> cardTypes = new ArrayList<>();
        cardTypes.add(new CommonBean("20", "借记卡"));
        cardTypes.add(new CommonBean("30", "信用卡"));
        return cardTypes;
    }
    private void initBase() {


        // throttleFirst lets the first tap through and drops further taps within one second.
        RxView.clicks(layoutBg).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                hideKeyboard();
            }
        });
        userInfo = App.initThirdParty().getUserInfo();
        String mobile = PhoneUtils.valueOrEmpty(userInfo.getMobile());
        String name = PhoneUtils.valueOrEmpty(userInfo.getRealName());
        String idCard = PhoneUtils.valueOrEmpty(userInfo.getIdCard());

        cardTypeAdapter = new ArrayAdapter<CommonBean>(this, R.layout.item_spinner, android.R.id.text1, ensureToolbarVisible());

        mSpinner.setAdapter(cardTypeAdapter);

        // With a card from the intent, every field and the spinner come from it; without one, only
        // the mobile is filled from the user info and the rest stay blank.
        if (bankCard != null) {
            mEtCardNo.setText(bankCard.getCardNum());
            mEtIdCard.setText(bankCard.getIdCard());
            mEtName.setText(bankCard.getName());
            mEtMobile.setText(bankCard.getMobile());
            mEtBankName.setText(bankCard.getBelong());
            // The empty-string prefix turns getLx into text so it can be matched against each
            // spinner item's toString in selectSpinnerItem.
            selectSpinnerItem("" + bankCard.getLx());
        }else{
            mEtMobile.setText(mobile);
        }

        // An empty mobile returns before ResendCodeTimer is started, so the timer only runs when a
        // send request follows; this send and the confirm button's check both use code type "4".
        ClickHelper.setDebouncedClickListener(mBtnGetVcode, new ClickHelper.OnDebouncedClickListener() {
            @Override
            public void onClick() {
                String mobile = mEtMobile.getText().toString();
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtil.showErrorToast(activity, "请输入手机号");
                    return;
                }
                new ResendCodeTimer(activity, 60000, 1000, mBtnGetVcode, 60).start();
                presenter.sendVerifyCode(mobile, "4");
            }
        });
        // Only the mobile format and a non-empty code are checked here; the other fields are
        // checked in validateAndSubmit, which runs from onSuccess.
        RxView.clicks(mBtnOk).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                hideKeyboard();

                String mobile = mEtMobile.getText().toString();
                if (!PhoneUtils.isValidPhoneNumber(mobile)) {
                    ToastUtil.showErrorToast(activity, "无效的手机号码");
                    return;
                }
                String vcode = mEtVCode.getText().toString();
                if (TextUtils.isEmpty(vcode)) {
                    ToastUtil.showErrorToast(activity, "请输入验证码");
                    return;
                }
                presenter.checkVerifyCode(mobile, vcode, "4");
            }
        });

        mEtCardNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Selects the first adapter item whose toString equals cardType; if nothing matches, the loop
     * ends and the spinner keeps its current selection.
     */
    private void selectSpinnerItem(String cardType) {
        int n = cardTypeAdapter.getCount();
        for (int i = 0; i < n; i++) {
            CommonBean r = cardTypeAdapter.getItem(i);
            String v = r.toString();
            if (TextUtils.equals(cardType, v)) {
                mSpinner.setSelection(i, true);
                break;
            }
        }
    }

    /**
     * Checks fields in form order and stops at the first failure with a toast, so only one error
     * shows at a time. A ParseException from IdCardUtil counts as an invalid ID number. On success
     * the values go into a map with userId from the stored user info and preference fixed at "0".
     */
    private void validateAndSubmit() {
        String name = mEtName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showErrorToast(activity, "请输入身份证姓名");
            return;
        }
        String idno = mEtIdCard.getText().toString();
        try {
            if (!IdCardUtil.isValidIdCard(idno)) {
                ToastUtil.showErrorToast(activity, "请输入有效的身份证号码");
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            ToastUtil.showErrorToast(activity, "请输入有效的身份证号码");
            return;
        }
        String cardNo = mEtCardNo.getText().toString();
        if (TextUtils.isEmpty(cardNo)) {
            ToastUtil.showErrorToast(activity, "请输入银行卡号");
            return;
        }
        String belong = mEtBankName.getText().toString();
        if (TextUtils.isEmpty(belong)) {
            ToastUtil.showErrorToast(activity, "请输入所属银行");
            return;
        }
        // The spinner holds the two entries from ensureToolbarVisible, so a selection exists and
        // its key is "20" or "30".
        String cardType = ((CommonBean)mSpinner.getSelectedItem()).getKey();
        if (TextUtils.isEmpty(cardType)) {
            ToastUtil.showErrorToast(activity, "请选择银行卡类型");
            return;
        }
        String mobile = mEtMobile.getText().toString();
        if (!PhoneUtils.isValidPhoneNumber(mobile)) {
            ToastUtil.showErrorToast(activity, "无效的手机号码");
            return;
        }
        String vcode = mEtVCode.getText().toString();
        if (TextUtils.isEmpty(vcode)) {
            ToastUtil.showErrorToast(activity, "请输入验证码");
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("userId", userInfo.getUserId());
        params.put("mobile", mobile);
        params.put("idCard", idno);
        params.put("name", name);
        params.put("cardNum", cardNo);
        params.put("belong", belong);
        params.put("lx", cardType);
        params.put("preference", "0");
        presenter.addBankCard(params);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getToolbarType() {
        return 2;
    }

    @Override
    public void showBankCards(List<BankCard> list) {

    }

    @Override
    public void showError(String s) {
        hideLoading();
        showWarning(s);
    }

    @Override
    public void showLoading() {
        // Here the add result is shown: the loading state is cleared and the success dialog opens.
        hideLoading();
        showConfirmDialog("银行卡号添加成功!");
    }

    @Override
    public void hideLoading2() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void onSuccess() {
        // onSuccess does not submit directly; it hands over to validateAndSubmit, which may still
        // stop on a field error.
        validateAndSubmit();
    }
}
