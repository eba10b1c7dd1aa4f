package com.hg365.util.common;

import com.hg365.car.CarServiceHelper;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 请求签名, by SignUtils' rule: appVersion is added to the parameters; the non-null ones, but
 * fileBase64Arr, are joined as k=v& in ascending key order; key=wechatAppSecret is appended; the
 * sign is the lowercase hex MD5 of that text.
 */
public class SignatureUtil {

    public static String signParams(Map<String, Object> params) {
        params.put("appVersion", CarServiceHelper.appVersion);
        List<String> keys = new ArrayList<>(params.keySet());
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            if (params.get(key) != null && !key.equals("fileBase64Arr")) {
                sb.append(key).append('=').append(params.get(key)).append('&');
            }
        }
        sb.append("key=").append(CarServiceHelper.wechatAppSecret.trim());
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(sb.toString().getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            LogUtils.error("sign error: " + e);
            return null;
        }
    }
}
