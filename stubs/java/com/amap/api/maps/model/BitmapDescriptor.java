// Stand-in for AMap 3D map SDK com.amap.api.maps.model.BitmapDescriptor: a marker icon (a resource or a view;
// the stand-in map draws no icons).
package com.amap.api.maps.model;

import android.view.View;

public final class BitmapDescriptor {
    final int resourceId;
    final View view;

    BitmapDescriptor(int resourceId, View view) {
        this.resourceId = resourceId;
        this.view = view;
    }
}
