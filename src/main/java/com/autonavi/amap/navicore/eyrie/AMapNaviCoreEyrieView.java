/*
 * Hosts a texture map view and drives a native navigation layer that draws the car, route, traffic
 * bar, lane, crossing and speed widgets on top of it. onCreate builds the map, applies the traffic
 * style and registers listeners. When the map reports it has loaded, onMapLoaded configures the
 * native side, draws limit and forbidden markers, notifies listeners and activates against the
 * shared manager. Only after activation does the per-frame renderer callback run native pre-frame
 * work, guarded by mFrameLock, which onDeactivate also takes. Car lock and route overview are
 * folded into one show mode that is pushed to native code and listeners, and a delayed handler
 * message relocks the car after touches.
 */
package com.autonavi.amap.navicore.eyrie;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.TextView;

import com.amap.api.col.n3.gv;
import com.amap.api.col.n3.ix;
import com.amap.api.col.n3.kk;
import com.amap.api.col.n3.ko;
import com.amap.api.col.n3.kq;
import com.amap.api.col.n3.nd;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CustomRenderer;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.MyTrafficStyle;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.INavi;
import com.amap.api.navi.MyNaviViewListener;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNotAvoidInfo;
import com.amap.api.navi.view.DriveWayView;
import com.amap.api.navi.view.NaviLimitOverlay;
import com.amap.api.navi.view.TrafficProgressBar;
import com.amap.api.navi.view.ZoomInIntersectionView;
import com.amap.api.navi.view.statusbar.StatusBarTimeBroadcastReceiver;
import com.autonavi.ae.maps.CoreMapViewPadding;
import com.autonavi.ae.maps.CoreRouteDashedLineColor;
import com.autonavi.ae.maps.CoreRouteGreyColor;
import com.autonavi.ae.maps.CoreRouteTrafficStatusColor;

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class AMapNaviCoreEyrieView extends com.amap.api.navi.core.view.a {
    public static final String TAG = "AMapNaviCoreEyrieView";
    /**
     * Message code handled by EventHandler; setCarLock removes any pending copy before posting a
     * new one, so at most one relock is queued.
     */
    private static final int EVENT_LOCK_CAR = 1;
    /**
     * Widget type ids passed as the first argument of setWidgetFrame; each layout method below
     * frames exactly one of them.
     */
    private static final int WIDGET_TYPE_CROSS = 3;
    private static final int WIDGET_TYPE_LANE = 2;
    private static final int WIDGET_TYPE_TMC = 1;
    private static final int WIDGET_TYPE_SPEED = 4;

    private Activity mActivity;
    private Context mContext;
    private TextureMapView mapView;
    private AMap aMap;
    private AMapNaviCoreEyrieObserver mEyrieObserver;
    private EventHandler mEventHandler;
    private GestureDetector mGestureDetector;
    private StatusBarTimeBroadcastReceiver mTimeChangeReceiver;
    /**
     * Holds only 0 or 1, because setNaviMode rejects every other value.
     */
    private int currentNaviMode = 0;
    /**
     * -1 matches none of the modes 1 to 3 that updateMapShowMode computes, so its first call
     * always pushes a mode.
     */
    private int currentShowMode = -1;
    private boolean mIsCarLock = true;
    private boolean mIsAutoLockCar = false;
    private boolean mIsRouteOverviewNow = false;
    /**
     * Delay in milliseconds for the auto relock message; checkViewOptions replaces this default
     * with the option's delay.
     */
    private long mCarLockDelayTime = 7000;
    private INavi mAMapNavi;
    private AMapNaviViewOptions mAMapNaviViewOptions = new AMapNaviViewOptions();
    /**
     * Kept free of nulls and duplicates by addMapNaviViewListener; iterated on show mode, map
     * type, load and camera changes.
     */
    private List<AMapNaviViewListener> viewListenerList = new ArrayList<>();
    private NaviLimitOverlay naviLimitOverlay;
    /**
     * Volatile because the frame callback reads it while other methods set it; onDeactivate clears
     * it while holding mFrameLock.
     */
    private volatile boolean mIsActivated = false;
    /**
     * Shared by the frame callback and onDeactivate. Once onDeactivate leaves its synchronized
     * block, no frame is inside performTasksBeforeFrameRendering, so deactivate() never overlaps
     * that native call.
     */
    private final Object mFrameLock = new Object();

    public AMapNaviCoreEyrieView(Context context) {
        super(context);
        mContext = context;
    }

    public AMapNaviCoreEyrieView(Context context, AttributeSet attr) {
        super(context, attr);
        mContext = context;
    }

    public AMapNaviCoreEyrieView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        kq.a(mContext);
        mAMapNavi = AMapNavi.getInstance(mContext);
        // Built on the application context, so the map view does not hold the hosting context
        // directly.
        mapView = new TextureMapView(mContext.getApplicationContext());
        this.addView(mapView);
        aMap = mapView.getMap();
        naviLimitOverlay = new NaviLimitOverlay(mContext, aMap);

        // Native pre-frame tasks run only while activated, which is between onActivate and
        // onDeactivate.
        aMap.setCustomRenderer(new CustomRenderer() {
            @Override
            public void onDrawFrame(GL10 gl) {
                try {
                    synchronized (mFrameLock) {
                        if (mIsActivated) {
                            performTasksBeforeFrameRendering();
                        }
                    }
                } catch (Throwable e) {
                    // Any Throwable from the native frame work is printed and swallowed, so one
                    // bad frame does not escape the callback.
                    e.printStackTrace();
                }
            }

            @Override
            public void OnMapReferencechanged() {
            }

            @Override
            public void onSurfaceChanged(GL10 gl, int width, int height) {
            }

            @Override
            public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            }
        });
        // The renderer is installed before mapView.onCreate so it is already in place when the map
        // starts drawing.
        mapView.onCreate(savedInstanceState);
        // Traffic overlay drawn at ratio 0.7 with custom ARGB colours for the smooth, congested,
        // slow and seriously congested states.
        MyTrafficStyle myTrafficStyle = new MyTrafficStyle();
        myTrafficStyle.setRatio(0.7f);
        myTrafficStyle.setSmoothColor(Color.parseColor("#CC80CD65"));
        myTrafficStyle.setCongestedColor(Color.parseColor("#F2CB7257"));
        myTrafficStyle.setSlowColor(Color.parseColor("#F2D5C247"));
        myTrafficStyle.setSeriousCongestedColor(Color.parseColor("#CCA52A2A"));
        aMap.setMyTrafficStyle(myTrafficStyle);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.setTrafficEnabled(true);

        // Registers this view for map load, camera, touch, marker and polyline callbacks; the load
        // callback is what triggers native setup.
        initListener();

        mTimeChangeReceiver = StatusBarTimeBroadcastReceiver.getInstance();
        // The handler keeps only a weak reference, so a pending relock message does not keep a
        // destroyed view alive.
        mEventHandler = new EventHandler(this);

        // The observer gets this view now, but it receives its manager only in onActivate.
        mEyrieObserver = new gv(mContext);
        mEyrieObserver.setEyrieView(this);

        // Fed from onTouch; its callbacks turn taps, double taps and long presses into native
        // click events.
        mGestureDetector = new GestureDetector(mContext, new MapGestureListener());
    }

    /**
     * Called from onMapLoaded. nativeInit must come first, then every widget and display flag is
     * pushed, and setForeground is last. Pixel sizes scale by screen density; with density 2 the
     * compass radius is 96 and the vector line width is (int) 3.0 = 3, and with density 1.5 the
     * line width truncates from 2.25 to 2.
     */
    private void nativeCreate() {
        nativeInit();

        setWidgetTMCEffective(true);
        setWidgetLaneEffective(true);
        // The crossing widget follows the navigation setting, while the TMC, lane and speed
        // widgets are always enabled.
        setWidgetCrossEffective(mAMapNavi.getNaviSetting().isCrossingDrawingEnabled());
        setWidgetSpeedEffective(true);
        setShowCar(true);
        setShowCamera(mAMapNaviViewOptions.isCameraBubbleShow());
        setShowTurnArrow(mAMapNaviViewOptions.isNaviArrowVisible());
        setShowGreyAfterPass(mAMapNaviViewOptions.isAfterRouteAutoGray());
        setShowVectorline(mAMapNaviViewOptions.isLeaderLineEnabled());
        setShowTrafficLights(true);
        setShowRoute(mAMapNaviViewOptions.isAutoDrawRoute());
        switchShowBackupRoute(mAMapNaviViewOptions.isDrawBackUpOverlay());
        setShowCongestionInfoBubble(true);
        setCameraDegree(mAMapNaviViewOptions.getTilt());
        float density = mContext.getResources().getDisplayMetrics().density;
        setCarCompassRadius((int) (48 * density));
        switchAutoZoomMapLevel(mAMapNaviViewOptions.isAutoChangeZoom());
        setLineWidth(ko.a(mContext, 24));
        setVectorlineWidth((int) (1.5 * density));

        // Five traffic colours in parameter order: smooth, slow, congested, seriously congested,
        // unknown.
        setTMCRouteStatusColor(-16739841L, -16729569L, -17920L, -844512L, -5764853L);
        setTMCStyle(4291940817L, ko.a(mContext, 3), ko.a(mContext, 35), ko.a(mContext, 35), ko.a(mContext, 3), ko.a(mContext, 31), ko.a(mContext, 19));
        setSpeedStyle(density);

        setForeground();
    }

    /**
     * Encodes the bitmap as PNG into a new byte array. The quality argument of 100 has no effect
     * on PNG, which is lossless.
     */
    private byte[] getBitmapData(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] buffer = baos.toByteArray();
        return buffer;
    }

    @Override
    public void layoutTMC(boolean isTwoD, int screenWidth, int screenHeight) {
        // The TMC bar is right-aligned with a margin, so layoutX = screenWidth - a(13) - a(15) in
        // both branches; only its top and height differ between 2D and the other mode.
        int layoutWidth = ko.a(mContext, 13);
        int layoutX, layoutY, layoutHeight;
        if (isTwoD) {
            layoutX = screenWidth - layoutWidth - ko.a(mContext, 15);
            layoutY = ko.a(mContext, 33);
            layoutHeight = screenHeight - ko.a(mContext, 154);
        } else {
            layoutX = screenWidth - layoutWidth - ko.a(mContext, 15);
            layoutY = ix.k + ko.a(mContext, 26);
            layoutHeight = screenHeight - ko.a(mContext, 350);
        }
        setWidgetFrame(WIDGET_TYPE_TMC, layoutX, layoutY, layoutWidth, layoutHeight);
    }

    @Override
    public void layoutSpeed(boolean isTwoD, boolean isFullScreen, int screenWidth) {
        // The speed widget is a fixed square. Full screen puts it at y a(33), right of either the
        // screen midpoint (2D) or ix.i; otherwise it sits at x a(12) below an ix offset.
        int layoutWidth = ko.a(mContext, 60);
        int layoutHeight = ko.a(mContext, 60);
        int layoutX, layoutY;
        if (isTwoD) {
            if (isFullScreen) {
                layoutX = screenWidth / 2 + ko.a(mContext, 11);
                layoutY = ko.a(mContext, 33);
                setWidgetFrame(WIDGET_TYPE_SPEED, layoutX, layoutY, layoutWidth, layoutHeight);
            } else {
                layoutX = ko.a(mContext, 12);
                layoutY = ix.l + ko.a(mContext, 26);
                setWidgetFrame(WIDGET_TYPE_SPEED, layoutX, layoutY, layoutWidth, layoutHeight);
            }
        } else {
            if (isFullScreen) {
                layoutX = ix.i + ko.a(mContext, 11);
                layoutY = ko.a(mContext, 33);
                setWidgetFrame(WIDGET_TYPE_SPEED, layoutX, layoutY, layoutWidth, layoutHeight);
            } else {
                layoutX = ko.a(mContext, 12);
                layoutY = ix.k + ko.a(mContext, 26);
                setWidgetFrame(WIDGET_TYPE_SPEED, layoutX, layoutY, layoutWidth, layoutHeight);
            }
        }
    }

    @Override
    public void resetLaneInfoLocation(boolean isTwoD, boolean isFullScreen, int screenWidth) {
        // Full screen centres the lane widget on the map centre fraction. With screenWidth 1080
        // and mapCenterX 0.5 that gives 540 - width/2, where width/2 is integer division.
        // Otherwise it is centred on the screen.
        int layoutWidth = ko.a(mContext, 196);
        int layoutHeight = ko.a(mContext, 51);
        int layoutX, layoutY;
        double mapCenterX = mAMapNaviViewOptions.getMapCenter_X();
        if (isTwoD) {
            if (isFullScreen) {
                layoutX = (int) (screenWidth * mapCenterX - layoutWidth / 2);
                layoutY = ko.a(mContext, 33);
                setWidgetFrame(WIDGET_TYPE_LANE, layoutX, layoutY, layoutWidth, layoutHeight);
            } else {
                layoutX = (screenWidth - layoutWidth) / 2;
                // Subtracting the height places the widget's bottom edge at ix.l + ix.n + a(3)
                // instead of its top.
                layoutY = ix.l + ix.n + ko.a(mContext, 3) - layoutHeight;
                setWidgetFrame(WIDGET_TYPE_LANE, layoutX, layoutY, layoutWidth, layoutHeight);
            }
        } else {
            if (isFullScreen) {
                layoutX = (int) (screenWidth * mapCenterX - layoutWidth / 2);
                layoutY = ko.a(mContext, 33);
                setWidgetFrame(WIDGET_TYPE_LANE, layoutX, layoutY, layoutWidth, layoutHeight);
            } else {
                layoutX = (screenWidth - layoutWidth) / 2;
                // 33 - 7 is just 26, the same offset that layoutSpeed uses below ix.k.
                layoutY = ix.k + ko.a(mContext, 33 - 7);
                setWidgetFrame(WIDGET_TYPE_LANE, layoutX, layoutY, layoutWidth, layoutHeight);
            }
        }
    }

    @Override
    public void layoutIntersectionView(boolean isTwoD, int screenWidth, int screenHeight) {
        int layoutX;
        int layoutY;
        int layoutWidth;
        int layoutHeight;
        // In 2D the crossing view spans half the screen width plus a(5) and fills from its top
        // offset down to the bottom; in the other mode its size comes from ix.m and ix.n.
        if (isTwoD) {
            layoutX = ko.a(mContext, 3);
            layoutY = ix.j + ko.a(mContext, 7);
            layoutWidth = screenWidth / 2 + ko.a(mContext, 0 + 5);
            layoutHeight = screenHeight - ix.j - ko.a(mContext, 7);
            setWidgetFrame(WIDGET_TYPE_CROSS, layoutX, layoutY, layoutWidth, layoutHeight);
        } else {
            layoutX = ko.a(mContext, 3);
            layoutY = ix.l + ko.a(mContext, 11);
            layoutWidth = ix.m + ko.a(mContext, 5);
            layoutHeight = ix.n;
            setWidgetFrame(WIDGET_TYPE_CROSS, layoutX, layoutY, layoutWidth, layoutHeight);
        }
    }

    private void initListener() {
        aMap.setOnMapLoadedListener(this);
        aMap.setOnCameraChangeListener(this);
        aMap.setOnMapTouchListener(this);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnPolylineClickListener(this);
    }

    public int getMapWidth() {
        // Both sizes are 0 until the map view has been laid out.
        return mapView.getWidth();
    }

    public int getMapHeight() {
        return mapView.getHeight();
    }

    @Override
    public AMapNaviViewOptions getViewOptions() {
        return mAMapNaviViewOptions;
    }

    @Override
    public void setViewOptions(AMapNaviViewOptions options) {
        // A null argument is ignored, so the current options and their applied state stay as they
        // are.
        if (options == null) {
            return;
        }
        mAMapNaviViewOptions = options;
        checkViewOptions();
    }

    @Override
    public void checkViewOptions() {
        mIsAutoLockCar = mAMapNaviViewOptions.isAutoLockCar();
        mCarLockDelayTime = mAMapNaviViewOptions.getLockMapDelayed();
        switchAutoZoomMapLevel(mAMapNaviViewOptions.isAutoChangeZoom());

        if (mAMapNaviViewOptions.isAutoNaviViewNightMode()) {
            mTimeChangeReceiver.addOnTimeChangeCallBack(mContext, this);
        } else {
            mTimeChangeReceiver.removeOnTimeChangeCallBack(mContext, this);
        }
        checkDayAndNight();

        if (mAMapNavi.getNaviSetting() != null) {
            mAMapNavi.getNaviSetting().setScreenAlwaysBright(mAMapNaviViewOptions.isScreenAlwaysBright());
            mAMapNavi.getNaviSetting().setTrafficInfoUpdateEnabled(mAMapNaviViewOptions.isTrafficInfoUpdateEnabled());
            mAMapNavi.getNaviSetting().setCameraInfoUpdateEnabled(mAMapNaviViewOptions.isCameraInfoUpdateEnabled());
        }
    }

    @Override
    public void setCarLock(boolean lock) {
        mIsCarLock = lock;
        updateMapShowMode(mIsCarLock, mIsRouteOverviewNow);
        if (mIsCarLock == true) {
            setIsRouteOverviewNow(false);
        } else if (mIsAutoLockCar == true){
            mEventHandler.removeMessages(EVENT_LOCK_CAR);
            mEventHandler.sendEmptyMessageDelayed(EVENT_LOCK_CAR, mCarLockDelayTime);
        }
    }

    @Override
    public void onTouch(MotionEvent event) {
        setIsRouteOverviewNow(false);
        setCarLock(false);

        int touchAction = 0;
        // Actions are mapped to native codes: down 0, up 1, cancel 3 and everything else 5. The
        // raw getAction() is compared, so multi-pointer actions with an index encoded in them also
        // fall to 5.
        if (MotionEvent.ACTION_DOWN == event.getAction()) {
            touchAction = 0;
        } else if (MotionEvent.ACTION_UP == event.getAction()) {
            touchAction = 1;
        } else if (MotionEvent.ACTION_CANCEL == event.getAction()) {
            touchAction = 3;
        } else {
            touchAction = 5;
        }
        onTouchEvent(event.getX(), event.getY(), touchAction);
        // The detector's result is discarded; it only feeds the click callbacks in
        // MapGestureListener.
        mGestureDetector.onTouchEvent(event);
    }

    @Override
    public void setNaviMode(int naviMode) {
        // Values other than 0 or 1, and repeats of the current mode, change nothing and notify no
        // one.
        if (naviMode != 1 && naviMode != 0) {
            return;
        }
        if (naviMode == currentNaviMode) {
            return;
        }
        currentNaviMode = naviMode;
        setCarLock(true);

        // The mapping is inverted: navi mode 0 selects tracking mode 1, and navi mode 1 selects
        // tracking mode 0.
        if (currentNaviMode == 0) {
            switchTrackingMode(1);
        } else {
            switchTrackingMode(0);
        }
        for (AMapNaviViewListener listener : viewListenerList) {
            listener.onNaviMapMode(currentNaviMode);
        }
    }

    @Override
    public int getNaviMode() {
        return currentNaviMode;
    }

    @Override
    public void setZoomInIntersectionView(ZoomInIntersectionView view, boolean mode) {
        if (view != null) {
            view.setVisibility(GONE);
        }
    }

    @Override
    public void setTrafficProgressBar(TrafficProgressBar view, boolean mode) {
        if (view != null) {
            view.setVisibility(GONE);
        }
    }

    @Override
    public void setDriveWayView(DriveWayView view, boolean mode) {
        if (view != null) {
            view.setVisibility(GONE);
        }
    }

    @Override
    public void setNaviSpeed(TextView view) {
        if (view != null) {
            // INVISIBLE rather than GONE, so the speed text view keeps its layout space.
            view.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void updateGPSStrength(boolean isLock) {
        updateGPSSignalStrength(isLock);
    }

    @Override
    public void setCustomizedLockCenter() {
        float x = (float) mAMapNaviViewOptions.getMapCenter_X();
        float y = (float) mAMapNaviViewOptions.getMapCenter_Y();
        updateMapViewScreenAnchor(x, y);
    }

    /**
     * set the MapView Padding
     */
    @Override
    public void setMapViewPadding() {
        // The route overlay rectangle's four edges are copied as padding amounts, and the centre
        // fractions as projection ratios.
        Rect rect = mAMapNaviViewOptions.getRouteOverlayOptions().getRect();
        CoreMapViewPadding viewPadding = new CoreMapViewPadding();
        viewPadding.paddingLeft = rect.left;
        viewPadding.paddingTop = rect.top;
        viewPadding.paddingRight = rect.right;
        viewPadding.paddingBottom = rect.bottom;
        viewPadding.widthProjectRatio = (float) mAMapNaviViewOptions.getMapCenter_X();
        viewPadding.heightProjectRatio = (float) mAMapNaviViewOptions.getMapCenter_Y();
        updateMapViewPadding(viewPadding);
    }

    @Override
    public AMap getMap() {
        return aMap;
    }

    @Override
    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void addMapNaviViewListener(AMapNaviViewListener listener) {
        if (listener == null) {
            return;
        }
        // A duplicate registration is ignored, so each listener receives each event once.
        if (!viewListenerList.contains(listener)) {
            viewListenerList.add(listener);
        }
    }

    @Override
    public void setEyrieCrossViewChangeListener(OnEyrieCrossViewChangeListener listener) {
        mEyrieObserver.setEyrieCrossViewChangeListener(listener);
    }

    @Override
    public void displayOverview() {
        setCarLock(false);
        setIsRouteOverviewNow(true);
    }

    @Override
    public void recoverLockMode() {
        setCarLock(true);
    }

    @Override
    public void onUpdate() {
        checkDayAndNight();
    }

    @Override
    public void onMapLoaded() {
        nativeCreate();
        handleLimitAndForbiddenInfos();
        if (mAMapNavi != null) {
            mAMapNavi.refreshNaviInfo();
        }
        for (AMapNaviViewListener listener : viewListenerList) {
            listener.onNaviViewLoaded();
        }
        onActivate();
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // Only listeners that are MyNaviViewListener instances receive camera changes.
        for (AMapNaviViewListener listener : viewListenerList) {
            if (listener instanceof MyNaviViewListener) {
                ((MyNaviViewListener) listener).onCameraChange(cameraPosition);
            }
        }
    }

    @Override
    public void onResume() {
        setForeground();
    }

    @Override
    public void onPause() {
        setBackground();
    }

    /**
     * Repeated calls return early. The flag is set only after activate() so the frame callback
     * never runs native work before the native side has its observer and map controller pointers.
     */
    public void onActivate() {
        if (mIsActivated) {
            return;
        }

        EyrieControl eyrieControl = EyrieControl.getInstance(mContext);
        eyrieControl.addEyrieView(this);
        AMapNaviCoreEyrieManager eyrieManager = eyrieControl.getEyrieManager();
        mEyrieObserver.setEyrieManager(eyrieManager);
        activate(eyrieManager.getNativePtr(), aMap.getNativeMapController());
        mIsActivated = true;
    }

    public void onDeactivate() {
        if (!mIsActivated) {
            return;
        }

        // The flag is cleared first, under the frame lock, so no later frame starts native work
        // while the view is being unregistered and deactivated.
        synchronized (mFrameLock) {
            mIsActivated = false;
        }
        EyrieControl eyrieControl = EyrieControl.getInstance(mContext);
        eyrieControl.removeEyrieView(this);
        deactivate();
        mEyrieObserver.setEyrieManager(null);
    }

    @Override
    public void onDestroy() {
        mEventHandler.removeMessages(EVENT_LOCK_CAR);
        onDeactivate();
        nativeDestroy();
        mapView.onDestroy();
        removeAllViews();
        naviLimitOverlay.destroy();
        kq.c();

        if (mTimeChangeReceiver != null) {
            mTimeChangeReceiver.removeOnTimeChangeCallBack(mContext, this);
        }
    }

    public boolean isEyrieActivated() {
        return mIsActivated;
    }

    public boolean isRouteOverviewNow() {
        return mIsRouteOverviewNow;
    }

    public boolean isCarLocked() {
        return mIsCarLock;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Exceptions from the base implementation are printed and logged rather than propagated.
        try {
            super.onSaveInstanceState(outState);
        } catch (Throwable e) {
            e.printStackTrace();
            nd.c(e, "AMapNaviCoreEyrieView", "onSaveInstanceState");
        }
    }

    private void setIsRouteOverviewNow(boolean isRouteOverview) {
        // The show mode is recomputed only when the flag actually changes, so redundant calls send
        // nothing.
        if (mIsRouteOverviewNow != isRouteOverview) {
            mIsRouteOverviewNow = isRouteOverview;
            updateMapShowMode(mIsCarLock, mIsRouteOverviewNow);
        }
    }

    // show modes: 1 car locked, 2 route overview, 3 free browsing
    private void updateMapShowMode(boolean lock, boolean isRouteOverview) {
        int showMode = 0;
        if (isRouteOverview) {
            showMode = 2;
        } else if (lock) {
            showMode = 1;
        } else {
            showMode = 3;
        }
        if (currentShowMode != showMode) {
            currentShowMode = showMode;
            switchShowMode(currentShowMode);
            for (AMapNaviViewListener listener : viewListenerList) {
                listener.onNaviViewShowMode(showMode);
            }
        }
    }

    public void checkDayAndNight() {
        try {
            // Priority order: the forced night option, then the auto night option (a true kk.a()
            // selects night), otherwise the navi map type. The map type is set only when it
            // differs.
            if (mAMapNaviViewOptions.isNaviNight()) {
                if (aMap.getMapType() != AMap.MAP_TYPE_NIGHT) {
                    aMap.setMapType(AMap.MAP_TYPE_NIGHT);
                }
            } else if (mAMapNaviViewOptions.isAutoNaviViewNightMode()) {
                if (kk.a()) {
                    if (aMap.getMapType() != AMap.MAP_TYPE_NIGHT) {
                        aMap.setMapType(AMap.MAP_TYPE_NIGHT);
                    }
                } else if (aMap.getMapType() != AMap.MAP_TYPE_NAVI) {
                    aMap.setMapType(AMap.MAP_TYPE_NAVI);
                }
            } else if (aMap.getMapType() != AMap.MAP_TYPE_NAVI) {
                aMap.setMapType(AMap.MAP_TYPE_NAVI);
            }

            // Listeners are told the current map type on every call, even when it did not change.
            for (AMapNaviViewListener listener :
                    viewListenerList) {
                listener.onMapTypeChanged(aMap.getMapType());
            }
        } catch (Throwable e) {
            ko.a(e);
            nd.c(e, "AMapNaviCoreEyrieView", "checkDayAndNight");
        }
    }

    @Override
    public void handleLimitAndForbiddenInfos() {
        try {
            AMapNaviPath naviPath = mAMapNavi.getNaviPath();
            if (naviPath == null || naviLimitOverlay == null) {
                return;
            }
            naviLimitOverlay.removeAllMarker();
            if (naviPath.getLimitInfos() != null) {
                naviLimitOverlay.drawLimitInfo(naviPath.getLimitInfos());
            }
            if (naviPath.getForbiddenInfos() != null) {
                naviLimitOverlay.drawForbiddenInfo(naviPath.getForbiddenInfos());
            }
            if (naviPath.getTrafficIncidentInfo() != null) {
                naviLimitOverlay.drawIncidentInfo(naviPath.getTrafficIncidentInfo());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handlePassLimitAndForbidden(AMapNotAvoidInfo avoidInfo) {
        // A missing overlay or a null info argument is ignored.
        if (naviLimitOverlay == null || avoidInfo == null) {
            return;
        }
        naviLimitOverlay.handlePassLimitAndForbidden(avoidInfo);
    }

    @Override
    public void arrivedEnd() {
        setShowVectorline(false);
        setShowTurnArrow(false);
        setShowCamera(false);
        setShowCongestionInfoBubble(false);
        setShowTrafficLights(false);
    }

    /**
     * Set on the observer through setEyrieCrossViewChangeListener, so this view only passes it
     * along.
     */
    public interface OnEyrieCrossViewChangeListener {
        void showOrHideCrossImage(boolean isShow);
    }

    /**
     * The return values here do not matter, because onTouch ignores the detector's result.
     */
    final class MapGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            AMapNaviCoreEyrieView.this.onLongPress(e.getX(), e.getY());
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            AMapNaviCoreEyrieView.this.onDoubleClick(e.getX(), e.getY());
            return false;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            return false;
        }

        /**
         * A confirmed single tap is used so that a double tap does not also send a click.
         */
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            AMapNaviCoreEyrieView.this.onClick(e.getX(), e.getY());
            return false;
        }
    }

    /**
     * A default Handler binds to the looper of the thread that runs onCreate, so relocks run on
     * that thread. The weak reference lets a pending message outlive the view without keeping it
     * alive.
     */
    static final class EventHandler extends Handler {
        private WeakReference<AMapNaviCoreEyrieView> viewRef;

        public EventHandler(AMapNaviCoreEyrieView naviCoreEyrieView) {
            viewRef = new WeakReference<AMapNaviCoreEyrieView>(naviCoreEyrieView);
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                AMapNaviCoreEyrieView coreEyrieView = viewRef.get();
                // When the view has been garbage collected, the message is dropped.
                if (coreEyrieView == null) {
                    return;
                }
                switch (msg.what) {
                    case EVENT_LOCK_CAR:
                        coreEyrieView.setCarLock(true);
                        break;
                    default:
                        break;
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    private native void nativeInit();

    public native void nativeDestroy();

    public native void activate(long ptrObserver, long ptrMapController);

    public native void deactivate();

    public native void beginAnimationTask(long taskType);

    public native void endAnimationTask(long taskType);

    public native void setBackground();

    public native void setForeground();

    public native void testAll();

    public native void setLineWidth(float width);

    public native void setVectorlineWidth(int width);

    public native void setDashedLineWidth(float width);

    public native void setDashedLineColor(CoreRouteDashedLineColor dashedLineColor);

    public native void setTurnArrowIs3DAndWidth(boolean toggle, float width);

    public native void setCarCompassRadius(int radius);

    public native void setCameraDegree(float degree);

    public native void onClick(float x, float y);

    public native void onDoubleClick(float x, float y);

    public native void onLongPress(float x, float y);

    public native void onTouchEvent(float x, float y, int type);

    public native void switchAutoZoomMapLevel(boolean toggle);

    public native void updateGPSSignalStrength(boolean gpsLost);

    public native void switchTMCBarShowWholeTravel(boolean isShow);

    public native void updateMapViewScreenAnchor(float widthProjectRatio, float heightProjectRatio);

    public native void updateMapViewPadding(CoreMapViewPadding padding);

    public native void onMotionStart();

    public native void onMotionFinish();

    public native void setTurnArrowColor(int intersectionColor);

    public native void setTurnArrowSideColor(int sideColor);

    /**
     * widgetType is one of the WIDGET_TYPE constants, and the frame is given as x, y, width and
     * height in the same units the layout methods compute.
     */
    public native void setWidgetFrame(int widgetType, int x, int y, int width, int height);

    public native void setSpeedStyle(float scale);

    public native void setTMCStyle(long leftTurnIconColor,
                                   int iconLeftMargin, int TMCRemainWidth, int travelWidth, int widgetLeftMargin, int busIconWidth, int
                                           busIconHeight);

    public native void setRouteStatusColor(List<CoreRouteTrafficStatusColor> coreRouteTrafficStatusColors);

    public native void setShowCar(boolean isShow);

    public native void setShowCamera(boolean isShow);

    public native void setShowTurnArrow(boolean isShow);

    public native void setShowGreyAfterPass(boolean isShow);

    public native void setShowVectorline(boolean isShow);

    public native void setShowTrafficLights(boolean isShow);

    public native void setShowRoute(boolean isShow);

    public native void switchShowBackupRoute(boolean isShow);

    public native void setShowCongestionInfoBubble(boolean isShow);

    public native void setRouteGreyColor(CoreRouteGreyColor color);

    public native void performTasksAfterFrameRendering();

    /**
     * Called from the renderer's onDrawFrame only while activated and while holding mFrameLock.
     */
    public native void performTasksBeforeFrameRendering();

    public native void setWidgetTMCEffective(boolean isEffective);
    public native void setWidgetLaneEffective(boolean isEffective);
    public native void setWidgetCrossEffective(boolean isEffective);
    public native void setWidgetSpeedEffective(boolean isEffective);
    /**
     * Receives 1 for navi mode 0 and 0 for navi mode 1.
     */
    public native void switchTrackingMode(int trackingMode);
    /**
     * Receives 1 for car locked, 2 for route overview and 3 for free browsing, as computed by
     * updateMapShowMode.
     */
    public native void switchShowMode(int showMode);
    public native void setCustomRouteImage(int routeID, byte[] originBMPData, int oriSize, float routeStartRatio, float routeEndRatio);
    public native void setTMCRouteStatusColor(long smoothColor, long slowColor, long congestedColor, long seriousCongestedColor, long unknownColor);
}
