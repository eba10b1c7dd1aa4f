/*
 * Drives AreaPresenter, built on a real RetrofitHelper and RealmHelper, against an HttpServer on
 * loopback, so a test sees both the raw request the app sends and what the presenter hands its
 * view. Unless hg365.baseUrl is already set, the static block sets it to a loopback port that was
 * free a moment before. setUp binds the server to the port of CarServiceHelper.baseUrl. Each test
 * stores the canned reply, calls load, then checks the captured form or the one string the view
 * recorded.
 */
package com.hg365.model.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.hg365.car.CarServiceHelper;
import com.hg365.model.bean.Area;
import com.hg365.model.db.RealmHelper;
import com.hg365.presenter.AreaPresenter;
import com.hg365.presenter.contract.AreaContract;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URI;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** RetrofitHelper and a presenter against a loopback server of the test's own. */
@RunWith(RobolectricTestRunner.class)
public class RetrofitHelperTest {
    static {
        if (System.getProperty("hg365.baseUrl") == null) {
            try (ServerSocket s = new ServerSocket(0)) {
                System.setProperty("hg365.baseUrl", "http://127.0.0.1:" + s.getLocalPort() + "/");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private HttpServer server;
    /**
     * Volatile because the test thread writes reply and the server's handler thread reads it,
     * while requestType and requestBody go the other way.
     */
    private volatile String reply;
    private volatile String requestType;
    private volatile String requestBody;
    /**
     * Each view callback appends one "areas:…" or "error:…" entry. JUnit makes a new instance per
     * test, so the list starts empty each time.
     */
    private final List<String> calls = new java.util.ArrayList<>();
    private AreaPresenter presenter;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", URI.create(CarServiceHelper.baseUrl).getPort()), 0);
        server.createContext("/", exchange -> {
            requestType = String.join(", ", exchange.getRequestHeaders().get("Content-Type"));
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            requestBody = body.toString("UTF-8");
            byte[] out = reply.getBytes("UTF-8");
            exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            // The UTF-8 byte count, not the character count, frames the fixed-length body, so
            // multibyte text such as 广东省 arrives whole.
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        presenter = new AreaPresenter(new RetrofitHelper(RuntimeEnvironment.getApplication()),
                new RealmHelper(RuntimeEnvironment.getApplication()));
        presenter.attachView(new AreaContract.AreaView() {
            @Override public void showAreas(List<Area> areas) {
                // Only the first area is recorded, so a reply with an empty data list would throw
                // here instead.
                calls.add("areas:" + areas.get(0).getId() + " " + areas.get(0).getAreaName());
            }
            @Override public void showError(String msg) { calls.add("error:" + msg); }
            @Override public void showLoading(String msg) { }
            @Override public void hideLoading() { }
            @Override public void updateDialogMessage(String msg) { }
        });
    }

    @After
    public void tearDown() {
        presenter.detachView();
        server.stop(0);
    }

    private String load(String json) throws InterruptedException {
        reply = json;
        Map<String, String> params = new HashMap<>();
        params.put("parentId", "0");
        presenter.loadAreas(params);
        // Polls at most 1000 times at 10 ms, about ten seconds, idling the paused main looper each
        // round so callbacks posted there reach the view. The assertion then fails on a timeout
        // (zero calls) or on an extra call.
        for (int i = 0; i < 1000 && calls.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, calls.size());
        return calls.get(0);
    }

    @Test
    public void requestLeavesAsSignedForm() throws Exception {
        load("{\"code\":0,\"msg\":\"\",\"data\":[{\"id\":1,\"areaName\":\"广东省\"}]}");
        assertEquals("application/x-www-form-urlencoded", requestType);
        Map<String, String> form = new TreeMap<>();
        for (String pair : requestBody.split("&")) {
            // The limit of 2 keeps any '=' inside a value.
            String[] kv = pair.split("=", 2);
            form.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
        }
        assertEquals("0", form.get("parentId"));
        assertTrue(form.get("nonceStr").matches("\\d{5}"));
        // Thirteen digits is the length of a current epoch time in milliseconds.
        assertTrue(form.get("timeStamp").matches("\\d{13}"));
        String sign = form.remove("sign");
        StringBuilder text = new StringBuilder();
        // The TreeMap yields keys in ascending order, the order the signature uses. With only
        // nonceStr, parentId and timeStamp left, the text is
        // "nonceStr=…&parentId=0&timeStamp=…&key=" plus the secret, since 'n' < 'p' < 't'.
        form.forEach((k, v) -> text.append(k).append('=').append(v).append('&'));
        text.append("key=").append(CarServiceHelper.wechatAppSecret);
        StringBuilder md5 = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.toString().getBytes("UTF-8"))) {
            // For a byte, %02x prints the unsigned value, so -1 gives "ff" and every byte gives
            // two lowercase hex digits.
            md5.append(String.format("%02x", b));
        }
        assertEquals(md5.toString(), sign);
    }

    @Test
    public void code0ReachesTheViewWithItsData() throws Exception {
        assertEquals("areas:1 广东省", load("{\"code\":0,\"msg\":\"\",\"data\":[{\"id\":1,\"areaName\":\"广东省\"}]}"));
    }

    @Test
    public void code80ReachesTheLoginExpiredPath() throws Exception {
        // Code 80 reaches the view as the text "80", not as the reply's msg.
        assertEquals("error:80", load("{\"code\":80,\"msg\":\"token无效\",\"data\":null}"));
    }

    @Test
    public void otherCodeReachesTheErrorPathWithItsMsg() throws Exception {
        assertEquals("error:地区不存在", load("{\"code\":3,\"msg\":\"地区不存在\",\"data\":null}"));
    }
}
