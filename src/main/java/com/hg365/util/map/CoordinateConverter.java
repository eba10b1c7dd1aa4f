/*
 * Converts AMap coordinates to Baidu ones and builds an intent that opens AMap route navigation.
 */
package com.hg365.util.map;

import android.content.Intent;
import android.net.Uri;

import com.amap.api.maps.model.LatLng;
import com.hg365.util.common.DialogUtils;

import java.math.BigDecimal;
import java.net.URISyntaxException;

public class CoordinateConverter {
    private static double X_PI = 52.35987755982988;

    // 保留6位小数
    static double round(int places, double value) {
        // Rounds half up to six decimal places, for example 113.2594521 becomes 113.259452; new
        // BigDecimal(double) starts from the exact binary value of the double.
        BigDecimal bd = new BigDecimal(value);
        bd = bd.setScale(6, BigDecimal.ROUND_HALF_UP);
        return bd.doubleValue();
    }

    /**
     * 高德坐标转百度坐标
     *
     * @param latLng 高德坐标
     */
    public static LatLng toBd09(LatLng latLng) {
        // x is longitude and y is latitude; the point is taken to polar form, the radius and angle
        // get small sine and cosine terms, then fixed offsets are added before rounding. The
        // result is built latitude first.
        double x = latLng.longitude, y = latLng.latitude;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * X_PI);
        double bd_lon = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        bd_lon = round(6,bd_lon);
        bd_lat = round(6,bd_lat);
        return new LatLng(bd_lat, bd_lon);
    }


    /**
     * dlat is the destination and slat the start. Returns null when the URI cannot be parsed or
     * DialogUtils.isAppInstalled reports the AMap package absent, so callers must check for null.
     */
    public static Intent buildNaviIntent(LatLng dlat, LatLng slat, String toName) {
        try {
            String urlStr = "androidamap://route?sourceApplication=softname&slat=" +
                    (slat.latitude) + "&slon=" + (slat.longitude) +
                    "&sname=当前位置" +
                    "&dlat=" + (dlat.latitude) + "&dlon=" + (dlat.longitude) +
                    "&dname=" + Uri.encode(toName) + "&dev=" +
                    0 + "&m=0&t=" + 1;
            Intent intent = Intent.getIntent(urlStr);
            if (DialogUtils.isAppInstalled("com.autonavi.minimap")) {
                return intent;
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        return null;
    }


}
