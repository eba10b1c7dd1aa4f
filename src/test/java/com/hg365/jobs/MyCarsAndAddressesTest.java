/*
 * Exercises the car and address lists opened from the drawer, their add and edit forms, and the
 * selectors other forms open to choose a car or address. addCar fills only the required fields and
 * accepts the date picker's preset. addAddress picks a province, city and district in turn. The
 * demo account starts with one default car. Rows are checked by full text, so "默认" versus "设为默认"
 * shows which entry is default.
 */
package com.hg365.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.widget.CheckBox;
import android.widget.TextView;

import com.hg365.AppScreens;
import com.hg365.ui.custom.activity.ActAddCarCheckForm;
import com.hg365.ui.custom.activity.ActMain;
import com.hg365.ui.custom.activity.ActMyAddress;
import com.hg365.ui.custom.activity.ActMyCars;
import com.hg365.ui.custom.activity.ActSelectorMyAddress;
import com.hg365.ui.custom.activity.ActSelectorMyCar;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** My cars and addresses: reached from ActMain's drawer. */
public class MyCarsAndAddressesTest extends AppScreens {

    /** Logs in and opens an item of ActMain's drawer, which the avatar opens. */
    private void drawer(String item) {
        loginDemo();
        device.tap("btn_avatar");
        device.waitMs(500);
        assertTrue(device.tap(item));
        device.waitMs(1200);
    }

    private String text(String id) {
        return ((TextView) device.find(id)).getText().toString();
    }

    /** Adds a car with the form's required fields from the list that shows "添加". */
    private void addCar(String plate) {
        device.tap("添加");
        device.type("et_carnum", plate);
        device.type("et_vin", "LVGBE40K8GP000001");
        device.type("et_engine", "ENG001");
        device.tap("tv_carRegDateStr");
        // Accepting the picker's preset fills the registration date. The second 确定 closes the
        // success dialog and returns to the list.
        device.tap("确定");
        device.tap("btn_ok");
        device.waitMs(1000);
        device.tap("确定");
        device.waitMs(1000);
    }

    @Test
    public void addCarWithBrandAndModelShowsInMyCars() {
        drawer("我的爱车");
        // List rows show only the brand, while the edit form shows brand and model together.
        assertEquals("粤A12345 大众 默认 编辑 删除", device.rowText("粤A12345"));
        device.tap("添加");
        device.type("et_carnum", "粤B54321");
        device.type("et_vin", "LVGBE40K8GP000001");
        device.type("et_engine", "ENG001");
        device.tap("tv_carRegDateStr");
        device.tap("确定");
        // The model is picked in two steps, brand then model, and the form joins them.
        device.tap("tv_carModel");
        device.waitMs(1000);
        device.tap("本田");
        device.waitMs(1000);
        device.tap("雅阁");
        assertEquals("本田雅阁", text("tv_carModel"));
        device.tap("btn_ok");
        device.waitMs(1000);
        assertTrue(device.tap("添加爱车成功！") && device.tap("确定"));
        device.waitMs(1000);
        assertEquals(ActMyCars.class, device.top().getClass());
        assertEquals("粤B54321 本田 设为默认 编辑 删除", device.rowText("粤B54321"));
    }

    @Test
    public void carEditDefaultAndDelete() {
        drawer("我的爱车");
        device.tapIn("粤A12345", "ope_mod");
        assertEquals("粤A12345", text("et_carnum"));
        assertEquals("大众朗逸", text("tv_carModel"));
        device.type("et_carnum", "粤A99999");
        device.tap("btn_ok");
        device.waitMs(1000);
        device.tap("确定");
        device.waitMs(1000);
        assertEquals("粤A99999 大众 默认 编辑 删除", device.rowText("粤A99999"));

        // The second car is added as non-default. Setting it default moves the marker away from
        // the renamed car.
        addCar("粤B54321");
        device.tapIn("粤B54321", "ope_set");
        device.waitMs(1000);
        assertEquals("粤B54321 默认 编辑 删除", device.rowText("粤B54321"));
        assertEquals("粤A99999 大众 设为默认 编辑 删除", device.rowText("粤A99999"));

        // Deleting the car that is no longer default leaves the default row unchanged.
        device.tapIn("粤A99999", "ope_del");
        assertTrue(device.find("确定要删除(爱车)吗？") != null);
        device.tap("确定");
        device.waitMs(1000);
        assertEquals("", device.rowText("粤A99999"));
        assertEquals("粤B54321 默认 编辑 删除", device.rowText("粤B54321"));
    }

    @Test
    public void licencePhotoIsUploadedWithTheCarAndShownWhenEditing() throws Exception {
        // A small PNG is written to the app's external files directory, so the image picker has a
        // file named face.png to choose.
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "face.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        drawer("我的爱车");
        device.tapIn("粤A12345", "ope_mod");
        // iv_del_face is expected only once a front image is set, and tv_drivingLicenseImageFace
        // is then hidden. The back image stays unset throughout.
        assertEquals(null, device.find("iv_del_face"));
        device.tap("tv_drivingLicenseImageFace");
        device.tap("face.png");
        device.tap("确定");
        // Waits for the chosen image to reach the form before the car is saved.
        device.waitMs(1500);
        device.tap("btn_ok");
        device.waitMs(1000);
        device.tap("确定");
        device.waitMs(1000);
        device.tapIn("粤A12345", "ope_mod");
        device.waitMs(500);
        assertTrue(device.find("iv_del_face") != null && device.find("tv_drivingLicenseImageFace") == null);
        assertEquals(null, device.find("iv_del_side"));
    }

    @Test
    public void carSelectorAddsAndReturnsTheChosenCar() {
        loginDemo();
        device.tap("违章代缴");
        device.tap("btn_select_car");
        device.waitMs(1000);
        assertEquals(ActSelectorMyCar.class, device.top().getClass());
        // A car added from the selector returns to the selector, not the car list. Tapping its row
        // then sends the plate back to the form.
        addCar("粤B54321");
        assertEquals(ActSelectorMyCar.class, device.top().getClass());
        device.tap("粤B54321");
        device.waitMs(500);
        assertEquals(ActMain.class, device.top().getClass());
        assertEquals("粤B54321", text("tv_cardNum"));
    }

    @Test
    public void carSelectorWithoutAChosenCarTicksTheDefaultAndWaits() {
        loginDemo();
        // Opened without a chosen car, the selector ticks the default car and stays open instead
        // of returning.
        open(ActSelectorMyCar.class);
        device.waitMs(1000);
        assertEquals(ActSelectorMyCar.class, device.top().getClass());
        assertTrue(((CheckBox) device.findIn("粤A12345", "checkbox")).isChecked());
    }

    @Test
    public void carFormChecksFieldsInOrderAndShowsRefusal() {
        drawer("我的爱车");
        device.tap("添加");
        // Each step taps confirm, expects the toast for the first empty field, then fills that
        // field. This proves the order: plate, VIN, engine number, then registration date.
        String[][] steps = {{"et_carnum", "粤A12345", "车牌号不能为空！"}, {"et_vin", "LVGBE40K8GP000002", "车架号不能为空！"},
            {"et_engine", "E2", "发动机号不能为空！"}};
        for (String[] step : steps) {
            device.tap("btn_ok");
            device.waitMs(1100);
            assertEquals(step[2], device.lastToast());
            device.type(step[0], step[1]);
        }
        device.tap("btn_ok");
        device.waitMs(1100);
        assertEquals("车辆注册日期不能为空！", device.lastToast());
        device.tap("tv_carRegDateStr");
        device.tap("确定");
        device.tap("btn_ok");
        device.waitMs(1000);
        // The plate matches the account's existing car, so once every field is filled the save is
        // refused with a dialog.
        assertTrue(device.find("该车辆已添加") != null);
    }

    /**
     * Each name is one level of the area picker. The waits let the next level load before it is
     * tapped.
     */
    private void pickArea(String... names) {
        device.tap("tv_area");
        for (String name : names) {
            device.waitMs(800);
            device.tap(name);
        }
        device.waitMs(300);
    }

    private void addAddress(String name, String detail, String... area) {
        device.tap("添加");
        device.type("et_name", name);
        pickArea(area);
        device.type("et_detailaddr", detail);
        device.tap("btn_ok");
        device.waitMs(1000);
    }

    @Test
    public void addressAddEditDefaultAndDelete() {
        drawer("我的地址");
        assertEquals(ActMyAddress.class, device.top().getClass());
        device.tap("添加");
        // A new address form is prefilled with the account holder's name and phone number.
        assertEquals("张三", text("et_name"));
        assertEquals("13800138000", text("et_mobile"));
        pickArea("广东省", "广州市", "白云区");
        assertEquals("广东省广州市白云区", text("tv_area"));
        device.type("et_detailaddr", "示例路1号");
        device.tap("btn_ok");
        device.waitMs(1000);
        assertEquals("张三 13800138000 广东省广州市白云区示例路1号 默认 编辑 删除", device.rowText("张三"));
        addAddress("李四", "示例大道2号", "广东省", "深圳市", "南山区");
        assertEquals("李四 13800138000 广东省深圳市南山区示例大道2号 设为默认 编辑 删除", device.rowText("李四"));
        // The edit form reopens with the saved area. The phone change is checked in the row text
        // after this address is made default.
        device.tapIn("李四", "ope_mod");
        assertEquals("广东省深圳市南山区", text("tv_area"));
        device.type("et_mobile", "13900139000");
        device.tap("btn_ok");
        device.waitMs(1000);
        device.tapIn("李四", "ope_set");
        device.waitMs(1000);
        assertEquals("李四 13900139000 广东省深圳市南山区示例大道2号 默认 编辑 删除", device.rowText("李四"));
        assertEquals("张三 13800138000 广东省广州市白云区示例路1号 设为默认 编辑 删除", device.rowText("张三"));
        device.tapIn("张三", "ope_del");
        assertTrue(device.find("确定要删除该地址吗？") != null);
        device.tap("确定");
        device.waitMs(1000);
        assertEquals("", device.rowText("张三"));
    }

    @Test
    public void addressFormChecksFieldsInOrder() {
        drawer("我的地址");
        device.tap("添加");
        // Each step sets both fields and expects one toast: empty name, then empty phone, then a
        // ten-digit phone.
        String[][] steps = {{"", "13800138000", "收货人不能为空！"}, {"张三", "", "收货人手机号码不能为空！"},
            {"张三", "1380013800", "收货人手机号码格式不正确！"}};
        for (String[] step : steps) {
            device.type("et_name", step[0]);
            device.type("et_mobile", step[1]);
            device.tap("btn_ok");
            device.waitMs(1100);
            assertEquals(step[2], device.lastToast());
        }
        device.type("et_name", "张三");
        device.type("et_mobile", "13800138000");
        device.tap("btn_ok");
        device.waitMs(1100);
        // The area is checked before the detail address. After the area is picked, the empty
        // detail field gives its own toast.
        assertEquals("所在区域没有选择！", device.lastToast());
        pickArea("广东省", "深圳市", "福田区");
        device.tap("btn_ok");
        device.waitMs(1100);
        assertEquals("详细地址不能为空！", device.lastToast());
    }

    @Test
    public void addressSelectorReturnsTheTickedAddressToTheInspectionForm() {
        drawer("我的地址");
        addAddress("张三", "示例路1号", "广东省", "广州市", "白云区");
        addAddress("李四", "示例大道2号", "广东省", "深圳市", "南山区");
        device.back();
        device.tap("年检代办");
        assertEquals("1234", text("tv_idCard")); // the last four digits of 440111199001011234
        device.type("et_checktype", "5");
        device.tap("立即办理");
        device.waitMs(1000);
        device.tap("办理");
        device.tap("tv_my_address");
        device.waitMs(1000);
        assertEquals(ActSelectorMyAddress.class, device.top().getClass());
        // Ticking an address closes the selector and fills the inspection form with that address
        // in full.
        device.tapIn("李四", "checkbox");
        assertEquals(ActAddCarCheckForm.class, device.top().getClass());
        assertEquals("广东省深圳市南山区示例大道2号", text("tv_my_address"));
    }
}
