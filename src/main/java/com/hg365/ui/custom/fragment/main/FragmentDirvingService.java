/*
 * Runs the designated-driver booking screen on an AMap map. The user picks a start and a
 * destination through the POI selector. Each pick triggers requestEstimate, which converts both
 * points with CoordinateConverter.toBd09 and asks the presenter for a fee. showResult stores the
 * fee and calls drawRoute, which plots the first driving path and labels it with the distance and
 * the fee. The OK button passes both locations, the proxy flag and the fee to the order form, and
 * returning from that form resets the screen. The map view's lifecycle is forwarded by hand from
 * this fragment's callbacks.
 */
package com.hg365.ui.custom.fragment.main;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.google.gson.Gson;
import com.hg365.R;
import com.hg365.base.BaseFragment;
import com.hg365.model.bean.DrivingFee;
import com.hg365.presenter.DrivingPresenter;
import com.hg365.presenter.contract.DrivingContract;
import com.hg365.ui.custom.activity.ActAddDrivingSeviceFrom;
import com.hg365.ui.custom.activity.ActSelectorPoiAddress;
import com.hg365.util.common.ClickUtils;
import com.hg365.util.common.LogUtils;
import com.hg365.util.map.CoordinateConverter;
import com.hg365.util.map.LocationModel;
import com.hg365.util.map.DrivingRouteOverlay;
import com.jakewharton.rxbinding.view.RxView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class FragmentDirvingService extends BaseFragment<DrivingPresenter> implements DrivingContract.DrivingView {
    private static final String ARG_FROM = "arg_from";
    @BindView(R.id.map_view)
    TextureMapView mMapView;
    @BindView(R.id.et_location)
    EditText mEtMyLocation;
    @BindView(R.id.et_destination)
    EditText mEtDestionation;
    @BindView(R.id.btn_ok)
    Button mBtnOk;
    @BindView(R.id.ck_proxy)
    CheckBox checkBox;

    private int fromType;
    private AMap aMap;
    private DrivingFee drivingFee;
    /**
     * Request codes that tell apart the start pick, the destination pick and the order form in
     * onActivityResult.
     */
    private final int myLocationRequestCode = 400;
    private final int destinationRequestCode = 401;
    private final int feeRequestCode = 402;
    /**
     * Starts as the stored location loaded in initMap and is replaced when the user picks a start
     * point.
     */
    private LocationModel myLocation = null;
    private LocationModel destLocation = null;
    /**
     * Overlay of the most recently drawn route.
     */
    DrivingRouteOverlay routeOverlay;

    public static FragmentDirvingService newInstance(int from) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_FROM, from);
        FragmentDirvingService fragment = new FragmentDirvingService();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initListener() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            fromType = bundle.getInt(ARG_FROM);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates and binds the views, so mMapView exists here; it must get
        // onCreate with the saved state before the map is used.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        mMapView.onCreate(savedInstanceState);
        return rootView;
    }

    @Override
    protected void initView() {
        buildComponent().injectDirvingService(this);
    }

    @Override
    protected void lazyLoad() {
        // The map is set up before the listeners so that the start field is already filled from
        // the stored location.
        initMap();
        // A single touch produces several MotionEvents; throttleFirst keeps only the first one in
        // each second, so the selector opens once per tap.
        RxView.touches(mEtDestionation)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new Action1<MotionEvent>() {
                    @Override
                    public void call(MotionEvent motionEvent) {
                        mEtDestionation.requestFocus();
                        Intent intent1 = new Intent();
                        intent1.setClass(context, ActSelectorPoiAddress.class);
                        startActivityForResult(intent1, destinationRequestCode);
                    }
                });
        RxView.touches(mEtMyLocation)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new Action1<MotionEvent>() {
                    @Override
                    public void call(MotionEvent motionEvent) {
                        mEtMyLocation.requestFocus();
                        Intent intent = new Intent();
                        intent.setClass(context, ActSelectorPoiAddress.class);
                        startActivityForResult(intent, myLocationRequestCode);
                    }
                });
        ClickUtils.setThrottleClickListener(mBtnOk, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                // Only the field texts are checked here; goToAddForm also requires the fee and
                // both location objects.
                hideSoftKeyboard();
                if (TextUtils.isEmpty(mEtMyLocation.getText().toString())) {
                    dialogHelper.showToast("起点位置不能为空！");
                    return;
                }
                if (TextUtils.isEmpty(mEtDestionation.getText().toString())) {
                    dialogHelper.showToast("目的地位置不能为空！");
                    return;
                }
                goToAddForm();
            }
        });
    }

    //请求预估价格
    private void requestEstimate() {
        Map<String, String> params = new HashMap<>();
        if (myLocation == null || destLocation == null) {
            return;
        }
        String startLatString = myLocation.getLatitude();
        String startLngString = myLocation.getLongitude();

        String destLatString = destLocation.getLatitude();
        String destLngString = destLocation.getLongitude();

        if (TextUtils.isEmpty(startLatString) || TextUtils.isEmpty(startLngString)
                || TextUtils.isEmpty(destLatString) || TextUtils.isEmpty(destLngString)) {
            dialogHelper.showToast("地址位置错误");
            return;
        }
        LatLng startLatLng = new LatLng(Double.valueOf(startLatString), Double.valueOf(startLngString));

        LatLng destLatLng = new LatLng(Double.valueOf(destLatString), Double.valueOf(destLngString));

        // Only the estimate request uses converted coordinates; drawRoute works with the raw
        // values.
        LatLng startLatLng2 = CoordinateConverter.toBd09(startLatLng);
        LatLng destLatLng2 = CoordinateConverter.toBd09(destLatLng);
        params.put("startLat", startLatLng2.latitude + "");
        params.put("startLng", startLatLng2.longitude + "");
        params.put("endLat", destLatLng2.latitude + "");
        params.put("endLng", destLatLng2.longitude + "");
        params.put("userId", userInfo.getUserId());
        // This loading indicator is dismissed in showResult or in showError.
        showLoading("估价中...");
        presenter.loadDrivingFee(params);
    }

    //去下单页
    private void goToAddForm() {
        if (drivingFee == null) {
            showToast("没能估算到价格");
            return;
        }
        if (myLocation == null) {
            showToast("起点位置不能为空！");
            return;
        }
        if (destLocation == null) {
            showToast("目的地位置不能为空！");
            return;
        }
        Intent intent2 = new Intent();
        intent2.putExtra("myLocation", myLocation);
        intent2.putExtra("destLocation", destLocation);
        intent2.putExtra("proxy", checkBox.isChecked());
        intent2.putExtra("drivingFee", drivingFee);
        intent2.setClass(context, ActAddDrivingSeviceFrom.class);
        // Started for a result so that coming back triggers resetForm.
        startActivityForResult(intent2, feeRequestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each successful pick sets the text and requests a new estimate, so changing either end
        // refreshes the fee and the route.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == destinationRequestCode) {
                destLocation = data.getParcelableExtra("data");
                mEtDestionation.setText(destLocation.getName());
                LogUtils.log("REQUEST_CODE_DEST_ADDRESS" + new Gson().toJson(destLocation));
                requestEstimate();
            }
            if (requestCode == myLocationRequestCode) {
                myLocation = data.getParcelableExtra("data");
                mEtMyLocation.setText(myLocation.getName());
                LogUtils.log("REQUEST_CODE_MY_ADDRESS" + new Gson().toJson(myLocation));
                requestEstimate();
            }
        }

        // The form resets whatever the result code, so backing out of the order form also clears
        // the destination and the fee.
        if (requestCode == feeRequestCode) {
           resetForm();
        }

    }

    /**
     * Searches a driving route between the raw start and destination coordinates and draws it
     * asynchronously, labelled with the distance and fee taken from the given estimate.
     */
    private void drawRoute(final DrivingFee fee) {
        if (myLocation == null || destLocation == null) {
            showToast("起点位置或目的地位置不能为空！");
            return;
        }
        showLoadingDefault();
        Double startLat = Double.valueOf(myLocation.getLatitude());
        Double startLng = Double.valueOf(myLocation.getLongitude());
        Double destLat = Double.valueOf(destLocation.getLatitude());
        Double destLng = Double.valueOf(destLocation.getLongitude());
        LatLonPoint startLatLonPoint = new LatLonPoint(startLat, startLng);
        LatLonPoint endLatLonPoint = new LatLonPoint(destLat, destLng);
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startLatLonPoint, endLatLonPoint);
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 10, null, null, "");
        RouteSearch searcher = new RouteSearch(context);
        searcher.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
            @Override
            public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

            }

            @Override
            public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
                hideLoading();
                // For any status other than 1000 the callback returns and leaves the map as it
                // was.
                if (i != 1000) {
                    return;
                }
                // Clearing removes every overlay, including the start marker added by initMap.
                aMap.clear();// 清理地图上的所有覆盖物
                if (driveRouteResult == null || driveRouteResult.getPaths() == null) {
                    return;
                }
                if (driveRouteResult.getPaths().size() > 0) {
                    // Only the first returned path is drawn.
                    final DrivePath drivePath = driveRouteResult.getPaths().get(0);
                    routeOverlay = new DrivingRouteOverlay(context, aMap, drivePath,
                            driveRouteResult.getStartPos(),
                            driveRouteResult.getTargetPos(), null);
                    // Any earlier drawing by this overlay is removed before it is added again, so
                    // the route is not doubled.
                    routeOverlay.removeFromMap();
                    routeOverlay.setDistance(fee.getEstimateDistance());
                    routeOverlay.setFeeText("预估" + fee.getFee() + "元");
                    routeOverlay.setNodeIconVisible(false);
                    routeOverlay.addToMap();
                    routeOverlay.zoomToSpan(250);
                }
            }

            @Override
            public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

            }

            @Override
            public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

            }
        });
        searcher.calculateDriveRouteAsyn(query);
    }

    /**
     * Reloads the stored location on every call. The map and its info-window adapter are created
     * only the first time, so resetForm can call this again. With a location, it fills the start
     * field, adds an animated marker, enables the location layer and moves the camera when the
     * location changes.
     */
    private void initMap() {
        myLocation = getDataManager().getLocation();
        if (aMap == null) {
            aMap = mMapView.getMap();
            aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
                @Override
                public View getInfoWindow(Marker marker) {
                    String title = marker.getTitle();
                    String snippet = marker.getSnippet();
                    View infoWindow = LayoutInflater.from(getContext()).inflate(R.layout.custom_info_window_driving, null);
                    // The title goes into the fee label and the snippet into the distance label;
                    // the distance label is hidden when the snippet is empty.
                    if(title!=null&&!TextUtils.isEmpty(title)) {
                        TextView tvRight = infoWindow.findViewById(R.id.tv_free);
                        tvRight.setText(title);
                    }
                    TextView tvDis = infoWindow.findViewById(R.id.tv_dis);
                    if(snippet!=null&&!TextUtils.isEmpty(snippet)) {
                        tvDis.setVisibility(View.VISIBLE);
                        tvDis.setText(snippet);
                    }else{
                        tvDis.setVisibility(View.GONE);
                    }
                    return infoWindow;
                }

                @Override
                public View getInfoContents(Marker marker) {
                    return null;
                }
            });
        }
        if (myLocation != null) {
            mEtMyLocation.setText(myLocation.getAddress());
            UiSettings settings = aMap.getUiSettings();
            settings.setCompassEnabled(true);
            settings.setZoomControlsEnabled(false);
            String latStr = myLocation.getLatitude();
            String lngStr = myLocation.getLongitude();
            MarkerOptions options = new MarkerOptions();
            options.position(new LatLng(Double.parseDouble(latStr), Double.parseDouble(lngStr)));
            Marker marker = aMap.addMarker(options);

            Animation animation = new ScaleAnimation(0, 1, 0, 1);//初始化一个缩放动画，x和y都从0放大到1
            animation.setDuration(2000);//播放时长2秒
            marker.setAnimation(animation);

            marker.startAnimation();

            MyLocationStyle myLocationStyle = new MyLocationStyle();
            myLocationStyle.myLocationType(1);
            aMap.setMyLocationEnabled(true);
            aMap.setMyLocationStyle(myLocationStyle);
            settings.setMyLocationButtonEnabled(true);
            aMap.setMyLocationEnabled(true);
            marker.setTitle("我的位置");
            marker.setSnippet("");
            // The start marker never opens the custom info window.
            marker.setInfoWindowEnable(false);
            aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
                @Override
                public void onMyLocationChange(Location location) {
                    if (location != null) {
                        double geoLat = location.getLatitude();
                        double geoLng = location.getLongitude();
                        // The camera moves only when both values are positive, so a fix at (0, 0)
                        // is ignored; the zoom level is 11.
                        if (geoLat > 0 && geoLng > 0) {
                            CameraUpdate cameraUpdate =
                                    CameraUpdateFactory.newLatLngZoom(new LatLng(geoLat, geoLng), 11);
                            aMap.moveCamera(cameraUpdate);
                        }
                    } else {
                        dialogHelper.showToast("定位失败，请检查您的定位权限");
                    }
                }
            });
        } else {
            LogUtils.log("NOTHING....");
        }
    }

    @Override
    public void showList(List datas) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // fromType is saved only while the map view is bound.
        if (mMapView != null) {
            outState.putInt(ARG_FROM, fromType);
            mMapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null)
            mMapView.onPause();
        LogUtils.log("onPause:======");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMapView != null)
            mMapView.onResume();
        LogUtils.log("onResume:======" + getArguments().getString("service_id"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMapView != null)
            mMapView.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_drivingservice;
    }

    @Override
    public void showError(String errorMsg) {
        hideLoading();
        super.showError(errorMsg);
    }


    /**
     * Clears all overlays, redraws the start marker through initMap (which also resets the start
     * to the stored location), and clears the destination, the proxy flag and the fee.
     */
    private void resetForm(){
        aMap.clear();
        initMap();
        mEtDestionation.setText("");
        checkBox.setChecked(false);
        destLocation = null;
        drivingFee = null;
    }

    @Override
    public void showResult(Object data) {
       // The estimate's loading indicator is hidden here; drawRoute then shows its own until the
       // route search answers.
       hideLoading();
        if (data instanceof DrivingFee) {
            drivingFee = (DrivingFee) data;
            if (drivingFee != null) {
                drawRoute(drivingFee);
            }
        }
    }
}
