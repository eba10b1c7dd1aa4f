/*
 * Handles roadside rescue requests: looking up rescue info for a user, listing rescue orders,
 * cancelling an order, and submitting a new order through one of two endpoints. Lookups and
 * submissions unwrap the response with handleHttpResult and forward the payload. The cancel call
 * uses HttpRspSubscriber and reports only success or failure. queryBdInfo and loadRoadSideOrders
 * both report through onListLoaded, each with its own element type.
 */
package com.hg365.presenter;

import com.hg365.base.BasePresenter;
import com.hg365.presenter.contract.RoadSideRescueContract;
import com.hg365.subscriber.HttpRspSubscriber;
import com.hg365.subscriber.HttpSubscriber;
import com.hg365.model.bean.BdInfo;
import com.hg365.model.bean.RoadSideRescueOrder;
import com.hg365.model.bean.RoadSideRescueOrderResult;
import com.hg365.model.db.RealmHelper;
import com.hg365.model.http.RetrofitHelper;
import com.hg365.util.common.RxUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @描述：RSA.
 */

public class RoadSideRescuePresenter extends BasePresenter<RoadSideRescueContract.RoadSideRescueView>
		implements RoadSideRescueContract.RoadSideRescuePresenter {

	/**
	 * The only collaborator used by the request methods.
	 */
	private RetrofitHelper retrofitHelper;
	private RealmHelper realmHelper;

	public RoadSideRescuePresenter(RetrofitHelper retrofitHelper, RealmHelper realmHelper) {
		this.retrofitHelper = retrofitHelper;
		this.realmHelper = realmHelper;
	}

	@Override
	public void queryBdInfo(String userId) {
		Map<String, String> params = new HashMap<>();
		// The userId argument is sent under the key mobile, and no other field is added.
		params.put("mobile", userId);

		addSubscription(retrofitHelper.queryBdInfo(params)
				.compose(RxUtils.applySchedulers())
				.compose(RxUtils.handleHttpResult())
				.subscribe(new HttpSubscriber<List<BdInfo>>(view) {

					// super.onStart runs first, then the loading message is shown. No hideLoading
					// call follows in this subscriber.
					@Override
					public void onStart() {
						super.onStart();
						view.showLoading("查询中");
					}

					@Override
					protected void handleData(List<BdInfo> data) {
						view.onListLoaded(data);
					}
				}));
	}

	@Override
	public void loadRoadSideOrders(Map<String, String> params) {
		// Shows no loading message, unlike queryBdInfo.
		addSubscription(retrofitHelper.queryRoadSideOrders(params)
				.compose(RxUtils.applySchedulers())
				.compose(RxUtils.handleHttpResult())
				.subscribe(new HttpSubscriber<List<RoadSideRescueOrder>>(view) {

					@Override
					protected void handleData(List<RoadSideRescueOrder> data) {
						view.onListLoaded(data);
					}
				}));
	}

	@Override
	public void cancelRescueOrder(Map<String, String> params) {
		// No handleHttpResult step; HttpRspSubscriber reports the outcome through onSuccess or
		// onFailure.
		addSubscription(retrofitHelper.cancelCarRescueOrder(params)
				.compose(RxUtils.applySchedulers())
				.subscribe(new HttpRspSubscriber(view) {

					@Override
					protected void onSuccess() {
						// On success the view only receives showLoading() with no arguments; there
						// is no separate cancelled callback.
						view.showLoading();
					}

					@Override
					protected void onFailure(int resultCode, String message) {
						// Only the server message is shown; resultCode is ignored.
						view.showError(message);
					}
				}));
	}

	/**
	 * submitBdOrder and submitTicketOrder differ only in the endpoint. Both show the same
	 * loading text and report through onOrderCreated.
	 */
	@Override
	public void submitBdOrder(Map<String, String> params) {
		addSubscription(retrofitHelper.uprescueInfo(params)
				.compose(RxUtils.applySchedulers())
				.compose(RxUtils.handleHttpResult())
				.subscribe(new HttpSubscriber<RoadSideRescueOrderResult>(view) {

					@Override
					public void onStart() {
						super.onStart();
						view.showLoading("提交中...");
					}

					@Override
					protected void handleData(RoadSideRescueOrderResult data) {
						view.onOrderCreated(data);
					}
				}));
	}

	@Override
	public void submitTicketOrder(Map<String, String> params) {
		//qyuprescueInfo
		addSubscription(retrofitHelper.qyuprescueInfo(params)
				.compose(RxUtils.applySchedulers())
				.compose(RxUtils.handleHttpResult())
				.subscribe(new HttpSubscriber<RoadSideRescueOrderResult>(view) {

					@Override
					public void onStart() {
						super.onStart();
						view.showLoading("提交中...");
					}

					@Override
					protected void handleData(RoadSideRescueOrderResult data) {
						view.onOrderCreated(data);
					}
				}));
	}
}
