/*
 * Copies the latitude and longitude of an AMap search LatLonPoint into a map LatLng.
 */
package com.hg365.util.map;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

public class PointConverter {
    public static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }
}
