// Stand-in for AMap 3D map SDK com.amap.api.maps.model.Marker: a point on the stand-in map with its title,
// snippet, object, icon and info window (shown through the map, see AMap).
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.animation.Animation;

public class Marker {
    private final AMap map;
    private final LatLng position;
    private String title, snippet;
    private Object object;
    private BitmapDescriptor icon;
    private boolean visible = true, infoWindowEnable = true;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        position = options.position;
        title = options.title;
        snippet = options.snippet;
        icon = options.icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    /**
     * Only stored, since nothing is drawn; an AMap marker shows the new icon on the map.
     */
    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        if (!visible) hideInfoWindow();
    }

    public void setInfoWindowEnable(boolean enable) {
        infoWindowEnable = enable;
        if (!enable) hideInfoWindow();
    }

    public void showInfoWindow() {
        if (infoWindowEnable && visible) map.showInfoWindow(this);
    }

    public void hideInfoWindow() {
        map.hideInfoWindow(this);
    }

    public boolean isInfoWindowShown() {
        return map.isInfoWindowShown(this);
    }

    // Nothing is drawn, so there is nothing to animate.
    public void setAnimation(Animation animation) {
    }

    public void startAnimation() {
    }

    public void remove() {
        map.remove(this);
    }
}
