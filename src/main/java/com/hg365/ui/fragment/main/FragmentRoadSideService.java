/*
 * Collects a roadside rescue request and forwards it to ActAddRoadSideResuceService. A parent
 * RadioGroup picks the rescue type. Two child groups, for rb_4 and rb_5, appear only when their
 * parent option is chosen, and one shared listener keeps checkedId at the latest choice from any
 * group. initViews also shows the saved location from UserPreferences as an animated marker on an
 * AMap MapView, whose lifecycle is forwarded from the fragment callbacks. On OK, buildRescueBean
 * turns checkedId into a CommonBean made of the radio button's tag and text. That bean goes out as
 * an intent extra, together with the car number, destination and location text.
 */
package com.hg365.ui.fragment.main;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.google.gson.Gson;
import com.hg365.R;
import com.hg365.base.BaseFragment;
import com.hg365.presenter.RoadSidePresenter;
import com.hg365.contract.ListRefreshContract;
import com.hg365.model.bean.CommonBean;
import com.hg365.ui.activity.ActAddRoadSideResuceService;
import com.hg365.util.ClickHelper;
import com.hg365.util.LogUtil;
import com.hg365.util.ToastUtil;
import com.hg365.util.UserPreferences;
import com.hg365.util.map.LocationModel;

import java.util.ArrayList;
import java.util.List;

public class FragmentRoadSideService extends BaseFragment<RoadSidePresenter> implements ListRefreshContract.ListRefreshContractView {

    @BindView(R.id.rg_parent)
    RadioGroup mRadioGroupParent;
    @BindView(R.id.rg_child_tc)
    RadioGroup mRadioGroupChildTc;
    @BindView(R.id.rg_child_kjjy)
    RadioGroup mRadioGroupChildKjjy;
    @BindView(R.id.btn_ok)
    Button mBtnOk;
    @BindView(R.id.tv_caseLocation)
    TextView mTvCaseLocation;
    @BindView(R.id.tv_destination)
    EditText mTvDest;
    @BindView(R.id.btn_rescue_position)
    TextView mBtnRescuePosition;
    @BindView(R.id.et_carno)
    EditText mCarNo;
    @BindView(R.id.map_view)
    MapView mMapView;

    /**
     * Rescue type index from newInstance. checkRescueType maps 0 to 4 onto rb_1 to rb_5.
     */
    private int from;

    private AMap aMap;
    private LocationModel locationModel;
    /**
     * Id of the last button checked in any of the three groups. buildRescueBean reads it to decide
     * what is submitted.
     */
    private int checkedId;

    boolean isFirstLoad = true;

    public static FragmentRoadSideService newInstance(final int from) {
        Bundle bun = new Bundle();
        bun.putInt("arg_from", from);
        FragmentRoadSideService fragment = new FragmentRoadSideService();
        fragment.setArguments(bun);
        return fragment;
    }

    @BindView(R.id.lay_destination)
    LinearLayout mLayDestination;

    /**
     * Values outside 0 to 4 match no case and leave the group unchanged.
     */
    public void checkRescueType(int type) {
        LogUtil.logError("type:" + type);
        switch (type) {
            case 0:
                mRadioGroupParent.check(R.id.rb_1);
                break;
            case 1:
                mRadioGroupParent.check(R.id.rb_2);
                break;
            case 2:
                mRadioGroupParent.check(R.id.rb_3);
                break;
            case 3:
                mRadioGroupParent.check(R.id.rb_4);//车辆拖车
                break;
            case 4:
                mRadioGroupParent.check(R.id.rb_5);//困境救援
                break;
        }
    }

    /**
     * Shared by all three groups, but only parent changes alter visibility. rb_4 shows the tow
     * child group and the destination row, rb_5 shows the other child group, and any other choice
     * hides both.
     */
    private RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (group.getId() == R.id.rg_parent) {
                if (checkedId == R.id.rb_4) {
                    mRadioGroupChildTc.setVisibility(View.VISIBLE);
                    mRadioGroupChildKjjy.setVisibility(View.GONE);
                    // clearCheck on a group that has a selection calls this listener again with -1
                    // from the child group. The assignment at the end of the outer call runs
                    // afterwards, so checkedId ends as the parent choice.
                    mRadioGroupChildKjjy.clearCheck();
                    mLayDestination.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.rb_5) {
                    mRadioGroupChildTc.setVisibility(View.GONE);
                    mRadioGroupChildKjjy.setVisibility(View.VISIBLE);
                    mRadioGroupChildTc.clearCheck();
                    mLayDestination.setVisibility(View.GONE);
                } else {
                    mRadioGroupChildTc.setVisibility(View.GONE);
                    mRadioGroupChildKjjy.setVisibility(View.GONE);
                    mRadioGroupChildTc.clearCheck();
                    mRadioGroupChildKjjy.clearCheck();
                    mLayDestination.setVisibility(View.GONE);
                }
            }
            // Child selections also land here and replace the parent id with the child's id, which
            // buildRescueBean needs.
            FragmentRoadSideService.this.checkedId = checkedId;
        }
    };

    @Override
    protected void initListeners() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            from = bundle.getInt("arg_from");
        }
        LogUtil.logError(bundle.getString("service_id") + ":======init");
    }

    @Override
    public void onLoadFinished() {

    }


    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        LogUtil.logError("onViewStateRestored:======");
        super.onViewStateRestored(savedInstanceState);
        Bundle bundle = getArguments();
        LogUtil.logError(bundle.getString("service_id") + ":======");

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // MapView must receive onCreate with the saved state. The lifecycle overrides below
        // forward onResume, onPause, onSaveInstanceState and onDestroy the same way.
        mMapView.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        LogUtil.logError(bundle.getString("service_id") + ":======" + "onCreateView");
        return contentView;
    }

    @Override
    protected void buildComponent() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initViews() {

        checkRescueType(from);

        locationModel = UserPreferences.getInstance(getActivity()).getLocation();

        // The parent group is checked and checkedId set to rb_1 before the listener is attached,
        // so this initial check does not pass through checkedChangeListener.
        checkedId = R.id.rb_1;
        mRadioGroupParent.check(checkedId);
        mRadioGroupParent.setOnCheckedChangeListener(checkedChangeListener);
        mRadioGroupChildTc.setOnCheckedChangeListener(checkedChangeListener);
        mRadioGroupChildKjjy.setOnCheckedChangeListener(checkedChangeListener);
        locationModel = UserPreferences.getInstance(getActivity()).getLocation();
        // Only shown when a location has been saved.
        if (locationModel != null) {
            mTvCaseLocation.setText(locationModel.getAddress());
        }

        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        if (locationModel != null) {
            UiSettings mUiSettings = aMap.getUiSettings();
            // Latitude and longitude are stored as strings and must parse as doubles, or
            // Double.parseDouble throws.
            String lat = locationModel.getLatitude();
            String lng = locationModel.getLongitude();
            MarkerOptions markerOption = new MarkerOptions();//定义一个标记
            markerOption.position(new LatLng(Double.parseDouble(lat), Double.parseDouble(lng)));
            Marker marker = aMap.addMarker(markerOption);
            marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_mark));
            // The marker grows from scale 0 to full size over 2000 ms.
            Animation animation = new ScaleAnimation(0, 1, 0, 1);
            animation.setDuration(2000);
            marker.setAnimation(animation);
            marker.startAnimation();
            MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
            myLocationStyle.myLocationType(1);
            aMap.setMyLocationEnabled(true);//设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
            aMap.setMyLocationStyle(myLocationStyle);
            mUiSettings.setMyLocationButtonEnabled(true);//设置默认定位按钮是否显示，非必需设置。
            aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
            aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {

                @Override
                public void onMyLocationChange(Location location) {
                    if (location != null) {
                        double latitude = location.getLatitude();
                        double longitude = location.getLongitude();
                        // Only fixes with both coordinates above zero move the camera, at zoom
                        // level 11. Other fixes are ignored without a message.
                        if (latitude > 0 && longitude > 0) {
                            CameraUpdate mCameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 11);
                            aMap.moveCamera(mCameraUpdate);//移动地图
                        }

                    } else {
                        // A null location from the map is reported to the user as a positioning
                        // failure.
                        ToastUtil.showErrorToast(context, "定位失败，请检查您的定位权限");
                    }
                }
            });
        } else {
            LogUtil.logError("NOTHING....");
        }


        ClickHelper.setDebouncedClickListener(mBtnOk, new ClickHelper.OnDebouncedClickListener() {
            @Override
            public void onClick() {
                // buildRescueBean has already shown its own toast when it returns null.
                CommonBean item = buildRescueBean();
                if (item == null) {
                    return;
                }
                // Destination and case location are sent even when empty; only the car number is
                // required here.
                String dest = mTvDest.getText().toString();
                String mapposition = mTvCaseLocation.getText().toString();
                String carno = mCarNo.getText().toString();

                if (TextUtils.isEmpty(carno)) {
                    ToastUtil.showErrorToast(context, "请输入车牌号");
                    return;
                }

                Intent intent = new Intent();
                intent.putExtra("ResuceType", item);
                intent.putExtra("Dest", dest);
                intent.putExtra("CarNo", carno);
                intent.putExtra("CaseLocation", mapposition);
                intent.setClass(activity, ActAddRoadSideResuceService.class);
                startActivity(intent);
            }
        });

        // The two road-type options offered by the picker on mBtnRescuePosition.
        final ArrayList<CommonBean> rescueTypes = new ArrayList<>();
        rescueTypes.add(new CommonBean("0", "高速路段"));
        rescueTypes.add(new CommonBean("1", "非高速路段"));

        ClickHelper.setDebouncedClickListener(mBtnRescuePosition, new ClickHelper.OnDebouncedClickListener() {
            @Override
            public void onClick() {
                com.bigkoo.pickerview.f.b pvOptions = new com.bigkoo.pickerview.b.a(getContext(), new com.bigkoo.pickerview.d.e() {
                    @Override
                    public void a(int options1, int option2, int options3, View v) {
                        // The first index picks an entry from rescueTypes, and that entry's
                        // getValue result becomes the button label.
                        String tx = rescueTypes.get(options1).getValue();
                        mBtnRescuePosition.setText(tx);
                    }
                }).a();
                pvOptions.a(rescueTypes);
                pvOptions.d();
            }
        });
    }

    private CommonBean buildRescueBean() {
        // A bare tow or predicament parent choice is rejected, so the user must pick a child
        // option. The tow child options rb_4_1 and rb_4_2 also need a destination.
        if (checkedId == R.id.rb_4) {
            showToast("请选择拖车救援服务子项");
            return null;
        } else if (checkedId == R.id.rb_5) {
            showToast("请选困境择救援服务子项");
            return null;
        } else if (checkedId == R.id.rb_4_1 || checkedId == R.id.rb_4_2) {
            if (TextUtils.isEmpty(mTvDest.getText().toString())) {
                showToast("请输入拖车的目的地");
                return null;
            }
        }
        // Looks up the button by checkedId in the activity's view tree and builds the CommonBean
        // from its tag and label. If no such view exists, null is returned.
        RadioButton radioButton = (RadioButton) getActivity().findViewById(checkedId);
        if (radioButton != null) {
            String name = radioButton.getText().toString();
            String tag = radioButton.getTag().toString();
            CommonBean item = new CommonBean(tag, name);
            return item;
        }

        return null;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The call is only forwarded when the map view is bound.
        if (mMapView != null) {
            mMapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
        LogUtil.logError("onPause:======");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
        Bundle bundle = getArguments();
        LogUtil.logError("onResume:======" + bundle.getString("service_id"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_roadside_service;
    }

    @Override
    public void showListItems(List datas) {
        // Received items are only logged as JSON; nothing is displayed.
        Gson gson = new Gson();
        LogUtil.logError(gson.toJson(datas));
    }
}
