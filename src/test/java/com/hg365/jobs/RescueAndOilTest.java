/*
 * Covers the road-side rescue form and oil card recharge, from choosing a position or card,
 * through each screen's checks, to a placed order or the pay screen. openTab logs in and opens a
 * home tab by title. submit taps btn_ok and returns the latest toast. openRescueForm and
 * addOilCard bring a test to a known starting screen. Refusals shown in dialogs are read through
 * the message id, because submit's toast does not carry them.
 */
package com.hg365.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.hg365.AppScreens;
import com.hg365.ui.custom.activity.ActAddRoadSideResuceService;
import com.hg365.ui.custom.activity.ActOrderDetailRoadSideResuce;
import com.hg365.ui.custom.activity.ActSelectOilCards;
import com.hg365.ui.custom.activity.ActSelectorPay;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** Road-side rescue (tab 3) and oil card recharge (tab 2). */
@Config(qualifiers = "w360dp-h780dp") // the drawer's menu fits on the screen
public class RescueAndOilTest extends AppScreens {

    /**
     * Logging in inside openTab gives every test its own fresh demo session before the tab is
     * tapped.
     */
    private void openTab(String title) {
        loginDemo();
        device.tap(title);
        device.waitMs(1000);
    }

    private String submit() {
        device.tap("btn_ok");
        device.waitMs(1500);
        return device.lastToast();
    }

    private String text(String id) {
        return ((TextView) device.find(id)).getText().toString();
    }

    /** Tab 3 with 搭电 off the highway, on to the order form. */
    private void openRescueForm() {
        // Non-highway is the only position that leads on to the form, since the highway choice is
        // refused in a dialog.
        openTab("道路救援");
        device.tap("btn_rescue_position");
        device.tap("非高速路段");
        submit();
        assertEquals(ActAddRoadSideResuceService.class, device.top().getClass());
    }

    private void addOilCard(String number) {
        // Adds a card through the card list's 添加 dialog. The new card is not chosen until its
        // checkbox is tapped.
        device.tap("tv_select_oilcard");
        device.waitMs(1000);
        device.tap("添加");
        device.type("et_card_no", number);
        device.tap("button_ok");
        device.waitMs(1500);
    }

    @Test
    public void rescueByRightsTicketIsPlacedAndOpensItsDetail() {
        openTab("道路救援");
        // Submitting before any position is chosen only toasts, and the screen stays on the tab.
        assertEquals("请选择故障位置", submit());
        device.tap("btn_rescue_position");
        device.tap("高速路段");
        assertEquals("暂不支持高速路段", text("message"));
        device.tap("确定");
        device.waitMs(1000);
        device.tap("btn_rescue_position");
        device.tap("非高速路段");
        submit();
        assertEquals("非高速搭电", text("et_resuce_type"));
        assertEquals("请选择权益券！", submit());
        device.tap("tv_rights_ticket");
        device.waitMs(1000);
        device.tap("兑换权益");
        device.type("tv_code", "HG8888A001");
        device.tap("btn_get_vcode");
        device.waitMs(800);
        device.type("tv_vcode", smsCode("13800138000"));
        device.tap("btn_ok");
        device.waitMs(1000);
        assertTrue(device.tap("兑换成功") && device.tap("确定"));
        // The ticket picker reopens after the exchange, and the newly added 免费1次 ticket is then
        // tapped.
        device.waitMs(1000); // the list comes again for the same road type
        device.tap("免费1次");
        submit();
        // A free ticket needs no payment, so the success dialog offers 查看订单 instead of the pay
        // screen.
        assertEquals("下单成功！", text("message"));
        device.tap("查看订单");
        device.waitMs(1000);
        assertEquals(ActOrderDetailRoadSideResuce.class, device.top().getClass());
        assertEquals("待处理", text("tv_order_status"));
        assertEquals("搭电", text("tv_rescueType"));
    }

    @Test
    public void rescueByPolicyNeedsThePolicyOfTheSameCar() {
        openRescueForm();
        // Switches the form from rights tickets to an insurance policy, which is looked up by the
        // policy's phone number.
        device.tap("switch_view");
        device.tap("btn_search_bd");
        assertEquals("保单预留手机号不能为空！", device.lastToast());
        device.type("et_bd_mobile", "13900139000");
        device.waitMs(1000);
        device.tap("btn_search_bd");
        device.waitMs(1000);
        // A number with no policy is refused in a dialog. The other number returns the policy
        // number that the order then uses.
        assertEquals("您不是保单用户,请点击“否”使用权益劵进行支付", text("message"));
        device.tap("确定");
        device.type("et_bd_mobile", "13800138000");
        device.tap("btn_search_bd");
        device.waitMs(1000);
        assertEquals("PDAA2024440100000001", text("tv_bd_no"));
        submit();
        assertEquals("下单成功！", text("message"));
    }

    @Test
    public void towingAndStuckRescueNeedASubItemAndTowingADestination() {
        openTab("道路救援");
        // Towing (rb_4) first needs a sub-item and then a destination. The stuck-car choice (rb_5)
        // needs its own sub-item; each gap is reported by a toast.
        device.tap("rb_4");
        assertEquals("请选择拖车救援服务子项", submit());
        device.tap("rb_4_1");
        assertEquals("请输入拖车的目的地", submit());
        device.tap("rb_5");
        assertEquals("请选困境择救援服务子项", submit());
    }

    @Test
    public void oilRechargeWithATicketOpensPayForTheFaceValueLessTheTicket() {
        openTab("优惠加油");
        assertEquals("请选择油卡！", submit());
        addOilCard("1000113300001234567");
        device.tap("checkbox");
        device.waitMs(300);
        assertEquals("1000113300001234567", text("tv_select_oilcard"));
        // Clearing the number is checked separately from choosing a card.
        device.type("tv_tel", "");
        assertEquals("电话号码不能为空！", submit());
        device.type("tv_tel", "13800138000");
        device.tap("lay_amount200");
        device.tap("tv_refuelticket_choose");
        device.waitMs(1000);
        device.tap("¥20");
        // Worked number: the 200 face value less the ¥20 ticket gives ¥180, and the pay screen
        // charges that same amount.
        assertEquals("¥180", text("tv_oil_servicePrice"));
        submit();
        assertEquals(ActSelectorPay.class, device.top().getClass());
        assertEquals("¥180", text("tv_pay"));
        device.back();
        device.tap("确定");
        device.waitMs(1000);
        // After leaving the pay screen and confirming, the form shows ¥100.00, not the ¥180 just
        // paid for.
        assertEquals("¥100.00", text("tv_oil_servicePrice"));
        openOrders("优惠加油");
        String row = device.rowText("中石化");
        // The order placed before leaving pay stays in the list as unpaid.
        assertTrue(row, row.startsWith("中石化 待支付 优惠加油"));
    }

    @Test
    public void petroChinaCardIsRefusedWhenPicked() {
        openTab("优惠加油");
        addOilCard("9100000000001234");
        device.tap("checkbox");
        // The refusal comes as soon as the card is picked, and the card list stays on top.
        assertEquals("暂不支持中石油", text("message"));
        assertEquals(ActSelectOilCards.class, device.top().getClass());
    }
}
