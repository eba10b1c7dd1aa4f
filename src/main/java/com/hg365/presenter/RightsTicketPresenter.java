/*
 * Loads the different kinds of rights ticket a user holds and hands each list to one view
 * callback, onTicketsLoaded. Each load method builds its request as either a RequestRightTicket or
 * a plain string map, calls one RetrofitHelper query, and unwraps the result with
 * handleHttpResult. Every subscriber calls hideLoading on both success and error. No method here
 * shows a loading indicator; they only hide it.
 */
package com.hg365.presenter;

import android.text.TextUtils;

import com.hg365.base.BasePresenter;
import com.hg365.presenter.contract.RightsContract;
import com.hg365.subscriber.HttpSubscriber;
import com.hg365.model.bean.RefuelTicket;
import com.hg365.model.bean.RightsTicket;
import com.hg365.model.bean.request.RequestRightTicket;
import com.hg365.model.db.RealmHelper;
import com.hg365.model.http.RetrofitHelper;
import com.hg365.util.common.RxUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @描述：权益福利兑换券.
 */

public class RightsTicketPresenter extends BasePresenter<RightsContract.RightsView>
		implements RightsContract.RightsPresenter {

	/**
	 * The only collaborator the load methods call.
	 */
	private RetrofitHelper retrofitHelper;
	private RealmHelper realmHelper;

	public RightsTicketPresenter(RetrofitHelper retrofitHelper, RealmHelper realmHelper) {
		this.retrofitHelper = retrofitHelper;
		this.realmHelper = realmHelper;
	}

	@Override
	public void loadRightsTickets(String userId, int ticketType) {
		RequestRightTicket params = new RequestRightTicket();
		params.setUserId(userId);
		// ticketType is sent as the request's canUse value, whereas loadRescueTickets leaves
		// canUse unset.
		params.setCanUse(ticketType);
		// Uses the typed request object. The security-check and refuel loaders send a string map
		// instead.
		addSubscription(retrofitHelper.getRightsTickets(params)
				.compose(RxUtils.applySchedulers())
				.compose(RxUtils.handleHttpResult())
				.subscribe(new HttpSubscriber<List<RightsTicket>>(view) {

					@Override
					protected void handleData(List<RightsTicket> data) {
						view.onTicketsLoaded(data);
						// Hidden after onTicketsLoaded so the list is in place before the indicator goes
						// away.
						view.hideLoading();
					}

					@Override
					public void onError(Throwable e) {
						// super.onError runs first, and the indicator is then hidden, so a failed
						// load does not leave it showing.
						super.onError(e);
						view.hideLoading();
					}
				}));
	}

	@Override
	public void loadRescueTickets(String userId) {
		RequestRightTicket params = new RequestRightTicket();
		params.setUserId(userId);
		// The request carries only the user id, with no ticket type.
		addSubscription(retrofitHelper.queryTicketRescue(params)
				.compose(RxUtils.applySchedulers())
				.compose(RxUtils.handleHttpResult())
				.subscribe(new HttpSubscriber<List<RightsTicket>>(view) {

					@Override
					protected void handleData(List<RightsTicket> data) {
						view.onTicketsLoaded(data);
						view.hideLoading();
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						view.hideLoading();
					}
				}));
	}

	@Override
	public void loadSecurityCheckTickets(String userId, String serviceProject) {
		// Passes a null filter, so the map sent has no gaosu key.
		loadSecurityCheckTicketsWithFilter(userId, serviceProject,null);
	}

	@Override
	public void loadSecurityCheckTicketsWithFilter(String userId, String serviceProject, String gasu) {
		// The keys are fixed as userId and serviceProject. HashMap accepts null values, so a null
		// argument is still put in under its key.
		Map<String, String> params = new HashMap<>();
		params.put("userId", userId);
		params.put("serviceProject", serviceProject);
		// The filter is added under the key gaosu only when it is neither null nor empty. For
		// example, passing "" or null leaves the map with the two base keys alone.
		if(gasu!=null&&!TextUtils.isEmpty(gasu)){
			params.put("gaosu", gasu);
		}

		addSubscription(retrofitHelper.queryTicketSecurityCheck(params)
				.compose(RxUtils.applySchedulers())
				.compose(RxUtils.handleHttpResult())
				.subscribe(new HttpSubscriber<List<RightsTicket>>(view) {

					@Override
					protected void handleData(List<RightsTicket> data) {
						view.onTicketsLoaded(data);
						view.hideLoading();
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						view.hideLoading();
					}
				}));
	}

	@Override
	public void loadRefuelTickets(String userId) {
		Map<String, String> params = new HashMap<>();
		params.put("userId", userId);
		// Refuel tickets come from their own endpoint, and the request carries only userId.
		addSubscription(retrofitHelper.queryRefuelTicket(params)
				.compose(RxUtils.applySchedulers())
				.compose(RxUtils.handleHttpResult())
				.subscribe(new HttpSubscriber<List<RefuelTicket>>(view) {

					// Refuel tickets arrive as RefuelTicket rather than RightsTicket, yet go to
					// the same view.onTicketsLoaded.
					@Override
					protected void handleData(List<RefuelTicket> data) {
						view.onTicketsLoaded(data);
						view.hideLoading();
					}

					@Override
					public void onError(Throwable e) {
						// Same order as the other loaders: the base error handling runs first,
						// then the indicator is hidden.
						super.onError(e);
						view.hideLoading();
					}
				}));
	}

}
