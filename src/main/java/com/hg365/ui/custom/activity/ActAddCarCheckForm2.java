/*
 * Shows a second form layout with a toolbar title and back button and binds car number, name,
 * phone, address and ticket views, but nothing here reads or fills those views, and every view
 * callback has an empty body.
 */
package com.hg365.ui.custom.activity;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.hg365.R;
import com.hg365.base.BaseActivity;
import com.hg365.presenter.CarCheckPresenter;
import com.hg365.presenter.contract.CarCheckContract;

import java.util.List;

public class ActAddCarCheckForm2 extends BaseActivity<CarCheckPresenter> implements CarCheckContract.CarCheckView {

    @BindView(R.id.tv_carNum)
    TextView mTvCarNum;//车牌号
    @BindView(R.id.et_reportername)
    EditText mEtReportName;
    @BindView(R.id.et_phoneNum)
    EditText mEtPhone;
    @BindView(R.id.tv_my_address)
    TextView mEtAddress;
    @BindView(R.id.et_my_address_detail)
    EditText mEtAddressDetail;
    @BindView(R.id.tv_rights_ticket)
    TextView mTvTicket;

    @Override
    protected void initInjector() {
        buildAppComponent().inject(this);
    }

    @Override
    protected
    int getLayoutId() {
        return R.layout.act_carcheck_form2;
    }

    @Override
    protected
    int getLayoutMode() {
        return 2;
    }

    /**
     * Reads no intent extras and sets no listeners, so the bound views show only what the layout
     * gives them.
     */
    @Override
    protected void initData() {
        setToolbarTitle("填写表单");
        initBackButton();
    }

    /**
     * Callbacks required by CarCheckContract.CarCheckView. Results are dropped.
     */
    @Override
    public void onResult(Object result) {

    }

    @Override
    public void onStringListLoaded(List<String> paths) {

    }

    @Override
    public void showList(List aboutList) {

    }
}
