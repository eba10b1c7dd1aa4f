/*
 * Lists the user's cars in a pull-to-refresh list and lets the user add, edit, delete or mark one
 * as default, sending each change to the injected presenter as a string map keyed by userId. Add
 * and edit open ActAddMyCar for a result. A RESULT_OK return and a successful submit both call
 * autoRefresh, which reloads the list through loadCars. Each loaded list is also stored in the
 * static CarServiceHelper.carList, so code that reads that field sees the latest list. userId
 * comes from the inherited userInfo and is set in initViews, which initData runs before the first
 * load.
 */
package com.hg365.ui.custom.activity;

import android.content.DialogInterface;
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
import com.hg365.ui.custom.adapter.MyCarAdapter;
import com.hg365.ui.view.EmptyRecyclerView;
import com.hg365.util.common.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActMyCars extends BaseActivity<CarPresenter> implements MyCarContract.MyCarView {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recyclerView)
    EmptyRecyclerView mRecyView;
    @BindView(R.id.refreshLayout)
    com.scwang.smartrefresh.layout.api.RefreshLayout mRefreshLayout;
    @BindView(R.id.tv_empty)
    TextView emptyView;
    private MyCarAdapter adapter;

    private String userId;
    /**
     * Request codes for ActAddMyCar; onActivityResult accepts either one, and only when the result
     * is RESULT_OK.
     */
    private final int REQUEST_ADD = 910;
    private final int REQUEST_EDIT = 920;

    @Override
    protected void initInjector() {
        buildAppComponent().inject(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == REQUEST_ADD || requestCode == REQUEST_EDIT) && resultCode == RESULT_OK) {
            // autoRefresh reaches loadCars through the listener set in initViews, so an added or
            // edited car shows up after the whole list is reloaded.
            mRefreshLayout.autoRefresh();
        }
    }

    private void initViews() {
        setupToolbarWithRight(mToolbar, getString(R.string.mycars_title),
                getString(R.string.mycars_add), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(activity, ActAddMyCar.class);
                        startActivityForResult(intent, REQUEST_ADD);
                    }
                });
        // Each load replaces the whole list, so paging is switched off.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                loadCars();
            }
        });

        adapter = new MyCarAdapter(this);
        mRecyView.setLayoutManager(new LinearLayoutManager(this));
        mRecyView.setEmptyView(emptyView);
        mRecyView.setAdapter(adapter);

        // userId comes from the inherited userInfo, so loadCars() must run after this line to
        // send it.
        userId = userInfo.getUserId();

        adapter.setListener(new MyCarAdapter.OnCarActionListener() {
            @Override
            public void onSetDefault(int position, View view) {
                showLoadingDefault();
                MyCar myCar = adapter.getCars().get(position);
                Map<String, String> map = new HashMap<>();
                map.put("userId", userId);
                map.put("id", myCar.getId());
                // The request carries only userId and the car id, with no flag taken from the
                // view's state.
                presenter.setDefaultCar(map);
            }

            @Override
            public void onItemClick(int position, View view) {

            }

            @Override
            public void onEdit(int position, View view) {
                MyCar myCar = adapter.getCars().get(position);
                Intent intent = new Intent();
                intent.putExtra("Data", myCar);
                intent.setClass(activity, ActAddMyCar.class);
                startActivityForResult(intent, REQUEST_EDIT);
            }

            @Override
            public void onDelete(int position, final View view) {
                // Unlike the address and bank card delete handlers, the car is looked up when the
                // dialog opens. The confirm button then deletes that final myCar even if the list
                // is reloaded while the dialog is showing.
                final MyCar myCar = adapter.getCars().get(position);

                // Deletion waits for confirmation; cancel only closes the dialog.
                DialogUtils.showDialog(ActMyCars.this, "提示", "确定要删除(爱车)吗？", "确定",
                        "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                showLoadingDefault();
                                Map<String, String> map = new HashMap<>();
                                map.put("userId", userId);
                                map.put("id", myCar.getId());
                                presenter.deleteCar(map);
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }, false).show();

            }
        });

    }

    @Override
    public void onSubmitSuccess() {
        hideLoading();
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onUploadSuccess(List list) {

    }

    /**
     * Opens no dialog itself; the result comes back through onLoadCarsSuccess.
     */
    private void loadCars() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        presenter.queryCars(map);
    }

    @Override
    protected void initData() {
        initViews();
        // The loading text is shown only for the first load. Calls from the refresh listener go
        // through loadCars() without it.
        showLoading("请稍后");
        loadCars();
    }

    @Override
    public void onLoadCarsSuccess(List<MyCar> list) {
        hideLoading();
        mRefreshLayout.finishRefresh();
        // A null result becomes an empty list, so both carList and the adapter receive a list.
        if (list == null) {
            list = new ArrayList<MyCar>();
        }
        // The cast requires the delivered list to be an ArrayList; null has already been replaced
        // above, and any other List type would throw ClassCastException here.
        CarServiceHelper.carList = (ArrayList<MyCar>) list;
        adapter.setCars(list);
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        mRefreshLayout.finishRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_my_car;
    }
}
