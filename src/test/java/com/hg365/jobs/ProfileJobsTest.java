/*
 * Covers profile editing with an avatar, log-out and the version and update check in settings, and
 * the feedback form. Pictures are written by picture into the app's external files folder before
 * any picker opens, and are then chosen by file name with pick. shows matches dialog text anywhere
 * on the rendered screen. One test restarts the backend on the same port so the server forgets
 * login tokens. Another rewrites the installed package's versionName in place to steer the update
 * check.
 */
package com.hg365.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.hg365.AppScreens;
import com.hg365.backend.Backend;
import com.hg365.car.CarServiceHelper;
import com.hg365.ui.common.ActAppUpdate;
import com.hg365.ui.common.ActAppVersion;
import com.hg365.ui.common.ActSelectUserLogin;
import com.hg365.ui.common.ImagePagerActivity;
import com.hg365.ui.custom.activity.ActFeedBack;
import com.hg365.ui.custom.activity.ActLogin;
import com.hg365.ui.custom.activity.ActMain;
import com.hg365.ui.custom.activity.ActMyInfo;
import com.hg365.ui.custom.activity.ActSetting;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Profile and avatar; settings: log out, version and update; feedback. */
public class ProfileJobsTest extends AppScreens {

    /**
     * Used for dialog messages, which are matched by their text anywhere in the device's rendered
     * output rather than by view id.
     */
    private boolean shows(String text) {
        return device.show().contains(text);
    }

    private String text(String id) {
        return ((TextView) device.find(id)).getText().toString();
    }

    /** A small picture in the folder the image picker lists. */
    private void picture(String name) throws Exception {
        // 16x16 pixels filled with one colour is enough for a picker tile. PNG is lossless, so the
        // quality argument 100 has no effect.
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        // try-with-resources closes the stream, so the file is complete on disk before any picker
        // reads it.
        try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * A picture tile is chosen by its file name, the picker is confirmed with 确定, and the wait
     * gives the image time to load into the form.
     */
    private void pick(String name) {
        device.tap(name);
        device.tap("确定");
        device.waitMs(1500);
    }

    @Test
    public void profileIsSavedWithNewAvatarNameAndSex() throws Exception {
        // Written before login so the file already exists when the picker first lists the folder.
        picture("avatar.png");
        loginDemo();
        open(ActMyInfo.class);
        assertEquals("小张", text("et_nickname"));
        device.tap("ray_avatar");
        pick("avatar.png");
        device.type("et_nickname", "老张");
        device.tap("tv_sex_choose");
        device.tap("女");
        // Ten digits are refused with a toast before anything is sent. The eleven-digit number
        // below passes the check.
        device.type("et_tel", "1380013800");
        device.tap("btn_submit");
        assertEquals("无效的手机号码！", device.lastToast());
        device.type("et_tel", "13900139000");
        device.type("et_id", "11010519491231002X");
        device.waitMs(1000);
        device.tap("btn_submit");
        device.waitMs(1500);
        // The success dialog must be acknowledged before the app returns to ActMain.
        assertTrue(shows("修改信息成功！"));
        device.tap("确定");
        assertEquals(ActMain.class, device.top().getClass());
        open(ActLogin.class); // the new number logs in, and the profile comes again from the server
        device.type("edit_account", "13900139000");
        device.type("edit_password", "123456");
        device.tap("btn_login");
        device.waitMs(1500);
        open(ActMyInfo.class);
        assertEquals("老张", text("et_nickname"));
        assertEquals("11010519491231002X", text("et_id"));
        assertEquals("女", text("tv_sex_choose"));
        device.tap("iv_avatar");
        assertEquals(ImagePagerActivity.class, device.top().getClass());
        // The picture URL after a fresh login contains /img/, which shows the chosen avatar was
        // stored by the server and is not just held on the phone.
        assertTrue(device.top().getIntent().getStringArrayListExtra("IMAGES_URLS").get(0).contains("/img/"));
    }

    @Test
    public void profileSaveRefusedByTheServerIsNotReportedAsSaved() {
        loginDemo();
        open(ActMyInfo.class);
        // Takes the port from baseUrl by regex: a base URL ending in ":8080/" yields 8080. The
        // pattern needs the trailing slash; without it replaceAll leaves the whole URL and
        // parseInt throws.
        int port = Integer.parseInt(CarServiceHelper.baseUrl.replaceAll(".*:(\\d+)/$", "$1"));
        Backend.stop();
        Backend.start(port); // the server restarted and knows no login token
        device.tap("btn_submit");
        device.waitMs(1500);
        // The expired-login message must appear and the success message must not, so a refused
        // save is never shown as saved.
        assertTrue(shows("登录已过期，请重新登录"));
        assertFalse(shows("修改信息成功！"));
    }

    @Test
    public void logOutInSettingsEndsTheLogin() {
        loginDemo();
        open(ActSetting.class);
        device.tap("btn_exit_app");
        assertTrue(shows("是否要退出APP"));
        device.tap("确定");
        device.waitMs(1000);
        assertEquals(ActSelectUserLogin.class, device.top().getClass());
        device.tap("custom_login");
        device.waitMs(1000);
        assertEquals(ActLogin.class, device.top().getClass());
        // An empty account field after re-opening login shows that log-out cleared the stored
        // account.
        assertEquals("", text("edit_account"));
    }

    @Test
    public void versionCheckSaysLatestAndOffersAnOlderInstallTheUpdate() {
        // No login is needed; the settings and version screens open without one.
        open(ActSetting.class);
        device.tap("tv_app_version");
        assertEquals(ActAppVersion.class, device.top().getClass());
        assertEquals("版本号 v1.0.0", text("tv_app_version"));
        device.tap("btn_check_update");
        device.waitMs(1000);
        // The installed version equals the offered 1.0.0, so no update is offered.
        assertEquals("当前已是最新版本", device.lastToast());
        // a newer 1.1 installed, with fewer parts than the offered 1.0.0
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // The shadow package manager's mutable package info is what the app reads on the next
        // check, so no reinstall is needed.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(pkg).versionName = "1.1";
        device.waitMs(1000);
        device.tap("btn_check_update");
        device.waitMs(1000);
        // The update screen did not open, so the installed 1.1 was not ranked below 1.0.0.
        assertEquals(ActAppVersion.class, device.top().getClass());
        // a phone that still has 0.9.0 installed
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(pkg).versionName = "0.9.0";
        device.waitMs(1000);
        device.tap("btn_check_update");
        device.waitMs(1000);
        // 0.9.0 is below the offered 1.0.0, so the update screen opens, showing the offered
        // version and its notes.
        assertEquals(ActAppUpdate.class, device.top().getClass());
        assertEquals("V1.0.0", text("tv_app_version"));
        assertTrue(text("tv_content").contains("修复已知问题"));
        device.tap("btn_ok");
        device.waitMs(1500);
        // btn_install is enabled only after btn_ok has fetched the update. The install attempt
        // then ends in the failure dialog in this environment.
        assertTrue(device.find("btn_install").isEnabled());
        device.tap("btn_install");
        assertTrue(shows("安装失败！"));
    }

    @Test
    public void feedbackWithAPictureIsSent() throws Exception {
        picture("road.png");
        loginDemo();
        open(ActSetting.class);
        device.tap("tv_feedback");
        assertEquals(ActFeedBack.class, device.top().getClass());
        device.type("et_feedContent", "导航定位不准");
        ViewGroup pics = (ViewGroup) device.find("lay_pics");
        // Tiles are checked in child order, and the loop stops at the first visible one, so at
        // most one picker opens.
        for (int i = 0; i < pics.getChildCount(); i++) {
            if (pics.getChildAt(i).isShown()) { // the first "+" tile a person sees
                pics.getChildAt(i).performClick();
                break;
            }
        }
        // Lets the click's screen change finish before pick looks for the file tile.
        device.settle();
        pick("road.png");
        // One picture out of a limit of four.
        assertEquals("1/4", text("tv_pic_num"));
        device.tap("btn_feedback_save");
        device.waitMs(2000);
        assertTrue(shows("反馈信息提交成功，感谢您的支持！"));
        device.tap("确定");
        assertEquals(ActSetting.class, device.top().getClass());
    }

    @Test
    public void feedbackNeedsTextOfAtMost200AndGoesWithoutPictures() {
        loginDemo();
        open(ActFeedBack.class);
        device.tap("btn_feedback_save");
        assertEquals("问题或意见还是要有的～～", device.lastToast());
        // new char[200] holds 200 NUL characters, and replace turns them into 200 copies of 好,
        // exactly the limit.
        device.type("et_feedContent", new String(new char[200]).replace('\0', '好'));
        EditText content = (EditText) device.find("et_feedContent");
        content.setSelection(200);
        content.append("好"); // the 201st character, typed at the end
        device.settle();
        // The 201st character is refused with a toast, and the counter stays at 200/200 rather
        // than 201.
        assertEquals("只能输入200个字", device.lastToast());
        assertEquals("200/200", text("tv_feedContent_num"));
        device.waitMs(1000);
        // Text at the limit and no pictures are enough for a successful submit.
        device.tap("btn_feedback_save");
        device.waitMs(2000);
        assertTrue(shows("反馈信息提交成功，感谢您的支持！"));
    }
}
