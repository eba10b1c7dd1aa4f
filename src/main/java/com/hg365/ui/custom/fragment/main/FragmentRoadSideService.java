/*
 * Shows a roadside rescue request screen: a map with a marker at the stored location, radio groups
 * for choosing the service type, pickers for fault position and car type, and fields that open
 * selector screens. The argument set in newInstance is read back in initListener. lazyLoad does
 * all wiring once the view exists. Selector results come back through onActivityResult, and
 * onResume redisplays the car. The OK button checks the inputs in a fixed order, then starts the
 * order screen with the values as intent extras. Map view lifecycle calls are forwarded from the
 * fragment's own callbacks.
 */
package com.hg365.ui.custom.fragment.main;

import android.app.Activity;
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
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.hg365.R;
import com.hg365.base.BaseFragment;
import com.hg365.car.CarServiceHelper;
import com.hg365.model.bean.CommonBean;
import com.hg365.model.bean.MyCar;
import com.hg365.presenter.RoadSideRescuePresenter;
import com.hg365.presenter.contract.RoadSideRescueContract;
import com.hg365.ui.custom.activity.ActAddRoadSideResuceService;
import com.hg365.ui.custom.activity.ActSelectorMyCar;
import com.hg365.ui.custom.activity.ActSelectorPoiAddress;
import com.hg365.util.map.LocationModel;
import com.hg365.util.common.ClickUtils;
import com.hg365.util.common.CommonUtils;
import com.hg365.util.common.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页，道路救援服务
 */
public class FragmentRoadSideService extends BaseFragment<RoadSideRescuePresenter> implements RoadSideRescueContract.RoadSideRescueView {

    /**
     * The map view needs onCreate, onResume, onPause, onSaveInstanceState and onDestroy forwarded
     * from this fragment, which the overrides below do.
     */
    @BindView(R.id.map_view)
    TextureMapView mMapView;
    /**
     * Checking rb_4 or rb_5 in this parent group reveals one of the two child groups below; any
     * other choice hides both.
     */
    @BindView(R.id.rg_parent)
    RadioGroup mRadioGroupParent;
    @BindView(R.id.rg_child_tc)
    RadioGroup mRadioGroupChildTc;
    @BindView(R.id.rg_child_kjjy)
    RadioGroup mRadioGroupChildKjjy;
    @BindView(R.id.tv_caseLocation)
    TextView mTvCaseLocation;
    @BindView(R.id.tv_carno)
    TextView mTvCarNo;
    @BindView(R.id.tv_carType)
    TextView mTvCarType;
    /**
     * Tapping opens the address selector, and the chosen address is written back here in
     * onActivityResult; the field is visible only while rb_4 is checked.
     */
    @BindView(R.id.tv_destination)
    EditText mTvDest;
    @BindView(R.id.btn_ok)
    Button mBtnOk;
    @BindView(R.id.lay_destination)
    LinearLayout mLayDestination;
    @BindView(R.id.btn_rescue_position)
    TextView mBtnRescuePosition;
    private AMap aMap;
    private LocationModel location;
    /**
     * One listener serves all three groups, so this holds the id of whichever button was checked
     * last in any of them; getSelectedService reads it, and a value of zero skips its checks.
     */
    private int checkedRadioId;
    /**
     * Set only by setCarType; lazyLoad calls it with the first car type, so it is non-null after
     * loading.
     */
    private CommonBean carType = null;
    /**
     * car is what the plate field shows; selectedCar is the car returned by the car selector,
     * re-resolved by id in refreshCar on every resume.
     */
    private MyCar car, selectedCar = null;
    /**
     * Empty until the fault-position picker accepts an entry; it then holds that entry's key,
     * which can only be "0" because key "1" is refused.
     */
    private String rescuePosition = "";
    /**
     * These request codes differ so that onActivityResult can tell the three selector results
     * apart.
     */
    private final int requestDest = 299;
    private final int requestCaseLocation = 330;
    private final int requestCar = 331;
    /**
     * Index read from the "arg_from" argument; selectType maps it to a parent radio button.
     */
    private int fromSource;


    /**
     * Stores from under "arg_from" in the arguments, which initListener reads back into
     * fromSource.
     */
    public static FragmentRoadSideService newInstance(int from) {
        Bundle args = new Bundle();
        FragmentRoadSideService serviceFragment = new FragmentRoadSideService();
        args.putInt("arg_from", from);
        serviceFragment.setArguments(args);
        return serviceFragment;
    }

    /**
     * Maps 0 to 4 onto rb_1 to rb_5 of the parent group, so 2 checks rb_3; any other value leaves
     * the selection unchanged.
     */
    public void selectType(int type) {
        //选择哪一个
        LogUtils.d("type:" + type);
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
                mRadioGroupParent.check(R.id.rb_4);
                break;
            case 4:
                mRadioGroupParent.check(R.id.rb_5);
                break;
        }
    }

    @Override
    protected void initListener() {
        //得到传过来的值
        Bundle bundle = getArguments();
        // Without arguments fromSource stays 0, which selectType maps to rb_1.
        if (bundle != null) {
            fromSource = bundle.getInt("arg_from");
        }
        LogUtils.d(bundle.getString("service_id") + ":======init");

    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        LogUtils.d("onViewStateRestored:======");
        super.onViewStateRestored(savedInstanceState);
        LogUtils.d(getArguments().getString("service_id") + ":======");
    }

    /**
     * Picks the car to show: a car chosen in the selector is looked up again by id to get current
     * details, and the default car is used when none was chosen or the lookup finds nothing. With
     * no default car the plate is cleared, and the OK button then refuses to submit.
     */
    private void refreshCar() {
        car = selectedCar;
        if (car == null) {
            car = CarServiceHelper.getDefaultCar();
        } else {
            car = CarServiceHelper.getCarById(car.getId());
        }
        if (car == null) {
            car = CarServiceHelper.getDefaultCar();
        }
        if (car == null) {
            mTvCarNo.setText("");
        } else {
            mTvCarNo.setText(car.getCarNumber());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，创建地图
        mMapView.onCreate(savedInstanceState);
        LogUtils.d(getArguments().getString("service_id") + ":======onCreateView");
        return rootView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_roadside_service;
    }

    @Override
    protected void initView() {
        // Injects this fragment's dependencies through the component.
        buildComponent().injectRoadSideService(this);

    }

    @Override
    protected void lazyLoad() {
        //选择对应的类型哪一个
        selectType(fromSource);

        // A null location means no marker, no location listener and no change to the case location
        // text.
        location = getDataManager().getLocation();
        // The listeners are attached only after this check, so it does not run checkedListener;
        // that is why checkedRadioId is set by hand here.
        checkedRadioId = R.id.rb_1;
        mRadioGroupParent.check(checkedRadioId);
        mRadioGroupParent.setOnCheckedChangeListener(checkedListener);
        mRadioGroupChildTc.setOnCheckedChangeListener(checkedListener);
        mRadioGroupChildKjjy.setOnCheckedChangeListener(checkedListener);


        //初始化地图控制器对象
        aMap = mMapView.getMap();

        if (location != null) {
            mTvCaseLocation.setText(location.getAddress());
            //UiSettings对象可以实现缩放按钮、比例尺、指南针等地图控件的显示、隐藏、位置变换等操作
            UiSettings uiSettings = aMap.getUiSettings();
            uiSettings.setCompassEnabled(true);
            uiSettings.setZoomControlsEnabled(false);

            // Coordinates are stored as strings; a value that is not a number makes
            // Double.parseDouble throw NumberFormatException.
            String latitude = location.getLatitude();
            String longitude = location.getLongitude();

            MarkerOptions markerOption = new MarkerOptions();
            markerOption.position(new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude)));
            Marker marker = aMap.addMarker(markerOption);
            marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_mark));
            // The marker grows from zero to full size in both axes over 2000 ms.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 0, 1);
            scaleAnimation.setDuration(2000);
            marker.setAnimation(scaleAnimation);
            marker.startAnimation();
            //开启定位 显示我的位置
            MyLocationStyle myLocationStyle = new MyLocationStyle();
            //定位一次，且将视角移动到地图中心点
            myLocationStyle.myLocationType(1);

            aMap.setMyLocationEnabled(true);
            aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
            uiSettings.setMyLocationButtonEnabled(true); // 设置默认定位按钮是否显示，非必需设置。
            aMap.setMyLocationEnabled(true);
            //监听定位
            aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
                @Override
                public void onMyLocationChange(Location location) {
                    if (location != null) {
                        double lat = location.getLatitude();
                        double lng = location.getLongitude();
                        // Only fixes with both latitude and longitude above zero move the camera
                        // to zoom level 11; a fix at 0,0 or at any negative coordinate leaves the
                        // view where it is.
                        if (lat > 0 && lng > 0) {
                            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 11);
                            aMap.moveCamera(cameraUpdate);
                        }
                    } else {
                        dialogHelper.showToast("定位失败，请检查您的定位权限");
                    }
                }
            });
        } else {
            //没有定位到位置
            LogUtils.d("NOTHING....");
        }

        ClickUtils.setThrottleClickListener(mBtnOk, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                // The checks run in order: service selection, plate number, fault position, car
                // type. The first one that fails shows its message and stops the submit.
                CommonBean resucetype = getSelectedService();
                if (resucetype == null) {
                    return;
                }
                String dest = mTvDest.getText().toString();
                String caseLocation = mTvCaseLocation.getText().toString();
                String carNo = mTvCarNo.getText().toString();
                if (TextUtils.isEmpty(carNo)) {
                    dialogHelper.showToast("车牌号不能为空！");
                    return;
                }
                if (TextUtils.isEmpty(rescuePosition)) {
                    dialogHelper.showToast("请选择故障位置");
                    return;
                }
                // This repeats the picker's refusal of key "1" at submit time.
                if (rescuePosition.equals("1")) {
                    showToast("暂不支持高速路段!");
                    return;
                }

                if (carType == null) {
                    dialogHelper.showToast("请选择车型");
                    return;
                }
                // CommonBean values are passed with putExtra, so the class must be Parcelable or
                // Serializable.
                Intent intent = new Intent();
                intent.putExtra("ResuceType", resucetype);
                intent.putExtra("Dest", dest);
                intent.putExtra("CarNo", carNo);
                intent.putExtra("CarTypeBean", carType);
                intent.putExtra("CaseLocation", caseLocation);
                intent.putExtra("RescuePosition", rescuePosition);
                intent.setClass(activity, ActAddRoadSideResuceService.class);
                startActivity(intent);
            }
        });

        // Options for the fault-position picker. Choosing key "1" shows a message and keeps the
        // previous choice.
        final List<CommonBean> positions = new ArrayList<>();
        positions.add(new CommonBean("0", "非高速路段"));
        positions.add(new CommonBean("1", "高速路段"));

        ClickUtils.setThrottleClickListener(mBtnRescuePosition, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String tx = positions.get(options1).getValue();
                        if (positions.get(options1).getKey().equals("1")) {
                            //高速
                            showToast("暂不支持高速路段");
                            return;
                        }
                        mBtnRescuePosition.setText(tx);
                        rescuePosition = positions.get(options1).getKey();
                    }
                }).build();
                pvCustomOptions.setPicker(positions);//一级选择器
                pvCustomOptions.setTitleText("选择故障位置");
                pvCustomOptions.show();
            }
        });

        //车型
        final List<CommonBean> list1 = CommonUtils.getCarTypes();
        
        ClickUtils.setThrottleClickListener(mTvCarType, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                OptionsPickerView pvOptions1 = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        setCarType(list1.get(options1));
                    }
                }).build();
                pvOptions1.setPicker(list1);//一级选择器
                pvOptions1.setTitleText("选择车型");
                pvOptions1.show();
            }
        });

        ClickUtils.setThrottleClickListener(mTvCarNo, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                Intent intent = new Intent();
                // The current car's id is passed only when a car is shown.
                if (car != null) {
                    intent.putExtra("carId", car.getId());
                }
                intent.setClass(context, ActSelectorMyCar.class);
                startActivityForResult(intent, requestCar);
            }
        });


        ClickUtils.setThrottleClickListener(mTvDest, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                Intent intent = new Intent();
                intent.setClass(context, ActSelectorPoiAddress.class);
                startActivityForResult(intent, requestDest);
            }
        });

        ClickUtils.setThrottleClickListener(mTvCaseLocation, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                Intent intent = new Intent();
                intent.setClass(context, ActSelectorPoiAddress.class);
                startActivityForResult(intent, requestCaseLocation);
            }
        });

        //初始化车型，显示第一条记录
        setCarType(list1.get(0));
    }

    /**
     * Records the chosen type for submission and shows its label.
     */
    private void setCarType(CommonBean n) {
        this.carType = n;
        this.mTvCarType.setText(n.getValue());
    }

    /**
     * Returns the chosen service as a bean of the radio button's tag and text, or null after
     * showing a message. A parent choice of rb_4 or rb_5 with no child checked is refused, and the
     * tow children rb_4_1 and rb_4_2 also need a destination. For example, rb_4_2 with a
     * destination filled in gives a bean built from rb_4_2's tag and label.
     */
    private CommonBean getSelectedService() {
        if (checkedRadioId != 0) {
            //对话框
            if (checkedRadioId == R.id.rb_4) {
                //拖车
                updateDialogMessage("请选择拖车救援服务子项");
                return null;
            } else if (checkedRadioId == R.id.rb_5) {
                //困境救援
                updateDialogMessage("请选困境择救援服务子项");
                return null;
            } else if (checkedRadioId == R.id.rb_4_1 || checkedRadioId == R.id.rb_4_2) {
                if (TextUtils.isEmpty(mTvDest.getText().toString())) {
                    updateDialogMessage("请输入拖车的目的地");
                    return null;
                }
            }
        }

        // The button is looked up in the host activity's view tree by the stored id; if no view
        // has that id, null is returned.
        RadioButton radioButton = (RadioButton) getActivity().findViewById(checkedRadioId);
        if (radioButton != null) {
            String text = radioButton.getText().toString();
            String key = radioButton.getTag().toString();
            return new CommonBean(key, text);
        }

        return null;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The null checks cover callbacks that run before the views are bound or after they are
        // gone.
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
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
        // Android delivers onActivityResult before onResume, so a car just picked in the selector
        // is shown here.
        refreshCar();
    }

    @Override
    public void onDestroyView() {
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }

    @Override
    public void onOrderCreated(Object result) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Address pickers return their result under "data", while the
        // car picker uses "Data".
        if (requestCode == requestDest && resultCode == Activity.RESULT_OK) {
            LocationModel model = data.getParcelableExtra("data");
            mTvDest.setText(model.getAddress());
        }
        if (requestCode == requestCaseLocation && resultCode == Activity.RESULT_OK) {
            LocationModel model = data.getParcelableExtra("data");
            mTvCaseLocation.setText(model.getAddress());
        }
        if (requestCode == requestCar && resultCode == Activity.RESULT_OK) {
            //目标车辆
            selectedCar = data.getParcelableExtra("Data");
        }
    }

    @Override
    public void onListLoaded(List result) {
        // The loaded list is only logged as JSON.
        LogUtils.d(new Gson().toJson(result));
    }

    //选择哪一个
    private RadioGroup.OnCheckedChangeListener checkedListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (group.getId() == R.id.rg_parent) {
                if (checkedId == R.id.rb_4) {
                    //拖车救援
                    mRadioGroupChildTc.setVisibility(View.VISIBLE);
                    mRadioGroupChildKjjy.setVisibility(View.GONE);
                    mRadioGroupChildKjjy.clearCheck();
                    mLayDestination.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.rb_5) {
                    //困境救援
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

            // A change in any group becomes the current selection, so picking rb_4 and then rb_4_1
            // leaves rb_4_1, which getSelectedService accepts once a destination is set.
            checkedRadioId = checkedId;
        }
    };

}
