/*
 * Holds one point passed to route calculation as start, end or way point, in public mutable
 * fields.
 */
package com.autonavi.amap.navicore;

import com.amap.api.navi.model.NaviLatLng;

public class CorePoiInfo {

	public String parentID;

	public NaviLatLng locPoint;

	public NaviLatLng enterLocPoint;

	public String name;

	public String mid;

	public String typeCode;

	public double startAngle = -1.0f;

}
