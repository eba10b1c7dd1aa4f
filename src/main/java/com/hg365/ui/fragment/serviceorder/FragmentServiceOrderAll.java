/*
 * Shows the "all" tab of service orders as a vertical list with an empty-state text, using the
 * fragment_service_order_child layout. newInstance stores the tab position under "from", and
 * initListeners reads it back into fromType. initData builds the list before it asks for orders.
 * Errors are shown as a toast, and then the loading state is hidden.
 */
package com.hg365.ui.fragment.serviceorder;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.hg365.R;
import com.hg365.base.BaseFragment;
import com.hg365.ui.RecyclerItemListeners;
import com.hg365.ui.adapter.SecurityCheckOrderAdapter;
import com.hg365.ui.view.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentServiceOrderAll extends BaseFragment {

    @BindView(R.id.recyclerView)
    EmptyRecyclerView mEmptyRecyclerView;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private SecurityCheckOrderAdapter adapter;
    private int fromType;

    /**
     * Arguments go through a Bundle so the value is still there when the framework recreates the
     * fragment with its no-argument constructor.
     */
    public static FragmentServiceOrderAll newInstance(int from) {
        Bundle bundle = new Bundle();
        bundle.putInt("from", from);
        FragmentServiceOrderAll fragment = new FragmentServiceOrderAll();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initListeners() {
        Bundle args = getArguments();
        // Without arguments, fromType keeps its default of 0.
        if (args != null) {
            fromType = args.getInt("from");
        }
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
        // The list and its adapter are set up first, so they exist before any load is started.
        setupRecyclerView();
        loadOrders();
    }

    private void loadOrders() {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service_order_child;
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        mEmptyRecyclerView.setLayoutManager(layoutManager);
        adapter = new SecurityCheckOrderAdapter(getActivity());
        // mTvEmpty is registered as the list's empty view before the adapter is attached.
        mEmptyRecyclerView.setEmptyView(mTvEmpty);
        mEmptyRecyclerView.setAdapter(adapter);
        //滚动状态变化时通知
        mEmptyRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Every scroll state change, including the return to idle, is passed on to the
                // base fragment's onListScrolled.
                onListScrolled();
            }
        });
        adapter.setOnItemClickListener(new RecyclerItemListeners.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View itemView) {
            }
        });

    }

  @Override
  public void showError(String msg) {
        super.showToast(msg);
        hideLoading();
  }
}
