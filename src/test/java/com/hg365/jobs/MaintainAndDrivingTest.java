/*
 * Covers the maintenance record order and the designated driver order, each started from the demo
 * login. The maintenance order is either paid with a free rights ticket and followed into its
 * report, or dropped at payment. The designated driver order goes through its form checks and a
 * coupon discount before reaching the pay chooser. Screen values are read as text by view id.
 */
package com.hg365.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.hg365.AppScreens;
import com.hg365.ui.custom.activity.ActAddDrivingSeviceFrom;
import com.hg365.ui.custom.activity.ActMaintainReportMain;
import com.hg365.ui.custom.activity.ActOrderDetailMaintain;
import com.hg365.ui.custom.activity.ActSelectorPay;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** Maintenance record order and report (home tab 7), designated driver (home tab 8). */
@Config(qualifiers = "w360dp-h780dp") // the drawer's menu fits on the screen
public class MaintainAndDrivingTest extends AppScreens {

    private String text(String id) {
        return ((TextView) device.find(id)).getText().toString();
    }

    @Test
    public void maintenanceOrderWithFreeTicketIsPaidAndOpensTheReport() {
        loginDemo();
        device.tap("维保查询");
        device.waitMs(500);
        assertEquals("¥39.00", text("tv_price"));
        // Ticking the ticket drops the price from 39.00 to 0.00. The order is then settled without
        // the pay chooser, and a success dialog offers to view it.
        device.tap("tv_rights_ticket");
        device.waitMs(800);
        device.tap("checkbox");
        assertEquals("免费1次", text("tv_rights_ticket"));
        assertEquals("¥0.00", text("tv_price"));
        device.tap("btn_ok");
        device.waitMs(1000);
        assertTrue(device.show().contains("支付成功！"));
        assertEquals("¥39.00", text("tv_price")); // the next order's price, without the used ticket
        device.tap("查看订单");
        device.waitMs(1000);
        assertEquals(ActOrderDetailMaintain.class, device.top().getClass());
        assertEquals("粤A12345", text("tv_cardNum"));
        assertEquals("已生成", text("tv_reportStatus"));
        // The report screen is expected to show the order's serial number prefixed with "WB". The
        // expected text is built here, before leaving the detail screen.
        String report = "WB" + text("tv_serialNo");
        assertNull(device.find("btn_cancel")); // paid: neither cancel nor pay is offered
        assertNull(device.find("btn_pay"));
        device.tap("tv_reportStatus");
        device.waitMs(1500);
        assertEquals(ActMaintainReportMain.class, device.top().getClass());
        assertNotNull(device.find(report));
        device.tap("常规保养");
        device.waitMs(500);
        assertNotNull(device.find("更换机油、机滤"));
        device.tap("外观覆盖件");
        device.waitMs(500);
        assertNotNull(device.find("右前门钣金喷漆"));
    }

    @Test
    public void unpaidMaintenanceOrderIsDeletedWhenPaymentIsCancelled() {
        loginDemo();
        device.tap("维保查询");
        device.waitMs(500);
        device.tap("btn_ok");
        device.waitMs(1000);
        assertEquals(ActSelectorPay.class, device.top().getClass());
        assertEquals("39.00", text("tv_pay"));
        // Backing out of the pay chooser asks for confirmation. Confirming removes the unpaid
        // order, so this tab's order list is empty afterwards.
        device.back();
        assertNotNull(device.find("确定要取消支付？"));
        device.tap("确定");
        device.waitMs(1000);
        openOrders("维保查询");
        assertNotNull(device.find("暂无订单"));
    }

    @Test
    public void designatedDriverOrderIsEstimatedFormCheckedAndSentToPay() {
        loginDemo();
        device.tap("代驾服务");
        device.waitMs(500);
        device.tap("btn_ok");
        // The destination is checked first, so with it empty the toast names only that field.
        assertEquals("目的地位置不能为空！", device.lastToast());
        device.touch("et_destination");
        device.type("et_search", "天河");
        device.waitMs(500);
        device.tap("天河示例广场");
        device.waitMs(1500);
        assertEquals("预估39.00元", text("tv_free"));
        device.tap("btn_ok");
        device.waitMs(1000);
        assertEquals(ActAddDrivingSeviceFrom.class, device.top().getClass());
        assertEquals("广州市天河区示例中路208号", text("tv_destination"));
        assertEquals("¥39.00", text("tv_servicePrice"));
        // Clearing the name shows that the contact name is required. Ticking ck_proxy afterwards
        // makes the caller's phone number required too.
        device.type("et_from_passengerName", "");
        device.tap("btn_ok");
        device.waitMs(1000);
        assertEquals("联系人姓名不能为空！", device.lastToast());
        device.type("et_from_passengerName", "李四");
        device.tap("ck_proxy");
        device.waitMs(600);
        device.tap("btn_ok");
        device.waitMs(1000);
        assertEquals("代叫人的手机号码不能为空！", device.lastToast());
        device.type("my_mobile", "13900139000");
        device.tap("tv_eCode");
        device.waitMs(800);
        device.tap("checkbox");
        // The ticked coupon shows as -30 and takes the 39.00 estimate down to 9.00. The pay
        // chooser then receives that reduced amount.
        assertEquals("-30", text("tv_eCode"));
        assertEquals("¥9.00", text("tv_servicePrice"));
        device.tap("btn_ok");
        device.waitMs(1500);
        assertEquals(ActSelectorPay.class, device.top().getClass());
        assertEquals("¥9.00", text("tv_pay"));
    }
}
