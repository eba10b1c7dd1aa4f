// Stand-in for AMap search SDK com.amap.api.services.route.RouteSearch: the drive route is the straight line
// between the two points, its length by haversine. The result arrives on the main looper.
package com.amap.api.services.route;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.LocalData;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RouteSearch {
    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int rCode);

        void onDriveRouteSearched(DriveRouteResult result, int rCode);

        void onWalkRouteSearched(WalkRouteResult result, int rCode);

        void onRideRouteSearched(RideRouteResult result, int rCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from, to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;

        /**
         * mode, the passed-by points, the avoid polygons and the avoid road are dropped here; AMap
         * plans the route with them.
         */
        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
        }
    }

    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        LatLonPoint from = query.fromAndTo.from, to = query.fromAndTo.to;
        float length = (float) LocalData.distance(from.getLatitude(), from.getLongitude(), to.getLatitude(), to.getLongitude());
        DriveStep step = new DriveStep(length, Arrays.asList(from, to));
        final DriveRouteResult result = new DriveRouteResult(from, to,
                Collections.singletonList(new DrivePath(length, Collections.singletonList(step))));
        LocalData.post(new Runnable() {
            @Override
            public void run() {
                // Reports 1000 every time; AMap's route service can answer with other codes when
                // it fails.
                if (listener != null) listener.onDriveRouteSearched(result, 1000);
            }
        });
    }
}
