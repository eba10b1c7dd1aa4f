/*
 * Runs registration: the phone-number check, sending a code, verifying it, and creating the
 * account. Each step sends a form map through retrofitHelper, and the result goes to the view
 * through its own callback. These are onPhoneChecked, onCodeVerified and onRegistered, or a dialog
 * message or error. The only local state written is the UserBean stored in App after a successful
 * registration. realmHelper is stored but not read in this class.
 */
package com.hg365.user.presenter;

import com.hg365.app.App;
import com.hg365.base.BasePresenter;
import com.hg365.model.bean.UserBean;
import com.hg365.model.db.RealmHelper;
import com.hg365.model.http.BaseHttpRsp;
import com.hg365.model.http.RetrofitHelper;
import com.hg365.presenter.contract.RegisterContract;
import com.hg365.subscriber.HttpRspSubscriber;
import com.hg365.util.common.RxUtils;
import com.hg365.util.common.SignUtils;

import java.util.HashMap;
import java.util.Map;

public class RegisterPresenter extends BasePresenter<RegisterContract.RegisterView> implements RegisterContract.RegisterPresenter {

    private RetrofitHelper retrofitHelper;
    private RealmHelper realmHelper;

    public RegisterPresenter(RetrofitHelper retrofitHelper, RealmHelper realmHelper){
        this.retrofitHelper=retrofitHelper;
        this.realmHelper=realmHelper;
    }

    /**
     * Registers the account with a hashed password. The user record is saved locally only once the
     * server reports success.
     */
    @Override
    public void register(final String mobile, final String password) {
        Map<String, String> params = new HashMap<>();
        // The digest is lowercased before use, so an uppercase hex result such as "A1B2" is sent
        // and stored as "a1b2".
        final String md5_pwd=SignUtils.md5(password).toLowerCase();
        params.put("mobile", mobile);
        params.put("password",md5_pwd);
        // The UserBean is built before the request and captured by the callback. It holds the
        // digest plus the raw password's length, for example 6 for a six-character password.
        final UserBean user=new UserBean();
        user.setPassword(md5_pwd);
        user.setMobile(mobile);
        user.setPwdLen(password.length());
        addSubscription(retrofitHelper.register(params).compose(RxUtils.applySchedulers()).subscribe(new HttpRspSubscriber(view) {
            @Override
            public void onStart() {
                view.showLoading("注册中...");
            }

            @Override
            protected void handleData(BaseHttpRsp httpRsp) {
                // The server message is put in the dialog only when the response code is 0. Any
                // other code adds no message here.
                super.handleData(httpRsp);
                if(httpRsp.getCode()==0)
                    view.updateDialogMessage(httpRsp.getMsg());
            }

            @Override
            protected void onSuccess() {
                App.getInstance().saveUser(user);
                view.hideLoading();
                view.onRegistered();
            }

            @Override
            protected void onFailure(int code, String msg) {
                view.hideLoading();
                view.showError(msg);
            }

        }));
    }

    /**
     * Verifies the entered code. Success calls onCodeVerified; failure only shows the server's
     * message.
     */
    @Override
    public void checkVerifyCode(String mobile, String code, String type) {
        Map<String,String> params=new HashMap<>();
        params.put("mobile",mobile);
        params.put("code",code);
        params.put("type",type);
        addSubscription(retrofitHelper.checkVCode(params)
                .compose(RxUtils.applySchedulers())
                .subscribe(new HttpRspSubscriber(view) {
                    @Override
                    protected void onSuccess() {
                        view.onCodeVerified();
                        view.hideLoading();
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        view.showError(msg);
                    }

                    @Override
                    public void onStart() {
                        view.showLoading("提交中...");
                    }
                }));
    }

    /**
     * Sends a code of the given type. Unlike the other requests, a failure here goes into the
     * dialog through updateDialogMessage rather than showError.
     */
    @Override
    public void sendVerifyCode(String mobile, String type) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("type", type);
        addSubscription(retrofitHelper.sendCode(params).compose(RxUtils.applySchedulers())
                .subscribe(new HttpRspSubscriber(view) {
                    @Override
                    public void onStart() {
                        view.showLoading("提交中...");
                    }

                    @Override
                    protected void handleData(BaseHttpRsp httpRsp) {
                        super.handleData(httpRsp);
                        view.updateDialogMessage(httpRsp.getMsg());
                    }

                    @Override
                    protected void onSuccess() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        view.hideLoading();
                        view.updateDialogMessage(msg);
                    }

                }));

    }

    /**
     * Checks the mobile number without a loading state. onPhoneChecked runs only on success.
     */
    @Override
    public void checkUserExists(String mobile, String type) {
        Map<String,String> params=new HashMap<>();
        params.put("mobile",mobile);
        params.put("type",type);
        addSubscription(retrofitHelper.checkUser(params)
                .compose(RxUtils.applySchedulers())
                .subscribe(new HttpRspSubscriber(view) {
                    @Override
                    protected void onSuccess() {
                        view.onPhoneChecked();
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        view.showError(msg);
                    }
                }));
    }
}
