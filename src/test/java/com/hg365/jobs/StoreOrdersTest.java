/*
 * Places store service orders for car wash, safety check and car beauty. openForm logs in, opens a
 * home tab, taps a store and optionally a service item, then presses btn_ok to reach the order
 * form. Form checks come back as toasts through submit, or as dialogs through the message id. Paid
 * orders end on ActSelectorPay, while free-ticket orders go through placeFreeOrderAndOpenIt to
 * their detail screen. The last test skips the tab and starts ActStoreDetail with a hand-built
 * HotStore.
 */
package com.hg365.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hg365.AppScreens;
import com.hg365.model.bean.HotStore;
import com.hg365.ui.custom.activity.ActAddSecurityCheckForm;
import com.hg365.ui.custom.activity.ActAddWashCarForm;
import com.hg365.ui.custom.activity.ActOrderDetailSecurityCheck;
import com.hg365.ui.custom.activity.ActOrderDetailWashCar;
import com.hg365.ui.custom.activity.ActSelectorPay;
import com.hg365.ui.custom.activity.ActStoreDetail;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Car wash (tab 1), safety check (tab 5), car beauty (tab 9): store, service item, form, order. */
@Config(qualifiers = "w360dp-h780dp") // the drawer's menu fits on the screen
public class StoreOrdersTest extends AppScreens {

    /** From the home tab: the store's detail, the service item (null: the first), the order form. */
    private void openForm(String tab, String store, String item) {
        loginDemo();
        device.tap(tab);
        device.waitMs(1000);
        device.tap(store);
        // With no item tapped, the store's first service item stays chosen, as the free-ticket
        // tests show by the item names they read back.
        if (item != null) {
            device.tap(item);
        }
        device.tap("btn_ok");
    }

    private String submit() {
        device.tap("btn_ok");
        device.waitMs(1500);
        return device.lastToast();
    }

    private void bookToday() {
        // Accepts the date dialog with its preset date.
        device.tap("tv_date");
        device.tap("确定");
    }

    /**
     * Tickets are picked in the list by their value label.
     */
    private void useTicket(String price) {
        device.tap("tv_rights_ticket");
        device.waitMs(1000);
        device.tap(price);
    }

    /** With the 免费1次 ticket the order costs nothing: it is placed at once and 查看订单 opens it. */
    private void placeFreeOrderAndOpenIt() {
        useTicket("免费1次");
        // The ticket covers the whole price, so the form shows ¥0.00 before booking.
        assertEquals("¥0.00", text("tv_pay_money"));
        bookToday();
        submit();
        assertEquals("下单成功！", text("message"));
        device.tap("查看订单");
        device.waitMs(1000);
    }

    private String text(String id) {
        return ((TextView) device.find(id)).getText().toString();
    }

    @Test
    public void washCarOrderChecksTheFormThenOpensPayForTheItemPrice() {
        openForm("洗车", "白云车护中心", "精致洗车");
        assertEquals(ActAddWashCarForm.class, device.top().getClass());
        device.type("et_car_host", "");
        assertEquals("请填写车主姓名！", submit());
        device.type("et_car_host", "张三");
        device.type("et_tel", "1380013");
        // Seven digits are refused with a toast before the date check below is reached.
        assertEquals("请填写正确段手机号码！", submit());
        device.type("et_tel", "13800138000");
        assertEquals("请填写预约日期！", submit());
        bookToday();
        submit();
        assertEquals(ActSelectorPay.class, device.top().getClass());
        // ¥58.00 is the price of the chosen item, with no ticket taken off.
        assertEquals("¥58.00", text("tv_pay"));
    }

    @Test
    public void washCarWithAFreeTicketIsPlacedAndOpensItsDetail() {
        openForm("洗车", "白云车护中心", null);
        placeFreeOrderAndOpenIt();
        assertEquals(ActOrderDetailWashCar.class, device.top().getClass());
        assertEquals("普通洗车", text("tv_serviceProject"));
        assertEquals("¥0.00", text("tv_pay_money"));
        assertEquals("预约中", text("tv_status"));
        device.tap("btn_cancel");
        device.tap("确定");
        device.waitMs(1000);
        device.tap("确定");
        openOrders("洗车");
        // The row label shows the item's price ¥30.00, not the ¥0.00 paid, followed by the
        // cancelled status.
        String row = device.rowText("普通洗车：¥30.00");
        assertTrue(row, row.startsWith("普通洗车：¥30.00 已取消 洗车"));
    }

    @Test
    public void safetyCheckOrderFromTab5OpensPayForTheItemPrice() {
        openForm("安全检测", "越秀安检站", "刹车系统检测");
        assertEquals(ActAddSecurityCheckForm.class, device.top().getClass());
        assertEquals("请填写预约日期！", submit());
        bookToday();
        submit();
        assertEquals(ActSelectorPay.class, device.top().getClass());
        assertEquals("¥49.00", text("tv_pay"));
    }

    @Test
    public void safetyCheckWithAFreeTicketIsPlacedAndOpensItsDetail() {
        openForm("安全检测", "越秀安检站", null);
        placeFreeOrderAndOpenIt();
        assertEquals(ActOrderDetailSecurityCheck.class, device.top().getClass());
        assertEquals("全车安全检测", text("tv_serviceProject"));
    }

    @Test
    public void carBeautyOrderFromTab9ShowsTheChecksAndTheRefusalThenOpensPay() {
        openForm("汽车美容", "天河洁车坊", null);
        bookToday();
        device.type("et_tel", "");
        // An empty number is caught on the form by a toast, while a seven-digit one comes back in
        // a dialog with different wording.
        assertEquals("请填写正确段手机号码！", submit());
        device.type("et_tel", "1380013");
        submit();
        assertEquals("请填写正确的手机号码！", text("message"));
        device.tap("确定");
        device.type("et_tel", "13800138000");
        useTicket("¥50");
        // The ¥50 ticket is taken off the item price before the pay screen, which shows the same
        // ¥70.00.
        assertEquals("¥70.00", text("tv_pay_money"));
        submit();
        assertEquals(ActSelectorPay.class, device.top().getClass());
        assertEquals("¥70.00", text("tv_pay"));
    }

    @Test
    public void carBeautyStoreWithoutOpeningHoursCannotBeOrdered() {
        loginDemo();
        // Gson parses a String leniently, so the unquoted keys and single quotes are accepted. The
        // store has no opening-hours field at all.
        HotStore store = new Gson().fromJson("{storeId:'12',storeName:'天河洁车坊',addressDetail:'广州市天河区示例大道20号',"
                + "channelService:{serviceProject:'汽车美容',serviceItemList:[{serviceId:'1281',serviceName:'全车打蜡',servicePrice:'120.00'}]}}",
                HotStore.class);
        // The store travels as the Data extra and the screen kind as Type, the extras the detail
        // screen is started with here.
        device.start(new Intent(RuntimeEnvironment.getApplication(), ActStoreDetail.class)
                .putExtra("Data", store).putExtra("Type", "carbeauty"));
        device.tap("btn_ok");
        assertEquals("店铺营业时间不详，不能下单！", text("message"));
        // The refusal dialog leaves the store detail on top; no form opens.
        assertEquals(ActStoreDetail.class, device.top().getClass());
    }
}
