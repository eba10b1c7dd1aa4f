/*
 * Checks behaviour reached from the home screen after the demo login. It covers the nearest
 * store's distance and detail, and the store's call and navigation buttons. It covers the weather
 * header under two simulated locations and the hotline dialog. It also checks which URL the web
 * screen loads for the agreement, shop orders, floor image and banner. Calls handed to other apps
 * are read from Robolectric's queue of started activities, and web pages from the WebView shadow's
 * last loaded URL.
 */
package com.hg365.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import com.hg365.AppScreens;
import com.hg365.car.CarServiceHelper;
import com.hg365.ui.common.ActSelectUserLogin;
import com.hg365.ui.custom.activity.ActAddSecurityCheckForm;
import com.hg365.ui.custom.activity.ActHtml;
import com.hg365.ui.custom.activity.ActStoreDetail;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Stores near me, store detail and the banner; hotline, weather and location in the home header; HTML pages. */
public class HomeAndPagesTest extends AppScreens {

    @After
    public void phoneBackInGuangzhou() {
        // Tests that set a location override would otherwise leave it set for later tests in the
        // same JVM.
        System.clearProperty("hg365.location");
    }

    private String text(String id) {
        return ((TextView) device.find(id)).getText().toString();
    }

    /** The last screen the app asked another app of the phone to open. */
    private Intent outside() {
        // Robolectric queues each activity start, and taking the next one removes it. Each call
        // therefore reads a later start than the call before.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private String webPage() {
        // The wait lets the screen request its page before the shadow's last loaded URL is read.
        device.waitMs(1500);
        return shadowOf((WebView) device.find("webView")).getLastLoadedUrl();
    }

    @Test
    public void nearbyStoreOpensItsDetailAndTheOrderForm() {
        loginDemo();
        assertEquals("0.3km", text("tv_dis"));
        device.tap("白云车护中心");
        device.waitMs(500);
        assertEquals(ActStoreDetail.class, device.top().getClass());
        assertEquals("营业时间：08:00-20:00", text("tv_businessHours"));
        assertEquals("126单", text("tv_ordernum"));
        assertEquals("¥99.00", text("tv_servicePrice"));
        // Picking another service switches the shown price from 99.00 to 49.00. The order form
        // opened next carries that service and price.
        device.tap("刹车系统检测");
        assertEquals("¥49.00", text("tv_servicePrice"));
        device.tap("btn_ok");
        device.waitMs(800);
        assertEquals(ActAddSecurityCheckForm.class, device.top().getClass());
        assertEquals("刹车系统检测", text("tv_service_name"));
        assertEquals("¥49.00", text("tv_pay_money"));
        device.back();
        device.tap("洗车");
        device.waitMs(800);
        device.tap("天河洁车坊");
        device.waitMs(500);
        assertEquals("广州市天河区示例大道20号", text("tv_store_addr"));
        assertEquals("¥30.00", text("tv_servicePrice"));
    }

    @Test
    public void storeDetailCallsTheStoreAndNavigatesFromTheUserToTheStore() {
        loginDemo();
        device.tap("白云车护中心");
        device.waitMs(500);
        device.tap("btn_call");
        assertNotNull(device.find("020-80000001"));
        device.tap("呼叫");
        assertEquals("tel:020-80000001", outside().getDataString());
        device.tap("btn_nav");
        assertNotNull(device.find("请安装高德地图！"));
        device.tap("确定");
        // Without the map app, navigation only shows an install prompt. Installing its package
        // through the package manager shadow lets the next tap start a route from the user's
        // position to the store.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        device.waitMs(1100);
        device.tap("btn_nav");
        String route = outside().getDataString();
        assertTrue(route, route.contains("slat=23.173308&slon=113.259452&sname=当前位置"));
        assertTrue(route, route.contains("dlat=23.1751&dlon=113.262&dname=" + Uri.encode("白云车护中心")));
    }

    @Test
    public void headerShowsTheLocatedCityWeatherAndCallsTheHotline() {
        // "no fix" leaves no position, so the header shows the fallback city. A coordinate pair
        // plus a tap on the city name then relocates the header and refreshes the weather.
        System.setProperty("hg365.location", "no fix");
        loginDemo();
        assertEquals("广州市", text("tv_weather_city"));
        assertEquals("多云 28°C  空气湿度:72%", text("tv_weather_status"));
        System.setProperty("hg365.location", "39.9215,116.4434");
        device.tap("tv_weather_city");
        device.waitMs(1500);
        assertEquals("北京市", text("tv_weather_city"));
        assertEquals("晴 18°C  空气湿度:35%", text("tv_weather_status"));
        device.tap("btn_tel400");
        device.waitMs(1000);
        assertNotNull(device.find("400-800-0365"));
        device.tap("呼叫");
        Intent call = outside();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-800-0365", call.getDataString());
    }

    @Test
    public void agreementAndShopPagesOpenInTheWebScreen() throws Exception {
        open(ActSelectUserLogin.class);
        device.tap("tv_service_protocal");
        assertEquals(ActHtml.class, device.top().getClass());
        assertEquals("用户服务协议", text("tvToolbarTitle"));
        assertEquals("file:///android_asset/register_service.html", webPage());
        device.back();
        loginDemo();
        device.tap("btn_avatar");
        device.waitMs(800);
        device.tap("商城订单");
        device.waitMs(1000);
        assertEquals(ActHtml.class, device.top().getClass());
        String jump = webPage();
        assertTrue(jump, jump.startsWith(CarServiceHelper.baseUrl + "shop/web_page_jump?"));
        // Fetching the jump URL checks that the page behind it answers with the shop heading, not
        // only that the app built the URL.
        try (InputStream in = new URL(jump).openStream()) {
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("<h3>汽配商城</h3>"));
        }
        device.back();
        device.tap("iv_floor");
        assertEquals("详情", text("tvToolbarTitle"));
        assertEquals(CarServiceHelper.baseUrl + "page/rights", webPage());
        device.back();
        device.tap("banner");
        assertEquals(ActHtml.class, device.top().getClass());
        assertEquals(CarServiceHelper.baseUrl + "page/wash", webPage());
    }
}
