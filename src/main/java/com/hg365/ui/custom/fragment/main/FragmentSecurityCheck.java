/*
 * Shows nearby security-check stores (shop type 1) as numbered markers on an AMap map and as a
 * list in a bottom sheet, and opens a store's detail page when either is tapped. lazyLoad runs
 * setupList to build the list and sheet, then initMap to attach the map listeners and read the
 * saved location, then requestStores to ask the presenter for stores near that location. Results
 * come back through showStores, which fills the adapter and adds one marker per store on the main
 * thread. The map and sheet callbacks share the selected marker, the info-window tap flag and the
 * peek heights. The map view's lifecycle calls are forwarded from the fragment's own callbacks.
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
import com.hg365.ui.custom.adapter.SecurityStoreCheckAdapter;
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

//安检
public class FragmentSecurityCheck extends BaseFragment<HotStorePresenter> implements HotStoreContract.HotStoreView {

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
     * Saved device location, set by initMap; requestStores sends nothing while it is null.
     */
    private LocationModel location;
    private SecurityStoreCheckAdapter adapter; // 门店列表的Adapter
    private BottomSheetBehavior sheetBehavior;  // Bottom Sheet 对象，用于访问 BottomSheet 相关方法
    private AMap map;
    /**
     * Marker last tapped, set by the marker-click listener and read by the map-click listener to
     * hide its info window.
     */
    private Marker selectedMarker;

    /**
     * Starts at 140, but setupList replaces it with the peek_height2 dimension in pixels before
     * any sheet or map callback that reads it is registered.
     */
    private int peekHeightCollapsed = 140;  // BottomSheet 折叠状态下的高度
    /**
     * Used in pixels as the sheet's peek height when it first opens and when it is expanded.
     */
    private int halfScreenWidth;  // Half screen width
    /**
     * Becomes true on the first map tap while the selected marker's info window shows, so only the
     * next tap hides the window; every marker tap resets it.
     */
    private boolean infoWindowTapped = false;

    /**
     * Read from the "arg_from" argument; here it is only logged and written into saved instance
     * state.
     */
    private int fromType;

    /**
     * Its value plus one is the number drawn on the next marker, and zero marks the first store,
     * which gets the camera move.
     */
    private int markerIndex = 0;  // 用于切换 marker 中的文字索引

    /**
     * Stores from under "arg_from", the key initListener reads back into fromType.
     */
    public static FragmentSecurityCheck newInstance(int from){
        FragmentSecurityCheck fragmentHistory=new FragmentSecurityCheck();
        Bundle bundle=new Bundle();
        bundle.putInt("arg_from",from);
        fragmentHistory.setArguments(bundle);
        return fragmentHistory;
    }

    @Override
    public void initListener() {
        // Without arguments fromType keeps its default of 0.
        Bundle bundle=getArguments();
        if(null!=bundle){
            fromType=bundle.getInt("arg_from");
        }
    }

    @Override
    protected void initView() {
        //注入门店列表Presenter
        buildComponent().injectSecurityCheck(this);
    }

    //延迟加载
    @Override
    protected void lazyLoad() {
        //初始化RecyclerView
        setupList();
        // Order matters: setupList must run first because the map-click listener set in initMap
        // uses sheetBehavior and peekHeightCollapsed, and initMap must run before requestStores
        // because it loads location.
        initMap();

        //向服务器请求门店数据
        requestStores();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_security_check;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // mMapView is used as soon as super returns, so super must already have bound the views;
        // the saved bundle lets the map view restore what onSaveInstanceState wrote into it.
        rootView=super.onCreateView(inflater,container,savedInstanceState);
        mMapView.onCreate(savedInstanceState);
        return rootView;
    }


    private void initMap(){

        LogUtils.log("Fragment FragmentSecurityCheck mForm:"+fromType);

        // Fetched from the current map view, so after the view is rebuilt the listeners below go
        // to its new AMap.
        map = mMapView.getMap();

        map.setInfoWindowAdapter(new AMap.InfoWindowAdapter(){

            @Override
            public View getInfoWindow(Marker marker) {
                //这里可以用自定义的布局绑定到view上，返回的view就作为infowindow
                //具体用法与自定义marker一致，只要大小超过了infowindow显示的大小，就做不到完全显示
                View information = LayoutInflater.from(FragmentSecurityCheck.this.getContext())
                        .inflate(R.layout.custom_info_window, null);
                //注意，infowindow和marker的view不同
                String title = marker.getTitle();
                TextView tvName  = (TextView) information.findViewById(R.id.tv_name);
                // A null or empty title shows an empty name rather than the layout's default text.
                if (title != null && !TextUtils.isEmpty(title)) {
                    tvName.setText(title);
                } else {
                    tvName.setText("");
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
                // The own-position marker added below has the snippet "location" and no store
                // object, so its info window opens nothing; store markers use the store name as
                // snippet.
                if(marker.getSnippet().equals("location")) return;
                // 获取门店数据
                HotStore store = (HotStore) marker.getObject();
                //打开详情页
                openStoreDetail(store);
            }
        });

        map.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                hideSoftKeyboard();
                // Every map tap drops the sheet back to its collapsed peek height, even when no
                // marker is selected.
                sheetBehavior.setPeekHeight(peekHeightCollapsed);
                if (selectedMarker == null) {
                    return;
                }

                //信息窗显示时，第一次点击地图只记录状态，再次点击才隐藏信息窗
                if (selectedMarker.isInfoWindowShown() && !infoWindowTapped) {
                    infoWindowTapped = true;
                } else if (selectedMarker.isInfoWindowShown() && infoWindowTapped) {
                    // Second and later taps hide it; infoWindowTapped stays true until the next
                    // marker tap clears it.
                    selectedMarker.hideInfoWindow();
                }
            }
        });

        map.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                infoWindowTapped = false;
                selectedMarker = marker;
                // Returning false leaves AMap's default marker-click handling in place.
                return false;
            }
        });

        // Without a saved location the map gets no UI settings, no location layer and no
        // own-position marker, and requestStores later sends no request.
        location = getDataManager().getLocationModel();
        if(location!=null) {

            UiSettings uiSettings = map.getUiSettings();
            //显示指南针
            uiSettings.setCompassEnabled(true);
            //隐藏缩放按钮
            uiSettings.setZoomControlsEnabled(false);

            MyLocationStyle myLocationStyle;
            // 显示系统小蓝点
            myLocationStyle = new MyLocationStyle();
            myLocationStyle.myLocationType(1);
            map.setMyLocationEnabled(true);
            map.setMyLocationStyle(myLocationStyle);

            String lat = location.getLat();
            String lng = location.getLng();

            //启动我的位置按钮
            uiSettings.setMyLocationButtonEnabled(true);

            MarkerOptions markerOptions = new MarkerOptions();
            // lat and lng are strings; parseDouble throws if either is null or not a number, which
            // ends lazyLoad before requestStores runs.
            markerOptions.position(new LatLng(Double.parseDouble(lat), Double.parseDouble(lng)))
                    .perspective(true);
            Marker marker = map.addMarker(markerOptions);
            // Title and snippet mark this as the own-position marker; the info-window click
            // listener checks the snippet.
            marker.setTitle("我的位置");
            marker.setSnippet("location");
        }
        else
            LogUtils.log("NOTHING..locationModel..");

    }

    //向服务器请求门店数据
    private void requestStores() {

        // Uses the location field that initMap sets, so it must run after initMap; with no
        // location the progress bar stays hidden and nothing is requested.
        if(location!=null) {
            mProgressbar.setVisibility(View.VISIBLE);
            // 通过Presenter向服务器请求数据
            RequestHotStores requestHotStores = new RequestHotStores();
            requestHotStores.setCityName(location.getCityName());
            requestHotStores.setLocationLat(location.getLat());
            requestHotStores.setProvinceName(location.getProvinceName());
            requestHotStores.setLocationLng(location.getLng());

            //shopType 门店类型，1：安检
            requestHotStores.setShopType(1);
            // Results arrive in showStores; showError and hideLoading also hide the progress bar
            // again.
            presenter.loadHotStores(requestHotStores);
        }
    }

    @Override
    public void onDestroyView(){
        // Destroyed before super.onDestroyView runs, while mMapView is still set.
        if(mMapView!=null) {
            mMapView.onDestroy();
        }
        super.onDestroyView();
    }

    // 点击列表项目或 Marker 时打开详情页
    private void openStoreDetail(HotStore store) {
        Intent intent = new Intent();
        // putExtra accepting a HotStore means the class is Parcelable or Serializable.
        intent.putExtra("Data", store);
        intent.putExtra("Type","security");
        intent.setClass(getContext(), ActStoreDetail.class);
        startActivity(intent);
    }

    /**
     * The sheet first peeks at half the screen width, for example 540 px on a 1080 px wide screen,
     * and switches to peekHeightCollapsed when collapsed, settling or when the map is tapped.
     */
    private void setupList() {
        // 获取屏幕宽度
        halfScreenWidth = ScreenUtil.getScreenWidth(getActivity()) / 2;

        adapter = new SecurityStoreCheckAdapter(context);
        mRecy.setLayoutManager(new LinearLayoutManager(context));
        mRecy.setEmptyView(emptyView);
        mRecy.setAdapter(adapter);
        adapter.setListener(new OnItemViewClickListener() {
            @Override
            public void onItemClick(int pos, View v) {
                // pos indexes the list last passed to adapter.setStores in showStores.
                HotStore store = adapter.getStores().get(pos);
                openStoreDetail(store);
            }
        });

        //对RecyclerView滑动进行监听
        mRecy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any scroll state change, including scrolling stopping, hides the soft
                // keyboard.
                hideSoftKeyboard();
            }
        });


        // 初始化 BottomSheetBehavior
        sheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // Replaces the default 140 with the dimension resource converted to whole pixels.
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
                    // slideOffset 0 is the collapsed position and 1 fully expanded; any other
                    // value, including negative ones while hiding, shows the plain drag icon.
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
                        // Settling also switches to peekHeightCollapsed before the sheet comes to
                        // rest.
                        sheetBehavior.setPeekHeight(peekHeightCollapsed);
                        break;
                }
            }
        });
    }


    @Override
    public void hideLoading() {
        super.hideLoading();
        // Hides the progress bar that requestStores made visible.
        mProgressbar.setVisibility(View.GONE);
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // A failed load also hides the progress bar, leaving the list as it was.
        mProgressbar.setVisibility(View.GONE);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState){
        super.onSaveInstanceState(outState);
        if(mMapView!=null) {
            // fromType is saved under the same key newInstance uses, and only while the map view
            // is bound.
            outState.putInt("arg_from", fromType);
            mMapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(mMapView!=null) {
            // The null check skips forwarding once the views are no longer bound.
            mMapView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(mMapView!=null) {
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
        // The progress bar hides before the list is filled, whether or not any stores came back.
        mProgressbar.setVisibility(View.GONE);

        // The adapter gets the list even when it is null or empty; markers are only added when it
        // has items.
        adapter.setStores(stores);
        if(stores!=null&&stores.size()>0) {

            // Each call numbers markers from 1 again and moves the camera to its first store.
            markerIndex = 0;  // 重设 markers 索引

            // Stores are emitted on an io thread and each is handled on the main thread, in list
            // order.
            Observable.from(stores)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1() {
                        @Override
                        public void call(Object o) {
                            addMarker((HotStore) o);
                        }

                        public void addMarker(HotStore store) {

                            // store.lat and store.lng must parse as doubles, or this marker is
                            // skipped.
                            LatLng latLng;
                            try {
                                latLng = new LatLng(Double.parseDouble(store.lat), Double.parseDouble(store.lng));
                            } catch (NumberFormatException | NullPointerException e) {
                                // the store keeps its number, so later markers still match the list
                                markerIndex++;
                                return;
                            }
                            // The anchor centers the numbered icon on the store position; the
                            // store name is both the title shown by the info window and the
                            // snippet.
                            Marker marker = map.addMarker(new MarkerOptions()
                                    .anchor(0.5f, 0.5f)
                                    .title(store.storeName)
                                    .position(latLng)
                                    .perspective(true)
                                    .icon(BitmapDescriptorFactory.fromView(createMarkerView("" + (markerIndex + 1))))
                                    .snippet(store.storeName));

                            // 设置 Marker 动画
                            Animation animation = new ScaleAnimation(0, 1, 0, 1);
                            // Markers grow from zero to full size over 1000 ms.
                            animation.setDuration(1000);
                            marker.setAnimation(animation);
                            marker.startAnimation();

                            // Lets the info-window click listener open this store's detail page.
                            marker.setObject(store);

                            marker.setInfoWindowEnable(true);

                            // Only the first store in the list can move the camera, and only if
                            // its coordinates parse: with stores A (bad lat), B and C, A is
                            // skipped, B shows 2, C shows 3, and the camera stays put because
                            // markerIndex is already 1 at B.
                            if(markerIndex==0){
                                // Zoom level 10 centered on the first store.
                                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 10);
                                map.animateCamera(cameraUpdate);
                            }

                            markerIndex++;
                        }
                    });
        }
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

}
