/*
 * Keeps the user's local data in one private SharedPreferences file. Location, user info and login
 * status pass through read and write as Gson JSON strings under their own keys, while the account
 * fields and the first-launch flag are stored as plain values. Every change is committed with
 * apply, so the disk write is queued and a read right after it already sees the new in-memory
 * value. clearLoginData drops the account, login status and user info keys in one edit, so
 * getUser, getLoginStatus and getUserInfo all return null afterwards.
 */
package com.hg365.util.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.hg365.model.bean.UserBean;
import com.hg365.model.bean.UserInfo;
import com.hg365.model.bean.UserLoginStatus;
import com.hg365.util.map.LocationModel;

/**
 * 本机保存的用户数据（SharedPreferences）：登录用的账号密码、登录状态（token）、个人信息、
 * 最近的位置，以及是否首次启动。没保存过的返回 null（首次启动标志默认为 true）。
 */
public class LocationCache {

    private static final String PREFS_NAME = "hg365_cache";
    private static final String KEY_LOCATION = "location";
    private static final String KEY_USER_INFO = "user_info";
    private static final String KEY_LOGIN_STATUS = "login_status";
    private static final String KEY_USER_MOBILE = "user_mobile";
    private static final String KEY_USER_PASSWORD = "user_password";
    private static final String KEY_USER_PWD_LEN = "user_pwd_len";
    private static final String KEY_FIRST_LAUNCH = "first_launch";

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    public LocationCache(Context context) {
        // The application context is used, so the cache keeps no reference to a short-lived
        // Activity passed in.
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public LocationModel getLocation() {
        return read(KEY_LOCATION, LocationModel.class);
    }

    public LocationModel getLocationModel() {
        return getLocation();
    }

    public void save(LocationModel location) {
        write(KEY_LOCATION, location);
    }

    public void setLocation(LocationModel location) {
        save(location);
    }

    public UserInfo getUserInfo() {
        return read(KEY_USER_INFO, UserInfo.class);
    }

    public void saveUserInfo(UserInfo userInfo) {
        write(KEY_USER_INFO, userInfo);
    }

    public UserLoginStatus getLoginStatus() {
        return read(KEY_LOGIN_STATUS, UserLoginStatus.class);
    }

    public void saveLoginStatus(UserLoginStatus status) {
        write(KEY_LOGIN_STATUS, status);
    }

    /**
     * 上次登录成功的账号（手机号、加密后的密码、密码长度），用于自动登录。
     */
    public UserBean getUser() {
        // Only the mobile key decides whether an account exists; the password may still be null
        // and the length then falls back to 0.
        if (!prefs.contains(KEY_USER_MOBILE)) {
            return null;
        }
        return new UserBean(prefs.getString(KEY_USER_MOBILE, null), prefs.getString(KEY_USER_PASSWORD, null),
                prefs.getInt(KEY_USER_PWD_LEN, 0));
    }

    public void saveUser(UserBean user) {
        // All three account fields go through one editor and one apply, so they are replaced
        // together.
        prefs.edit().putString(KEY_USER_MOBILE, user.getMobile()).putString(KEY_USER_PASSWORD, user.getPassword())
                .putInt(KEY_USER_PWD_LEN, user.getPwdLen()).apply();
    }

    /**
     * 清除账号密码、登录状态和个人信息（退出登录或登录失败后，下次需手动登录）；位置和首次启动标志保留。
     */
    public void clearLoginData() {
        prefs.edit().remove(KEY_USER_MOBILE).remove(KEY_USER_PASSWORD).remove(KEY_USER_PWD_LEN)
                .remove(KEY_LOGIN_STATUS).remove(KEY_USER_INFO).apply();
    }

    public boolean isFirstLaunch() {
        return prefs.getBoolean(KEY_FIRST_LAUNCH, true);
    }

    public void setFirstLaunch(boolean firstLaunch) {
        prefs.edit().putBoolean(KEY_FIRST_LAUNCH, firstLaunch).apply();
    }

    private <T> T read(String key, Class<T> type) {
        String json = prefs.getString(key, null);
        // A missing key returns null without calling Gson; a stored string is parsed into a new
        // instance of type.
        return json == null ? null : gson.fromJson(json, type);
    }

    private void write(String key, Object value) {
        // Writing null calls putString with null, which SharedPreferences treats as removing the
        // key, so the next read returns null.
        prefs.edit().putString(key, value == null ? null : gson.toJson(value)).apply();
    }
}
