/*
 * Lists the signed-in user's saved addresses in a pull-to-refresh list and lets the user add,
 * edit, delete or mark one as default. Each request goes to the injected presenter as a string map
 * keyed by userId. The AddressView callbacks below close the loading dialog and the refresh
 * animation, and after a successful change they start a refresh. Add and edit open ActAddMyAddress
 * for a result, and a RESULT_OK return triggers the same refresh, so the list is reloaded rather
 * than patched in place. initData runs initViews before the first load because userId is only set
 * there.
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
import com.hg365.app.App;
import com.hg365.base.BaseActivity;
import com.hg365.model.bean.MyAddress;
import com.hg365.presenter.AddressPresenter;
import com.hg365.presenter.contract.AddressContract;
import com.hg365.ui.custom.adapter.AddressAdapter;
import com.hg365.ui.view.EmptyRecyclerView;
import com.hg365.util.common.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActMyAddress extends BaseActivity<AddressPresenter> implements AddressContract.AddressView {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recyclerView)
    EmptyRecyclerView mRecyView;
    @BindView(R.id.refreshLayout)
    com.scwang.smartrefresh.layout.api.RefreshLayout mRefreshLayout;
    @BindView(R.id.tv_empty)
    TextView emptyView;
    private AddressAdapter adapter;
    /**
     * Request codes given to startActivityForResult; onActivityResult accepts either one, so they
     * only need to differ from any other request code this activity uses.
     */
    private final int REQUEST_ADD = 2;
    private final int REQUEST_EDIT = 3;
    private String userId;

    @Override
    protected void initInjector() {
        buildAppComponent().inject(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful add or edit reloads; a cancelled return leaves the list unchanged.
        // autoRefresh plays the pull animation and reaches loadAddresses through the listener set
        // in initViews.
        if ((requestCode == REQUEST_ADD || requestCode == REQUEST_EDIT) && resultCode == RESULT_OK) {
            mRefreshLayout.autoRefresh();
        }
    }

    private void initViews() {
        setupToolbarWithRight(mToolbar, getString(R.string.drawer_menu_myaddress), getString(R.string.myaddress_add), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(activity, ActAddMyAddress.class);
                startActivityForResult(intent, REQUEST_ADD);
            }
        });
        // Load-more is switched off because queryAddresses is sent no page value, and each refresh
        // replaces the whole list.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                loadAddresses();
            }
        });

        adapter = new AddressAdapter(this);
        mRecyView.setLayoutManager(new LinearLayoutManager(this));
        mRecyView.setEmptyView(emptyView);
        mRecyView.setAdapter(adapter);
        // userId is only read here, so initViews must run before loadAddresses(), which sends it.
        // initData keeps that order.
        userId = App.getInstance().getUserInfo().getUserId();

        adapter.setOnAddressClickListener(new AddressAdapter.AddressListener() {
            @Override
            public void onSetDefault(int position, View view) {
                showLoadingDefault();
                MyAddress myAddress = adapter.getAddresses().get(position);
                // val follows the row's selection state: a selected view sends "0" and an
                // unselected one sends "1", together with the row's id and the userId.
                String val = view.isSelected() ? "0" : "1";
                Map<String, String> map = new HashMap<>();
                map.put("userId", userId);
                map.put("id", myAddress.getId());
                map.put("val", val);

                presenter.setDefaultAddress(map);
            }

            @Override
            public void onDelete(final int position, View view) {

                // Deletion waits for the confirm button; the cancel button only dismisses the
                // dialog, so no request is sent.
                DialogUtils.showDialog(ActMyAddress.this, "提示", "确定要删除该地址吗？", "确定", "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        showLoadingDefault();
                        // The row is looked up when the user confirms, not when the dialog opens,
                        // using the position captured as final.
                        MyAddress myAddress = adapter.getAddresses().get(position);
                        Map<String, String> map = new HashMap<>();
                        map.put("userId", userId);
                        map.put("id", myAddress.getId());
                        presenter.deleteAddress(map);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, false).show();
            }

            @Override
            public void onItemClick(int position, View view) {

            }

            @Override
            public void onEdit(final int position, View view) {
                MyAddress myAddress = adapter.getAddresses().get(position);
                Intent intent = new Intent();
                // The chosen MyAddress travels in the "Data" extra, which tells the edit screen
                // apart from an add; the toolbar's add button sends no extra.
                intent.putExtra("Data", myAddress);
                intent.setClass(activity, ActAddMyAddress.class);
                startActivityForResult(intent, REQUEST_EDIT);
            }
        });
    }

    @Override
    public void onSubmitSuccess() {
        hideLoading();
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void showError(String msg) {
        // Both the loading dialog and the pull animation are closed, because an error can end
        // either a submit started with showLoadingDefault or a refresh.
        super.showError(msg);
        hideLoading();
        mRefreshLayout.finishRefresh();
    }

    /**
     * Sends only userId; the list comes back through onListLoaded.
     */
    private void loadAddresses() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        presenter.queryAddresses(map);
    }

    @Override
    protected void initData() {
        initViews();
        loadAddresses();
    }

    @Override
    public void onListLoaded(List list) {
        hideLoading();
        mRefreshLayout.finishRefresh();
        // A null result is replaced by an empty list, so the adapter never receives null and the
        // list simply shows as empty.
        if (list == null) {
            list = new ArrayList<MyAddress>();
        }
        adapter.setAddresses(list);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.act_myaddress;
    }
}
