/*
 * Drives service order lists and WeChat Pay results through the app's screens. Each test logs in
 * with the demo account and reaches an order through a home tab. It then checks the order list,
 * the order detail or the pay result screen. Pay results never come from a real WeChat client:
 * wechatAnswers builds the response the SDK would deliver and starts the activity that delivery
 * queued. It therefore only makes sense after btn_pay_now has handed the payment off.
 */
package com.hg365.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.hg365.AppScreens;
import com.hg365.ui.custom.activity.ActMain;
import com.hg365.ui.custom.activity.ActOrderDetailDriving;
import com.hg365.ui.custom.activity.ActOrderDetailMaintain;
import com.hg365.ui.custom.activity.ActSelectorPay;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Service order lists (drawer "服务订单"), paying an order with WeChat Pay (ActSelectorPay and WXPayEntryActivity). */
@Config(qualifiers = "w360dp-h780dp") // the drawer's menu fits on the screen
public class OrdersAndPayTest extends AppScreens {

    /**
     * Casts whatever device.find returns for the key to TextView, so a key that resolves to
     * another kind of view fails with ClassCastException.
     */
    private String text(String id) {
        return ((TextView) device.find(id)).getText().toString();
    }

    /** WeChat hands the pay result to the app's WXPayEntryActivity, through the SDK's own channel. */
    private void wechatAnswers(int errCode) {
        // errCode follows the SDK's codes: 0 is success, -1 a general error and -2 a user cancel.
        // The tests below send each of them.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = "com.hg365";
        args.targetClassName = "com.hg365.wxapi.WXPayEntryActivity";
        args.bundle = new Bundle();
        // toBundle writes the response fields into the bundle. The token entry added next goes
        // beside them in the same bundle that send passes on.
        resp.toBundle(args.bundle);
        args.bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        // Under Robolectric the startActivity that send ends in is only recorded, so the recorded
        // intent is pulled from the shadow application and started by hand. The short wait lets
        // the result screen lay out.
        device.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        device.waitMs(300);
    }

    @Test
    public void drivingOrderShowsInItsTabAndCancelChangesItsStatus() {
        loginDemo();
        device.tap("代驾服务");
        device.waitMs(500);
        // Touching the destination field leads to a search box. The search result row is tapped by
        // its label after the suggestions load.
        device.touch("et_destination");
        device.type("et_search", "天河");
        device.waitMs(500);
        device.tap("天河示例广场");
        device.waitMs(1500);
        device.tap("btn_ok");
        device.waitMs(800);
        device.tap("btn_ok");
        device.waitMs(1500);
        // Leaving the unpaid pay screen asks for confirmation, so the order stays unpaid. That is
        // why its row shows 待支付 in the list.
        device.back();
        device.tap("确定");
        device.back();
        openOrders("代驾服务");
        assertNotNull(device.find("待支付"));
        device.tap("待支付");
        device.waitMs(1000);
        assertEquals(ActOrderDetailDriving.class, device.top().getClass());
        assertEquals("广州市天河区示例中路208号", text("tv_toAddress"));
        assertEquals("¥39.00", text("tv_pay_money"));
        // Cancelling takes two dialogs: one confirms the request and one acknowledges the success
        // message.
        device.tap("btn_cancel");
        device.tap("确定");
        device.waitMs(1000);
        assertNotNull(device.find("订单取消成功！"));
        device.tap("确定");
        device.waitMs(1000);
        // Both checks together show that the same row changed status, rather than a second row
        // being added.
        assertNull(device.find("待支付"));
        assertNotNull(device.find("已取消"));
    }

    @Test
    public void violationOrderRowShowsTheAmountItsDetailCharges() {
        loginDemo();
        device.tap("违章代缴");
        device.waitMs(800);
        device.tap("btn_ok");
        device.waitMs(1500);
        device.tap("广州市天河区示例大道");
        ((RefreshLayout) device.find("refreshLayout")).autoRefresh();
        device.waitMs(1500);
        device.tap("btn_ok");
        assertEquals("请选择违章条目！", device.lastToast());
        device.waitMs(1000);
        device.tap("广州市天河区示例大道");
        device.tap("btn_ok");
        device.waitMs(1500);
        device.tap("btn_ok");
        device.waitMs(1500);
        // The pay screen prints ¥165 without decimals, while the order row and detail print
        // ¥165.00. The row's fine label says ¥150, so the checks prove the charged total, 15 more
        // than the fine, is what both screens show.
        assertEquals("¥165", text("tv_pay"));
        device.back();
        device.tap("确定");
        device.back();
        device.back();
        openOrders("违章代缴");
        assertEquals("¥165.00", text("tv_orderAmmount"));
        device.tap("代缴罚款：¥150");
        device.waitMs(1200);
        assertEquals("¥165.00", text("tv_pay_money"));
    }

    @Test
    public void wechatPaySuccessLeadsToTheOrder() {
        loginDemo();
        device.tap("维保查询");
        device.waitMs(500);
        device.tap("btn_ok");
        device.waitMs(1000);
        assertEquals(ActSelectorPay.class, device.top().getClass());
        // Kept to compare with the detail screen after paying, so both screens must describe the
        // same order.
        String order = text("tv_order_info");
        device.tap("btn_pay_now");
        device.waitMs(1000);
        // Error code 0 is the SDK's success code.
        wechatAnswers(0);
        assertEquals("支付结果", text("tvToolbarTitle"));
        assertEquals("支付成功", text("tv_result"));
        device.tap("btn_order_detail");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // the screen waits 5 s before it opens the order
        device.waitMs(1000);
        assertEquals(ActOrderDetailMaintain.class, device.top().getClass());
        // The pay screen's info text is rebuilt from the detail's serial number plus the fixed
        // amount 39.00. Any change to its layout or separators breaks this equality.
        assertEquals(order, "订单编号：" + text("tv_serialNo") + "\n\n订单金额：39.00");
    }

    @Test
    public void payNeedsAMethodAndShowsFailureAndCancelFromWeChat() {
        loginDemo();
        device.tap("维保查询");
        device.waitMs(500);
        device.tap("btn_ok");
        device.waitMs(1000);
        device.tap("ck_wx");
        device.tap("ck_zfb");
        // After the two taps above no pay method is checked, as the toast proves.
        device.tap("btn_pay_now");
        assertEquals("请选择支付方式", device.lastToast());
        device.tap("ck_wx");
        device.waitMs(1100);
        device.tap("btn_pay_now");
        device.waitMs(1000);
        // -1 is reported as a failure. The next answer, -2, arrives while the result screen is
        // open, and its text follows the latest code.
        wechatAnswers(-1);
        assertEquals("支付失败", text("tv_result"));
        wechatAnswers(-2);
        assertEquals("支付已取消", text("tv_result"));
        device.tap("btn_back_home");
        assertEquals(ActMain.class, device.top().getClass());
    }
}
