// Stands in for the app's backend server: its in-memory state, seeded from backend-seed.json.
package com.hg365.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Tables of records (field name → value, named as the app's beans name them), ids, logins and SMS codes. */
final class State {
    /** One record; fields starting with "_" are the server's own and never leave it. */
    static final class Rec extends LinkedHashMap<String, Object> {
        Rec() { }
        Rec(Map<String, ?> m) { if (m != null) putAll(m); }
        Rec with(Object... kv) { for (int i = 0; i < kv.length; i += 2) put((String) kv[i], kv[i + 1]); return this; }
        String s(String k) {
            Object v = get(k);
            return v == null ? "" : v instanceof Double && (Double) v % 1 == 0 ? String.valueOf(((Double) v).longValue()) : v.toString();
        }
        int i(String k) { return toInt(s(k), 0); }
    }

    final JsonObject seed;
    final String signKey;
    final SecureRandom rnd = new SecureRandom();
    private long nextId;
    final Map<String, List<Rec>> tables = new HashMap<>();
    final Map<String, Rec> tokens = new HashMap<>();
    final Map<String, Rec> sms = new HashMap<>();
    final Set<String> verified = new HashSet<>();
    final Map<String, byte[]> images = new HashMap<>();
    final Map<String, Rec> codes = new LinkedHashMap<>();

    State() throws IOException {
        try (InputStream in = State.class.getResourceAsStream("/backend-seed.json")) {
            if (in == null) throw new IOException("backend-seed.json is not on the class path");
            seed = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        }
        signKey = System.getProperty("hg365.signKey", seed.get("signKey").getAsString());
        nextId = seed.get("firstId").getAsLong();
        for (String t : new String[] {"areas", "stores", "brands", "policies"}) t(t).addAll(recs(seed.get(t)));
        for (Rec c : recs(seed.get("exchangeCodes"))) codes.put(c.s("code"), c);
        for (Rec u : recs(seed.get("users"))) {
            Rec user = newUser(u.s("mobile"), u.s("password")).with("realName", u.s("realName"), "nickName", u.s("nickName"),
                    "idCard", u.s("idCard"), "sex", u.i("sex"));
            for (Rec c : recs(u.get("cars"))) UserApi.saveCar(this, user, c, null);
            for (Object code : (List<?>) u.get("exchanged")) UserApi.exchange(this, user, codes.get(code.toString()));
        }
    }

    static List<Rec> recs(Object json) {
        if (json instanceof JsonElement) json = new Gson().fromJson((JsonElement) json, new TypeToken<List<Map<String, Object>>>() { }.getType());
        List<Rec> l = new ArrayList<>();
        if (json != null) for (Object o : (List<?>) json) l.add(new Rec(asMap(o)));
        return l;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> asMap(Object o) { return (Map<String, Object>) o; }

    List<Rec> t(String name) { return tables.computeIfAbsent(name, k -> new ArrayList<>()); }

    String id() { return String.valueOf(nextId++); }

    Rec find(String table, String key, String value) {
        for (Rec r : t(table)) if (r.s(key).equals(value)) return r;
        return null;
    }

    List<Rec> where(String table, String key, String value) {
        List<Rec> l = new ArrayList<>();
        for (Rec r : t(table)) if (r.s(key).equals(value)) l.add(r);
        return l;
    }

    /** A record of the user's: id and owner must both match. */
    Rec mine(String table, Rec user, String id, String failMsg) {
        Rec r = find(table, "id", id);
        if (r == null || !r.s("_uid").equals(user.s("userId"))) throw new Backend.Fail(failMsg);
        return r;
    }

    // ---- accounts, logins, SMS codes

    Rec newUser(String mobile, String md5Password) {
        Rec u = new Rec().with("userId", id(), "userName", mobile, "mobile", mobile, "realName", "",
                "nickName", "用户" + mobile.substring(mobile.length() - 4), "idCard", "", "picUrl", "", "sex", 2,
                "_password", md5Password);
        t("users").add(u);
        return u;
    }

    Rec user(String userId) {
        Rec u = find("users", "userId", userId);
        if (u == null || userId.isEmpty()) throw new Backend.Fail(80, "登录已过期，请重新登录");
        return u;
    }

    Rec userByMobile(String mobile) { return find("users", "mobile", mobile); }

    /** The user of a live login token, or code 80. */
    Rec tokenUser(String token) {
        Rec t = tokens.get(token);
        if (t != null && ((Number) t.get("_expires")).longValue() < System.currentTimeMillis()) { tokens.remove(token); t = null; }
        if (t == null) throw new Backend.Fail(80, "登录已过期，请重新登录");
        return user(t.s("userId"));
    }

    Rec login(Rec user) {
        StringBuilder token = new StringBuilder();
        for (int i = 0; i < 16; i++) token.append(String.format("%02x", rnd.nextInt(256)));
        int seconds = seed.get("tokenSeconds").getAsInt();
        tokens.put(token.toString(), new Rec().with("userId", user.s("userId"), "_expires", System.currentTimeMillis() + seconds * 1000L));
        return new Rec().with("loginToken", token.toString(), "expiresIn", seconds, "mobile", user.s("mobile"));
    }

    boolean loggedIn(Rec user) {
        for (Rec t : tokens.values())
            if (t.s("userId").equals(user.s("userId")) && ((Number) t.get("_expires")).longValue() > System.currentTimeMillis()) return true;
        return false;
    }

    void sendSms(String mobile, String type) {
        String code = String.format("%06d", rnd.nextInt(1000000));
        sms.put(mobile + "|" + type, new Rec().with("code", code, "at", System.currentTimeMillis()));
        Backend.log("SMS to " + mobile + " (type " + type + "): verification code " + code);
    }

    /** Checks an SMS code sent to mobile for type; consume makes it single-use. */
    void checkSms(String mobile, String type, String code, boolean consume) {
        Rec c = sms.get(mobile + "|" + type);
        if (c == null || code.isEmpty() || !c.s("code").equals(code)) throw new Backend.Fail("验证码错误");
        if (((Number) c.get("at")).longValue() + 10 * 60 * 1000L < System.currentTimeMillis()) {
            sms.remove(mobile + "|" + type);
            throw new Backend.Fail("验证码已过期，请重新获取");
        }
        if (consume) sms.remove(mobile + "|" + type);
    }

    // ---- plain helpers

    static boolean isPhone(String s) { return s.matches("1\\d{10}|400\\d{7}"); }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    static String today() { return now().substring(0, 10); }

    static int toInt(String s, int dflt) {
        try { return new BigDecimal(s.trim()).intValue(); } catch (RuntimeException e) { return dflt; }
    }

    static BigDecimal money(String s) {
        try { return new BigDecimal(s.trim()).setScale(2, RoundingMode.HALF_UP); } catch (RuntimeException e) { return BigDecimal.ZERO.setScale(2); }
    }

    static String fmt(BigDecimal m) { return m.max(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP).toPlainString(); }

    static boolean isDate(String s, String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        f.setLenient(false);
        try { return s.length() == pattern.length() && f.parse(s) != null; } catch (Exception e) { return false; }
    }

    /** Straight-line distance in km between two lat/lng points. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double r = Math.PI / 180, a = Math.pow(Math.sin((lat2 - lat1) * r / 2), 2)
                + Math.cos(lat1 * r) * Math.cos(lat2 * r) * Math.pow(Math.sin((lng2 - lng1) * r / 2), 2);
        return 6371 * 2 * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    static double num(String s) {
        try { return Double.parseDouble(s.trim()); } catch (RuntimeException e) { return Double.NaN; }
    }
}
