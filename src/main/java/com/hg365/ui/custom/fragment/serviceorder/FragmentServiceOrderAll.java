/*
 * Fragment for one tab of the service order screen that shows order records in a list with an
 * empty-state view. newInstance stores an int under "from" in the arguments, and initListener
 * reads it back. lazyLoad configures the list's layout, adapter, empty view and scroll handling
 * before calling loadData. showError puts the message in the dialog and hides the loading
 * indicator.
 */
package com.hg365.ui.custom.fragment.serviceorder;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.hg365.R;
import com.hg365.base.BaseFragment;
import com.hg365.ui.custom.adapter.OrderRecordAdapter;
import com.hg365.ui.view.EmptyRecyclerView;
import com.hg365.ui.view.listener.OnItemViewClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentServiceOrderAll extends BaseFragment {

    @BindView(R.id.tv_empty)
    TextView mTvEmpty;
    @BindView(R.id.recyclerView)
    EmptyRecyclerView mEmptyRecyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private OrderRecordAdapter adapter;
    private int from;

    /**
     * The value travels in the arguments Bundle, which the framework keeps when it recreates the
     * fragment, rather than in a constructor parameter.
     */
    public static FragmentServiceOrderAll newInstance(int from) {
        Bundle args = new Bundle();
        args.putInt("from", from);
        FragmentServiceOrderAll fragment = new FragmentServiceOrderAll();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
    }

    @Override
    public void initListener() {
        // from stays 0 when no arguments were set. Bundle.getInt also returns 0 when the "from"
        // key is missing.
        Bundle extras = getArguments();
        if (extras != null) {
            from = extras.getInt("from");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service_order_child;
    }

    @Override
    protected void lazyLoad() {
        // The recycler view is configured first so that the adapter and empty view exist before
        // loadData runs.
        initRecyclerView();
        loadData();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        mEmptyRecyclerView.setLayoutManager(layoutManager);
        // Unlike the sibling tabs, this one builds the adapter from the hosting activity rather
        // than from the inherited context field.
        adapter = new OrderRecordAdapter(getActivity());
        mEmptyRecyclerView.setEmptyView(mTvEmpty);
        mEmptyRecyclerView.setAdapter(adapter);
        // hideSoftKeyboard runs on every scroll state change, not only when the end of the list is
        // reached.
        mEmptyRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                hideSoftKeyboard();
            }
        });

        adapter.setOnItemClickListener(new OnItemViewClickListener() {
            @Override
            public void onItemClick(int position, View v) {

            }
        });
    }

    private void loadData() {
    }

    @Override
    public void showError(String mes) {
        super.updateDialogMessage(mes);
        hideLoading();
    }

}
