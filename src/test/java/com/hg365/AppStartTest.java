/*
 * Checks the start-up path on a fresh device. It goes from the splash screen through the privacy
 * notice and the guide to the identity chooser and on to login, then checks that the demo account
 * reaches the home tab and that an empty account is refused.
 */
package com.hg365;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hg365.ui.common.ActSelectUserLogin;
import com.hg365.ui.common.ActSplash;
import com.hg365.ui.custom.activity.ActGuide;
import com.hg365.ui.custom.activity.ActLogin;
import com.hg365.ui.custom.fragment.main.FragmentHome;

import org.junit.Test;

public class AppStartTest extends AppScreens {

    @Test
    public void firstLaunchShowsPrivacyThenGuideThenIdentityChooser() {
        assertEquals(ActSplash.class, device.launch().getClass());
        device.waitMs(1000);
        // The notice appears after the splash wait, on the first launch.
        assertTrue(device.show().contains("示例出行用户声明"));
        assertTrue(device.tap("同意并继续"));
        assertEquals(ActGuide.class, device.top().getClass());
        assertTrue(device.tap("tv_jump"));
        assertEquals(ActSelectUserLogin.class, device.top().getClass());
        assertTrue(device.tap("custom_login"));
        assertEquals(ActLogin.class, device.top().getClass());
    }

    @Test
    public void demoAccountLogsInToTheHomeTabs() {
        loginDemo();
        // The home tab is found as a FragmentHome among ActMain's support fragments, not by
        // visible text.
        assertTrue(((android.support.v4.app.FragmentActivity) device.top()).getSupportFragmentManager()
                .getFragments().stream().anyMatch(f -> f instanceof FragmentHome));
    }

    @Test
    public void emptyAccountIsRefusedAndStays() {
        open(ActLogin.class);
        // Tapping login with nothing typed gives the empty-account toast and stays on ActLogin.
        device.tap("btn_login");
        device.waitMs(300);
        assertEquals("用户名不能为空!", device.lastToast());
        assertEquals(ActLogin.class, device.top().getClass());
    }
}
