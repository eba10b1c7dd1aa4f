/*
 * Drives the merchant path on one simulated device. The demo customer first orders a store's
 * service and leaves it unpaid, then logs out through settings. The merchant then signs in, with a
 * wrong password and then the right one, and checks the service order lists. The merchant's list
 * is expected to show the unpaid order placed at the start, so the steps depend on this order.
 */
package com.hg365.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.hg365.AppScreens;
import com.hg365.ui.business.activity.ActBsLogin;
import com.hg365.ui.business.activity.ActBsMain;
import com.hg365.ui.business.activity.ActBsServiceOrdersMain;
import com.hg365.ui.common.ActSelectUserLogin;
import com.hg365.ui.custom.activity.ActSelectorPay;
import com.hg365.ui.custom.activity.ActSetting;

import org.junit.Test;

/** The merchant side: "商户登录" on the identity chooser, its login, ActBsMain and its order lists. */
public class BusinessTest extends AppScreens {

    @Test
    public void merchantLogsInAndListsTheAccountsOrders() {
        loginDemo();
        device.tap("白云车护中心");
        device.waitMs(500);
        device.tap("btn_ok");
        device.waitMs(800);
        device.tap("tv_date");
        device.tap("确定");
        device.tap("btn_ok");
        device.waitMs(1500);
        // Reaching the pay chooser means the order exists. It is never paid, which is the state
        // later expected as 待支付 in the merchant's list.
        assertEquals(ActSelectorPay.class, device.top().getClass());
        open(ActSetting.class);
        device.tap("btn_exit_app");
        device.tap("确定");
        device.waitMs(1000);
        assertEquals(ActSelectUserLogin.class, device.top().getClass());
        device.tap("bussiness_login");
        assertEquals(ActBsLogin.class, device.top().getClass());
        device.type("edit_account", "13800138000");
        device.type("edit_password", "654321");
        device.tap("btn_login");
        device.waitMs(1000);
        // A failed login keeps the merchant on the login screen with an error dialog. The tap on
        // 确定 below closes it before the retry.
        assertNotNull(device.find("密码错误"));
        assertEquals(ActBsLogin.class, device.top().getClass());
        device.tap("确定");
        device.type("edit_password", "123456");
        device.tap("btn_login");
        device.waitMs(1500);
        assertEquals(ActBsMain.class, device.top().getClass());
        device.tap("btn_service_order");
        device.waitMs(1500);
        assertEquals(ActBsServiceOrdersMain.class, device.top().getClass());
        assertNotNull(device.find("年检代办"));
        assertNotNull(device.find("项目：全车安全检测  ¥99.00"));
        assertNotNull(device.find("待支付"));
        device.tap("道路救援");
        device.waitMs(1000);
        assertNotNull(device.find("暂无订单"));
    }
}
