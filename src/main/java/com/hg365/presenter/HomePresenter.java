/*
 * Loads the home screen's banners, navigation bar, hot stores and floors, each through its own
 * RetrofitHelper call. Every loader runs that call's stream through RxUtils.applySchedulers and
 * then RxUtils.handleHttpResult, subscribes an HttpSubscriber built on the presenter's view, and
 * registers the subscription with addSubscription. Results go to the caller's ResponseListener
 * rather than to the view: onStart fires first, then onSuccess with whatever handleData receives.
 * Only loadFloors also sends errors to the listener.
 */
package com.hg365.presenter;

import com.hg365.base.BasePresenter;
import com.hg365.model.bean.Banner;
import com.hg365.model.bean.Floor;
import com.hg365.model.bean.HotStore;
import com.hg365.model.bean.NavBar;
import com.hg365.model.bean.request.RequestHotStores;
import com.hg365.model.db.RealmHelper;
import com.hg365.model.http.CommonResponse;
import com.hg365.model.http.ResponseListener;
import com.hg365.model.http.RetrofitHelper;
import com.hg365.presenter.contract.BaseView;
import com.hg365.presenter.contract.HomeContract;
import com.hg365.subscriber.HttpSubscriber;
import com.hg365.util.common.RxUtils;

import java.util.List;

/**
 * 首页的部分功能
 */

public class HomePresenter extends BasePresenter<BaseView> implements HomeContract {

    /**
     * Source of all four home-page request streams; set once in the constructor.
     */
    private RetrofitHelper retrofitHelper;

    public HomePresenter(RetrofitHelper retrofitHelper, RealmHelper realmHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    public void loadBanners(final ResponseListener listener) {
        addSubscription(retrofitHelper.getBanner().compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleHttpResult())
                .subscribe(new HttpSubscriber<List<Banner>>(view) {
            @Override
            public void onStart() {
                listener.onStart();
            }

            @Override
            protected void handleData(List<Banner> banners) {
                listener.onSuccess(banners);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }));
    }

    /**
     * Unlike the other three loaders, the result here is a single NavBar rather than a list.
     */
    public void loadNavBar(final ResponseListener listener) {
        addSubscription(retrofitHelper.getNavBar()
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleHttpResult())
                .subscribe(new HttpSubscriber<NavBar>(view) {
            @Override
            public void onStart() {
                listener.onStart();
            }

            @Override
            protected void handleData(NavBar navBar) {
                listener.onSuccess(navBar);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }));
    }

    /**
     * The request object goes to getHotStores unchanged; this is the only loader here that takes
     * request parameters.
     */
    public void loadHotStores(RequestHotStores request, final ResponseListener listener) {
        addSubscription(retrofitHelper.getHotStores(request)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleHttpResult())
                .subscribe(new HttpSubscriber<List<HotStore>>(view) {

                    @Override
                    public void onStart() {
                        listener.onStart();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    protected void handleData(List<HotStore> hotStores) {
                        listener.onSuccess(hotStores);
                    }

                }));
    }

    public void loadFloors(final ResponseListener listener) {
        addSubscription(retrofitHelper.getFloors()
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleHttpResult())
                .subscribe(new HttpSubscriber<List<Floor>>(view) {

                    @Override
                    public void onStart() {
                        listener.onStart();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This override does not call super, so HttpSubscriber's own error
                        // handling is skipped for floors. The listener instead gets a
                        // CommonResponse with code -1 and the exception's message, which is null
                        // for a Throwable created without one.
                        listener.onFaild(new CommonResponse(-1, e.getMessage()));
                    }

                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    protected void handleData(List<Floor> floors) {
                        listener.onSuccess(floors);
                    }

                }));
    }
}
