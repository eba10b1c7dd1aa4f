// Stand-in for AMap 3D map SDK com.amap.api.maps.AMap: keeps the markers, polylines, camera and listeners that
// the code sets. Nothing is drawn, except the open info window, added to the map view as a child whose click
// goes to OnInfoWindowClickListener. performMarkerClick/performMapClick (not AMap API) do what a tap on a
// marker or on the map does. My location comes from the setting hg365.location (see LocalData).
package com.amap.api.maps;

import android.location.Location;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LocalData;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    private final TextureMapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private CameraPosition camera = CameraPosition.fromLatLngZoom(new LatLng(39.90923, 116.397428), 10);
    private InfoWindowAdapter infoWindowAdapter;
    private OnInfoWindowClickListener infoWindowClickListener;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnMyLocationChangeListener myLocationChangeListener;
    private MyLocationStyle myLocationStyle;
    private boolean myLocationEnabled;
    private Marker infoWindowMarker;
    private View infoWindow;

    AMap(TextureMapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(this, options);
        polylines.add(polyline);
        return polyline;
    }

    /** The markers on the map (all of them that are visible: the stand-in has no screen bounds). */
    public List<Marker> getMapScreenMarkers() {
        List<Marker> shown = new ArrayList<>();
        for (Marker m : markers) if (m.isVisible()) shown.add(m);
        return shown;
    }

    public void clear() {
        hideInfoWindow(infoWindowMarker);
        markers.clear();
        polylines.clear();
    }

    public void moveCamera(CameraUpdate update) {
        camera = CameraPosition.fromLatLngZoom(update.target, Float.isNaN(update.zoom) ? camera.zoom : update.zoom);
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationChangeListener = listener;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    /** Turning it on reports my location once, later on the main looper (type LOCATE also centres the camera). */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled && !myLocationEnabled) {
            LocalData.post(new Runnable() {
                @Override
                public void run() {
                    if (!myLocationEnabled) return;
                    Location location = null;
                    try {
                        double[] p = LocalData.position();
                        location = new Location("amap");
                        location.setLatitude(p[0]);
                        location.setLongitude(p[1]);
                        if (myLocationStyle != null && myLocationStyle.getMyLocationType() == MyLocationStyle.LOCATION_TYPE_LOCATE) {
                            camera = CameraPosition.fromLatLngZoom(new LatLng(p[0], p[1]), camera.zoom);
                        }
                    } catch (RuntimeException e) {
                        // a malformed setting: no fix
                    }
                    if (myLocationChangeListener != null) myLocationChangeListener.onMyLocationChange(location);
                }
            });
        }
        myLocationEnabled = enabled;
    }

    /** Not AMap API: what a tap on the marker does (the listener, else the marker's info window opens). */
    public void performMarkerClick(Marker marker) {
        if (markerClickListener != null && markerClickListener.onMarkerClick(marker)) return;
        marker.showInfoWindow();
    }

    /** Not AMap API: what a tap on the map at that point does. */
    public void performMapClick(LatLng latLng) {
        if (mapClickListener != null) mapClickListener.onMapClick(latLng);
    }

    // Used by Marker and Polyline (not AMap API).
    public void remove(Object overlay) {
        if (overlay == infoWindowMarker) hideInfoWindow(infoWindowMarker);
        markers.remove(overlay);
        polylines.remove(overlay);
    }

    public void showInfoWindow(final Marker marker) {
        hideInfoWindow(infoWindowMarker);
        View window = infoWindowAdapter == null ? null : infoWindowAdapter.getInfoWindow(marker);
        if (window == null && infoWindowAdapter != null) window = infoWindowAdapter.getInfoContents(marker);
        if (window == null) {
            TextView text = new TextView(view.getContext());
            text.setText(marker.getSnippet() == null ? marker.getTitle() : marker.getTitle() + "\n" + marker.getSnippet());
            window = text;
        }
        window.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (infoWindowClickListener != null) infoWindowClickListener.onInfoWindowClick(marker);
            }
        });
        view.addView(window, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        infoWindow = window;
        infoWindowMarker = marker;
    }

    public void hideInfoWindow(Marker marker) {
        if (marker == null || marker != infoWindowMarker) return;
        view.removeView(infoWindow);
        infoWindow = null;
        infoWindowMarker = null;
    }

    public boolean isInfoWindowShown(Marker marker) {
        return marker != null && marker == infoWindowMarker;
    }
}
