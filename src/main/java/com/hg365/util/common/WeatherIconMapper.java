/*
 * Maps weather description text to drawable resource ids using a fixed table built once in the
 * constructor. The mapper is shared through a lazily created instance, and unknown text maps to 0.
 */
package com.hg365.util.common;

import com.hg365.R;

import java.util.HashMap;

public class WeatherIconMapper {
    static WeatherIconMapper instance;
    HashMap<String, Integer> iconMap;

    /**
     * The mapper is created on the first call, and later calls return that same instance, so the
     * table is filled only once on this path.
     */
    public static WeatherIconMapper getInstance() {
        if (instance == null) {
            instance = new WeatherIconMapper();
        }
        return instance;

    }

    public WeatherIconMapper() {
        iconMap = new HashMap<>();

        iconMap.put("大雪", R.drawable.weather_heavysnow);
        iconMap.put("中雪", R.drawable.weather_moderatesnow);
        iconMap.put("小雪", R.drawable.weather_lightsnow);
        // Sleet shares the light-snow icon, and plain 雨 shares the light-rain icon, so different
        // keys can return the same id.
        iconMap.put("雨夹雪", R.drawable.weather_lightsnow);

        iconMap.put("暴雨", R.drawable.weather_rainstorm);
        iconMap.put("大雨", R.drawable.weather_heavyrain);
        iconMap.put("中雨", R.drawable.weather_moderaterain);
        iconMap.put("小雨", R.drawable.weather_lightrain);
        iconMap.put("雨", R.drawable.weather_lightrain);

        iconMap.put("晴", R.drawable.weather_sunshine);
        iconMap.put("多云", R.drawable.weather_cloudy);
        iconMap.put("阴", R.drawable.weather_shade);
        iconMap.put("风", R.drawable.weather_wind);
        iconMap.put("雾霾", R.drawable.weather_haze);
    }


    /**
     * Only an exact key matches, so text with extra characters around a known word returns 0, as
     * do null and unknown text. The resId > 0 check makes 0 the only value that means no icon.
     */
    public int getIconResId(String s) {

        if (s == null)
            return 0;

        Integer resId = iconMap.get(s);
        if (resId != null && resId > 0) {
            return resId;
        }
        return 0;
    }


}
