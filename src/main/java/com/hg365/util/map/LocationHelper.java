/*
 * Gets the device location once with the AMap client, stores it in a location cache and reports it
 * to a ResListener. locate first asks for location permissions; when that request completes,
 * requestLocation runs whatever was granted and checks fine location itself, offering the app
 * settings or a default location when it is missing. With permission granted, a one-shot
 * high-accuracy fix overwrites the location field, which starts each run as the default location.
 * Several failure paths store the default location in the cache instead.
 */
package com.hg365.util.map;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.hg365.app.App;
import com.hg365.model.http.CommonResponse;
import com.hg365.model.http.ResListener;
import com.hg365.util.common.AppSettingsOpener;
import com.hg365.util.common.DialogUtils;
import com.hg365.util.common.LocationCache;
import com.hg365.util.common.LogUtils;

import rx.Observer;

public class LocationHelper {

    /**
     * Reset to the default at each request and filled in place, so the object sent with onSuccess
     * is this field.
     */
    LocationModel location;  // 位置
    LocationCache locationCache;  // 位置缓存
    private Activity activity;
    private ResListener listener;
    private com.tbruyelle.rxpermissions.RxPermissions permissions;

    public LocationHelper(Activity activity) {
        this.activity = activity;
        // The user manager from App serves as the location cache.
        this.locationCache = App.getInstance().getUserManager();
        this.permissions = new com.tbruyelle.rxpermissions.RxPermissions(activity);
    }

    // 执行定位
    private void requestLocation() {
        if (listener != null) listener.onStart();
        location = CityUtils.defaultLocation();
        // 需要定位权限
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // "去设置" ends the run with onCompleted and opens the app settings; "取消" caches a fresh
            // default and reports success with the location field, which still holds the default
            // at this point.
            DialogUtils.createDialog(activity, "", "定位权限受限，请重新开启定位权限再试！", "去设置", "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (listener != null) listener.onCompleted();
                    AppSettingsOpener opener = new AppSettingsOpener(activity);
                    opener.open();
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    locationCache.save(CityUtils.defaultLocation());  // 使用默认的
                    if (listener != null) listener.onSuccess(new CommonResponse(0, "success", location));
                }
            }, false).show();
            return;
        }
        AMapLocationClient locationClient = new AMapLocationClient(activity);
        AMapLocationClientOption opt = new AMapLocationClientOption();
        opt.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationClient.setLocationOption(opt);
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Stopping and destroying the client in the first callback makes each request
                // yield a single fix, and a new client is built for every request.
                locationClient.stopLocation();
                locationClient.onDestroy();
                boolean success = false;
                if (aMapLocation != null) {
                    LogUtils.log("aMapLocation:" + new Gson().toJson(aMapLocation));
                    if (aMapLocation.getErrorCode() == 0) {
                        success = true;
                        String province = aMapLocation.getProvince();
                        String city = aMapLocation.getCity();
                        // For municipalities the province comes back as a city name; for example
                        // province "北京市" and city "北京市" become "北京" and "北京市", with the district
                        // cleared.
                        if (CityUtils.isMunicipality(province)) {
                            location.setProvince(CityUtils.stripCitySuffix(province));
                            location.setCity(CityUtils.addCitySuffix(city));
                            location.setDistrict("");
                        } else {
                            location.setProvince(province);
                            location.setCity(city);
                            location.setDistrict(aMapLocation.getDistrict());
                        }
                        location.setLatitude("" + aMapLocation.getLatitude());
                        location.setLongitude("" + aMapLocation.getLongitude());
                        location.setAddress(aMapLocation.getAddress());
                        location.setCityCode(aMapLocation.getCityCode());
                        locationCache.save(location);  // 更新位置缓存
                    }
                }
                // With no listener, the failure branch below, including caching the default, is
                // skipped, so a failed fix leaves the cache as it was.
                if (listener != null) {
                    if (!success) {
                        // The error code is -1 with an empty message; the AMap error text is only
                        // logged.
                        listener.onError(new CommonResponse(-1, ""));
                        locationCache.save(CityUtils.defaultLocation());  // 使用默认的
                        if (aMapLocation != null) LogUtils.log(aMapLocation.getErrorInfo());
                    } else {
                        listener.onSuccess(new CommonResponse(0, "success", location));
                    }
                }
            }
        });
        // 定位
        locationClient.startLocation();
    }


    /**
     * listener may be null; every callback to it in this class is guarded by a null check.
     */
    public void locate(@Nullable ResListener listener) {

        this.listener = listener;

        if (permissions == null)
            permissions = new com.tbruyelle.rxpermissions.RxPermissions(activity);

        permissions.request(Manifest.permission.LOCATION_HARDWARE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Observer() {
                    public void handleResult(Boolean granted) {

                    }

                    @Override
                    public void onNext(Object granted) {
                        handleResult((Boolean) granted);
                    }

                    @Override
                    public void onCompleted() {
                        // Runs after the permission request finishes even if permissions were
                        // denied; requestLocation then shows the settings dialog.
                        requestLocation();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A failed permission request caches the default and reports -1 with the
                        // exception message.
                        locationCache.save(CityUtils.defaultLocation());  // 使用默认的
                        if (listener != null) {
                            listener.onError(new CommonResponse(-1, throwable.getMessage()));
                        }
                    }


                });
    }

}
