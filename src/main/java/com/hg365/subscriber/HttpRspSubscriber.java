/*
 * Subscriber for responses that carry only a code and a message: code 0 calls onSuccess, and any
 * other code calls onFailure.
 */
package com.hg365.subscriber;

import android.text.TextUtils;

import com.hg365.base.BaseView;
import com.hg365.model.http.BaseHttpRsp;

public abstract class HttpRspSubscriber extends HttpSubscriber<BaseHttpRsp> {

    public HttpRspSubscriber(BaseView v) {
        super(v);
    }

    @Override
    protected void handleData(BaseHttpRsp body) {
        if(body.getCode() == 0){
            onSuccess();
        }else {
            int errorCode = body.getCode();
            String errorMessage = body.getMsg();
            // An empty or null message is replaced by 请求失败, so onFailure always receives text.
            onFailure(errorCode,TextUtils.isEmpty(errorMessage) ? "请求失败" : errorMessage);
        }
    }

    protected abstract void onSuccess();

    protected abstract void onFailure(int code, String message);
}
