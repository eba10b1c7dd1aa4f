/*
 * Drives the oil-card and oil-order screens. Each public method builds or takes a request, calls
 * one RetrofitHelper endpoint, applies RxUtils.applySchedulers, and subscribes a callback that
 * forwards the outcome to the view. Calls that return data also go through
 * RxUtils.handleHttpResult and use an HttpSubscriber, whose handleData receives the unwrapped
 * payload. Calls that return only a status use HttpRspSubscriber with onSuccess and onFailure.
 * Every subscription is registered through BasePresenter.addSubscription, and the callbacks
 * dereference view when they fire.
 */
package com.hg365.presenter;

import com.hg365.base.BasePresenter;
import com.hg365.presenter.contract.OilOrderContract;
import com.hg365.model.bean.OilCard;
import com.hg365.model.bean.OilCardRecord;
import com.hg365.model.bean.OilOrderResult;
import com.hg365.model.bean.request.RequestOilCards;
import com.hg365.model.bean.request.RequestOilCardsBase;
import com.hg365.model.db.RealmHelper;
import com.hg365.model.http.RetrofitHelper;
import com.hg365.subscriber.HttpRspSubscriber;
import com.hg365.subscriber.HttpSubscriber;
import com.hg365.util.common.RxUtils;

import java.util.List;
import java.util.Map;

/**
 * oil card presenter
 */

public class OilOrderPresenter extends BasePresenter<OilOrderContract.OilOrderView>
	implements OilOrderContract.OilOrderPresenter {

	/**
	 * The source of every network call this presenter makes.
	 */
	private RetrofitHelper retrofitHelper;
	private RealmHelper realmHelper;

	public OilOrderPresenter(RetrofitHelper retrofitHelper, RealmHelper realmHelper) {
		this.retrofitHelper = retrofitHelper;
		this.realmHelper = realmHelper;
	}

	@Override
	public void loadOilCards(String userId, String oilCard, int usedType) {
		RequestOilCardsBase params;
		// A usedType of 2 sends the plain base request with no usedType field. Any other value,
		// for example 0 or 1, builds a RequestOilCards and copies usedType into it.
		if (usedType == 2) {
			params = new RequestOilCardsBase();
		} else {
			params = new RequestOilCards();
			((RequestOilCards) params).setUsedType(usedType);
		}
		// The shared fields are set after the branch, so both request types carry the user id and
		// the card id.
		params.setUserId(userId);
		params.setId(oilCard);

		// After handleHttpResult the stream carries List<OilCard>, which is the type this
		// HttpSubscriber is declared with.
		addSubscription(retrofitHelper.getOilCards(params)
			.compose(RxUtils.applySchedulers())
			.compose(RxUtils.handleHttpResult())
			.subscribe(new HttpSubscriber<List<OilCard>>(view) {

				@Override
				protected void handleData(List<OilCard> data) {
					// Oil cards and card records both go to view.onOilCardsLoaded, so the view must accept
					// either list type.
					view.onOilCardsLoaded(data);
				}

				@Override
				public void onError(Throwable e) {
					super.onError(e);
				}

				@Override
				public void onCompleted() {
					super.onCompleted();
				}
			}));
	}

	@Override
	public void setDefaultOilCard(String userId, String oilCard) {
		RequestOilCardsBase params = new RequestOilCardsBase();
		params.setUserId(userId);
		params.setId(oilCard);
		// There is no handleHttpResult step here. HttpRspSubscriber takes the response as it is
		// and reports through onSuccess or onFailure(resultCode, message).
		addSubscription(retrofitHelper.setDefaultOilCard(params)
			.compose(RxUtils.applySchedulers())
			.subscribe(new HttpRspSubscriber(view) {
				@Override
				protected void onSuccess() {
					// Set-default and delete both report onEmpty, so this callback
					// alone does not tell the view which one finished.
					view.onEmpty();
				}

				@Override
				protected void onFailure(int resultCode, String message) {
					// Only the message reaches the view; resultCode is not passed on.
					view.showError(message);
				}
			}));
	}

	@Override
	public void deleteOilCard(String userId, String oilCard) {
		// Uses the same request shape as setDefaultOilCard: a base request holding only the user
		// id and the card id.
		RequestOilCardsBase params = new RequestOilCardsBase();
		params.setUserId(userId);
		params.setId(oilCard);
		addSubscription(retrofitHelper.delOilCard(params)
			.compose(RxUtils.applySchedulers())
			.subscribe(new HttpRspSubscriber(view) {

				@Override
				protected void onSuccess() {
					view.onEmpty();
				}

				@Override
				protected void onFailure(int resultCode, String message) {
					view.showError(message);
				}
			}));
	}

	@Override
	public void createOilOrder(Map<String, String> params) {
		// The map goes to createOrder as it is, so the caller supplies every form field.
		addSubscription(retrofitHelper.createOrder(params)
			.compose(RxUtils.applySchedulers())
			.compose(RxUtils.handleHttpResult())
			.subscribe(new HttpSubscriber<OilOrderResult>(view) {

				// super.onStart runs before the loading message, so the subscriber's own start
				// handling still happens.
				@Override
				public void onStart() {
					super.onStart();
					view.showLoading("提交中...");
				}

				@Override
				protected void handleData(OilOrderResult data) {
					view.onOilOrderResult(data);
				}
			}));
	}

	@Override
	public void loadOilCardRecords(Map<String, String> params) {
		// Shows no loading message of its own. The records reach the view through the same
		// onOilCardsLoaded used for cards.
		addSubscription(retrofitHelper.detailOilCardRecords(params)
			.compose(RxUtils.applySchedulers())
			.compose(RxUtils.handleHttpResult())
			.subscribe(new HttpSubscriber<List<OilCardRecord>>(view) {

				@Override
				protected void handleData(List<OilCardRecord> data) {
					view.onOilCardsLoaded(data);
				}

				@Override
				public void onError(Throwable e) {
					super.onError(e);
				}

			}));
	}

	/**
	 * Reports through onOilOrderResult like createOilOrder, so the view handles created and
	 * cancelled orders in one callback.
	 */
	@Override
	public void cancelOilOrder(Map<String, String> params) {
		//oilOrderCancel
		addSubscription(retrofitHelper.oilOrderCancel(params)
			.compose(RxUtils.applySchedulers())
			.compose(RxUtils.handleHttpResult())
			.subscribe(new HttpSubscriber<OilOrderResult>(view) {

				// Shows the same loading text as createOilOrder while the cancel request is
				// running.
				@Override
				public void onStart() {
					super.onStart();
					view.showLoading("提交中...");
				}

				@Override
				protected void handleData(OilOrderResult data) {
					view.onOilOrderResult(data);
				}

			}));
	}
}
