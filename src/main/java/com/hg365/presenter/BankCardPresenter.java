/*
 * Drives a bank-card screen: loading a user's cards, adding, deleting and setting a default card,
 * sending and checking verification codes for a mobile number, and saving a rights-recovery
 * request. loadBankCards uses an HttpSubscriber, which gets the list already unwrapped by
 * handleHttpResult. Every other call subscribes an HttpRspSubscriber to the raw BaseHttpRsp and
 * reacts through onSuccess and onFailure. Several methods build their request map from single
 * arguments. addBankCard, setDefaultBankCard and saveRightsRecovery send the caller's map as
 * given. Every subscription is handed to addSubscription.
 */
package com.hg365.presenter;

import com.hg365.base.BasePresenter;
import com.hg365.model.bean.BankCard;
import com.hg365.model.db.RealmHelper;
import com.hg365.model.http.BaseHttpRsp;
import com.hg365.model.http.RetrofitHelper;
import com.hg365.presenter.contract.BankCardContract;
import com.hg365.subscriber.HttpRspSubscriber;
import com.hg365.subscriber.HttpSubscriber;
import com.hg365.util.common.RxUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BankCardPresenter extends BasePresenter<BankCardContract.BankCardView> implements BankCardContract.BankCardPresenter {
    private RetrofitHelper retrofitHelper;
    private RealmHelper realmHelper;

    public BankCardPresenter(RetrofitHelper retrofitHelper, RealmHelper realmHelper) {
        this.retrofitHelper = retrofitHelper;
        this.realmHelper = realmHelper;
    }

    /**
     * 加载用户银行卡列表
     */
    @Override
    public void loadBankCards(String userId) {
        // The map is built fresh for each call with the single key userId; a null userId is
        // accepted by HashMap and is not checked before the request.
        Map<String, String> options = new HashMap<>();
        options.put("userId", userId);
        addSubscription(retrofitHelper.queryBankCards(options)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.<List<BankCard>>handleHttpResult())
                .subscribe(new HttpSubscriber<List<BankCard>>(view) {
                    @Override
                    protected void handleData(List<BankCard> bankCards) {
                        view.onListLoaded(bankCards);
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
    public void addBankCard(Map<String, String> options) {
        // No handleHttpResult step follows, so applySchedulers is typed to BaseHttpRsp explicitly
        // and the HttpRspSubscriber reads the whole response.
        addSubscription(retrofitHelper.addBankCard(options)
                .compose(RxUtils.<BaseHttpRsp>applySchedulers())
                .subscribe(new HttpRspSubscriber(view) {
                    @Override
                    public void onStart() {
                        // The parent's onStart runs before the loading message is shown, so its
                        // start handling is kept.
                        super.onStart();
                        view.showLoading("提交中...");
                    }

                    @Override
                    protected void onSuccess() {
                        // Success is reported through onRefreshComplete, the same callback
                        // deleteBankCard uses, so the view cannot tell an added card from a
                        // deleted one by the callback alone.
                        view.onRefreshComplete();
                    }

                    @Override
                    protected void onFailure(int errorCode, String errorMsg) {
                        // On failure, only the message text reaches showError.
                        view.showError(errorMsg);
                    }
                }));
    }

    @Override
    public void deleteBankCard(String bankCardId) {
        Map<String, String> options = new HashMap<>();
        // The card to delete is sent under the key id.
        options.put("id", bankCardId);
        addSubscription(retrofitHelper.delBankCard(options).compose(RxUtils.<BaseHttpRsp>applySchedulers()
        ).subscribe(new HttpRspSubscriber(view) {
            @Override
            protected void onSuccess() {
                view.onRefreshComplete();
            }

            @Override
            protected void onFailure(int errorCode, String errorMsg) {
                view.showError(errorMsg);
            }
        }));
    }

    @Override
    public void verifyVCode(String phone, String vcode, String type) {
        Map<String, String> options = new HashMap<>();
        // The mobile and type keys match those built by sendVerificationCode; code carries the
        // value the user entered.
        options.put("mobile", phone);
        options.put("code", vcode);
        options.put("type", type);
        addSubscription(retrofitHelper.checkVCode(options).compose(RxUtils.<BaseHttpRsp>applySchedulers()).subscribe(new HttpRspSubscriber(view) {
            @Override
            protected void onSuccess() {
                // A successful check is reported through onLoadMoreComplete, followed by
                // hideLoading to close the indicator opened in onStart; on failure, only showError
                // is called here.
                view.onLoadMoreComplete();
                view.hideLoading();
            }

            @Override
            protected void onFailure(int errorCode, String errorMsg) {
                view.showError(errorMsg);
            }

            @Override
            public void onStart() {
                // This override shows the loading message without calling super.onStart(), unlike
                // addBankCard and the presenters' cancel and create calls.
                view.showLoading("提交中...");
            }
        }));
    }

    @Override
    public void setDefaultBankCard(Map<String, String> options) {
        addSubscription(retrofitHelper.setDefaultBankCard(options).compose(RxUtils.<BaseHttpRsp>applySchedulers()
        ).subscribe(new HttpRspSubscriber(view) {
            @Override
            protected void onSuccess() {
                // Success is signalled by showEmpty, then the loading indicator opened in onStart
                // is hidden.
                view.showEmpty();
                view.hideLoading();
            }

            @Override
            protected void onFailure(int errorCode, String errorMsg) {
                view.showError(errorMsg);
            }

            @Override
            public void onStart() {
                view.showLoading("提交中...");
            }
        }));
    }

    @Override
    public void sendVerificationCode(String mobile, String type) {
        Map<String, String> options = new HashMap<>();
        // Only mobile and type are sent; the returned message is shown in a dialog rather than
        // through showError.
        options.put("mobile", mobile);
        options.put("type", type);

        addSubscription(retrofitHelper.sendCode(options).compose(RxUtils.<BaseHttpRsp>applySchedulers()
        ).subscribe(new HttpRspSubscriber(view) {
            @Override
            public void onStart() {
                view.showLoading("提交中...");
            }

            @Override
            protected void handleData(BaseHttpRsp rsp) {
                // The parent's handleData runs first, then the response's own msg is put into the
                // dialog, on top of whatever the parent does with the response.
                super.handleData(rsp);
                view.updateDialogMessage(rsp.getMsg());
            }

            @Override
            protected void onSuccess() {
                view.hideLoading();
            }

            @Override
            protected void onFailure(int errorCode, String errorMsg) {
                // Failure hides the indicator and writes errorMsg into the dialog; the other write
                // calls here report failure through showError instead.
                view.hideLoading();
                view.updateDialogMessage(errorMsg);
            }
        }));
    }

    @Override
    public void saveRightsRecovery(Map<String, String> options) {
        // The caller's map goes to rightsRecoverySave unchanged.
        addSubscription(retrofitHelper.rightsRecoverySave(options).compose(RxUtils.<BaseHttpRsp>applySchedulers()
        ).subscribe(new HttpRspSubscriber(view) {
            @Override
            protected void onSuccess() {
                view.showError();
            }

            @Override
            protected void onFailure(int errorCode, String errorMsg) {
                view.showError(errorMsg);
            }
        }));
    }

}
