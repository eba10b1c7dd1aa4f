/*
 * Draws one DrivePath on an AMap, using RouteOverlay's tracked markers and polylines. The
 * constructor only converts the start and end points. addToMap builds linePoints from the start,
 * each step's polyline points and the end, draws them as a single polyline, and adds the step and
 * through-point icons, then the start and end markers. setNodeIconVisible, setDistance and
 * setFeeText take effect only if they are called before addToMap, and zoomToSpan covers the whole
 * route only after it.
 */
package com.hg365.util.map;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;

import java.util.ArrayList;
import java.util.List;

/**
 * 在地图上画一条驾车路线：起终点标记、沿各路段的折线、各路段起点的节点标记（可关），
 * 终点标记的信息窗显示费用（标题）和距离（snippet）。
 */
public class DrivingRouteOverlay extends RouteOverlay {

    private DrivePath drivePath;
    private List<LatLonPoint> throughPoints;
    private boolean nodeIconVisible = true;
    private String distance;
    private String feeText;
    /**
     * Kept after drawing so buildBounds can fit the camera to the full line.
     */
    private List<LatLng> linePoints = new ArrayList<>();

    /**
     * @param throughPoints 途经点，可为 null
     */
    public DrivingRouteOverlay(Context context, AMap map, DrivePath drivePath, LatLonPoint start, LatLonPoint end,
                        List<LatLonPoint> throughPoints) {
        super(context);
        this.map = map;
        this.drivePath = drivePath;
        this.throughPoints = throughPoints;
        this.startPoint = toLatLng(start);
        this.endPoint = toLatLng(end);
    }

    public void setNodeIconVisible(boolean visible) {
        this.nodeIconVisible = visible;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setFeeText(String feeText) {
        this.feeText = feeText;
    }

    public void addToMap() {
        // Cleared first so that calling addToMap again does not append to the previous line.
        linePoints.clear();
        linePoints.add(startPoint);
        for (DriveStep step : drivePath.getSteps()) {
            List<LatLonPoint> polyline = step.getPolyline();
            // Empty step polylines are skipped to avoid get(0) on an empty list; e.g. three
            // non-empty steps give three car icons at the step starts.
            if (nodeIconVisible && !polyline.isEmpty()) {
                addMarker(new MarkerOptions().position(toLatLng(polyline.get(0))).icon(carIcon()));
            }
            for (LatLonPoint point : polyline) {
                linePoints.add(toLatLng(point));
            }
        }
        linePoints.add(endPoint);
        if (throughPoints != null) {
            for (LatLonPoint point : throughPoints) {
                // Through points use the same car icon as step nodes and are drawn whatever
                // nodeIconVisible is.
                addMarker(new MarkerOptions().position(toLatLng(point)).icon(carIcon()));
            }
        }
        addPolyline(new PolylineOptions().addAll(linePoints).color(lineColor()).width(lineWidth()));
        addStartEndMarkers();
        // Without a fee, the end marker keeps its title "终点".
        if (feeText != null) {
            endMarker.setTitle(feeText);
        }
        // endMarker exists only after addStartEndMarkers, so these calls must come after it.
        endMarker.setSnippet(distance);
        endMarker.showInfoWindow();
    }

    public void removeFromMap() {
        clear();
    }

    /**
     * 移动镜头，使整条路线留出 padding 像素边距后可见。
     */
    public void zoomToSpan(int padding) {
        zoomToFit(padding);
    }

    @Override
    protected LatLngBounds buildBounds() {
        // Start and end are included even though linePoints holds them, so the bounds can still be
        // built before addToMap, when linePoints is empty.
        LatLngBounds.Builder builder = new LatLngBounds.Builder().include(startPoint).include(endPoint);
        for (LatLng point : linePoints) {
            builder.include(point);
        }
        return builder.build();
    }

    private static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }
}
