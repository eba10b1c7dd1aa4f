/*
 * Shows a form for an oil card number. It runs in edit mode when an OilCard arrives as the "Data"
 * extra and in add mode otherwise. initData sets the title, button text and success toast for the
 * mode, then wires the throttled submit button, which calls the presenter's editOilCard with the
 * card's id, or addOilCard. When the presenter reports onOilCardSaved, the activity returns
 * RESULT_OK and closes.
 */
package com.hg365.ui.custom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.hg365.R;
import com.hg365.app.App;
import com.hg365.base.BaseActivity;
import com.hg365.model.bean.OilCard;
import com.hg365.presenter.OilCardPresenter;
import com.hg365.presenter.contract.OilCardContract;

import java.util.concurrent.TimeUnit;

public class ActAddMyOilCards extends BaseActivity<OilCardPresenter> implements OilCardContract.OilCardView{

    @BindView(R.id.et_card_no)
    EditText mEtCardNo;

    @BindView(R.id.button_ok)
    Button btnOK;

    /**
     * Card being edited; null keeps the screen in add mode, and the submit handler branches on it.
     */
    private OilCard oilCard = null;

    private String toastMessage = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBackButton();


    }

    @Override
    protected void initInjector() {
        buildAppComponent().inject(this);
    }


    /**
     * Read once from the app-wide user info when the submit button is wired, not on each click.
     */
    private String userId;

    @Override
    protected void initData() {

        Intent intent = getIntent();
        // The success text is picked here and shown later by onOilCardSaved, so it must be set
        // before any submit.
        if (intent != null && intent.getParcelableExtra("Data") != null) {
            this.oilCard = intent.getParcelableExtra("Data");
            mEtCardNo.setText(oilCard.getOilCardNum());
            setToolbarTitle("编辑油卡");
            btnOK.setText("确认修改");
            toastMessage = "编辑成功！";
        } else {
            btnOK.setText("确认添加");
            toastMessage = "添加油卡成功！";
            setToolbarTitle("添加油卡");
        }

        initSubmitButton();
    }

    private void initSubmitButton() {

        userId = App.getInstance().getUserInfo().getUserId();


        // RxBinding passes at most one click per second, which limits duplicate submits.
        com.jakewharton.rxbinding.view.RxView.clicks(btnOK).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {

                String oilCardNo = mEtCardNo.getText().toString();
                // Only an empty field is rejected; a number made of spaces passes and is sent
                // exactly as typed.
                if (TextUtils.isEmpty(oilCardNo)) {
                    loadingDialog.showToast("加油卡号不能为空！");
                    return;
                }

                if (oilCard != null) {
                    presenter.editOilCard(userId, oilCardNo, oilCard.getId());

                } else {
                    presenter.addOilCard(userId, oilCardNo);
                }

            }
        });
    }

    @Override
    protected int getLayoutMode() {
        return 2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_add_myoilcards;
    }

    @Override
    public void showError(String error) {
        super.showError(error);
    }

    /**
     * The presenter's onOilCardSaved marks success: show the mode's toast, return RESULT_OK and
     * close.
     */
    @Override
    public void onOilCardSaved() {
        loadingDialog.showToast(toastMessage);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Every loading message is replaced by the fixed submitting text, whatever the caller passed.
     */
    @Override
    public void showLoading(String message) {
        super.showLoading("正在提交...");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
