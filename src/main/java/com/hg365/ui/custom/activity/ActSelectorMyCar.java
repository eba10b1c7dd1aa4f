/*
 * Lets the user pick one of their cars from a pull-to-refresh list, marking the car whose id
 * arrived in the "carId" extra. initData runs initViews, shows the loading dialog and calls
 * loadCars, which asks presenter.queryCars for the user's cars. onLoadCarsSuccess stops the
 * loading and the refresh, stores the list in the static CarServiceHelper.carList that other code
 * can read, and fills the adapter; showError only stops them. An OK return from ActAddMyCar, or
 * onSubmitSuccess, reloads through autoRefresh.
 */
package com.hg365.ui.custom.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.hg365.R;
import com.hg365.base.BaseActivity;
import com.hg365.car.CarServiceHelper;
import com.hg365.model.bean.MyCar;
import com.hg365.presenter.CarPresenter;
import com.hg365.presenter.contract.MyCarContract;
import com.hg365.ui.custom.adapter.MyCarSelectAdapter;
import com.hg365.ui.view.EmptyRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的车辆选择
 */
public class ActSelectorMyCar extends BaseActivity<CarPresenter> implements MyCarContract.MyCarView {

    @BindView(R.id.recyclerView)
    EmptyRecyclerView mRecyView;

    @BindView(R.id.refreshLayout)
    com.scwang.smartrefresh.layout.api.RefreshLayout mRefreshLayout;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.tv_empty)
    TextView emptyView;

    private MyCarSelectAdapter adapter;
    /**
     * Stays empty when the launching intent has no "carId" extra. It is handed to the adapter
     * before any cars load.
     */
    private String selectedCarId = "";
    private final int addRequestCode  = 0x02;
    private final int editRequestCode = 0x03;

    @Override protected int getLayoutId() {
        return R.layout.act_my_car;
    }



    @Override protected void initInjector() {
        buildAppComponent().inject(this);
    }



    /**
     * Reloads only on RESULT_OK for the add or edit code. autoRefresh triggers the listener that
     * calls loadCars.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 新增或编辑车辆成功后刷新列表
        if ((requestCode == addRequestCode || requestCode == editRequestCode)) {
            if (resultCode == RESULT_OK) {
                mRefreshLayout.autoRefresh();
            }
        }
    }


    private void initViews() {

        setupToolbarWithRight(mToolbar, getString(R.string.mycars_select), getString(R.string.mycars_add),
            new View.OnClickListener() {
                @Override public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(activity, ActAddMyCar.class);
                    startActivityForResult(intent, addRequestCode);
                }
            });

        if (getIntent() != null &&
            getIntent().getStringExtra("carId") != null) {
            selectedCarId = getIntent().getStringExtra("carId");
        }

        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                loadCars();
            }
        });

        adapter = new MyCarSelectAdapter(this);
        // The selected id is given to the adapter before it is attached and before any cars
        // arrive.
        adapter.setSelectedId(selectedCarId);
        mRecyView.setLayoutManager(new LinearLayoutManager(this));
        mRecyView.setEmptyView(emptyView);
        mRecyView.setAdapter(adapter);
    }



    @Override public void onSubmitSuccess() {
        hideLoading();
        mRefreshLayout.autoRefresh();
    }

    @Override public void showError(String msg) {
        super.showError(msg);
        hideLoading();
        mRefreshLayout.finishRefresh();
    }

    private void loadCars() {

        Map<String, String> map = new HashMap<>();
        map.put("userId", userInfo.getUserId());
        presenter.queryCars(map);

    }

    @Override protected void initData() {
        initViews();
        // The loading dialog shown here is closed by hideLoading in onLoadCarsSuccess or in
        // showError, whichever the presenter calls.
        showLoadingDefault();
        loadCars();
    }



    @Override public void onLoadCarsSuccess(List<MyCar> pms) {

        hideLoading();

        mRefreshLayout.finishRefresh();

        if (pms == null) {
            pms = new ArrayList<>();
        }

        // The null case is replaced with an ArrayList, so the cast holds for it. The same list
        // object is both stored in the shared static field and given to the adapter.
        CarServiceHelper.carList = (ArrayList<MyCar>) pms;
        adapter.setCars(pms);
    }

    @Override public void onUploadSuccess(List pms) {

    }
}
