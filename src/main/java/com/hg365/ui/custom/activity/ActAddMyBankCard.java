/*
 * Collects bank card details and adds the card after SMS verification. initForm pre-fills the form
 * from a BankCard passed as "Data", or from the user's mobile when none is given. It also fills
 * the card-type spinner and wires the code button, the OK button and a background tap that hides
 * the keyboard. The OK button checks only the phone number and the code. submitCard then checks
 * every field and sends the card through addBankCard, and onRefreshComplete reports success.
 * userInfo2 is set in initForm and read again in submitCard, and the countdown timer is cancelled
 * in onDestroy.
 */
package com.hg365.ui.custom.activity;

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
import com.hg365.presenter.contract.BankCardContract;
import com.hg365.util.common.ClickUtils;
import com.hg365.util.common.CommonUtils;
import com.hg365.util.common.IdCardUtil;
import com.hg365.util.common.VCodeTimer;
import com.jakewharton.rxbinding.view.RxView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * Adds a bank card. OK first sends only the phone and SMS code to verifyVCode. The card fields are
 * checked and sent later, in submitCard, which runs only from onLoadMoreComplete.
 */
public class ActAddMyBankCard extends BaseActivity<BankCardPresenter> implements BankCardContract.BankCardView {

    @BindView(R.id.layout_bg)
    LinearLayout layoutBg;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_mobile)
    EditText mEtMobile;
    @BindView(R.id.btn_get_vcode)
    Button mBtnGetVcode;
    @BindView(R.id.et_vcode)
    EditText mEtVCode;
    @BindView(R.id.btn_ok)
    Button mBtnOk;
    @BindView(R.id.et_idcard)
    EditText mEtIdCard;
    @BindView(R.id.et_bank_name)
    EditText mEtBankName;
    @BindView(R.id.tv_cardtype)
    Spinner mSpinner;
    @BindView(R.id.et_cardno)
    EditText mEtCardNo;
    /**
     * The card passed in as "Data". When it is present, its fields pre-fill the form and its type
     * selects the matching spinner entry.
     */
    private BankCard bankCard;
    /**
     * Countdown shown on the code button. A new one replaces it on each tap, and onDestroy cancels
     * it so it stops ticking after the screen is gone.
     */
    private VCodeTimer timer;

    @Override
    protected int getLayoutId() {
        return R.layout.act_add_bankcard;
    }

    @Override
    protected void initInjector() {
        buildAppComponent().inject(this);
    }

    /**
     * The loading dialog is hidden first so it does not stay on screen behind the error message.
     */
    @Override
    public void showError(String error) {
        hideLoading();
        sendErrorMessage(error);
    }

    @Override
    protected int getLayoutMode() {
        return 2;
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showError() {

    }

    @Override
    protected void initData() {
        bankCard = getIntent().getParcelableExtra("Data");

        initBackButton();
        setToolbarTitle("添加银行卡");
        initForm();
    }

    /**
     * Two fixed entries. The key ("20" or "30") is what selectCardType matches and what submitCard
     * sends as "lx". The label is the text the spinner shows.
     */
    private  List<CommonBean> cardTypes()  {

        final List<CommonBean> types  = new ArrayList<>();
        types.add(new CommonBean("20","借记卡"));
        types.add(new CommonBean("30","信用卡"));

        return types;
    }

    ArrayAdapter<CommonBean> spinnerAdapter;
    String lastInput = "";
    private void initForm() {
        // throttleFirst passes the first tap and drops any further taps within one second.
        RxView.clicks(layoutBg).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                hideKeyboard();
            }
        });
        // Cached in a field because submitCard reads userId from it later.
        userInfo2 = App.getInstance().getUserInfo();

        // Null profile fields become empty strings before they reach the form.
        String tel = CommonUtils.nullToEmpty(userInfo2.getMobile());
        String realName = CommonUtils.nullToEmpty(userInfo2.getRealName());
        final String idcard = CommonUtils.nullToEmpty(userInfo2.getIdCard());

        // The adapter must be set before selectCardType runs, because that method scans it.
        spinnerAdapter = new ArrayAdapter<>(this, R.layout.item_spinner,
                android.R.id.text1,
                cardTypes());
        mSpinner.setAdapter(spinnerAdapter);

        if (bankCard != null) {
            mEtCardNo.setText(bankCard.getCardNum());
            mEtIdCard.setText(bankCard.getIdCard());
            mEtName.setText(bankCard.getName());
            mEtMobile.setText(bankCard.getMobile());
            mEtBankName.setText(bankCard.getBelong());
            // If no key matches, the spinner keeps its current entry.
            selectCardType(""+bankCard.getLx());

        }
        else {
            mEtMobile.setText(tel);
        }

        ClickUtils.setThrottleClickListener(mBtnGetVcode, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {

                // Each tap creates a new 60-second countdown with 1-second ticks, bound to the
                // code button.
                timer = new VCodeTimer(activity, 60000, 1000, mBtnGetVcode, 60);
                timer.start();

                String number = mEtMobile.getText().toString();
                if (TextUtils.isEmpty(number)) {
                    loadingDialog.showToast("请输入手机号");
                    return;
                }

                // Uses the same type code "4" that the OK handler passes to verifyVCode.
                presenter.sendVerificationCode(number, "4");
            }
        });

        // Only the phone format and a non-empty code are checked here. The card fields are checked
        // later, in submitCard.
        RxView.clicks(mBtnOk).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                hideKeyboard();

                String number = mEtMobile.getText().toString();
                if (!CommonUtils.isValidPhone(number)) {
                    loadingDialog.showToast("无效的手机号码");
                    return;
                }
                String vcode = mEtVCode.getText().toString();
                if (TextUtils.isEmpty(vcode)) {
                    loadingDialog.showToast("请输入验证码");
                    return;
                }

                presenter.verifyVCode(number, vcode, "4");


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
     * Linear scan that selects the first item whose key equals targetKey.
     */
    private void selectCardType(final String targetKey) {

        int count = spinnerAdapter.getCount();
        for (int i = 0; i < count; i++) {
            String curKey = spinnerAdapter.getItem(i).getKey();
            if (TextUtils.equals(targetKey, curKey)) {
                // Passing true animates the change. The break keeps the first match when keys
                // repeat.
                mSpinner.setSelection(i, true);
                break;
            }
        }
    }

    /**
     * The fields are checked in this order: name, ID number, card number, bank name, card type,
     * phone, code. The first failure shows a toast and returns, so nothing is sent. The phone and
     * code are checked again here because they can be edited after OK was tapped.
     */
    private void submitCard() {
        String name = mEtName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            loadingDialog.showToast("请输入身份证姓名");
            return;
        }
        String idNumber = mEtIdCard.getText().toString();
        // A ParseException from the ID check is handled the same way as an invalid number.
        try {
            if (!IdCardUtil.isValidIdCard(idNumber)) {
                loadingDialog.showToast("请输入有效的身份证号码");
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            loadingDialog.showToast("请输入有效的身份证号码");
            return;
        }
        String cardNo = mEtCardNo.getText().toString();
        if (TextUtils.isEmpty(cardNo)) {
            loadingDialog.showToast("请输入银行卡号");
            return;
        }

        String bankName = mEtBankName.getText().toString();
        if (TextUtils.isEmpty(bankName)) {
            loadingDialog.showToast("请输入所属银行");
            return;
        }

        // The selected item is cast to CommonBean. Keys from cardTypes are never empty, so this
        // check only fires if that list changes.
        String cardType = ((CommonBean) mSpinner.getSelectedItem()).getKey();
        if (TextUtils.isEmpty(cardType)) {
            loadingDialog.showToast("请选择银行卡类型");
            return;
        }

        String mobile = mEtMobile.getText().toString();
        if (!CommonUtils.isValidPhone(mobile)) {
            loadingDialog.showToast("无效的手机号码");
            return;
        }

        String vcode = mEtVCode.getText().toString();
        if (TextUtils.isEmpty(vcode)) {
            loadingDialog.showToast("请输入验证码");
            return;
        }

        Map<String, String> parmas = new HashMap<String, String>();
        parmas.put("userId", userInfo2.getUserId());
        parmas.put("mobile", mobile);
        parmas.put("idCard", idNumber);
        parmas.put("name", name);
        parmas.put("cardNum", cardNo);
        parmas.put("belong", bankName);
        parmas.put("lx", "" + cardType);
        // preference is always sent as "0".
        parmas.put("preference", "" + 0);

        presenter.addBankCard(parmas);
    }

    @Override
    protected void onDestroy() {
        // The timer exists only after the code button has been tapped at least once, hence the
        // null check.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onRefreshComplete() {
        // Shows only a success message; the screen stays open.
        hideLoading();
        showMessage("银行卡号添加成功!");
    }

    @Override
    public void onLoadMoreComplete() {
        submitCard();
    }

    @Override
    public void onListLoaded(List<BankCard> results) {

    }

    /**
     * Declared here but assigned in initForm, before any click handler can read it.
     */
    private UserInfo userInfo2 = null;
}
