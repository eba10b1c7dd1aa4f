/*
 * Requests a WeChat Pay order from the server. createWxPayOrder sends the caller's map to
 * wxPayOrder, unwraps the response with handleHttpResult, and hands the resulting WXPayOrder to
 * view.onOrderReceived.
 */
package com.hg365.presenter;

import com.hg365.base.BasePresenter;
import com.hg365.presenter.contract.WXPayContract;
import com.hg365.subscriber.HttpSubscriber;
import com.hg365.model.bean.WXPayOrder;
import com.hg365.model.db.RealmHelper;
import com.hg365.model.http.RetrofitHelper;
import com.hg365.util.common.RxUtils;

import java.util.Map;

/**
 * @描述：微信支付.
 */

public class WxPayPresenter extends BasePresenter<WXPayContract.WXPayView>
		implements WXPayContract.WXPayPresenter {

	private RetrofitHelper retrofitHelper;
	private RealmHelper realmHelper;

	public WxPayPresenter(RetrofitHelper retrofitHelper, RealmHelper realmHelper) {
		this.retrofitHelper = retrofitHelper;
		this.realmHelper = realmHelper;
	}

	@Override
	public void createWxPayOrder(Map<String, String> data) {
		// Neither a loading message nor a hideLoading call is made here. Errors go to
		// HttpSubscriber's own onError.
		addSubscription(retrofitHelper.wxPayOrder(data)
				.compose(RxUtils.applySchedulers())
				.compose(RxUtils.handleHttpResult())
				.subscribe(new HttpSubscriber<WXPayOrder>(view) {

					@Override
					public void onError(Throwable e) {
						super.onError(e);
					}

					@Override
					protected void handleData(WXPayOrder wxPayOrder) {
						view.onOrderReceived(wxPayOrder);
					}
				}));
	}
}
