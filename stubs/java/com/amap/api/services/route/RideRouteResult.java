// Stand-in for AMap search SDK com.amap.api.services.route.RideRouteResult (only named by OnRouteSearchListener; never delivered).
package com.amap.api.services.route;

public class RideRouteResult {
}
