/*
 * Lets the user add a new oil card number or edit an existing one. If the launching intent carries
 * a parcelable "Data" card, initData switches to edit mode and pre-fills the number; otherwise the
 * screen is in add mode. ensureToolbarVisible then reads the logged-in user's id and attaches the
 * confirm handler. That handler rejects an empty number and calls the presenter's edit or add
 * method. When the presenter reports completion, onComplete shows the mode's message, returns
 * RESULT_OK and closes.
 */
package com.hg365.ui.activity;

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
import com.hg365.model.bean.UserInfo;
import com.hg365.presenter.OilCardPresenter;
import com.hg365.contract.ProgressContract;
import com.hg365.util.ToastUtil;

import java.util.concurrent.TimeUnit;

public class ActAddMyOilCards extends BaseActivity<OilCardPresenter> implements ProgressContract.ProgressContractView {

    @BindView(R.id.et_card_no)
    EditText mEtCardNo;

    @BindView(R.id.button_ok)
    Button btnOK;

    private String userId;

    /**
     * Non-null only in edit mode, and it decides whether confirm calls editOilCard or addOilCard.
     */
    private OilCard oilCard = null;
    /**
     * Set by initData to the add or edit text and shown later by onComplete.
     */
    private String successMessage = "";

    @Override
    protected int getLayoutId() {
        return R.layout.act_add_myoilcards;
    }

    @Override
    protected int getToolbarMode() {
        return 2;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableHomeAsUp();
    }

    @Override
    protected void initViews() {
        buildComponent().inject(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // The extra is read once to test it and again to keep it; a missing intent or extra means
        // add mode.
        if (intent != null && intent.getParcelableExtra("Data") != null) {
            oilCard = intent.getParcelableExtra("Data");

            mEtCardNo.setText(oilCard.getOilCardNum());
            setToolbarTitle("编辑油卡油卡");
            btnOK.setText("确认修改");
            successMessage = "编辑成功！";
        } else {
            btnOK.setText("确认添加");
            successMessage = "添加油卡成功！";
            setToolbarTitle("添加油卡");
        }
        // The handler attached here checks oilCard at click time, so the mode chosen above decides
        // which presenter call runs.
        ensureToolbarVisible();
    }

    private void ensureToolbarVisible() {
        // userId is captured once here; every later click sends this value without looking the
        // user up again.
        UserInfo user = App.initThirdParty().getUserInfo();
        userId = user.getUserId();

        // throttled clicks on the confirm button
        com.jakewharton.rxbinding.view.b.a(btnOK).a(1L, TimeUnit.SECONDS).a(new rx.b.b() {
            @Override
            public void call(Object o) {
                onConfirmClick((Void) o);
            }

            public void onConfirmClick(Void aVoid) {
                String cardNo = mEtCardNo.getText().toString();
                // Only an empty field is rejected; whitespace or any other text is passed on as
                // typed.
                if (TextUtils.isEmpty(cardNo)) {
                    ToastUtil.showErrorToast(ActAddMyOilCards.this, "加油卡号不能为空！");
                    return;
                }

                if (oilCard != null) {
                    // Editing sends the existing card's id along with the new number.
                    presenter.editOilCard(userId, cardNo, oilCard.getId());
                } else {
                    presenter.addOilCard(userId, cardNo);
                }

            }
        });

    }

    @Override
    public void showLoading(String message) {
        // The passed message is ignored, so the loading text is always the fixed submitting text.
        super.showLoading("正在提交...");
    }

    @Override
    public void showError(String message) {
        super.showError(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onComplete() {
        ToastUtil.showErrorToast(this, successMessage);
        // RESULT_OK tells whoever started this screen for a result that the save succeeded.
        setResult(RESULT_OK);
        finish();
    }
}
