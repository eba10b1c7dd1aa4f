/*
 * Declares callbacks for navigation events: route results and errors, location, cameras, lanes,
 * cross images, voice playback and traffic updates. An implementation is registered through
 * AMapNaviCoreManager.setCoreObserver. Most methods are void notifications. Three instead return
 * values to the caller: a sort rule for car-hailing paths, the bytes of an asset resource by ID,
 * and whether sound is playing.
 */
package com.autonavi.amap.navicore;

import com.autonavi.ae.guide.model.CalcRouteInfo;
import com.autonavi.ae.guide.model.CrossImageInfo;
import com.autonavi.ae.guide.model.CruiseCongestionInfo;
import com.autonavi.ae.guide.model.CruiseFacilityInfo;
import com.autonavi.ae.guide.model.CruiseTimeAndDistInfo;
import com.autonavi.ae.guide.model.ExitDirectionInfo;
import com.autonavi.ae.guide.model.LaneInfo;
import com.autonavi.ae.guide.model.ManeuverInfo;
import com.autonavi.ae.guide.model.NaviFacility;
import com.autonavi.ae.guide.model.NaviInfo;
import com.autonavi.ae.guide.model.NaviTravelDistanceInfo;
import com.autonavi.ae.guide.model.SoundInfo;
import com.autonavi.ae.pos.LocInfo;
import com.autonavi.ae.pos.LocParallelRoads;
import com.autonavi.amap.navicore.model.CoreNaviCongestionInfo;
import com.autonavi.amap.navicore.model.NaviCameraInfo;
import com.autonavi.amap.navicore.model.RouteNotifyData;
import com.autonavi.amap.navicore.model.SortRule;

public interface AMapNaviCoreObserver {

    /**
     * Carries the success flag, protocol, request bytes, and GET and POST parameter strings for
     * one task ID.
     */
    void onRequestSend(boolean bSuccess, int protcol, int taskID, byte[] requestMemory, String getParamsData, String postParamsData);

    void onNaviStop(int stopType);

    void onLocInfoUpdate(LocInfo locInfo);

    void onShowNaviCamera(NaviCameraInfo[] infos);

    void onShowNaviIntervalCamera(NaviCameraInfo startInfo, NaviCameraInfo endInfo, int showPriority);

    void onShowNaviManeuver(ManeuverInfo maneuverInfo, boolean isCustomActionUseNavi);

    void onUpdateNaviInfo(NaviInfo[] infos, ExitDirectionInfo exitDirectionInfo, NaviTravelDistanceInfo travelDistanceInfo);

    void onUpdateSAPA(NaviFacility[] facilities);

    void onUpdateCruiseFacility(CruiseFacilityInfo[] infos);

    void onUpdateElecCameraInfo(CruiseFacilityInfo[] infos);

    void onUpdateCruiseTimeAndDist(CruiseTimeAndDistInfo info);

    void onUpdateCruiseCongestionInfo(CruiseCongestionInfo info);

    void onUpdateCurrentRoute(int segIndex, boolean removePath);

    void onUpdateNotMutiRouteData(int newRouteID, int result, int lastSuggestTimeRouteID);

    void onUpdateMutiRouteData(int dstIndex, boolean removePath);

    void onUpdateGPSSignalStrength(int signalStrength);

    void onUpdateViaPass(long routeID);

    void onNewRouteNotifyData(RouteNotifyData routeNotifyData);

    void onUpdateBackupRoute(long[] pathIDs);

    /**
     * Is a query rather than a notification, so an implementation must return a SortRule when
     * asked.
     */
    SortRule onUpdateOnlineCarHailingPathSortRule();

    /**
     * Must return the contents of the asset resource identified by resID.
     */
    byte[] readRescourceAssetsFile(int resID);

    /**
     * 算路错误
     */
    void onNewRouteError(CalcRouteInfo inRouteInfo);

    void onHasUpdateTMCLightBar();

    void onParallelRoadUpdate(LocParallelRoads parallelRoads);

    /**
     * Reports whether playback is in progress, unlike the neighbouring onPlay methods, which only
     * notify.
     */
    boolean isPlaying();

    void onPlayTTS(SoundInfo soundInfo);

    void onPlayRing(int type);

    void onShowCrossImage(CrossImageInfo image);

    /**
     * Takes a type for the image to hide, while onHideNaviLaneInfo takes no argument.
     */
    void onHideCrossImage(int type);

    void onShowNaviLaneInfo(LaneInfo laneInfo);

    void onHideNaviLaneInfo();

    void onReroute(int fromGPS);

    /**
     * Gives both the current and the suggested route IDs, the new index and a message for the
     * suggestion.
     */
    void onSuggestChangePath(long routeId, long newrouteId, int newindex, String message);

    void onUpdateTMCCongestionInfo(CoreNaviCongestionInfo info);
}
