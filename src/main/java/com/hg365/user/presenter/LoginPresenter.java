/*
 * Handles sign-in and the account data around it: the app update check, login, profile fetch, the
 * user's car list, and logout. Login chains into the profile fetch. When the login response
 * arrives, the user and the login status are saved in App, the view is told, and fetchUserInfo is
 * started with the token from that status. Requests composed with RxUtils.handleHttpResult pass an
 * already unwrapped payload to handleData. Logout instead uses HttpRspSubscriber's separate
 * success and failure hooks. realmHelper is stored but not read in this class.
 */
package com.hg365.user.presenter;

import com.hg365.app.App;
import com.hg365.base.BasePresenter;
import com.hg365.model.bean.AppUpdate;
import com.hg365.model.bean.MyCar;
import com.hg365.model.bean.UserBean;
import com.hg365.model.bean.UserInfo;
import com.hg365.model.bean.UserLoginStatus;
import com.hg365.model.db.RealmHelper;
import com.hg365.model.http.RetrofitHelper;
import com.hg365.presenter.contract.UserContract;
import com.hg365.subscriber.HttpRspSubscriber;
import com.hg365.subscriber.HttpSubscriber;
import com.hg365.util.common.LogUtils;
import com.hg365.util.common.RxUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginPresenter extends BasePresenter<UserContract.UserView> implements UserContract.UserPresenter{
    private RetrofitHelper retrofitHelper;
    private RealmHelper realmHelper;

    public LoginPresenter(RetrofitHelper retrofitHelper, RealmHelper realmHelper){
        this.retrofitHelper=retrofitHelper;
        this.realmHelper=realmHelper;
    }

    /**
     * Passes the caller's parameters unchanged. handleHttpResult unwraps the reply into an
     * AppUpdate for the view.
     */
    @Override
    public void checkAppUpdate(Map<String, String> params) {
        addSubscription(retrofitHelper.appUpdate(params).compose(RxUtils.applySchedulers()).compose(RxUtils.handleHttpResult()).subscribe(new HttpSubscriber<AppUpdate>(view) {
            @Override
            protected void handleData(AppUpdate appUpdate) {
               view.onAppUpdate(appUpdate);
            }

        }));
    }

    /**
     * The synchronized keyword locks this presenter only while the method body runs, that is,
     * while the request is built and subscribed. The password is sent exactly as given. pwdLen
     * comes from the caller and is not derived from the password.
     */
    @Override
    synchronized public void login(final String mobile, final String password, final int pwdLen) {
        Map<String,String> params=new HashMap<>();
        params.put("mobile",mobile);
        params.put("password",password);
        // This raw HttpSubscriber receives plain Objects that are cast to UserLoginStatus. Any
        // other payload type would throw a ClassCastException in the callbacks.
        addSubscription(retrofitHelper.doLogin(params).compose(RxUtils.applySchedulers()).compose(RxUtils.handleHttpResult()).subscribe(new HttpSubscriber(view) {
            @Override
            protected void handleData(Object o) {
                onLoginSuccess((UserLoginStatus) o);
            }

            @Override
            public void onNext(Object o) {
                // onNext forwards the item to super.onNext through handleLoginResult, then writes
                // a log line.
                handleLoginResult((UserLoginStatus) o);
            }
            public void handleLoginResult(UserLoginStatus status){
                super.onNext(status);
                LogUtils.log("getUserInfo:");
            }
            protected void onLoginSuccess(UserLoginStatus status){
                // The mobile number is copied onto the status object before that status is saved
                // and passed to the view.
                status.setMobile(mobile);
                UserBean userBean=new UserBean();
                userBean.setMobile(mobile);
                userBean.setPwdLen(pwdLen);
                userBean.setPassword(password);
                App.getInstance().saveUser(userBean);

                // The order is: user saved, login status saved, loading cleared, view notified,
                // and only then is the profile fetched with status.getLoginToken().
                App.getInstance().saveLoginStatus(status);
                view.hideLoading();
                view.onLoginStatus(status);
                //登录成功后立刻拉取用户详细信息
                fetchUserInfo(status.getLoginToken());
            }
        }));
    }

    /**
     * 拉取用户详细信息
     */
    @Override
    public void fetchUserInfo(String token) {
        // The profile request carries only the token.
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        addSubscription(retrofitHelper.getUserInfo(params)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleHttpResult())
                .subscribe(new HttpSubscriber<UserInfo>(view) {
                    @Override
                    protected void handleData(UserInfo userInfo) {
                        view.hideLoading();
                        // The profile is saved in App first, then handed to the view.
                        App.getInstance().saveUserInfo(userInfo);
                        view.onUserInfoLoaded(userInfo);
                    }

                }));
    }

    /**
     * Loads the car list with caller-built parameters and passes the unwrapped list to the view.
     * The onError and onCompleted overrides only delegate to the base class.
     */
    @Override
    public void queryMyCars(Map<String, String> params) {
        addSubscription(retrofitHelper.queryMyCars(params)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleHttpResult())
                .subscribe(new HttpSubscriber<List<MyCar>>(view) {
                    @Override
                    protected void handleData(List<MyCar> myCars) {
                        view.onMyCarsLoaded(myCars);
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

    /**
     * Both server success and server failure end in view.showLoggedOut. A rejected logout
     * therefore still reaches the logged-out view, with the code and message only logged.
     * Transport errors go to onError, which defers to the base class and does not call
     * showLoggedOut here.
     */
    @Override
    public void logout(Map<String, String> params) {
        addSubscription(retrofitHelper.doLogout(params)
                .compose(RxUtils.applySchedulers())
                .subscribe(new HttpRspSubscriber(view) {
                    @Override
                    protected void onSuccess() {
                        view.showLoggedOut();
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        LogUtils.log("logout failed: " + code + " " + msg);
                        view.showLoggedOut();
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

}
