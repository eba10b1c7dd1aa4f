/*
 * Base for drawing a route on an AMap and removing it again. Subclasses set map, startPoint and
 * endPoint, then add start and end markers and route pieces through addMarker and addPolyline,
 * which record what the map returns so clear can remove it all. Icons, line colour and width are
 * overridable hooks, and zoomToFit frames the start and end points.
 */
package com.hg365.util.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.hg365.R;

import java.util.ArrayList;
import java.util.List;

public class RouteOverlay {
  protected AMap map;
  protected List<Marker> markers = new ArrayList<>();
  protected List<Polyline> polylines = new ArrayList<>();
  /**
   * Last value passed to setMarkersVisible.
   */
  protected boolean visible = true;
  protected LatLng startPoint;
  protected LatLng endPoint;
  protected Marker startMarker;
  protected Marker endMarker;
  private Bitmap iconBitmap1;
  private Bitmap iconBitmap2;
  private Bitmap iconBitmap3;
  private Bitmap iconBitmap4;
  private Bitmap iconBitmap5;
  private Context context;

  public RouteOverlay(Context context) {
    this.context = context;
  }

  /**
   * Removes the start and end markers, every recorded marker and polyline, then recycles any held
   * icon bitmaps.
   */
  public void clear() {
    if (startMarker != null) {
      startMarker.remove();
    }
    if (endMarker != null) {
      endMarker.remove();
    }
    for (Marker marker : markers) {
      marker.remove();
    }
    for (Polyline line : polylines) {
      line.remove();
    }
    recycleBitmaps();
  }

  private void recycleBitmaps() {
    // Each bitmap is nulled after recycle so a second clear skips it.
    if (iconBitmap1 != null) {
      iconBitmap1.recycle();
      iconBitmap1 = null;
    }
    if (iconBitmap2 != null) {
      iconBitmap2.recycle();
      iconBitmap2 = null;
    }
    if (iconBitmap3 != null) {
      iconBitmap3.recycle();
      iconBitmap3 = null;
    }
    if (iconBitmap4 != null) {
      iconBitmap4.recycle();
      iconBitmap4 = null;
    }
    if (iconBitmap5 != null) {
      iconBitmap5.recycle();
      iconBitmap5 = null;
    }
  }

  /**
   * Default icons from app resources; subclasses can override these to change the markers.
   */
  protected BitmapDescriptor startIcon() {
    return BitmapDescriptorFactory.fromResource(R.mipmap.amap_start);
  }

  protected BitmapDescriptor endIcon() {
    return BitmapDescriptorFactory.fromResource(R.mipmap.amap_end);
  }

  protected BitmapDescriptor carIcon() {
    return BitmapDescriptorFactory.fromResource(R.mipmap.amap_car);
  }

  /**
   * Needs map, startPoint and endPoint set. These two markers live in their own fields, not in
   * markers, so setMarkersVisible leaves them alone.
   */
  protected void addStartEndMarkers() {
    startMarker = map.addMarker(new MarkerOptions().position(startPoint).icon(startIcon()).title("起点"));
    endMarker = map.addMarker(new MarkerOptions().position(endPoint).icon(endIcon()).title("终点"));
  }

  /**
   * 移动镜头到当前的视角。
   */
  public void zoomToFit(int padding) {
    // Needs the start point and the map; a missing endPoint makes buildBounds throw, which the
    // catch below prints instead of propagating.
    if (startPoint == null) return;
    if (map == null) return;
    try {
      LatLngBounds bounds = buildBounds();
      // padding is the margin in pixels left around the bounds.
      map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding));
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

  protected LatLngBounds buildBounds() {
    return new LatLngBounds.Builder()
        .include(new LatLng(startPoint.latitude, startPoint.longitude))
        .include(new LatLng(endPoint.latitude, endPoint.longitude)).build();
  }


  public void setMarkersVisible(boolean visible) {
    try {
      this.visible = visible;
      if (markers != null && markers.size() > 0) {
        for (int i = 0; i < markers.size(); i++) {
          markers.get(i).setVisible(visible);
        }
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

  /**
   * map must be set before this; null options are ignored and a null marker is not recorded.
   */
  protected void addMarker(MarkerOptions options) {
    if (options == null) {
      return;
    }
    Marker marker = map.addMarker(options);
    if (marker != null) {
      markers.add(marker);
    }
  }

  /**
   * Same rules as addMarker, for polylines.
   */
  protected void addPolyline(PolylineOptions options) {
    if (options == null) {
      return;
    }
    Polyline polyline = map.addPolyline(options);
    if (polyline != null) {
      polylines.add(polyline);
    }
  }

  protected int lineColor() {
    // A six-digit colour string parses to an opaque ARGB int, here 0xFF537EDC.
    return Color.parseColor("#537edc");
  }

  protected float lineWidth() {
    // Default polyline width for the PolylineOptions that subclasses build.
    return 18f;
  }

}
