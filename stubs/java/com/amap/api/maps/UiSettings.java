// Stand-in for AMap 3D map SDK com.amap.api.maps.UiSettings: the stand-in map draws no controls, so these do nothing.
package com.amap.api.maps;

public class UiSettings {
    public void setCompassEnabled(boolean enabled) {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
