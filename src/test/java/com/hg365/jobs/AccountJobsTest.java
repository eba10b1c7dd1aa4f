/*
 * Drives the account screens end to end through the device helper against the backend replacement.
 * Registration and password reset use the SMS code read from its log. The expired-login cases stop
 * the backend and start it again on the same port, so it forgets the token. Steps alternate
 * typing, tapping and fixed waits for the server's replies, and refusals show either as a toast
 * (lastToast) or as dialog text (shows) that is closed with 确定.
 */
package com.hg365.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.hg365.AppScreens;
import com.hg365.R;
import com.hg365.backend.Backend;
import com.hg365.car.CarServiceHelper;
import com.hg365.ui.common.ActSelectUserLogin;
import com.hg365.ui.custom.activity.ActChangetPwd;
import com.hg365.ui.custom.activity.ActForgetPwd;
import com.hg365.ui.custom.activity.ActLogin;
import com.hg365.ui.custom.activity.ActMain;
import com.hg365.ui.custom.activity.ActRegister;
import com.hg365.ui.custom.activity.ActSetting;

import org.junit.Test;

/** Register, log in, forgotten password, change password, and the login-expired answer (code 80). */
public class AccountJobsTest extends AppScreens {

    private boolean shows(String text) {
        // Checks the whole visible screen text; it is used for dialog messages.
        return device.show().contains(text);
    }

    /** Taps again after the button's one-second throttle, then lets the reply arrive. */
    private void tapLater(String id) {
        // The first wait lets the throttle lapse; without it the tap would be dropped and the
        // assertion would still see the old message.
        device.waitMs(1000);
        device.tap(id);
        device.waitMs(1000);
    }

    @Test
    public void newNumberRegistersBySmsAndIsLoggedIn() {
        open(ActLogin.class);
        device.tap("register");
        assertEquals(ActRegister.class, device.top().getClass());
        device.type("et_phone", "13900139000");
        device.tap("btn_get_vcode");
        // The wait lets the send-code request finish so the backend has logged the code that
        // smsCode reads next.
        device.waitMs(1500);
        assertEquals("验证码已发送，请注意查收", device.lastToast());
        device.type("et_vcode", smsCode("13900139000"));
        device.type("et_password", "abc123");
        device.type("et_confirm_password", "abc123");
        // The service agreement must be ticked; the next test shows btn_register disabled until
        // then.
        device.tap("ck_agree_service");
        device.tap("btn_register");
        device.waitMs(2500);
        assertEquals(ActMain.class, device.top().getClass());
    }

    @Test
    public void registerChecksEachFieldAndShowsTheServersRefusals() {
        open(ActRegister.class);
        device.tap("btn_get_vcode");
        assertEquals("手机号码不能为空！", device.lastToast());
        device.type("et_phone", "13800138000");
        // The demo number is already registered, so the server refuses to send a code and shows a
        // dialog.
        tapLater("btn_get_vcode");
        assertTrue(shows("该手机号已注册"));
        device.tap("确定");
        assertFalse(device.find("btn_register").isEnabled());
        device.tap("ck_agree_service");
        device.type("et_phone", "13900139000");
        device.tap("btn_register");
        // The local checks run in order: code present, password length, then the two passwords
        // matching; the server checks the code last.
        assertTrue(shows("请输入验证码！"));
        device.tap("确定");
        // 123456 is not the code sent, so once the local checks pass, the server answers 验证码错误.
        device.type("et_vcode", "123456");
        device.type("et_password", "12345");
        tapLater("btn_register");
        assertTrue(shows("密码长度需要6～20位"));
        device.tap("确定");
        device.type("et_password", "123456");
        device.type("et_confirm_password", "123465");
        tapLater("btn_register");
        assertTrue(shows("两次密码不一致！"));
        device.tap("确定");
        device.type("et_confirm_password", "123456");
        tapLater("btn_register");
        assertTrue(shows("验证码错误"));
        assertEquals(ActRegister.class, device.top().getClass());
    }

    @Test
    public void loginChecksThePhoneAndPasswordAndShowsAWrongPassword() {
        open(ActLogin.class);
        // Ten digits, one short, fail the local phone check before the password is looked at.
        device.type("edit_account", "1380013800");
        device.tap("btn_login");
        assertEquals("手机号码不正确!", device.lastToast());
        device.type("edit_account", "13800138000");
        tapLater("btn_login");
        assertEquals("密码不能为空!", device.lastToast());
        device.type("edit_password", "654321");
        tapLater("btn_login");
        // 654321 is not the demo password, so the server refuses it in a dialog.
        assertTrue(shows("密码错误"));
        assertEquals(ActLogin.class, device.top().getClass());
    }

    @Test
    public void forgottenPasswordIsResetBySmsAndTheNewOneLogsIn() {
        open(ActLogin.class);
        device.tap("forget_pwd");
        assertEquals(ActForgetPwd.class, device.top().getClass());
        // Next stays disabled until a code has been requested for the number.
        assertFalse(device.find("btn_next").isEnabled());
        device.type("et_phone", "13800138000");
        device.tap("btn_get_vcode");
        device.waitMs(1500);
        assertTrue(device.find("btn_next").isEnabled());
        device.type("et_vcode", smsCode("13800138000"));
        device.tap("btn_next");
        device.waitMs(1500);
        device.type("et_pwd", "654321");
        device.type("et_pwd2", "654321");
        device.tap("btn_ok");
        device.waitMs(2500);
        // After a successful reset the app logs in with the new password and lands on ActMain.
        assertEquals(ActMain.class, device.top().getClass());
    }

    @Test
    public void forgottenPasswordRefusesUnknownNumberWrongCodeAndBadPasswords() {
        open(ActForgetPwd.class);
        // This number is not registered with the demo backend, the opposite of the registration
        // case.
        device.type("et_phone", "13900139000");
        device.tap("btn_get_vcode");
        device.waitMs(1000);
        assertTrue(shows("该手机号未注册"));
        device.tap("确定");
        device.type("et_phone", "13800138000");
        tapLater("btn_get_vcode");
        // 000000 passes the local checks, so the server decides and rejects it.
        device.type("et_vcode", "000000");
        device.tap("btn_next");
        device.waitMs(1000);
        assertTrue(shows("验证码错误"));
        device.tap("确定");
        device.type("et_vcode", smsCode("13800138000"));
        tapLater("btn_next");
        // Length is checked before the match, and here the refusals come as toasts rather than
        // dialogs.
        device.type("et_pwd", "12345");
        device.tap("btn_ok");
        assertEquals("密码长度需要6～20位", device.lastToast());
        device.type("et_pwd", "123456");
        device.type("et_pwd2", "123465");
        tapLater("btn_ok");
        assertEquals("两次密码输入不一致！", device.lastToast());
    }

    @Test
    public void passwordIsChangedInSettingsAndTheNewOneLogsIn() {
        loginDemo();
        open(ActSetting.class);
        device.tap("tv_change_pwd");
        assertEquals(ActChangetPwd.class, device.top().getClass());
        // The same local rules as registration: 6 to 20 characters, then the two entries must
        // match.
        device.type("et_pwd", "12345");
        device.tap("btn_ok");
        assertEquals("密码长度需要6～20位", device.lastToast());
        device.type("et_pwd", "654321");
        device.type("et_pwd2", "654312");
        tapLater("btn_ok");
        assertEquals("两次密码输入不一致！", device.lastToast());
        device.type("et_pwd2", "654321");
        tapLater("btn_ok");
        assertEquals("密码修改成功", device.lastToast());
        assertEquals(ActSetting.class, device.top().getClass());
        // Logging in again with 654321 proves that the server stored the new password.
        open(ActLogin.class);
        device.type("edit_account", "13800138000");
        device.type("edit_password", "654321");
        device.tap("btn_login");
        device.waitMs(1500);
        assertEquals(ActMain.class, device.top().getClass());
    }

    @Test
    public void expiredLoginAsksToLogInAgain() {
        loginDemo();
        // The port is parsed back out of baseUrl, e.g. a baseUrl ending in ":54321/" gives 54321,
        // so the restarted backend answers at the same address.
        int port = Integer.parseInt(CarServiceHelper.baseUrl.replaceAll(".*:(\\d+)/$", "$1"));
        Backend.stop();
        Backend.start(port); // the server restarted and knows no login token
        ((View) device.find("汽配商城").getParent()).findViewById(R.id.navbar_img).performClick(); // its icon
        device.waitMs(1500);
        // The restarted server rejects the old token on the next request; confirming the dialog
        // returns to the login choice.
        assertTrue(shows("您的登录过期了,请重新登录!"));
        device.tap("确定");
        assertEquals(ActSelectUserLogin.class, device.top().getClass());
    }

    @Test
    public void logOutWithAnExpiredLoginStillEndsIt() {
        loginDemo();
        int port = Integer.parseInt(CarServiceHelper.baseUrl.replaceAll(".*:(\\d+)/$", "$1"));
        Backend.stop();
        Backend.start(port);
        open(ActSetting.class);
        // Logging out must end the local session even though the server no longer knows the token.
        device.tap("btn_exit_app");
        device.tap("确定");
        device.waitMs(1000);
        assertEquals(ActSelectUserLogin.class, device.top().getClass());
    }

    @Test
    public void logOutWithoutALoginGoesToTheLoginChoice() {
        // Without any login, logging out still lands on the identity chooser.
        open(ActSetting.class);
        device.tap("btn_exit_app");
        device.tap("确定");
        device.waitMs(1000);
        assertEquals(ActSelectUserLogin.class, device.top().getClass());
    }

    @Test
    public void failedAutoLoginAsksForThePassword() {
        loginDemo();
        int port = Integer.parseInt(CarServiceHelper.baseUrl.replaceAll(".*:(\\d+)/$", "$1"));
        // With the backend down, ActLogin's automatic login fails and the stored account data is
        // cleared.
        Backend.stop();
        open(ActLogin.class);
        device.waitMs(1500);
        Backend.start(port);
        device.type("edit_account", "13800138000");
        tapLater("btn_login");
        // Only the account is typed, so this toast shows that the failed automatic login did not
        // refill the password.
        assertEquals("密码不能为空!", device.lastToast());
    }
}
