/*
 * Shows stores near the user's saved location both as numbered map markers and as a list in a
 * draggable bottom sheet. initData sets up the list and sheet, then the map listeners and a
 * location marker, then asks the presenter for stores; showHotStores fills the adapter and adds
 * one marker per store. Tapping a list row or a marker's info window opens ActStoreDetail with
 * that store. Map taps, sheet state changes and list scrolling all call resetMapState, and the
 * sheet's peek height switches between a half-screen and a collapsed value. The fragment forwards
 * its lifecycle calls to the MapView.
 */
package com.hg365.ui.fragment.main;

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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.hg365.R;
import com.hg365.base.BaseFragment;
import com.hg365.presenter.HotStorePresenter;
import com.hg365.contract.HotStoreContract;
import com.hg365.model.bean.HotStore;
import com.hg365.model.bean.request.RequestHotStores;
import com.hg365.ui.RecyclerItemListeners;
import com.hg365.ui.activity.ActStoreDetail;
import com.hg365.ui.adapter.SecurityCheckStoreAdapter;
import com.hg365.ui.view.EmptyRecyclerView;
import com.hg365.util.LogUtil;
import com.hg365.util.ScreenUtil;
import com.hg365.util.UserPreferences;
import com.hg365.util.map.LocationModel;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class FragmentSecurityCheck extends BaseFragment<HotStorePresenter>
        implements HotStoreContract.HotStoreContractView {
    @BindView(R.id.map_view)
    MapView mMapView;

    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.toggle_drawer)
    ImageView ivToggleDrawer;

    @BindView(R.id.bottom_sheet)
    RelativeLayout bottomSheet;

    @BindView(R.id.recyclerview)
    EmptyRecyclerView mRecy;

    @BindView(R.id.tv_empty)
    TextView emptyView;

    /**
     * Reloaded from UserPreferences in both initMap and requestHotStores; null means no saved
     * location, which skips both the location marker and the store request.
     */
    private LocationModel locationModel;

    private AMap aMap;
    private BottomSheetBehavior bottomSheetBehavior;

    /**
     * Peek height used while the sheet is expanded, half the screen height; set in
     * initRecyclerView.
     */
    private int expandedPeekHeight;
    /**
     * The 70 applies only until initRecyclerView replaces it with the peek_height dimension in
     * pixels.
     */
    private int collapsedPeekHeight = 70;

    // 记录上一次触发的MarkerId
    private Marker selectedMarker;
    // infowindow需要2次触发
    private boolean infoWindowPending = false;

    private SecurityCheckStoreAdapter adapter;

    /**
     * Position of the next store in the current list, used to number markers and to pick the first
     * store for the camera; reset to 0 on each non-empty load.
     */
    private int markerIndex = 0;

    /**
     * Read from the arguments in initListeners; in this class it is only logged and written back
     * on save.
     */
    private int formType;


    /**
     * The value is stored under arg_from, the same key initListeners reads and onSaveInstanceState
     * writes.
     */
    public static FragmentSecurityCheck newInstance(int form) {
        Bundle args = new Bundle();
        args.putInt("arg_from", form);
        FragmentSecurityCheck fragment = new FragmentSecurityCheck();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initListeners() {
        // Without arguments formType keeps its default of 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            formType = bundle.getInt("arg_from");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_security_check;
    }

    @Override
    protected void initViews() {
        buildComponent().inject(this);
    }

    @Override
    protected void initData() {

        // The map click listener and the sheet callback both use bottomSheetBehavior, and
        // showHotStores uses adapter and aMap, so the list and map are set up before the request
        // is sent.
        initRecyclerView();
        initMap();
        requestHotStores();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);

        // mMapView is read after super.onCreateView returns, so it must be bound by then; the
        // MapView gets its onCreate with the saved state here, and its other lifecycle calls are
        // forwarded further down.
        mMapView.onCreate(savedInstanceState);

        return rootView;
    }

    @Override
    public void onPageCreated(@Nullable Bundle savedInstanceState) {
        super.onPageCreated(savedInstanceState);

    }

    private void initMap() {
        LogUtil.logInfo("Fragment FragmentSecurityCheck mForm:" + formType);

        // The map is fetched from the current map view, so the listeners below are attached to the
        // AMap of the view that is shown.
        aMap = mMapView.getMap();

        // getInfoWindow always returns a full view, so getInfoContents is not needed and returns
        // null.
        aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {

            @Override
            public View getInfoWindow(Marker marker) {
                View infoWindow = LayoutInflater.from(getContext()).inflate(
                        R.layout.custom_info_window, null);


                String title = marker.getTitle();

                // When the marker has no title, such as the plain location marker, the layout's
                // own text stays in tv_name.
                if (!TextUtils.isEmpty(title)) {
                    TextView titleUi = infoWindow.findViewById(R.id.tv_name);
                    if (title != null) {
                        titleUi.setText(title);
                    } else {
                        titleUi.setText("");
                    }
                }


                return infoWindow;
            }

            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }
        });


        aMap.setOnInfoWindowClickListener(new AMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                // The HotStore comes from setObject in addStoreMarker and is sent with the same
                // extras as a list row tap.
                HotStore mHotStore = (HotStore) marker.getObject();
                Intent mIntent = new Intent();
                mIntent.putExtra("Data", mHotStore);
                mIntent.putExtra("Type", "security");
                mIntent.setClass(getContext(), ActStoreDetail.class);
                startActivity(mIntent);
            }
        });

        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Every map tap collapses the sheet to its small peek height, whether or not a
                // marker was selected.
                resetMapState();
                bottomSheetBehavior.setPeekHeight(collapsedPeekHeight);

                // no marker has been tapped yet
                if (selectedMarker == null) {
                    return;
                }

                // While the window is open, the first map tap after a marker tap only arms
                // infoWindowPending and the second one hides it: the marker tap sets false, tap 1
                // sets true, tap 2 hides.
                if (selectedMarker.isInfoWindowShown() && !infoWindowPending) {
                    infoWindowPending = true;
                } else if (selectedMarker.isInfoWindowShown() && infoWindowPending) {
                    selectedMarker.hideInfoWindow();
                }
            }
        });

        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // A new marker tap restarts the two-tap count used by the map click listener.
                infoWindowPending = false;

                selectedMarker = marker;

                // Returning false keeps the map's default handling of the tap.
                return false;
            }
        });

        locationModel = UserPreferences.getInstance(getActivity()).getLocation();
        if (locationModel != null) {
            UiSettings uiSettings = aMap.getUiSettings();


            MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
            myLocationStyle.myLocationType(1);

            aMap.setMyLocationEnabled(true);
            aMap.setMyLocationStyle(myLocationStyle);

            String lat = locationModel.getLatitude();
            String lng = locationModel.getLongitude();
            LatLng curPos = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));

            uiSettings.setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示，非必需设置。

            aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。


            // 自定义标签
            MarkerOptions markerOption = new MarkerOptions();
            // Adds a plain marker at the user's saved position; it has no title and no attached
            // store object.
            markerOption.position(new LatLng(Double.parseDouble(lat), Double.parseDouble(lng))).perspective(true);
            aMap.addMarker(markerOption);

        } else {

            LogUtil.logInfo("NOTHING..locationModel..");
        }


    }

    private void requestHotStores() {
        // Reads the location again rather than reusing the field, so the request uses the value
        // stored at this moment.
        locationModel = UserPreferences.getInstance(getActivity()).getLocation();
        if (locationModel != null) {
            RequestHotStores request = new RequestHotStores();
            request.setCityName(locationModel.getCityName());
            request.setLocationLat(locationModel.getLatitude());
            request.setProvinceName(locationModel.getProvinceName());
            request.setLocationLng(locationModel.getLongitude());
            request.setRegionName(locationModel.getRegionName());
            request.setShopType(1);

            // The presenter delivers results through showHotStores; with no saved location no
            // request is made and no store markers are added.
            presenter.loadHotStores(request);
        }
    }

    @Override
    public void onDestroyView() {
        // Nulling mMapView after destroying it makes the null checks in onPause, onResume,
        // onSaveInstanceState and onDestroy skip the map, so onDestroy does not destroy it a
        // second time.
        if (mMapView != null) {
            mMapView.onDestroy();
            mMapView = null;
        }
        super.onDestroyView();

    }

    /**
     * RecyclerView
     */
    private void initRecyclerView() {

        // Half the screen height in pixels, for example 960 on a screen 1920 pixels tall.
        expandedPeekHeight = ScreenUtil.getScreenHeight(getActivity()) / 2;
        adapter = new SecurityCheckStoreAdapter(handler);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        mRecy.setLayoutManager(layoutManager);
        mRecy.setEmptyView(emptyView);
        mRecy.setAdapter(adapter);

        // Row position n indexes the adapter's store list, the same list showHotStores passed to
        // setStores.
        adapter.setOnItemClickListener(new RecyclerItemListeners.OnItemClickListener() {
            @Override
            public void onItemClick(final int n, View view) {
                final HotStore mHotStore = adapter.getStores().get(n);
                    Intent mIntent = new Intent();
                    mIntent.putExtra("Data", mHotStore);
                    mIntent.putExtra("Type", "security");
                    mIntent.setClass(getContext(), ActStoreDetail.class);
                    startActivity(mIntent);
            }
        });

        mRecy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                resetMapState();
            }
        });

        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        collapsedPeekHeight = getResources().getDimensionPixelSize(R.dimen.peek_height);
        // The sheet starts with the half-screen peek; the callback below swaps it as the state
        // changes.
        bottomSheetBehavior.setPeekHeight(expandedPeekHeight);


        List<Marker> marksList = new ArrayList();
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                resetMapState();

                // Collapsed and settling use the small peek, expanded uses the half-screen one,
                // and dragging leaves it as it is.
                switch (newState) {
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        bottomSheetBehavior.setPeekHeight(collapsedPeekHeight);
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED:
                        bottomSheetBehavior.setPeekHeight(expandedPeekHeight);
                        break;
                    case BottomSheetBehavior.STATE_DRAGGING:
                        break;
                    case BottomSheetBehavior.STATE_SETTLING:
                        bottomSheetBehavior.setPeekHeight(collapsedPeekHeight);
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // Offsets are compared exactly, so only the fully collapsed (0) and fully expanded
                // (1) positions get the up and down icons; anything in between shows the neutral
                // drag icon.
                if (slideOffset == 0f) {
                    ivToggleDrawer.setBackgroundResource(R.drawable.dragup);
                } else if (slideOffset == 1f) {
                    ivToggleDrawer.setBackgroundResource(R.drawable.dragdown);
                } else {
                    ivToggleDrawer.setBackgroundResource(R.drawable.drag);
                }
            }
        });
    }


    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mMapView != null) {
            // formType is saved under the same key only while the map view still exists, that is,
            // before onDestroyView.
            outState.putInt("arg_from", formType);
            mMapView.onSaveInstanceState(outState);
        }

    }


    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }

    }

    @Override
    public void showHotStores(List<HotStore> stores) {
        // A null or empty result changes nothing: the adapter keeps its old list and no markers
        // are added.
        if (stores != null && stores.size() > 0) {
            adapter.setStores(stores);
            markerIndex = 0;

            // Each store is passed to call one at a time and cast back to HotStore there.
            Observable.a(stores)
                    .b(Schedulers.b())
                    .a(AndroidSchedulers.mainThread())
                    .a(new Action1() {
                           @Override
                           public void call(Object item) {
                               addStoreMarker((HotStore) item);
                           }

                           public void addStoreMarker(HotStore store) {
                               // Store coordinates are parsed from strings, so a store with a bad
                               // lat or lng gets no marker.
                               LatLng latLng;
                               try {
                                   latLng = new LatLng(Double.parseDouble(store.lat), Double.parseDouble(store.lng));
                               } catch (NumberFormatException e) {
                                   // The skipped store still advances markerIndex, so labels keep
                                   // matching list positions: with three stores and a bad second
                                   // one, the markers read 1 and 3.
                                   markerIndex++;
                                   return;
                               }

                               // 自定义标签
                               Marker makers = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).title(store.storeName).position(latLng).perspective(true)
                                       .icon(BitmapDescriptorFactory.fromView(createMarkerView(markerIndex + 1 + ""))).snippet(store.storeName));

                               // The marker's icon is the store's 1-based position drawn by
                               // createMarkerView, centred on the point by the 0.5 anchors; this
                               // animation grows it from nothing to full size over 2000 ms.
                               ScaleAnimation animationS = new ScaleAnimation(0f, 1f, 0f, 1f);
                               animationS.setDuration(2000);
                               makers.setAnimation(animationS);
                               makers.startAnimation();

                               // Attaching the store lets the info window click listener open its
                               // details.
                               makers.setObject(store);
                               makers.setInfoWindowEnable(true);


                               //地图视角移动到盖定位的位置
                               if (markerIndex == 0) {
                                   // Only the store at index 0 moves the camera, to zoom 13; if
                                   // that first store has bad coordinates, markerIndex is already
                                   // 1 and the camera stays put for the whole load.
                                   CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 13);
                                   aMap.animateCamera(cameraUpdate);// 第一个经纬度标注
                               }

                               markerIndex++;

                           }


                       }
                    );

        }
    }


    private View createMarkerView(String index) {
        // The view_amap_mark layout must have a TextView as its root, since the inflated view is
        // cast to one; BitmapDescriptorFactory.fromView turns it into the marker image.
        TextView view = (TextView) getLayoutInflater().inflate(R.layout.view_amap_mark, null);
        view.setText(index);
        return view;
    }


    /**
     * Errors are ignored here, so the list and markers stay as the last successful load left them.
     */
    @Override
    public void showError(String msg) {

    }

    @Override
    public void hideLoading() {

    }
}
