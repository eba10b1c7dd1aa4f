/*
 * Wraps a native navigation core. Most methods are declared native and synchronized on the
 * instance, so calls from different threads run one at a time. init calls nativeInit only while
 * mNative is 0. It returns false if mNative is already set or the native library fails to link.
 * The three route-planning wrappers share one pattern: while mNative is 0 they pass this and their
 * arguments to storeUncallFunction and return false; otherwise they first call callAllFunction and
 * then the native method. initLocationManager builds the location manager from the stored context
 * and the mNative value current at that moment.
 */
package com.autonavi.amap.navicore;

import android.content.Context;

import com.amap.api.navi.NaviLocManager;
import com.amap.api.navi.model.AMapCarInfo;
import com.autonavi.ae.guide.model.SoundInfo;
import com.autonavi.ae.pos.GpsInfo;
import com.autonavi.ae.route.route.Route;
import com.autonavi.amap.navicore.annotations.ParameterIsClass;
import com.autonavi.amap.navicore.model.NaviRouteDifferentInfo;

import java.util.ArrayList;
import java.util.List;

public class AMapNaviCoreManager extends NativeBase {
    private Context mContext = null;

    private AMapNaviCoreObserver coreObserver;

    private NaviLocManager locManager = null;

    /**
     * Only keeps the context, which initLocationManager later hands to NaviLocManager.
     */
    public AMapNaviCoreManager(Context context) {
        try {
            mContext = context;
        }
        catch(Throwable e){}
    }

    @ParameterIsClass
    public boolean init(InitConfig config) {
        // A nonzero mNative skips nativeInit, so a repeated init returns false instead of
        // initialising again.
        if (mNative == 0) {
            try {
                return nativeInit(config);
            }
            catch (UnsatisfiedLinkError ex){
                StringBuilder sb = new StringBuilder();
                sb.append("nativeCreate error:").append(ex.toString());
            }

        }

        return false;
    }

    public void initLocationManager() {
        // The manager is created once. Later calls keep the first one even if mNative has changed
        // since, so call this only after the native pointer is set.
        if (locManager == null) {
            // The current mNative is passed by value, so the manager holds the pointer as it was
            // at this moment.
            locManager = new NaviLocManager(mContext, mNative);
            locManager.init();
        }
    }

    public NaviLocManager getLocManager() {
        return locManager;
    }

    public long getNativePtr() {
        return mNative;
    }

    public void setCoreObserver(AMapNaviCoreObserver observer) {
        coreObserver = observer;
    }

    //////////////////////////////////////////////////////////////////////////////

    /**
     * 计算路径
     */
    @ParameterIsClass
    public boolean calculateDriveRoute(CorePoiInfo startPoi, CorePoiInfo endPoi, List<CorePoiInfo> wayPoiList, Integer strategy) {
        // Stays false on the deferred path, so false here does not by itself mean the route
        // failed.
        boolean result = false;
        if (mNative == 0) {
            storeUncallFunction(this, startPoi, endPoi, wayPoiList, strategy);
        } else {
            callAllFunction();
            // strategy is unboxed to int here, so a null strategy throws NullPointerException on
            // this path, while the deferred path accepts it unchanged.
            result = nativeCalculateDriveRoute(startPoi, endPoi, wayPoiList, strategy);
        }
        return result;
    }

    /**
     * 重新计算路径
     */
    @ParameterIsClass
    public boolean reCalculateDriveRoute(Integer strategy, Integer LocationType) {
        boolean result = false;
        if (mNative == 0) {
            storeUncallFunction(this, strategy, LocationType);
        } else {
            callAllFunction();
            // Both Integer arguments are unboxed here, so neither may be null once mNative is set.
            result = nativeReCalculateDriveRoute(strategy, LocationType);
        }
        return result;
    }

    public boolean selectedRouteBeforeNavi(int index) {
        boolean result = false;
        // Only indexes 0 to 2 are accepted. For example, index 3 returns false without being
        // stored or sent to native code.
        if (index >= 0 && index <= 2) {
            if (mNative == 0) {
                storeUncallFunction(this, index);
            } else {
                callAllFunction();
                result = nativeSelectedRouteBeforeNavi(index);
            }
        }
        return result;
    }

    public native synchronized int getPathCount();

    public native synchronized Route getRoute(int pathID);

    /**
     * 推算驱动算路
     */
    public native synchronized boolean pushDriveRoute(byte[] driveRoute, CorePoiInfo startPoi, CorePoiInfo endPoi, List<CorePoiInfo> wayPoiList, int strategy);

    /**
     * Takes a task ID, an error code and response bytes; AMapNaviCoreObserver.onRequestSend
     * reports requests by a task ID as well.
     */
    public synchronized native void networkCallback(int taskID, int errCode, byte[] data);

    public synchronized native void setGpsInfo(GpsInfo gpsInfo);

    public synchronized native boolean startNavi(int naviType);

    public synchronized native void setEmulatorNaviSpeed(int speed);

    public synchronized native boolean resumeNavi();

    public synchronized native boolean stopNavi();

    public synchronized native void setLogSwitch(boolean isWrite, boolean isSupport, int level);

    public synchronized native String getDriverVersion();

    public synchronized native void setEscortInfo(long escortInfo);

    public synchronized native void setTMCEnable(boolean enable);

    public synchronized native boolean pauseNavi();

    public synchronized native CorePoiInfo getStartPoi();

    public synchronized native CorePoiInfo getEndPoi();

    public synchronized native List<CorePoiInfo> getWayPoisNoPass();

    public synchronized native void saveLocStorage();

    /**
     * 切到主路选路
     * @param positionRouteID
     */
    public synchronized native void changeNaviPathToMainPath(long positionRouteID);

    public synchronized native void setBroadcastMode(int mode);

    public synchronized native void setOpenNextRoadInfo(boolean enable);

    public synchronized native void setVehicleInfo(AMapCarInfo carInfo);

    public synchronized native void destroy();

    public synchronized native void playCustomTTS(SoundInfo soundInfo);

    public synchronized native String getRouteVersion();

    public synchronized native String getRouteSdkVersion();

    public synchronized native void setMultiPathsNaviMode(boolean isUse);

    public synchronized native boolean playNaviManual();

    public synchronized native boolean playTRManual(int auto);

    public synchronized native ArrayList<NaviRouteDifferentInfo> getRouteDifferentInfo(long updateRouteID);

    public synchronized native String getBackupRouteBubbleRoadName(long updateRouteID);

    public synchronized native void setCruiseDetectedMode(int mode);

    public synchronized native void setGPSWeakDetecedInterval(int timeMillis);

    public synchronized native void setOnlineCarHailingType(int carIntellectPathType);

    public synchronized native boolean setECloudOptionCarNetworkEnable(boolean enable);

    public synchronized native void setClientNetType(int netType);

    public synchronized native void setTTSCameraIsOpen(boolean ttsCameraIsOpen);

    public synchronized native void setTTSTrafficRadioIsOpen(boolean ttsTrafficRadioIsOpen);

    public synchronized native void testAll();

    public synchronized native void setRouteId(String taskID);

    public synchronized native void setETARestriction(boolean isOpen);

    public synchronized native void switchParallelRoad(int index);

    public synchronized native boolean isTruckType();

    /**
     * Receives the InitConfig from init as a plain Object.
     */
    private synchronized native boolean nativeInit(Object config);

    private synchronized native boolean nativeCalculateDriveRoute(CorePoiInfo startPoi, CorePoiInfo endPoi, List<CorePoiInfo> wayPoiList, int strategy);

    private synchronized native boolean nativeReCalculateDriveRoute(int strategy, int LocationType);

    private synchronized native boolean nativeSelectedRouteBeforeNavi(int index);

    /**
     * Left empty, like createNative below: this class does no work in either hook.
     */
    @Override
    protected void finalizeNative() {

    }

    @Override
    protected void createNative() {

    }

}
