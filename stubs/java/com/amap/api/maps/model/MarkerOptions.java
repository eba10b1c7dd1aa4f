// Stand-in for AMap 3D map SDK com.amap.api.maps.model.MarkerOptions.
package com.amap.api.maps.model;

public class MarkerOptions {
    LatLng position;
    BitmapDescriptor icon;
    String title, snippet;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    /** Where the icon sits on the point; the stand-in draws no icon. */
    public MarkerOptions anchor(float u, float v) {
        return this;
    }

    /** Near-far effect of the icon; the stand-in draws no icon. */
    public MarkerOptions perspective(boolean perspective) {
        return this;
    }
}
