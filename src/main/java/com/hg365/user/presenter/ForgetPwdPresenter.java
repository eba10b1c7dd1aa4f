/*
 * Runs the password-recovery flow against the server. Each public method builds a map of form
 * fields, sends it through retrofitHelper, applies RxUtils.applySchedulers, and registers the
 * subscription with addSubscription from BasePresenter. Progress goes back to the view through
 * onStepChanged, with one step number per stage: 4 when the user check passes, 1 after a code is
 * sent, 2 when the code is accepted, and 3 when the new password is accepted. Every callback uses
 * the inherited view field, so a view must be attached before any method is called. realmHelper is
 * stored but not read in this class.
 */
package com.hg365.user.presenter;

import com.hg365.app.App;
import com.hg365.base.BasePresenter;
import com.hg365.model.bean.UserBean;
import com.hg365.model.db.RealmHelper;
import com.hg365.model.http.BaseHttpRsp;
import com.hg365.model.http.CommonHttpRsp;
import com.hg365.model.http.RetrofitHelper;
import com.hg365.presenter.contract.ForgetPwdContract;
import com.hg365.subscriber.HttpRspSubscriber;
import com.hg365.subscriber.HttpSubscriber;
import com.hg365.util.common.RxUtils;
import com.hg365.util.common.SignUtils;

import java.util.HashMap;
import java.util.Map;

public class ForgetPwdPresenter extends BasePresenter<ForgetPwdContract.ForgetPwdView> implements ForgetPwdContract.ForgetPwdPresenter {

    /**
     * Every request this presenter makes goes through this helper.
     */
    private RetrofitHelper retrofitHelper;
    private RealmHelper realmHelper;

    public ForgetPwdPresenter(RetrofitHelper retrofitHelper, RealmHelper realmHelper){
        this.retrofitHelper=retrofitHelper;
        this.realmHelper=realmHelper;
    }

    /**
     * Sends the mobile number and the hashed new password. On success it moves the view to step 3,
     * shows the server's message, and stores the account locally.
     */
    @Override
    public void changePassword(final String mobile, final String password) {
        // The password is hashed with SignUtils.md5 before it is sent. The saved UserBean also
        // holds this hashed value rather than the raw input.
        String md5_pwd= SignUtils.md5(password);
        Map<String,String> params=new HashMap<>();
        params.put("mobile",mobile);
        params.put("password",md5_pwd);
        // Only handleData and onStart are overridden here, so failed responses are handled
        // entirely by HttpSubscriber's own logic.
        addSubscription(retrofitHelper.changePwd(params).compose(RxUtils.applySchedulers()).subscribe(new HttpSubscriber<CommonHttpRsp>(view) {
            @Override
            public void onStart() {
                // Calling super first keeps the base subscriber's start handling before the
                // loading text appears.
                super.onStart();
                view.showLoading("提交中...");
            }

            @Override
            protected void handleData(CommonHttpRsp httpRsp) {
                view.onStepChanged(3);
                view.updateDialogMessage(httpRsp.getMsg());
                // The raw password's length is stored next to its digest. For example, an
                // 8-character password saves 8, while the digest itself has a fixed length.
                App.getInstance().saveUser(new UserBean(mobile,md5_pwd,password.length()));
            }

        }));
    }

    /**
     * Asks the server to send a verification code of the given type. On success the view moves to
     * step 1; on failure it shows the server's message and stays on its current step.
     */
    @Override
    public void sendVerifyCode(String mobile, String type) {
        Map<String,String> params=new HashMap<>();
        params.put("mobile",mobile);
        params.put("type",type);
        addSubscription(retrofitHelper.sendCode(params)
                .compose(RxUtils.applySchedulers())
                .subscribe(new HttpRspSubscriber(view) {
                    @Override
                    public void onStart() {
                        view.showLoading("提交中...");
                    }

                    @Override
                    protected void handleData(BaseHttpRsp httpRsp) {
                        // Calling super.handleData first keeps HttpRspSubscriber's own response
                        // handling before the server message is put in the dialog.
                        super.handleData(httpRsp);
                        view.updateDialogMessage(httpRsp.getMsg());
                    }
                    @Override
                    protected void onSuccess() {
                        view.hideLoading();
                        view.onStepChanged(1);
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        // Clears the loading state before showing the error, so the screen is not
                        // left busy.
                        view.hideLoading();
                        view.showError(msg);
                    }
                }));
    }

    /**
     * Submits the code the user typed. Success moves the view to step 2; failure only shows the
     * server's message.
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
                        view.onStepChanged(2);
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
     * Checks the mobile number without showing a loading state. Step 4 is reached only when the
     * server reports success.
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
                        view.onStepChanged(4);
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        view.showError(msg);
                    }
                }));
    }
}
