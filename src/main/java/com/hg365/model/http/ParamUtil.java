/*
 * Builds a signed parameter string. It appends a random nonceStr and a millisecond timeStamp,
 * sorts the key=value pairs by key, MD5-hashes the joined pairs and adds the hex digest as sign.
 * Pairs with an empty value are dropped from both the signed text and the result, and a repeated
 * key keeps its last value. Keys and values are joined as they are, with no URL encoding.
 */
package com.hg365.model.http;

import android.text.TextUtils;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Map;

import java.util.Set;
import java.util.TreeMap;

public class ParamUtil {

    /**
     按ACSII码进行排序
     字符串key value拼接使用&进行拼接
     最后追加参数的MD5摘要sign
     */
    public static String getParam4Url(String params) throws NoSuchAlgorithmException {
        //首先拼接nonceStr和timeStamps参数
        String nonceStr = new SecureRandom().nextInt() * 100 + "";
        // nonceStr comes from an int multiplied by 100, which can wrap around, so it may be
        // negative.
        String timeStamps = System.currentTimeMillis() + "";
        // A null or empty params yields only the two added pairs.
        if (TextUtils.isEmpty(params)) {
            params = "nonceStr=" + nonceStr + "&timeStamp=" + timeStamps;
        } else
            params = params + "&nonceStr=" + nonceStr + "&timeStamp=" + timeStamps;

        String[] arrParam = params.split("&");
        // 用于保存参数key-value的键值对
        Map<String, String> map = new TreeMap<String, String>();
        String temp[];
        //切割key-value的键值对保存到map中
        for (int i = 0; i < arrParam.length; i++) {
            // A limit of 2 keeps any '=' inside the value, so a=b=c gives key a and value b=c; the
            // key on the put line is the same text before the first '='.
            temp = arrParam[i].split("=", 2);
            // A piece with no '=', including an empty piece from "&&", is skipped.
            if (temp.length > 1) {
                temp = Arrays.copyOfRange(temp, 1, temp.length);
                // A pair with an empty value, as in a=, is left out.
                if (!temp[0].equals("")) {
                    map.put(arrParam[i].split("=")[0], temp[0]);
                }
            }
        }
        //拼接参数
        String tempParam = "";
        int i = 0;
        // TreeMap iterates keys in String.compareTo order, by UTF-16 code unit, which for ASCII
        // keys is ASCII order; for example, keys b, A, a come out as A, a, b.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (i == 0)
                tempParam = tempParam + entry.getKey() + "=" + entry.getValue();
            else
                tempParam = tempParam + "&" + entry.getKey() + "=" + entry.getValue();
            i++;
        }
        // 生成MD5 摘要
        MessageDigest md = MessageDigest.getInstance("MD5");
        // The digest covers the sorted pairs before sign is added, encoded as UTF-8.
        byte[] digest = md.digest(tempParam.getBytes(Charset.forName("UTF-8")));
        // Signum 1 reads the 16 digest bytes as a positive number. toString(16) drops leading
        // zeros, so a digest whose first byte is 0x0a gives 31 hex digits, and the loop pads it
        // back to 32.
        String sign = new BigInteger(1, digest).toString(16);
        while (sign.length() < 32) {
            sign = "0" + sign;
        }
        // Because the map is sorted, sign takes its place by key order, not at the end; with
        // nonceStr and timeStamp it lands between them.
        map.put("sign", sign);
        params = "";
        i = 0;
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (i == 0)
                params = params + entry.getKey() + "=" + entry.getValue();
            else
                params = params + "&" + entry.getKey() + "=" + entry.getValue();
            i++;
        }
        return params;
    }
}
