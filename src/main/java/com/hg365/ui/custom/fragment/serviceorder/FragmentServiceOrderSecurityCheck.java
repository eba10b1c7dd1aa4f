/*
 * Lists the security-check orders of App's current user in a pull-to-refresh list with an empty
 * label, and opens a detail screen when one is tapped. lazyLoad first builds the list and adapter,
 * then loadOrders requests orders by user id through the injected presenter. showList and
 * showError are the result callbacks; both stop the refresh header, and showList swaps the
 * adapter's orders. Refreshing and an OK return from the detail screen each reload.
 */
package com.hg365.ui.custom.fragment.serviceorder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.hg365.R;
import com.hg365.app.App;
import com.hg365.base.BaseFragment;
import com.hg365.model.bean.SecurityCheckOrder;
import com.hg365.model.bean.UserInfo;
import com.hg365.presenter.SecurityCheckPresenter;
import com.hg365.presenter.contract.DetailContract;
import com.hg365.ui.custom.activity.ActOrderDetailSecurityCheck;
import com.hg365.ui.custom.adapter.OrderRecordAdapter;
import com.hg365.ui.view.EmptyRecyclerView;
import com.hg365.ui.view.listener.OnItemViewClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class FragmentServiceOrderSecurityCheck extends BaseFragment<SecurityCheckPresenter> implements DetailContract.DetailView {

    @BindView(R.id.recyclerView)
    EmptyRecyclerView mEmptyRecyclerView;

    @BindView(R.id.tv_empty)
    TextView mTvEmpty;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Null until setupViews runs; showList and the item click handler both depend on it.
     */
    private OrderRecordAdapter adapter;
    private int from;
    /**
     * The support fragment API only accepts request codes that fit in 16 bits (0 to 65535).
     */
    private final int REQUEST_CODE = 303;

    /**
     * Returns a new fragment whose from value travels in its arguments Bundle, read back in
     * initListener.
     */
    public static FragmentServiceOrderSecurityCheck newInstance(int from) {
        Bundle args = new Bundle();
        args.putInt("from", from);
        FragmentServiceOrderSecurityCheck fragmentSecurityCheck = new FragmentServiceOrderSecurityCheck();
        fragmentSecurityCheck.setArguments(args);
        return fragmentSecurityCheck;
    }

    @Override
    public void initListener() {
        Bundle args = getArguments();
        if(args != null) {
            from = args.getInt("from");
        }
    }

    @Override
    protected void initView() {
        // Injection must have set presenter before loadOrders, which dereferences it.
        buildComponent().injectServiceOrderSecurityCheck(this);
    }

    @Override
    protected void lazyLoad() {
        // Order matters: showList writes into the adapter made here, so the request starts only
        // after setupViews.
        setupViews();
        loadOrders();
    }

    private void loadOrders() {
        UserInfo userInfo = App.getInstance().getUserInfo();
        // Asks for security-check orders keyed by the user id from App; replies are handled by
        // showList and showError below.
        presenter.loadSecurityCheckOrders(userInfo.getUserId());
    }

    private void setupViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        mEmptyRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new OrderRecordAdapter(context);
        mEmptyRecyclerView.setEmptyView(mTvEmpty);
        mEmptyRecyclerView.setAdapter(adapter);
        // Each scroll state change hides the soft keyboard.
        mEmptyRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                hideSoftKeyboard();
            }
        });
        adapter.setOnItemClickListener(new OnItemViewClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Casting assumes each adapter item is a SecurityCheckOrder; with three orders
                // shown, tapping position 0 sends the first one to the detail screen.
                SecurityCheckOrder order = (SecurityCheckOrder) adapter.getOrders().get(position);
                Intent intent = new Intent();
                intent.putExtra("order", order);
                intent.setClass(getContext(), ActOrderDetailSecurityCheck.class);
                startActivityForResult(intent, REQUEST_CODE);
            }
        });
        // Load-more is switched off, so only the pull-down gesture triggers loadOrders from the
        // layout.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                loadOrders();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK triggers a reload.
        if(requestCode == REQUEST_CODE && Activity.RESULT_OK == resultCode) {
            // For example, (303, RESULT_OK = -1) reloads, while (303, RESULT_CANCELED = 0) or any
            // other request code leaves the list as it is.
            loadOrders();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service_order_child;
    }

    @Override
    protected boolean isLazyLoadEnabled() {
        return false;
    }

    @Override
    public void showList(List list) {
        // A null result keeps the old orders visible; an empty list clears them.
        if(null != list) {
            adapter.setOrders(list);
        }
        hideLoading();
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void showDetail(Object t) {

    }

    @Override
    public void showError(String msg) {
        // The error text goes to the base class dialog first, then the loading and refresh
        // indicators are stopped so the screen is not left busy.
        super.updateDialogMessage(msg);
        hideLoading();
        smartRefreshLayout.finishRefresh();
    }
}
