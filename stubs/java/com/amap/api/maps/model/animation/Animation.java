// Stand-in for AMap 3D map SDK com.amap.api.maps.model.animation.Animation (the stand-in map animates nothing).
package com.amap.api.maps.model.animation;

public abstract class Animation {
    public void setDuration(long duration) {
    }
}
