/*
 * Static helpers for string defaults, price arithmetic, phone formatting and validation, query
 * strings, fixed lookup lists and a permission-gated phone call. Most string helpers go through
 * defaultIfEmpty, which treats null, empty and the literal text "null" the same way. Price math
 * parses the strings into BigDecimal. callPhone chains an RxPermissions request, a confirmation
 * dialog and a second permission check at tap time before it starts the call.
 */
package com.hg365.util.common;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.hg365.model.bean.CommonBean;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observer;

public class CommonUtils {

    /**
     * 截取字符串末尾n位
     */
    public static String takeLast(String price, int n) {
        // Null becomes an empty string, and a string no longer than n is returned whole. For
        // example, takeLast("12345", 3) gives "345" and takeLast("12", 3) gives "12". n is
        // expected to be zero or more.
        if (price != null) {
            if (price.length() > n) {
                price = price.substring(price.length() - n);
            }
        } else {
            price = "";
        }
        return price;
    }

    /**
     * 价格递减
     */
    public static String subtractPrice(String originalPrice, String discountPrice) {
        return subtractPriceChecked(originalPrice, discountPrice, true);
    }

    /**
     * Returns originalPrice minus discountPrice as decimal text, with missing values counting as
     * "0.00". When low is true, any result at or below zero becomes "0.00". Text that is not
     * numeric, other than the free marker, makes the BigDecimal constructor throw
     * NumberFormatException.
     */
    public static String subtractPriceChecked(String originalPrice, String discountPrice,
            boolean low) {
        originalPrice = defaultIfEmpty(originalPrice, "0.00");
        discountPrice = defaultIfEmpty(discountPrice, "0.00");
        // A discount containing 免费 is set equal to the original price, so ("30.00", "免费") gives a
        // difference of zero.
        if (discountPrice.contains("免费")) discountPrice = originalPrice;
        BigDecimal o_p = new BigDecimal(originalPrice);
        BigDecimal d_p = new BigDecimal(discountPrice);
        BigDecimal discount = o_p.subtract(d_p);
        if (low) {
            if (o_p.compareTo(d_p) <= 0) {
                return "0.00";
            }
        }
        // The subtraction keeps the larger scale of the two operands. So "10.5" minus "3.25" gives
        // "7.25", and "10.50" minus "3" gives "7.50".
        return discount + "";
    }

    /**
     * 车辆类型
     */
    public static List<CommonBean> getCarTypes() {
        // A new list is built on every call, so a caller may change it freely. Each entry pairs a
        // string code with a display label.
        List<CommonBean> types = new ArrayList<>();
        types.add(new CommonBean("1", "小型客车"));
        types.add(new CommonBean("2", "中型客车"));
        types.add(new CommonBean("3", "大型客车"));
        types.add(new CommonBean("4", "微型客车"));
        types.add(new CommonBean("5", "轻型货车"));
        types.add(new CommonBean("6", "中型货车"));
        types.add(new CommonBean("7", "重型货车"));
        return types;
    }

    /**
     * 汽车类别
     */
    public static List<CommonBean> getEnergyCarTypes() {
        List<CommonBean> types = new ArrayList<>();
        types.add(new CommonBean("01", "小型汽车"));
        types.add(new CommonBean("02", "大型汽车"));
        types.add(new CommonBean("03", "新能源小型汽车"));
        types.add(new CommonBean("04", "新能源大型汽车"));
        return types;
    }

    /**
     * 每4个字符加一个空格
     */
    public static String formatWithSpaces(String telphone) {
        // Null and empty input are returned as they are, so null stays null. The literal "null"
        // also counts as empty here and is returned unchanged.
        if (nullToEmpty(telphone).equals(""))
            return telphone;
        // Adds a space after every complete group of four characters, including the last group.
        // "12345678" becomes "1234 5678 " with a trailing space, and "123456" becomes "1234 56".
        telphone = telphone.replaceAll("(.{4})", "$1 ");
        return telphone;
    }

    /**
     * Expects non-null input. It accepts a 400 prefix first, then tries four patterns, each for 11
     * digits starting with 1 and followed by chosen second and third digits. The first pattern
     * that matches returns true.
     */
    public static boolean isValidPhone(String telphone) {
        // Numbers with a 400 prefix pass on the prefix alone, with no length or digit check.
        if (telphone.startsWith("400"))
            return true;
        String REGEX = "^1(3[0-9]|4[57]|5[0-35-9]|7[0135678]|8[0-9])\\d{8}$";
        Pattern p = Pattern.compile(REGEX);
        Matcher m = p.matcher(telphone);
        if (m.matches()) {
            return true;
        } else {
            REGEX = "^1(3[4-9]|4[7]|5[0-27-9]|7[08]|8[2-478])\\d{8}$";
            p = Pattern.compile(REGEX);
            m = p.matcher(telphone);
            if (m.matches()) {
                return true;
            } else {
                REGEX = "^1(3[0-2]|4[5]|5[56]|7[0156]|8[56])\\d{8}$";
                p = Pattern.compile(REGEX);
                m = p.matcher(telphone);
                if (m.matches()) {
                    return true;
                } else {
                    REGEX = "^1(3[3]|4[9]|53|7[037]|8[019])\\d{8}$";
                    p = Pattern.compile(REGEX);
                    m = p.matcher(telphone);
                    if (m.matches()) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        }
    }

    /**
     * 将null转成""
     */
    public static String nullToEmpty(String str) {
        // Because this delegates to defaultIfEmpty, the text "null" also becomes an empty string.
        return defaultIfEmpty(str, "");
    }

    /**
     * 组装获取资源的请求url
     */
    public static String toQueryString(Map<String, Object> paramsMap) {
        // Joins entries as key=value pairs separated by &, in the map's own iteration order.
        // Values become text through string concatenation, so a null value is written as "null".
        if (paramsMap == null)
            return "";
        StringBuffer sb = new StringBuffer();
        Set<Map.Entry<String, Object>> entrySet = paramsMap.entrySet();
        for (Map.Entry<String, Object> entry : entrySet) {
            String name = entry.getKey();
            String value = entry.getValue() + "";
            // Only the redirectUrl value is URL-encoded, using the platform default charset. Other
            // keys and values are appended unchanged.
            if (name.equals("redirectUrl"))
                value = URLEncoder.encode(value);
            sb.append(entry.getKey() + "=" + value);
            sb.append("&");
        }
        String str = sb.toString();
        // Removes the separator the loop leaves at the end. An empty map gives an empty string.
        if (str.endsWith("&")) {
            str = TextUtils.substring(str, 0, str.length() - 1);
        }
        return str;
    }


    /**
     * Returns check unless it is null, empty or exactly "null". In that case it returns
     * defaultStr, or "" when defaultStr is itself empty. For example, defaultIfEmpty("null",
     * "0.00") gives "0.00".
     */
    public static String defaultIfEmpty(String check, String defaultStr) {
        String tempStr = "";
        if (TextUtils.isEmpty(check) || check == null || TextUtils.equals("null", check)) {
            if (!TextUtils.isEmpty(defaultStr)) {
                tempStr = defaultStr;
            } else {
                tempStr = "";
            }
        } else {
            tempStr = check;
        }
        return tempStr;
    }

    /**
     * 直接拨打电话,首先获取打电话权限
     */
    public static void callPhone(final FragmentActivity activity, final String... phoneNumber) {
        // Only the first number is used. If there are no numbers, or the first one is empty, a
        // warning toast is shown and nothing is dialed.
        if (phoneNumber.length == 0 || phoneNumber == null) {
            new ToastHelper(activity).showWarning("电话号码不正确");
            return;
        }
        if (phoneNumber[0].equals("")) {
            new ToastHelper(activity).showWarning("电话号码为空！");
            return;
        }
        //判断是否为Activity
        if (activity instanceof Activity) {
            // The confirmation dialog opens from onCompleted, after the permission request
            // finishes whatever its result. The grant is checked again when the user taps the call
            // button.
            new RxPermissions(activity).request(new String[]{Manifest.permission.CALL_PHONE})
                    .subscribe(new Observer() {
                        @Override
                        public void onCompleted() {
                            DialogUtils.createDialog(activity,
                                    "", "<font color=red>" + phoneNumber[0] + "</font>",
                                    "呼叫", "取消",
                                    0, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The permission is checked again at tap time because
                                            // the request may have been denied. If it is missing,
                                            // a dialog offers to open the app settings instead of
                                            // dialing.
                                            if (ActivityCompat.checkSelfPermission(activity,
                                                    Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                                DialogUtils.createDialog(activity,
                                                        "", "拨打电话权限被拒绝，请重新开启拨打电话权限再试！",
                                                        new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                new AppSettingsOpener(activity).openAppSettings();
                                                            }
                                                        }).show();
                                                return;
                                            }
                                            // ACTION_CALL starts the call straight away without
                                            // the dialer screen, which is why CALL_PHONE has to be
                                            // granted before this point.
                                            Intent intent = new Intent(Intent.ACTION_CALL);
                                            Uri data = Uri.parse("tel:" + phoneNumber[0]);
                                            intent.setData(data);
                                            activity.startActivity(intent);
                                        }
                                    }, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    }, false).show();
                        }

                        @Override
                        public void onError(Throwable e) {
                            new ToastHelper(activity).showWarning("拨打电话权限被拒绝");
                        }

                        @Override
                        public void onNext(Object o) {
                            handlePermission((Boolean) o);
                        }

                        public void handlePermission(Boolean granted) {

                        }
                    });
        } else {
            new ToastHelper(activity).showNotice("must be used Activity Init");
        }
    }

    /**
     * Builds an n-digit string from SecureRandom, choosing each digit from 0 to 9 independently.
     * Leading zeros can occur, as in "04917" for n = 5, and an n of zero or less gives an empty
     * string.
     */
    public static String randomDigits(int n) {
        String str = "";
        Random r = new SecureRandom();
        for (int i = 0; i < n; i++) {
            str += String.valueOf(r.nextInt(10));
        }
        return str;
    }

}
