/*
 * Handles a two-step rights exchange: requestVerifyCode asks the server for a verification code,
 * and submitRightsExchange sends the exchange form. Both use HttpRspSubscriber without
 * handleHttpResult. On success they report to the view through onCodeResult with a step number,
 * and on failure they pass the server message to showError.
 */
package com.hg365.presenter;

import com.hg365.base.BasePresenter;
import com.hg365.presenter.contract.RightsExchangeContract;
import com.hg365.subscriber.HttpRspSubscriber;
import com.hg365.model.db.RealmHelper;
import com.hg365.model.http.RetrofitHelper;
import com.hg365.util.common.RxUtils;

import java.util.Map;

/**
 * @描述：权益福利兑换.
 */

public class RightsExchangePresenter extends BasePresenter<RightsExchangeContract.RightsExchangeView>
		implements RightsExchangeContract.RightsExchangePresenter {


	private RetrofitHelper retrofitHelper;
	private RealmHelper realmHelper;

	public RightsExchangePresenter(RetrofitHelper retrofitHelper, RealmHelper realmHelper) {
		this.retrofitHelper = retrofitHelper;
		this.realmHelper = realmHelper;
	}

	/**
	 * The caller builds the whole request map, which is passed unchanged to getVCode.
	 */
	@Override
	public void requestVerifyCode(Map<String, String> params) {
		addSubscription(retrofitHelper.getVCode(params)
				.compose(RxUtils.applySchedulers())
				.subscribe(new HttpRspSubscriber(view) {
					@Override
					protected void onSuccess() {
						// 1 marks a successful code request, and submitRightsExchange reports 2,
						// so the view tells the two steps apart by this number.
						view.onCodeResult(1);
					}

					@Override
					protected void onFailure(int resultCode, String message) {
						view.showError(message);
					}
				}));
	}

	@Override
	public void submitRightsExchange(Map<String, String> params) {
		addSubscription(retrofitHelper.rightsExchangeSubmit(params)
				.compose(RxUtils.applySchedulers())
				.subscribe(new HttpRspSubscriber(view) {

					@Override
					protected void onSuccess() {
						view.onCodeResult(2);
						// Loading is hidden on both outcomes here, whereas requestVerifyCode never
						// changes the loading state.
						view.hideLoading();
					}

					@Override
					protected void onFailure(int resultCode, String message) {
						view.showError(message);
						view.hideLoading();
					}
				}));
	}
}
