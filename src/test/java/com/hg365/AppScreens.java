package com.hg365;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.hg365.backend.Backend;
import com.hg365.car.CarServiceHelper;
import com.hg365.launcher.Device;
import com.hg365.ui.custom.activity.ActLogin;
import com.hg365.ui.custom.activity.ActMain;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Tests of the jobs: the app as the manifest starts it, against a fresh backend replacement for each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppScreens {
    protected Device device;
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();
    private PrintStream out;

    @Before
    public void startBackend() {
        out = System.out;
        System.setOut(new PrintStream(new TeeOutputStream(out, log), true));
        CarServiceHelper.baseUrl = "http://127.0.0.1:" + Backend.start(0) + "/";
        device = new Device();
    }

    @After
    public void stopBackend() {
        Backend.stop();
        System.setOut(out);
    }

    /** The last SMS code the backend replacement wrote to its log for this phone, as a person reads it there. */
    protected String smsCode(String mobile) {
        Matcher m = Pattern.compile("SMS to " + mobile + " \\(type \\w+\\): verification code (\\d+)").matcher(log.toString());
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        return code;
    }

    private static class TeeOutputStream extends java.io.OutputStream {
        private final java.io.OutputStream a;
        private final java.io.OutputStream b;

        TeeOutputStream(java.io.OutputStream a, java.io.OutputStream b) {
            this.a = a;
            this.b = b;
        }

        @Override
        public synchronized void write(int c) throws java.io.IOException {
            a.write(c);
            b.write(c);
        }
    }

    /** Opens a tab of 服务订单 from ActMain's drawer. */
    protected void openOrders(String tab) {
        device.tap("btn_avatar");
        device.waitMs(800);
        device.tap("服务订单");
        device.waitMs(800);
        device.tap(tab);
        device.waitMs(1000);
    }

    protected Activity open(Class<? extends Activity> screen) {
        return device.start(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Logs the demo account in through ActLogin, as 客户登录 does, and returns ActMain. */
    protected Activity loginDemo() {
        open(ActLogin.class);
        device.type("edit_account", "13800138000");
        device.type("edit_password", "123456");
        device.tap("btn_login");
        device.waitMs(1500);
        assertEquals(ActMain.class, device.top().getClass());
        return device.top();
    }
}
