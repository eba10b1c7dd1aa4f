/*
 * Receives WeChat results through the open SDK and forwards only pay responses, then closes. The
 * IWXAPI is created once in onCreate with the app id and is reused when a new intent is delivered
 * to the running activity.
 */
package com.hg365.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.hg365.car.CarServiceHelper;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付回调: WeChat hands the pay result to this class; it is passed on to ActSelectorPay as the
 * "com.hg365.WXPAY" broadcast with the response's errCode (0 成功, -1 失败, -2 取消).
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, CarServiceHelper.wechatAppId);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the intent just delivered, before the SDK parses
        // it.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Requests from WeChat are ignored; this screen only handles responses.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Other response types neither broadcast nor finish, so the activity stays open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            sendBroadcast(new Intent("com.hg365.WXPAY").putExtra("errCode", resp.errCode));
            finish();
        }
    }
}
