package com.hg365.car;

import com.hg365.model.bean.MyCar;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 配置与缓存: the backend address, the signing key, the app version, the HTTP cache folder, the
 * user's cars as last loaded, and the fixed list of services (index i is home tab i, 0 = 热门).
 */
public class CarServiceHelper {
    public static String baseUrl = System.getProperty("hg365.baseUrl", "http://127.0.0.1:8365/");
    public static final String wechatAppSecret = System.getProperty("hg365.signKey", "hg365-local-sign-key");
    public static final String wechatAppId = "wx0000000000000000";
    public static final String appVersion = "1.0.0";
    public static final String netCacheDir = new File(System.getProperty("java.io.tmpdir"), "hg365-net-cache").getPath();

    public static ArrayList<MyCar> carList;
    public static ArrayList<MyCar> cars;

    private static final String[] SERVICE_TYPES = {"热门", "洗车", "优惠加油", "道路救援", "违章代缴", "安全检测",
            "年检代办", "维保查询", "代驾服务", "汽车美容"};

    public static List<String> getServiceTypes() {
        return Arrays.asList(SERVICE_TYPES);
    }

    public static List<String> getServiceNames() {
        return getServiceTypes();
    }

    public static String[] getServiceTypesWithHot() {
        return SERVICE_TYPES.clone();
    }

    /** The service tabs without 热门: names[i] is home tab i + 1. */
    public static String[] getServiceTypeNames() {
        return Arrays.copyOfRange(SERVICE_TYPES, 1, SERVICE_TYPES.length);
    }

    /** The services keyed by their tab index. */
    public static Map<Integer, String> getCarTypes() {
        Map<Integer, String> types = new HashMap<>();
        for (int i = 1; i < SERVICE_TYPES.length; i++) {
            types.put(i, SERVICE_TYPES[i]);
        }
        return types;
    }

    /** The car marked as default (usedType 1), or null. */
    public static MyCar getDefaultCar() {
        if (carList != null) {
            for (MyCar car : carList) {
                if (car.getUsedType() == 1) {
                    return car;
                }
            }
        }
        return null;
    }

    public static MyCar getCarById(String id) {
        if (carList != null && id != null) {
            for (MyCar car : carList) {
                if (id.equals(car.getId())) {
                    return car;
                }
            }
        }
        return null;
    }
}
