// Stand-in for AMap 3D map SDK com.amap.api.maps.model.MyLocationStyle (type LOCATE: locate once, centre on it).
package com.amap.api.maps.model;

public class MyLocationStyle {
    public static final int LOCATION_TYPE_LOCATE = 1;

    private int type = 4;

    public MyLocationStyle myLocationType(int type) {
        this.type = type;
        return this;
    }

    public int getMyLocationType() {
        return type;
    }
}
