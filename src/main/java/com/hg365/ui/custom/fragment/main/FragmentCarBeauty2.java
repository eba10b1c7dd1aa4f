/*
 * Shows a map with the user's location and nearby car beauty stores, above a bottom sheet that
 * lists the same stores. onCreateView passes onCreate to the TextureMapView, and the lifecycle
 * overrides pass pause, resume, save and destroy to it. lazyLoad sets up the list and bottom
 * sheet, then the map and its listeners, then requests stores for the saved location through the
 * presenter. showStores fills the list and drops a numbered marker for each store. Tapping a store
 * row or a store marker's info window opens the store detail screen, and long-pressing the empty
 * view requests stores near CityUtils.defaultLocation().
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
import com.hg365.model.bean.HotStore;
import com.hg365.model.bean.request.RequestHotStores;
import com.hg365.presenter.HotStorePresenter;
import com.hg365.presenter.contract.HotStoreContract;
import com.hg365.ui.custom.activity.ActStoreDetail;
import com.hg365.ui.custom.adapter.SecurityStoreAdapter;
import com.hg365.ui.view.EmptyRecyclerView;
import com.hg365.ui.view.listener.OnItemViewClickListener;
import com.hg365.util.common.LogUtils;
import com.hg365.util.common.ScreenUtil;
import com.hg365.util.map.CityUtils;
import com.hg365.util.map.LocationModel;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class FragmentCarBeauty2 extends BaseFragment<HotStorePresenter> implements HotStoreContract.HotStoreView {
	@BindView(R.id.bottom_sheet)
	RelativeLayout bottomSheet;
	@BindView(R.id.recyclerview)
	EmptyRecyclerView mRecy;
	@BindView(R.id.map_view)
	TextureMapView mMapView;
	@BindView(R.id.tv_empty)
	TextView emptyView;
	@BindView(R.id.store_progress)
	ProgressBar mProgressbar;
	@BindView(R.id.toggle_drawer)
	ImageView ivToggleDrawer;
	private LocationModel locationModel;
	private SecurityStoreAdapter adapter;
	private BottomSheetBehavior bottomSheetBehavior;
	/**
	 * Half the screen height in pixels, used as the sheet's peek height at start and after
	 * expanding.
	 */
	private int halfHeight;
	private AMap aMap;
	/**
	 * selectedMarker is the last tapped marker, and mapTapPending records that one map tap has
	 * already passed while its info window was open, so the window is hidden only on the second
	 * map tap.
	 */
	private Marker selectedMarker;
	private int peekHeight = 140;
	private boolean mapTapPending = false;
	/**
	 * Counts the markers added in the current showStores run, labels each marker icon and picks
	 * the first marker for the camera move.
	 */
	private int markerCount = 0;
	private int fromType;
	public static FragmentCarBeauty2 newInstance(int from) {

		Bundle args = new Bundle();
		args.putInt("arg_from", from);
		FragmentCarBeauty2 fragmentCarBeauty2 = new FragmentCarBeauty2();
		fragmentCarBeauty2.setArguments(args);
		return fragmentCarBeauty2;
	}

	@Override
	public void initListener() {
		Bundle args = getArguments();
		if (args != null) {
			fromType = args.getInt("arg_from");
		}
	}

	@Override
	protected void initView() {
		buildComponent().injectCarBeauty2(this);
	}

	@Override
	protected void lazyLoad() {
		// initMap sets locationModel, so it has to run before requestHotStores, which does nothing
		// while locationModel is null.
		initViews();
		initMap();
		requestHotStores();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
		rootView = super.onCreateView(inflater, container, savedInstanceState);
		// The map view's own lifecycle starts here with the saved state, and the later overrides
		// pass pause, resume, save and destroy to it.
		mMapView.onCreate(savedInstanceState);
		return rootView;
	}

	private void initMap() {
		LogUtils.log("Fragment FragmentSecurityCheck mForm:" + fromType);
		// Fetched from the current map view, which is new after the view is rebuilt.
		aMap = mMapView.getMap();
		// 设置标记窗口的内容
		aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
			@Override
			public View getInfoWindow(Marker marker) {
				// A fresh window view is inflated on each call, and a null or empty marker title
				// leaves the name blank.
				View infoWindow = LayoutInflater.from(FragmentCarBeauty2.this.getContext()).inflate(
						R.layout.custom_info_window, null);
				String title = marker.getTitle();
				TextView tvName = (TextView) infoWindow.findViewById(R.id.tv_name);
				if (title != null && !TextUtils.isEmpty(title)) {
					tvName.setText(title);
				} else {
					tvName.setText("");
				}
				return infoWindow;
			}

			@Override
			public View getInfoContents(Marker marker) {
				return null;
			}
		});
		// 监听弹框点击事件
		aMap.setOnInfoWindowClickListener(new AMap.OnInfoWindowClickListener() {
			@Override
			public void onInfoWindowClick(Marker marker) {
				// The location marker carries the snippet "location" and no store object, so it is
				// skipped, while store markers use the store name as their snippet.
				if (marker.getSnippet().equals("location")) {
					return;
				}
				HotStore store = (HotStore) marker.getObject();
				openStoreDetail(store);
			}
		});
		// 监听地图点击事件
		aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
			@Override
			public void onMapClick(LatLng latLng) {
				hideSoftKeyboard();
				// Any map tap shrinks the sheet back to the small peek height.
				bottomSheetBehavior.setPeekHeight(peekHeight);
				if (selectedMarker == null) {
					return;
				}
				// The first map tap after selecting a marker only sets mapTapPending, and a second
				// tap while the window is still open hides it.
				if (selectedMarker.isInfoWindowShown() && !mapTapPending) {
					mapTapPending = true;
				} else if (selectedMarker.isInfoWindowShown() && mapTapPending) {
					selectedMarker.hideInfoWindow();
				}
			}
		});
		aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
			@Override
			public boolean onMarkerClick(Marker marker) {
				mapTapPending = false;
				selectedMarker = marker;
				// Returning false keeps the map's default marker click handling, which shows the
				// info window.
				return false;
			}
		});

		// Both the location marker and the store request depend on this saved location, so when it
		// is null the map gets no location marker and requestHotStores sends nothing.
		locationModel = getDataManager().getLocationModel();
		if (locationModel != null) {
			UiSettings uiSettings = aMap.getUiSettings();
			uiSettings.setCompassEnabled(true);
			uiSettings.setZoomControlsEnabled(false);
			MyLocationStyle myLocationStyle = new MyLocationStyle();
			myLocationStyle.myLocationType(1);
			aMap.setMyLocationEnabled(true);
			aMap.setMyLocationStyle(myLocationStyle);
			String latStr = locationModel.getLat();
			String lngStr = locationModel.getLng();
			uiSettings.setMyLocationButtonEnabled(true);
			MarkerOptions currentMarker = new MarkerOptions();
			// Latitude and longitude are stored as strings and parsed here, and a non-numeric
			// value throws NumberFormatException.
			currentMarker.position(new LatLng(Double.parseDouble(latStr), Double.parseDouble(lngStr)))
					.perspective(true);
			Marker mLocationMarker = aMap.addMarker(currentMarker);
			mLocationMarker.setTitle("我的位置");
			// The snippet "location" is how the info window click listener tells this marker apart
			// from store markers.
			mLocationMarker.setSnippet("location");
		} else {
			LogUtils.log("NOTHING..locationModel..");
		}
	}

	private void openStoreDetail(HotStore hotStore) {
		Intent intent = new Intent();
		intent.putExtra("Data", hotStore);
		intent.putExtra("Type", "carbeauty");
		intent.setClass(getContext(), ActStoreDetail.class);
		startActivity(intent);
	}

	private void requestHotStores() {
		if (locationModel != null) {
			mProgressbar.setVisibility(View.VISIBLE);
			RequestHotStores requestHotStores = new RequestHotStores();
			requestHotStores.setCityName(locationModel.getCityName());
			requestHotStores.setLocationLat(locationModel.getLat());
			requestHotStores.setProvinceName(locationModel.getProvinceName());
			requestHotStores.setLocationLng(locationModel.getLng());
			requestHotStores.setShopType(8);
			presenter.loadHotStores(requestHotStores);
		}
	}

	/**
	 * Sends the same request as requestHotStores but for any given location, and is used by the
	 * empty view's long press.
	 */
	private void requestStoresAt(LocationModel locationModel) {
		if (locationModel != null) {
			mProgressbar.setVisibility(View.VISIBLE);
			RequestHotStores requestHotStores = new RequestHotStores();
			requestHotStores.setCityName(locationModel.getCityName());
			requestHotStores.setLocationLat(locationModel.getLat());
			requestHotStores.setProvinceName(locationModel.getProvinceName());
			requestHotStores.setLocationLng(locationModel.getLng());
			requestHotStores.setShopType(8);
			presenter.loadHotStores(requestHotStores);
		}
	}

	@Override
	public void onDestroyView() {
		// The map view is destroyed together with the view, before the base class tears the view
		// down.
		if (mMapView != null) {
			mMapView.onDestroy();
		}
		super.onDestroyView();
	}

	private void initViews() {
		// For example, a screen height of 1920 px gives a first peek height of 960 px.
		halfHeight = ScreenUtil.getScreenHeight(getActivity()) / 2;
		adapter = new SecurityStoreAdapter(context);
		mRecy.setLayoutManager(new LinearLayoutManager(context));
		mRecy.setEmptyView(emptyView);
		mRecy.setAdapter(adapter);
		adapter.setListener(new OnItemViewClickListener() {
			@Override
			public void onItemClick(int position, View view) {
				HotStore store = (HotStore) adapter.getStores().get(position);
				openStoreDetail(store);
			}
		});

		mRecy.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				hideSoftKeyboard();
			}
		});
		bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
		// peekHeight is replaced by the dimension resource, so the 140 set on the field no longer
		// applies.
		peekHeight = getResources().getDimensionPixelSize(R.dimen.peek_height2);
		bottomSheetBehavior.setPeekHeight(halfHeight);
		new ArrayList<>();
		bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
			@Override
			public void onStateChanged(@NonNull View bottomSheet, int newState) {
				hideSoftKeyboard();
				// Collapsed and settling return the sheet to the small peek height, while expanded
				// sets the half-screen height as the peek height.
				switch (newState) {
					case BottomSheetBehavior.STATE_COLLAPSED:
						bottomSheetBehavior.setPeekHeight(peekHeight);
						break;
					case BottomSheetBehavior.STATE_DRAGGING:
						break;
					case BottomSheetBehavior.STATE_EXPANDED:
						bottomSheetBehavior.setPeekHeight(halfHeight);
						break;
					case BottomSheetBehavior.STATE_HIDDEN:
						break;
					case BottomSheetBehavior.STATE_SETTLING:
						bottomSheetBehavior.setPeekHeight(peekHeight);
						break;
					default:
						break;
				}
			}

			@Override
			public void onSlide(@NonNull View bottomSheet, float slideOffset) {
				// Offsets of exactly 0 and 1 pick the up and down arrows, and any offset in
				// between picks the neutral handle icon.
				if (slideOffset == 0.0f) { // 全收起状态
					ivToggleDrawer.setBackgroundResource(R.drawable.dragup);
				} else if (slideOffset == 1.0f) { // 全展开状态
					ivToggleDrawer.setBackgroundResource(R.drawable.dragdown);
				} else { // 半地图状态
					ivToggleDrawer.setBackgroundResource(R.drawable.drag);
				}
			}
		});

		emptyView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				requestStoresAt(CityUtils.defaultLocation());
				// Returning false leaves the long press unconsumed.
				return false;
			}
		});
	}

	@Override
	public void hideLoading() {
		super.hideLoading();
		mProgressbar.setVisibility(View.GONE);
	}

	@Override
	public void showError(String message){
		super.showError(message);
		mProgressbar.setVisibility(View.GONE);
	}

	@Override
	public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (mMapView != null) {
			// fromType is saved only when the map view exists, together with the map's own state
			// in the same bundle.
			outState.putInt("arg_from", fromType);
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
	protected int getLayoutId() {
		return R.layout.fragment_carbeauty2;
	}

	/**
	 * Destroy mapView
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		// The map view's destroy call is also passed on here, at the end of the fragment's life.
		if (mMapView != null) {
			mMapView.onDestroy();
		}
	}

	@Override
	public void showStores(List<HotStore> hotStores) {
		hideLoading();
		// The list is filled at once, while the markers are added one at a time on the main
		// thread.
		adapter.setStores(hotStores);
		mProgressbar.setVisibility(View.GONE);
		// Reset so each batch numbers its markers from 1 and moves the camera to its first store.
		markerCount = 0;
		// Emission is subscribed on the io scheduler, but each marker call runs on the main thread
		// through observeOn.
		Observable.from(hotStores)
				.subscribeOn(rx.schedulers.Schedulers.io())
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new rx.functions.Action1() {
					@Override
					public void call(Object o) {
						HotStore store = (HotStore) o;
						LatLng latLng = new LatLng(Double.parseDouble(store.lat),
								Double.parseDouble(store.lng));
						// Anchor 0.5, 0.5 centres the numbered icon on the store, and the label is
						// markerCount + 1, for example 1 for the first store.
						Marker marker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
								.title(store.storeName).position(latLng).perspective(true)
								.icon(BitmapDescriptorFactory.fromView(createMarkerIcon(markerCount+1+""))).snippet(store.storeName));

						// Each marker scales from zero to full size over 1000 ms.
						Animation animation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f);
						animation.setDuration(1000);
						marker.setAnimation(animation);
						marker.startAnimation();
						// The store object is what the info window click listener casts back to
						// HotStore.
						marker.setObject(store);
						marker.setInfoWindowEnable(true);
						// Only the first store of a batch moves the camera to its position, at
						// zoom 10.
						if (markerCount == 0) {
							CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 10.0f);
							aMap.animateCamera(cameraUpdate);
						}
						markerCount++;
					}
				}, new rx.functions.Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						LogUtils.log("showStores addMarker error: " + throwable);
					}
				});

	}

	private View createMarkerIcon(String str) {
		// Inflates view_amap_mark as a TextView holding the marker number, which the caller turns
		// into a bitmap icon.
		TextView textView = (TextView) getLayoutInflater().inflate(R.layout.view_amap_mark, null);
		textView.setText(str);
		return textView;
	}
}
