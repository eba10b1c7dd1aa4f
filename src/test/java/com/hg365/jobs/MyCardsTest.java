/*
 * Exercises the bank card and oil card lists opened from the drawer, and the oil card chooser
 * reached from the fuel offer tab. Cards are added through helpers that start from a list showing
 * "添加". Bank cards need an SMS code fetched for the entered phone number. Lists are checked by
 * each row's full text, where the default card reads "默认" and the others "设为默认", and by the
 * selected state of a row's ope_set button.
 */
package com.hg365.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;
import android.widget.TextView;

import com.hg365.AppScreens;
import com.hg365.ui.custom.activity.ActAddMyBankCard;
import com.hg365.ui.custom.activity.ActAddMyOilCards;
import com.hg365.ui.custom.activity.ActMain;
import com.hg365.ui.custom.activity.ActMyBankCard;
import com.hg365.ui.custom.activity.ActMyOilCards;
import com.hg365.ui.custom.activity.ActSelectOilCards;

import org.junit.Test;

/** Bank cards and oil cards: reached from ActMain's drawer. */
public class MyCardsTest extends AppScreens {

    private void drawer(String item) {
        loginDemo();
        device.tap("btn_avatar");
        device.waitMs(500);
        // The tap's result is asserted, so a missing drawer entry fails the test here instead of
        // later on the wrong screen.
        assertTrue(device.tap(item));
        device.waitMs(1200);
    }

    /** Fills the bank card form, gets the SMS code and confirms. */
    private void addBankCard(String cardNo, String bank, int type) {
        device.tap("添加");
        ((Spinner) device.find("tv_cardtype")).setSelection(type);
        device.type("et_name", "张三");
        device.type("et_idcard", "440111199001011236");
        device.type("et_cardno", cardNo);
        device.type("et_bank_name", bank);
        device.tap("btn_get_vcode");
        device.waitMs(800);
        // The code comes from the request made by btn_get_vcode, so that tap must come first.
        device.type("et_vcode", smsCode("13800138000"));
        device.tap("btn_ok");
        device.waitMs(1200);
    }

    @Test
    public void addBankCardWithSmsCodeThenDefaultAndUnbind() {
        drawer("我的银行卡");
        assertEquals(ActMyBankCard.class, device.top().getClass());
        assertTrue(device.find("暂无数据") != null);
        addBankCard("6222020200112233445", "工商银行", 0);
        assertTrue(device.tap("银行卡号添加成功!") && device.tap("确定"));
        device.waitMs(1000);
        assertEquals("工商银行 借记卡 **** **** **** 3445 设为默认 编辑 解绑", device.rowText("**** **** **** 3445"));
        // The first card added is already the default, as its ope_set button is selected.
        assertTrue(device.findIn("**** **** **** 3445", "ope_set").isSelected());

        addBankCard("6228480000998877665", "农业银行", 1);
        device.tap("确定");
        device.waitMs(1000);
        assertEquals("农业银行 信用卡 **** **** **** 7665 设为默认 编辑 解绑", device.rowText("**** **** **** 7665"));
        device.tapIn("**** **** **** 7665", "ope_mod");
        assertEquals("信用卡", ((Spinner) device.find("tv_cardtype")).getSelectedItem().toString());
        device.back();
        // The credit card is not default yet. Setting it moves the selection off the first card,
        // leaving one selected row.
        assertFalse(device.findIn("**** **** **** 7665", "ope_set").isSelected());
        device.tapIn("**** **** **** 7665", "ope_set");
        device.waitMs(1000);
        assertTrue(device.findIn("**** **** **** 7665", "ope_set").isSelected());
        assertFalse(device.findIn("**** **** **** 3445", "ope_set").isSelected());

        device.tapIn("**** **** **** 3445", "ope_unbind");
        assertTrue(device.find("确定要解绑该卡吗？") != null);
        device.tap("确定");
        device.waitMs(1000);
        // An empty row text means no row holds the unbound card's masked number.
        assertEquals("", device.rowText("**** **** **** 3445"));
        assertTrue(device.find("**** **** **** 7665") != null);
    }

    @Test
    public void bankCardFormChecksPhoneCodeAndIdCard() {
        drawer("我的银行卡");
        device.tap("添加");
        // The checks run in order: a ten-digit phone number is refused, then a missing code, then
        // a wrong code that comes back as a dialog.
        device.type("et_mobile", "1380013800");
        device.tap("btn_ok");
        device.waitMs(1100);
        assertEquals("无效的手机号码", device.lastToast());
        device.type("et_mobile", "13800138000");
        device.tap("btn_ok");
        device.waitMs(1100);
        assertEquals("请输入验证码", device.lastToast());
        device.type("et_vcode", "000000");
        device.tap("btn_ok");
        device.waitMs(1100);
        assertTrue(device.find("验证码错误") != null);
        device.tap("确定");

        device.tap("btn_get_vcode");
        device.waitMs(800);
        device.type("et_vcode", smsCode("13800138000"));
        device.type("et_name", "张三");
        // Code and name pass, but this ID number is refused and the screen stays on the add form.
        // The number used in addBankCard passes.
        device.type("et_idcard", "440111199001011234");
        device.tap("btn_ok");
        device.waitMs(1100);
        assertEquals("请输入有效的身份证号码", device.lastToast());
        assertEquals(ActAddMyBankCard.class, device.top().getClass());
    }

    private void addOilCard(String number) {
        device.tap("添加");
        device.type("et_card_no", number);
        device.tap("button_ok");
        device.waitMs(1000);
    }

    @Test
    public void oilCardsAddEditDefaultAndDelete() {
        drawer("我的油卡");
        assertEquals(ActMyOilCards.class, device.top().getClass());
        device.tap("添加");
        assertEquals("确认添加", ((TextView) device.find("button_ok")).getText().toString());
        device.tap("button_ok");
        // An empty number is refused with a toast and the form stays open, so back returns to the
        // list.
        assertEquals("加油卡号不能为空！", device.lastToast());
        device.back();
        addOilCard("1000113300012345678");
        assertEquals("添加油卡成功！", device.lastToast());
        addOilCard("9030000012345678");
        assertEquals("1000113300012345678 默认 编辑 删除", device.rowText("1000113300012345678"));
        assertEquals("9030000012345678 设为默认 编辑 删除", device.rowText("9030000012345678"));

        // Making the second card default moves "默认" to its row. The edited first card's row then
        // shows "设为默认".
        device.tapIn("9030000012345678", "ope_set");
        device.waitMs(1000);
        assertEquals("9030000012345678 默认 编辑 删除", device.rowText("9030000012345678"));
        device.tapIn("1000113300012345678", "ope_mod");
        assertTrue(device.find("编辑油卡") != null);
        device.type("et_card_no", "1000113300087654321");
        device.tap("button_ok");
        device.waitMs(1000);
        assertEquals("编辑成功！", device.lastToast());
        assertEquals("1000113300087654321 设为默认 编辑 删除", device.rowText("1000113300087654321"));

        device.tapIn("1000113300087654321", "ope_del");
        assertTrue(device.find("确定要删除该油卡吗") != null);
        device.tap("确定");
        device.waitMs(1000);
        assertEquals("", device.rowText("1000113300087654321"));
    }

    @Test
    public void oilCardRefusedByTheBackendStaysOnTheForm() {
        drawer("我的油卡");
        addOilCard("1000113300012345678");
        // The repeated number is refused with a dialog and the form stays open, so the short
        // number is typed into the same form.
        addOilCard("1000113300012345678");
        assertTrue(device.find("该油卡已添加") != null);
        device.tap("确定");
        device.type("et_card_no", "12345");
        device.tap("button_ok");
        device.waitMs(1000);
        assertTrue(device.find("加油卡号不正确") != null);
        assertEquals(ActAddMyOilCards.class, device.top().getClass());
    }

    @Test
    public void oilCardSelectorRefusesPetroChinaAndReturnsSinopec() {
        loginDemo();
        device.tap("优惠加油");
        device.tap("tv_select_oilcard");
        device.waitMs(1000);
        assertEquals(ActSelectOilCards.class, device.top().getClass());
        addOilCard("9030000012345678");
        addOilCard("1000113300012345678");
        // Rows are found by the company label each card's row shows. Ticking the 中石油 row is
        // refused with a dialog, while ticking the 中石化 row closes the chooser and fills the fuel
        // form with that card.
        device.tapIn("中石油", "checkbox");
        assertTrue(device.find("暂不支持中石油") != null);
        device.tap("确定");
        device.tapIn("中石化", "checkbox");
        assertEquals(ActMain.class, device.top().getClass());
        assertEquals("1000113300012345678", ((TextView) device.find("tv_select_oilcard")).getText().toString());
    }
}
