/*
 * Shows nearby car-wash stores (shop type 3) as numbered map markers and as a list in a bottom
 * sheet, and opens ActStoreDetail with type "washcar" from a list item or a marker's info window.
 * lazyLoad runs setupList, then initMap, then requestStores, which reads the saved location itself
 * and asks the presenter for stores. Results arrive through showStores, which fills the adapter
 * and adds markers one by one on the main thread. The sheet peek heights, the selected marker and
 * the marker counter are shared between the list, sheet and map callbacks, and the map view
 * follows the fragment's lifecycle callbacks.
 */
package com.hg365.ui.custom.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.hg365.R;
import com.hg365.base.BaseFragment;
import com.hg365.presenter.HotStorePresenter;
import com.hg365.presenter.contract.HotStoreContract;
import com.hg365.model.bean.HotStore;
import com.hg365.model.bean.request.RequestHotStores;
import com.hg365.ui.custom.adapter.WashCarStoreAdapter;
import com.hg365.ui.custom.activity.ActStoreDetail;
import com.hg365.ui.view.EmptyRecyclerView;
import com.hg365.ui.view.listener.OnItemViewClickListener;
import com.hg365.util.common.LogUtils;
import com.hg365.util.common.ScreenUtil;
import com.hg365.util.map.LocationModel;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class FragmentWashCar extends BaseFragment<HotStorePresenter> implements HotStoreContract.HotStoreView {
    @BindView(R.id.map_view)
    TextureMapView mMapView;
    @BindView(R.id.recyclerview)
    EmptyRecyclerView mRecy;
    @BindView(R.id.tv_empty)
    View emptyView;
    @BindView(R.id.store_progress)
    ProgressBar mProgressbar;
    @BindView(R.id.bottom_sheet)
    RelativeLayout bottomSheet;
    @BindView(R.id.toggle_drawer)
    ImageView ivToggleDrawer;

    /**
     * Set by initMap and only read there, since requestStores fetches the location again.
     */
    private LocationModel location;
    private WashCarStoreAdapter adapter; // 门店列表的Adapter
    private BottomSheetBehavior sheetBehavior;  // Bottom Sheet 对象，用于访问 BottomSheet 相关方法
    private AMap map;
    /**
     * Last tapped marker; the map-click listener hides its info window.
     */
    private Marker selectedMarker;

    /**
     * Replaced by the peek_height2 dimension in setupList, which runs before any callback that
     * reads it is registered.
     */
    private int peekHeightCollapsed = 140;
    private int halfScreenWidth;  // 设置半屏高度
    /**
     * Set by the first map tap while the selected marker's info window shows, so only a second tap
     * hides it; every marker tap clears it.
     */
    private boolean infoWindowTapped = false;

    /**
     * Read from "arg_from"; used only in the log line in initMap and in saved instance state.
     */
    private int fromType;

    private int markerIndex = 0;  // 用于切换 marker 中的文字索引

    /**
     * Stores from under "arg_from", which initListener reads back.
     */
    public static FragmentWashCar newInstance(int from){
        FragmentWashCar fragmentHistory=new FragmentWashCar();
        Bundle bundle=new Bundle();
        bundle.putInt("arg_from",from);
        fragmentHistory.setArguments(bundle);
        return fragmentHistory;
    }

    @Override
    public void initListener() {
        Bundle bundle=getArguments();
        if(null!=bundle){
            // Stays 0 when the fragment was created without arguments.
            fromType=bundle.getInt("arg_from");
        }
    }

    @Override
    protected void initView() {
        buildComponent().injectWashCar(this);
    }

    @Override
    protected void lazyLoad() {
        // setupList must come before initMap, because the map-click listener uses the
        // sheetBehavior and peekHeightCollapsed that setupList sets.
        setupList();
        initMap();

        //向服务器请求门店数据
        requestStores();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView=super.onCreateView(inflater,container,savedInstanceState);
        // super must already have bound mMapView; the saved bundle lets the map view restore what
        // onSaveInstanceState wrote.
        mMapView.onCreate(savedInstanceState);
        return rootView;
    }

    private void initMap(){
        LogUtils.log("Fragment FragmentWashCar mForm:"+fromType);

        // Fetched from the current map view, so after the view is rebuilt the listeners below go
        // to its new AMap.
        map = mMapView.getMap();

        map.setInfoWindowAdapter(new AMap.InfoWindowAdapter(){

            @Override
            public View getInfoWindow(Marker marker) {
                //这里可以用自定义的布局绑定到view上，返回的view就作为infowindow
                //具体用法与自定义marker一致，只要大小超过了infowindow显示的大小，就做不到完全显示
                View information = LayoutInflater.from(FragmentWashCar.this.getContext())
                        .inflate(R.layout.custom_info_window, null);
                //注意，infowindow和marker的view不同

                String title = marker.getTitle();
                // Only a non-empty title is written to tv_name; otherwise the layout's own text
                // stays.
                if (!TextUtils.isEmpty(title)) {
                    TextView tvName  = (TextView) information.findViewById(R.id.tv_name);
                    if (title != null) {
                        tvName.setText(title);
                    } else {
                        tvName.setText("");
                    }
                }
                return information;
            }

            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }
        });

        map.setOnInfoWindowClickListener(new AMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                // 获取门店数据
                HotStore store = (HotStore) marker.getObject();

                // Same extras as a list-item click: the marker's store under "Data" and "washcar"
                // under "Type".
                Intent intent = new Intent();
                intent.putExtra("Data", store);
                intent.putExtra("Type","washcar");
                intent.setClass(getContext(), ActStoreDetail.class);
                startActivity(intent);
            }
        });

        map.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                hideSoftKeyboard();
                // Any map tap resets the sheet to the collapsed peek height, even with no marker
                // selected.
                sheetBehavior.setPeekHeight(peekHeightCollapsed);
                if (selectedMarker == null) {
                    return;
                }

                // The first map tap while the window is open only sets the flag; the next one
                // hides the window.
                if (selectedMarker.isInfoWindowShown() && !infoWindowTapped) {
                    infoWindowTapped = true;
                } else if (selectedMarker.isInfoWindowShown() && infoWindowTapped) {
                    selectedMarker.hideInfoWindow();
                }
            }
        });

        map.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                infoWindowTapped = false;
                selectedMarker = marker;
                // false keeps AMap's default marker-click handling.
                return false;
            }
        });

        // Without a location the map gets no location layer and no own-position marker;
        // requestStores checks the location on its own.
        location = getDataManager().getLocationModel();
        if(location!=null) {

            UiSettings uiSettings = map.getUiSettings();
            MyLocationStyle myLocationStyle;
            // 显示系统小蓝点
            myLocationStyle = new MyLocationStyle();
            myLocationStyle.myLocationType(1);
            map.setMyLocationEnabled(true);
            map.setMyLocationStyle(myLocationStyle);

            String lat = location.getLat();
            String lng = location.getLng();
            // parseDouble throws if the saved lat or lng is null or not numeric, ending lazyLoad
            // before requestStores runs.
            LatLng latLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));

            //启动我的位置按钮
            uiSettings.setMyLocationButtonEnabled(true);
            map.setMyLocationEnabled(true);

            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(new LatLng(Double.parseDouble(lat), Double.parseDouble(lng)))
                    .perspective(true);
            // This own-position marker has no title, snippet or store object.
            Marker marker = map.addMarker(markerOptions);
        }
        else
            LogUtils.log("NOTHING..locationModel..");
    }

    private void requestStores() {
        // Reads the location from the data manager again instead of using the location field.
        LocationModel locationModel = getDataManager().getLocationModel();
        if(locationModel!=null) {

            // Shown only when a request is actually sent.
            mProgressbar.setVisibility(View.VISIBLE);

            RequestHotStores requestHotStores = new RequestHotStores();
            requestHotStores.setCityName(locationModel.getCityName());
            requestHotStores.setLocationLat(locationModel.getLat());
            requestHotStores.setProvinceName(locationModel.getProvinceName());
            requestHotStores.setLocationLng(locationModel.getLng());

            //shopType 门店类型，3：洗车
            requestHotStores.setShopType(3);
            // Results arrive through showStores.
            presenter.loadHotStores(requestHotStores);
        }
    }

    @Override
    public void onDestroyView(){
        if(mMapView!=null) {
            // Destroyed before super.onDestroyView, while mMapView is still set.
            mMapView.onDestroy();
        }
        super.onDestroyView();
    }

    /**
     * Half the screen width becomes the opening peek height: on a 720 px wide screen the sheet
     * first peeks 360 px, then returns to peekHeightCollapsed when collapsed, settling or when the
     * map is tapped.
     */
    private void setupList() {
        // 获取屏幕宽度
        halfScreenWidth = ScreenUtil.getScreenWidth(getActivity()) / 2;

        adapter = new WashCarStoreAdapter(context);
        mRecy.setLayoutManager(new LinearLayoutManager(context));
        mRecy.setEmptyView(emptyView);
        mRecy.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemViewClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // position indexes the list last passed to adapter.setStores.
                HotStore store = adapter.getStores().get(position);
                Intent intent = new Intent();
                intent.putExtra("Data", store);
                intent.putExtra("Type","washcar");
                intent.setClass(getContext(), ActStoreDetail.class);
                startActivity(intent);
            }
        });

        //对RecyclerView滑动进行监听
        mRecy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any scroll state change hides the soft keyboard.
                hideSoftKeyboard();
            }
        });

        // 初始化 BottomSheetBehavior
        sheetBehavior = BottomSheetBehavior.from(bottomSheet);

        // Overrides the default 140 with the dimension resource in whole pixels.
        peekHeightCollapsed = getResources().getDimensionPixelSize(R.dimen.peek_height2);
        // 设置BottomSheet的半屏高度
        sheetBehavior.setPeekHeight(halfScreenWidth);
        ArrayList<String> list = new ArrayList<>();

        // 监听 BottomSheet 状态改变及位置改变动作
        sheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // Toggle drawable 以表征 BottomSheet 位置变化
                if (slideOffset == 0.0f) {
                    // Offset 0 is collapsed and 1 expanded; any other value, including negative
                    // ones while hiding, shows the plain drag icon.
                    ivToggleDrawer.setBackgroundResource(R.drawable.dragup);
                } else if (slideOffset == 1.0f) {
                    ivToggleDrawer.setBackgroundResource(R.drawable.dragdown);
                } else {
                    ivToggleDrawer.setBackgroundResource(R.drawable.drag);
                }
            }

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                hideSoftKeyboard();
                // 使用 Switch 判断和互动不同 state 状态
                switch (newState) {
                    case BottomSheetBehavior.STATE_HIDDEN:

                        break;
                    case BottomSheetBehavior.STATE_EXPANDED:
                        // 展开时 peekHeight 设为半屏高度
                        sheetBehavior.setPeekHeight(halfScreenWidth);
                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        // 折叠时 peekHeight 设为折叠高度
                        sheetBehavior.setPeekHeight(peekHeightCollapsed);
                        break;
                    case BottomSheetBehavior.STATE_DRAGGING:
                        break;
                    case BottomSheetBehavior.STATE_SETTLING:
                        // Settling switches to peekHeightCollapsed before the sheet comes to rest.
                        sheetBehavior.setPeekHeight(peekHeightCollapsed);
                        break;
                }
            }
        });
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState){
        super.onSaveInstanceState(outState);
        if(mMapView!=null) {
            // Saved only while the map view is bound, under the key newInstance uses.
            outState.putInt("arg_from", fromType);
            mMapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(mMapView!=null) {
            mMapView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(mMapView!=null) {
            // The null check skips forwarding once the views are no longer bound.
            mMapView.onResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mMapView!=null) {
            // Normally skipped: onDestroyView already destroyed the map view, and unbinding
            // cleared mMapView.
            mMapView.onDestroy();
        }
    }

    //显示门店列表
    @Override
    public void showStores(List<HotStore> stores) {
        // The progress bar is hidden here because hideLoading and showError have empty bodies in
        // this fragment.
        mProgressbar.setVisibility(View.GONE);

        adapter.setStores(stores);

        // Each call numbers markers from 1 again and moves the camera to its first store.
        markerIndex = 0;  // 重设 markers 索引

        // Observable.from needs a non-null list; stores are emitted on an io thread and turned
        // into markers on the main thread, in list order.
        Observable.from(stores)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        addMarker((HotStore) o);
                    }

                    public void addMarker(HotStore store) {

                        // A lat or lng that fails to parse throws here; RxJava then passes the
                        // error to the error action below and ends the subscription, so no later
                        // store gets a marker.
                        LatLng latLng = new LatLng(Double.parseDouble(store.lat), Double.parseDouble(store.lng));
                        // The anchor centers the numbered icon on the store; the store name is
                        // both the title shown by the info window and the snippet.
                        Marker marker = map.addMarker(new MarkerOptions()
                                .anchor(0.5f, 0.5f)
                                .title(store.storeName)
                                .position(latLng)
                                .perspective(true)
                                .icon(BitmapDescriptorFactory.fromView(createMarkerView("" + (markerIndex + 1))))
                                .snippet(store.storeName));

                        // 设置 Marker 动画
                        Animation animation = new ScaleAnimation(0, 1, 0, 1);
                        // Markers scale up from nothing over 1000 ms.
                        animation.setDuration(1000);
                        marker.setAnimation(animation);
                        marker.startAnimation();

                        // The info-window click listener reads this store back.
                        marker.setObject(store);

                        marker.setInfoWindowEnable(true);

                        // Only the first store moves the camera, to zoom 10 on it: with stores A,
                        // B and C, A shows 1 and gets the camera, B shows 2 and C shows 3.
                        if(markerIndex==0){
                            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 10);
                            map.animateCamera(cameraUpdate);
                        }

                        markerIndex++;
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Only logs; markers already added stay on the map.
                        LogUtils.log("showStores addMarker error: " + throwable);
                    }
                });
    }

    /**
     * These empty bodies replace BaseFragment's versions, so only showStores hides the progress
     * bar.
     */
    @Override
    public void showError(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * 创建 Marker 标志视图
     *
     * @param text Marker 文字
     * @return TextView
     */
    private View createMarkerView(String text) {
        // Inflated without a parent; the caller turns it into the marker bitmap with
        // BitmapDescriptorFactory.fromView.
        TextView markView = (TextView) getLayoutInflater().inflate(R.layout.view_amap_mark, null);
        markView.setText(text);
        return markView;
    }

    @Override
    protected int getLayoutId() {
        // Uses the same layout as FragmentSecurityCheck, which supplies every view ID bound above.
        return R.layout.fragment_security_check;
    }
}
