/*
 * Tests the rights ticket screens reached from ActMain's drawer or nav bar. They cover the ticket
 * list and its use button, exchanging a code for tickets, and replacing tickets for money paid to
 * a bank card, with its record. openMyRights logs in and opens the list through the drawer, and
 * listed counts the adapter's items. The counts rest on the demo account's data: 10 tickets, 12
 * after one exchange. The HGDEMO0001 code is refused as used in exchange, yet accepted for
 * replacement.
 */
package com.hg365.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.hg365.AppScreens;
import com.hg365.R;
import com.hg365.ui.custom.activity.ActMain;
import com.hg365.ui.custom.activity.ActMyRightsTicketMain;
import com.hg365.ui.custom.activity.ActOrderDetailRightsTicketReplacement;
import com.hg365.ui.custom.activity.ActRightsReplacementRecord;
import com.hg365.ui.custom.activity.ActRightsTicketReplaceNext;
import com.hg365.ui.custom.activity.ActSelectRightsTicketReplacementBankCard;
import com.hg365.ui.custom.activity.ActRightsTicketExchange;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.junit.Test;

/** Rights tickets (list, exchange, use) and replacement to a bank card, from ActMain's drawer "我的权益". */
public class RightsTicketsTest extends AppScreens {

    private void openMyRights() {
        loginDemo();
        // The drawer opens from the avatar button. assertTrue fails the test if its 我的权益 entry was
        // not found to tap.
        device.tap("btn_avatar");
        device.waitMs(500);
        assertTrue(device.tap("我的权益"));
        device.waitMs(1200);
        assertEquals(ActMyRightsTicketMain.class, device.top().getClass());
    }

    /**
     * Counts the adapter's items, which includes rows scrolled off screen, not only the visible
     * ones.
     */
    private int listed() {
        return ((RecyclerView) device.find("recyclerView")).getAdapter().getItemCount();
    }

    private String text(String id) {
        return ((TextView) device.find(id)).getText().toString();
    }

    @Test
    public void ticketsListedAndUseSwitchesTheHomeTab() {
        openMyRights();
        assertEquals(10, listed());
        // In these rows tv_serviceProject holds the expiry text and tv_expiryDate holds the usage
        // note, as the two asserts read them.
        String expiry = ((TextView) device.findIn("￥20", "tv_serviceProject")).getText().toString();
        assertTrue(expiry, expiry.matches("有效期至\\d{4}-\\d{2}-\\d{2}"));
        assertEquals("免费1次 洗车 " + expiry + " 使用", device.rowText("免费1次"));
        assertEquals("只适用于精致洗车", ((TextView) device.findIn("￥20", "tv_expiryDate")).getText().toString());
        device.tapIn("免费1次", "btn_use");
        device.waitMs(500);
        assertEquals(ActMain.class, device.top().getClass());
        // Using a ticket returns to ActMain with its pager on page index 1, the second page.
        assertEquals(1, ((ViewPager) device.find("viewPager")).getCurrentItem());
    }

    @Test
    public void exchangeCodeAddsItsTickets() {
        openMyRights();
        device.tap("btn_exchange");
        assertEquals(ActRightsTicketExchange.class, device.top().getClass());
        // btn_ok stays disabled until the form is filled.
        assertFalse(device.find("btn_ok").isEnabled());
        device.type("tv_code", "HG8888A001");
        device.tap("btn_get_vcode");
        device.waitMs(800);
        assertEquals("短信发送成功！", device.lastToast());
        // The phone field locks once the SMS is sent, so the code stays tied to that number.
        assertFalse(device.find("tv_tel").isEnabled());
        device.type("tv_vcode", smsCode("13800138000"));
        device.tap("btn_ok");
        device.waitMs(1000);
        assertTrue(device.tap("兑换成功") && device.tap("确定"));
        device.waitMs(1000);
        assertEquals(ActMyRightsTicketMain.class, device.top().getClass());
        // The exchange adds two tickets: 10 become 12.
        assertEquals(12, listed());
    }

    @Test
    public void exchangeRefusesIncompleteInputAndAUsedCode() {
        openMyRights();
        device.tap("btn_exchange");
        // A five-digit number gets the same toast as an empty one.
        device.type("tv_tel", "12345");
        device.tap("btn_get_vcode");
        assertEquals("电话号码不能为空", device.lastToast());
        device.type("tv_tel", "13800138000");
        device.waitMs(1000);
        device.tap("btn_get_vcode");
        device.waitMs(1000);
        device.tap("btn_ok");
        // A sent SMS alone is not enough; both the code and the verification code must be filled.
        assertEquals("请填写完整信息", device.lastToast());
        device.type("tv_code", "HGDEMO0001");
        device.type("tv_vcode", smsCode("13800138000"));
        device.waitMs(1000);
        device.tap("btn_ok");
        device.waitMs(1100);
        // The same verification code is reused for both tries, and each error arrives as a dialog,
        // not a toast.
        assertTrue(device.find("该兑换码已被使用") != null);
        device.tap("确定");
        device.type("tv_code", "NOSUCHCODE");
        device.tap("btn_ok");
        device.waitMs(1100);
        assertTrue(device.find("兑换码不存在") != null);
    }

    @Test
    public void useFromTheHomeNavBarAlsoSwitchesTheHomeTab() {
        loginDemo();
        ((View) device.find("客户权益").getParent()).findViewById(R.id.navbar_img).performClick();
        device.waitMs(1000);
        assertEquals(ActMyRightsTicketMain.class, device.top().getClass());
        device.tapIn("￥20", "btn_use");
        device.waitMs(500);
        assertEquals(1, ((ViewPager) device.find("viewPager")).getCurrentItem());
    }

    @Test
    public void replaceAllTicketsToANewBankCardThenSeeTheRecord() {
        openMyRights();
        device.tap("btn_replacement");
        // btn_next stays disabled until the form is filled.
        assertFalse(device.find("btn_next").isEnabled());
        device.type("tv_code", "HGDEMO0001");
        device.tap("btn_get_vcode");
        device.waitMs(800);
        assertEquals("短信发送成功", device.lastToast());
        device.type("tv_vcode", smsCode("13800138000"));
        device.tap("btn_next");
        device.waitMs(1000);
        assertEquals(ActRightsTicketReplaceNext.class, device.top().getClass());
        device.tap("btn_ok");
        assertEquals("请选择置换的权益券", device.lastToast());
        device.tap("checkbox");
        // Worked numbers: one ticket is worth ¥15 and all of them ¥205. Unticking the first gives
        // 205 − 15 = 190, and ticking it again restores 205.
        assertEquals("¥15", text("tv_servicePrice"));
        device.tap("ch_all");
        assertEquals("¥205", text("tv_servicePrice"));
        device.tap("checkbox");
        assertEquals("¥190", text("tv_servicePrice"));
        device.tap("checkbox");
        assertEquals("¥205", text("tv_servicePrice"));
        device.waitMs(1000);
        device.tap("btn_ok");
        device.waitMs(1000);
        assertEquals(ActSelectRightsTicketReplacementBankCard.class, device.top().getClass());
        device.tap("添加");
        device.type("et_name", "张三");
        device.type("et_idcard", "440111199001011236");
        device.type("et_cardno", "6222020200112233445");
        device.type("et_bank_name", "工商银行");
        device.tap("btn_get_vcode");
        device.waitMs(800);
        device.type("et_vcode", smsCode("13800138000"));
        device.tap("btn_ok");
        device.waitMs(1200);
        device.tap("确定");
        device.waitMs(1000);
        // Submit stays disabled until the service agreement is ticked. Even then, a card must be
        // chosen.
        assertFalse(device.find("btn_submit").isEnabled());
        device.tap("ck_agree_service");
        device.tap("btn_submit");
        assertEquals("请选择一张银行卡！", device.lastToast());
        device.tapIn("工商银行", "checkbox");
        ((RefreshLayout) device.find("refreshLayout")).autoRefresh();
        device.waitMs(1000);
        device.tap("btn_submit");
        device.waitMs(1000);
        assertTrue(device.find("权益券置换成功！") == null); // the refresh dropped the pick
        device.tapIn("工商银行", "checkbox");
        device.tap("btn_submit");
        device.waitMs(1000);
        assertTrue(device.tap("权益券置换成功！") && device.tap("确定"));
        device.waitMs(1000);
        assertEquals(ActMyRightsTicketMain.class, device.top().getClass());
        // Replaced tickets leave the valid list. Under 已失效 there are 10 again, with the 免费1次
        // ticket marked 已回收.
        assertEquals(null, device.find("免费1次"));
        device.tap("已失效");
        device.waitMs(1000);
        assertEquals(10, listed());
        assertEquals("已回收", ((TextView) device.findIn("免费1次", "tv_status")).getText().toString());

        device.tap("btn_replacement");
        device.tap("置换记录");
        device.waitMs(1000);
        assertEquals(ActRightsReplacementRecord.class, device.top().getClass());
        String record = device.rowText("权益包名:汽车美容权益券");
        // The time part of the record is matched loosely by [-0-9: ]+, since it depends on when
        // the test runs.
        assertTrue(record, record.matches("权益包名:汽车美容权益券 审核中 权益置换 [-0-9: ]+ 置换金额: ¥25.00"));
        device.tap("权益包名:汽车美容权益券");
        device.waitMs(1000);
        assertEquals(ActOrderDetailRightsTicketReplacement.class, device.top().getClass());
        assertEquals("¥25.00", text("tv_replacement_price"));
        // The card number is masked down to its last four digits: 6222020200112233445 shows as
        // 3445.
        assertEquals("**** **** **** 3445", text("tv_cardNum"));
    }
}
