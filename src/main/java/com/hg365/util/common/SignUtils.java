/*
 * Signs request parameters. It adds a nonce, a timestamp and the app version to the caller's map,
 * sorts the entries by key and joins the non-null pairs as key=value&. It then appends key= and a
 * configured secret and takes the lowercase hex MD5. buildSignString returns only the signature,
 * while buildSignedParams also stores it under sign and returns the whole map as a query string.
 * Both methods change the map passed in, so it must be modifiable.
 */
package com.hg365.util.common;

import com.google.gson.Gson;
import com.hg365.car.CarServiceHelper;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * 签名
 */
public class SignUtils {
    /**
     * A new instance is made for each signing call. It holds a 5-digit random nonce and the
     * current epoch milliseconds as text.
     */
    private static class SignParams {
        private String nonceStr;
        private String timeStamp;

        public SignParams() {
            nonceStr = CommonUtils.randomDigits(5);
            timeStamp = System.currentTimeMillis() + "";
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }
    }

    /**
     * 生成签名
     */
    public static String buildSignString(Map<String, Object> paramsMap){
        String paramsString1 ="";
        String signStr = "";
        SignParams p = new SignParams();
        // These puts replace any values the caller supplied under the same keys. They happen
        // before sorting, so they are part of the signed string.
        paramsMap.put("nonceStr", p.getNonceStr());
        paramsMap.put("timeStamp",p.getTimeStamp());
        paramsMap.put("appVersion", CarServiceHelper.appVersion);

        LogUtils.log("paramsString2:"+new Gson().toJson(paramsMap));
        StringBuffer sb = new StringBuffer();
        List<Map.Entry<String, Object>> infoIds = new ArrayList<Map.Entry<String, Object>>(paramsMap.entrySet());
        //从小到大排序
        Collections.sort(infoIds, new Comparator<Map.Entry<String, Object>>() {
            public int compare(Map.Entry<String, Object> o1, Map.Entry<String, Object> o2) {
                return ((o1.getKey().toString().compareTo(o2.getKey())));
            }
        });

        //拼字符串
        int len = infoIds.size();
        for(int i = 0; i < len; i++){
            // Null values and the fileBase64Arr entry are left out of the signed string, although
            // they stay in the map.
            if(infoIds.get(i).getValue() !=null && !infoIds.get(i).getKey().equals("fileBase64Arr")){
                sb.append(infoIds.get(i).getKey() + "=" + infoIds.get(i).getValue() + "&");
            }
        }
        LogUtils.log("sb.toString():"+sb.toString());
        // The trimmed secret follows the last &, as in a=1&b=2&key=<secret>. Only a masked form of
        // this string is logged.
        paramsString1 = sb.toString() + "key=" +CarServiceHelper.wechatAppSecret.trim();
        LogUtils.log("newStrTemp:"+sb.toString() + "key=***");
        try {
            //进行MD5加密
            signStr = md5(paramsString1);
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the signature is null. md5 also returns null on its own errors.
            signStr = null;
        }

        return signStr;
    }



    /**
     * 生成带签名的参数串
     */
    public static String buildSignedParams(Map<String, Object> paramsMap){
        String paramsString1 ="";
        String signStr = "";
        SignParams p = new SignParams();
        paramsMap.put("nonceStr", p.getNonceStr());
        paramsMap.put("timeStamp",p.getTimeStamp());
        paramsMap.put("appVersion", CarServiceHelper.appVersion);
        
        StringBuffer sb = new StringBuffer();
        List<Map.Entry<String, Object>> infoIds = new ArrayList<Map.Entry<String, Object>>(paramsMap.entrySet());
        //从小到大排序
        Collections.sort(infoIds, new Comparator<Map.Entry<String, Object>>() {
            public int compare(Map.Entry<String, Object> o1, Map.Entry<String, Object> o2) {
                return ((o1.getKey().toString().compareTo(o2.getKey())));
            }
        });

        //拼字符串
        int len = infoIds.size();
        for(int i = 0; i < len; i++){
            // Unlike buildSignString, this loop also signs fileBase64Arr; only null values are
            // skipped.
            if(infoIds.get(i).getValue() !=null){
                sb.append(infoIds.get(i).getKey() + "=" + infoIds.get(i).getValue() + "&");
            }
        }
        LogUtils.log("sb.toString():"+sb.toString());
        paramsString1 = sb.toString() + "key=" +CarServiceHelper.wechatAppSecret.trim();
        LogUtils.log("newStrTemp:"+sb.toString() + "key=***");
        try {
            //进行MD5加密
            signStr = md5(paramsString1);
        } catch (Exception e) {
            e.printStackTrace();
            signStr = null;
        }

        // sign is added after hashing, so it is not part of its own input. The query string then
        // follows the map's iteration order, not the sorted order, and a null signature is written
        // as sign=null.
        paramsMap.put("sign", signStr);
        return CommonUtils.toQueryString(paramsMap);
    }

    public static String md5(String target) {
        byte[] digestBytes = null;
        try {
            MessageDigest mDigest = MessageDigest.getInstance("MD5");
            mDigest.reset();
            // The text is encoded as UTF-8 before hashing.
            digestBytes = mDigest.digest((null == "UTF-8") ? target.getBytes()
                    : target.getBytes("UTF-8"));
            StringBuffer buffer = new StringBuffer();
            for (byte by : digestBytes) {
                // Masking with 0xff turns the signed byte into a value from 0 to 255. Values below
                // 16 get a leading zero so that each byte gives two hex digits; 0x0a becomes "0a",
                // and the full result is 32 characters.
                int i = by & 0xff;
                if (i < 16) {
                    buffer.append(0);
                }
                buffer.append(Integer.toHexString(i));
            }
            return buffer.toString();
        } catch (Exception e) {
            LogUtils.log("encrypt error");
            return null;
        }
    }
}
