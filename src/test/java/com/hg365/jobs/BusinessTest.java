package com.hg365.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.hg365.AppScreens;
import com.hg365.ui.business.activity.ActBsMain;
import com.hg365.ui.business.activity.ActBsServiceOrdersMain;
import com.hg365.ui.common.ActSelectUserLogin;
import com.hg365.ui.custom.activity.ActSelectorPay;

import org.junit.Test;

/** J28 the merchant side: "商户登录" on the identity chooser, ActBsMain and its order lists. */
public class BusinessTest extends AppScreens {

    @Test
    public void merchantEntryListsTheOrdersOfTheUserOnThisPhone() {
        loginDemo();
        device.tap("白云车护中心");
        device.waitMs(500);
        device.tap("btn_ok");
        device.waitMs(800);
        device.tap("tv_date");
        device.tap("确定");
        device.tap("btn_ok");
        device.waitMs(1500);
        assertEquals(ActSelectorPay.class, device.top().getClass());
        open(ActSelectUserLogin.class); // as logout() opens it when the login has expired: the user stays cached
        device.tap("bussiness_login");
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
