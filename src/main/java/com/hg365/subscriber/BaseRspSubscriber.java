/*
 * Turns a response with no payload into a success or failure callback, deciding only by its status
 * code.
 */
package com.hg365.subscriber;

import android.text.TextUtils;

import com.hg365.base.BaseView;
import com.hg365.model.http.BaseHttpRsp;

/**
 * 处理没有Data的请求
 */

public abstract class BaseRspSubscriber extends BaseSubscriber<BaseHttpRsp> {

    public BaseRspSubscriber(BaseView view) {
        super(view);
    }

    @Override
    protected void onData(BaseHttpRsp baseHttpRsp) {
        // Only code 0 counts as success; any other code goes to onFailure, and a null or empty
        // message is replaced by 请求失败.
        if (baseHttpRsp.getCode() == 0) {
            onSuccess();
        } else {
            int code = baseHttpRsp.getCode();
            String msg = baseHttpRsp.getMsg();
            onFailure(code, TextUtils.isEmpty(msg) ? "请求失败" : msg);
        }
    }

    protected abstract void onSuccess();

    protected abstract void onFailure(int code, String msg);
}
