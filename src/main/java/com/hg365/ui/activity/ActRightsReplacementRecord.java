/*
 * Lists rights-ticket replacement records for the user returned by
 * App.initThirdParty().getUserInfo(). initData sets up the recycler with its empty view and
 * adapter, then queries records with a userId parameter. showRecords fills the adapter, and
 * tapping a row opens its detail screen by id. The params map is shared state: it holds userId
 * only when a user was found, and the refresh callback reuses it. showRecords and showError both
 * make the same refresh-layout call and hide loading before their own work.
 */
package com.hg365.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.hg365.R;
import com.hg365.app.App;
import com.hg365.base.BaseActivity;
import com.hg365.contract.RightsTicketReplacementContract;
import com.hg365.model.bean.RightsTicketReplacement;
import com.hg365.model.bean.RightsTicketReplacementDetail;
import com.hg365.model.bean.RightsTicketReplacementRecord;
import com.hg365.model.bean.UserInfo;
import com.hg365.presenter.RightsTicketReplacementPresenter;
import com.hg365.ui.RecyclerItemListeners;
import com.hg365.ui.adapter.SecurityCheckOrderAdapter;
import com.hg365.ui.view.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActRightsReplacementRecord extends BaseActivity<RightsTicketReplacementPresenter> implements RightsTicketReplacementContract.RightsTicketReplacementContractView {
	@BindView(R.id.refreshLayout)
	SmartRefreshLayout mRefreshLayout;

	@BindView(R.id.tv_empty)
	TextView mTvEmpty;

	@BindView(R.id.recyclerView)
	EmptyRecyclerView mEmptyRecyclerView;

	private SecurityCheckOrderAdapter adapter;

	/**
	 * Filled once in initData with userId; the refresh callback checks for that key instead of
	 * reading the user again.
	 */
	private Map<String,String> params = new HashMap<>();

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_service_order_child;
	}

	@Override
	protected int getLayoutMode() {
		return 2;
	}

	@Override
	protected void initViews() {
		buildComponent().inject(this);
	}

	@Override
	protected void initData() {
		enableHomeAsUp();
		setToolbarTitle("置换记录");
		LinearLayoutManager mRLayoutManager = new LinearLayoutManager(this);
		mEmptyRecyclerView.setLayoutManager(mRLayoutManager);
		adapter = new SecurityCheckOrderAdapter(this);
		mEmptyRecyclerView.setEmptyView(mTvEmpty);
		mEmptyRecyclerView.setAdapter(adapter);
		// Any scroll state change hides the keyboard.
		mEmptyRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				hideKeyboard();
			}
		});
		adapter.setOnItemClickListener(new RecyclerItemListeners.OnItemClickListener() {
			@Override
			public void onItemClick(int position, View view) {
				// The cast relies on the adapter's stores holding the records set by showRecords;
				// the id extra is what the detail screen receives.
				RightsTicketReplacementRecord item = (RightsTicketReplacementRecord) adapter.getStores().get(position);
				Intent intent = new Intent();
				intent.putExtra("id", item.getId());
				intent.setClass(activity,ActOrderDetailRightsTicketReplacement.class);
				startActivity(intent);
			}
		});
		UserInfo user = App.initThirdParty().getUserInfo();
		// Without a user no query is made and params stays empty, so later refreshes report the
		// same error instead of querying.
		if(null != user){
			params.put("userId", user.getUserId());
			presenter.queryReplacementRecords(params);
		}else{
			showWarning("错误数据：用户数据");
		}

		mRefreshLayout.a(new com.scwang.smartrefresh.layout.b.e() {
			@Override
			public void a(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
				refreshLayout.c(1000);
			}

			@Override
			public void b(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
				// Reuses the params from initData, which hold userId only if the user was found at
				// start.
				if (params.containsKey("userId")) {
					presenter.queryReplacementRecords(params);
				} else {
					showError("错误数据：用户数据");
				}
			}
		});
	}

	/**
	 * Ends loading the same way as showRecords, then shows the message as a warning.
	 */
	@Override
	public void showError(String msg) {
		mRefreshLayout.b();
		hideLoading();
		showWarning(msg);
	}

	/**
	 * This callback and the next two belong to the shared contract and have empty bodies on this
	 * screen, which only shows records.
	 */
	@Override
	public void showReplacementStatus(int status) {

	}

	@Override
	public void showReplacements(List<RightsTicketReplacement> replacements) {

	}

	@Override
	public void showDetail(RightsTicketReplacementDetail detail) {

	}

	/**
	 * Replaces the adapter's stores with the received list, which item clicks later index into by
	 * position.
	 */
	@Override
	public void showRecords(List<RightsTicketReplacementRecord> replacements) {
		mRefreshLayout.b();
		hideLoading();
		adapter.setStores(replacements);
	}
}
