// Not an AMap class: the data behind the AMap search and location stand-ins (AMap's servers can't be had here).
// Reads stubs/resources/amap-search.json from the class path; replies go to the main looper.
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.util.List;

public final class LocalData {
    public static final class Place {
        public String name, address, province, city, district, cityCode;
        public double lat, lng;
    }

    public static final class Weather {
        public String city, weather, temperature, humidity;
    }

    public List<Place> places;
    public List<Weather> weather;

    private static LocalData data;

    public static synchronized LocalData get() {
        if (data == null) {
            try (InputStreamReader in = new InputStreamReader(
                    LocalData.class.getClassLoader().getResourceAsStream("amap-search.json"), "UTF-8")) {
                data = new Gson().fromJson(in, LocalData.class);
            } catch (Exception e) {
                throw new IllegalStateException("amap-search.json not readable", e);
            }
        }
        return data;
    }

    /** The device position: system property hg365.location "lat,lng", else the app's default (CityUtils). */
    public static double[] position() {
        String[] s = System.getProperty("hg365.location", "23.173308,113.259452").split(",");
        return new double[]{Double.parseDouble(s[0].trim()), Double.parseDouble(s[1].trim())};
    }

    /** The place of the data file nearest to a point (stands in for reverse geocoding). */
    public Place nearest(double lat, double lng) {
        Place best = null;
        for (Place p : places) {
            if (best == null || distance(lat, lng, p.lat, p.lng) < distance(lat, lng, best.lat, best.lng)) best = p;
        }
        return best;
    }

    /** "广州市", "广州" and the city code all name the same city. */
    public static boolean sameCity(String placeCity, String placeCode, String city) {
        String c = city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
        return !c.isEmpty() && (placeCity.equals(c + "市") || placeCity.equals(c) || placeCode.equals(city));
    }

    /** Great-circle distance in metres (haversine). */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Replies arrive later on the main looper, as AMap's asynchronous calls do. */
    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
