/*
 * Backs a ticket replacement flow: requesting a verification code, loading the available
 * replacements, loading the user's replacement records, and loading the detail of one record. The
 * loaders unwrap responses with handleHttpResult and pass the data to their own view callback.
 * requestVerifyCode uses HttpRspSubscriber and reports onResult(1). Every request map is built by
 * the caller and forwarded unchanged.
 */
package com.hg365.presenter;

import com.hg365.base.BasePresenter;
import com.hg365.presenter.contract.RightsTicketReplacementContract;
import com.hg365.subscriber.HttpRspSubscriber;
import com.hg365.subscriber.HttpSubscriber;
import com.hg365.model.bean.RightsTicketReplacement;
import com.hg365.model.bean.RightsTicketReplacementDetail;
import com.hg365.model.bean.RightsTicketReplacementRecord;
import com.hg365.model.db.RealmHelper;
import com.hg365.model.http.RetrofitHelper;
import com.hg365.util.common.RxUtils;

import java.util.List;
import java.util.Map;

/**
 * 兑券.
 */

public class RightsTicketReplacementPresenter extends BasePresenter<RightsTicketReplacementContract.RightsTicketReplacementView>
	implements RightsTicketReplacementContract.RightsTicketReplacementPresenter {

	/**
	 * Every endpoint used here is reached through this helper.
	 */
	private RetrofitHelper retrofitHelper;
	private RealmHelper realmHelper;

	public RightsTicketReplacementPresenter(RetrofitHelper retrofitHelper, RealmHelper realmHelper) {
		this.retrofitHelper = retrofitHelper;
		this.realmHelper = realmHelper;
	}

	/**
	 * Despite its name, the parameter is a complete request map, passed straight to getVCode.
	 */
	@Override
	public void requestVerifyCode(Map<String, String> phone) {
		addSubscription(retrofitHelper.getVCode(phone)
			.compose(RxUtils.applySchedulers())
			.subscribe(new HttpRspSubscriber(view) {
				@Override
				protected void onSuccess() {
					// Success is reported as the number 1, and failures go to showError with the
					// server message.
					view.onResult(1);
				}

				@Override
				protected void onFailure(int resultCode, String message) {
					view.showError(message);
				}
			}));
	}

	/**
	 * Shows no loading message, unlike the records and detail loaders.
	 */
	@Override
	public void loadReplacementList(Map<String, String> params) {
		//queryRightReplacementList
		addSubscription(retrofitHelper.queryRightReplacementList(params)
			.compose(RxUtils.applySchedulers())
			.compose(RxUtils.handleHttpResult())
			.subscribe(new HttpSubscriber<List<RightsTicketReplacement>>(view) {

				// The list, records and detail each report through their own view callback, not
				// one shared list callback.
				@Override
				protected void handleData(List<RightsTicketReplacement> data) {
					view.onTicketsLoaded(data);
				}

				@Override
				public void onCompleted() {
					super.onCompleted();

				}
			}));
	}

	@Override
	public void loadReplacementRecords(Map<String, String> params) {
		//queryRightsTicketReplacementRecord
		addSubscription(retrofitHelper.queryRightsTicketReplacementRecord(params)
			.compose(RxUtils.applySchedulers())
			.compose(RxUtils.handleHttpResult())
			.subscribe(new HttpSubscriber<List<RightsTicketReplacementRecord>>(view) {

				// Overrides onStart without calling super.onStart, so showing the loading message
				// is the only start handling done here.
				@Override
				public void onStart() {
					view.showLoading("加载中");
				}

				@Override
				protected void handleData(List<RightsTicketReplacementRecord> list) {
					// Only the record list is delivered; no hideLoading call follows in this
					// subscriber.
					view.onRecordsLoaded(list);
				}

				@Override
				public void onCompleted() {
					super.onCompleted();
				}
			}));
	}

	@Override
	public void loadReplacementRecordDetail(Map<String, String> params) {
		//rightsTicketReplacementRecordDetail
		addSubscription(retrofitHelper.rightsTicketReplacementRecordDetail(params)
			.compose(RxUtils.applySchedulers())
			.compose(RxUtils.handleHttpResult())
			.subscribe(new HttpSubscriber<RightsTicketReplacementDetail>(view) {

				@Override
				public void onStart() {
					// As in loadReplacementRecords, super.onStart is not called before the loading
					// message is shown.
					view.showLoading("加载中");
				}

				@Override
				protected void handleData(RightsTicketReplacementDetail data) {
					view.onDetailLoaded(data);
				}
			}));
	}
}
