/*
 * Loads areas for an AreaView. loadAreas forwards the caller's query map to
 * RetrofitHelper.findArea, composes RxUtils.applySchedulers, and unwraps the response into a
 * List<Area> with handleHttpResult. The list goes to showAreas, and the subscription is registered
 * through addSubscription from BasePresenter.
 */
package com.hg365.presenter;

import com.hg365.base.BasePresenter;
import com.hg365.model.bean.Area;
import com.hg365.model.db.RealmHelper;
import com.hg365.model.http.RetrofitHelper;
import com.hg365.presenter.contract.AreaContract;
import com.hg365.subscriber.HttpSubscriber;
import com.hg365.util.common.RxUtils;

import java.util.List;
import java.util.Map;

public class AreaPresenter extends BasePresenter<AreaContract.AreaView> implements AreaContract.AreaPresenter {
    private RetrofitHelper retrofitHelper;
    private RealmHelper realmHelper;

    public AreaPresenter(RetrofitHelper retrofitHelper,RealmHelper realmHelper) {
        this.retrofitHelper = retrofitHelper;
        this.realmHelper= realmHelper;
    }

    @Override
    public void loadAreas(Map<String,String> map) {
        // The map is sent unchanged, with no keys added or checked here, so filtering depends
        // entirely on what the caller puts in it.
        addSubscription(retrofitHelper.findArea(map)
                        .compose(RxUtils.applySchedulers())
                        .compose(RxUtils.<List<Area>>handleHttpResult())
                        .subscribe(new HttpSubscriber<List<Area>>(view) {
                            @Override
                            protected void handleData(List<Area> areas) {
                                view.showAreas(areas);
                            }
                            // Both onError and onCompleted only forward to the parent
                            // HttpSubscriber, so error and completion handling for the area list
                            // is that class's behaviour alone.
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
}
