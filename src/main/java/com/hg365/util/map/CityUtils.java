/*
 * String helpers for Chinese city names, plus a fixed fallback location.
 */
package com.hg365.util.map;

import java.util.Arrays;
import java.util.List;

public class CityUtils {
  static String[] municipalities = {"北京市", "上海市", "天津市", "重庆市"};

  /**
   * Exact match against the four names, so "北京" without the suffix returns false.
   */
  public static boolean isMunicipality(String city) {
    List<String> mul = Arrays.asList(municipalities);
    if (mul.contains(city)) {
      return true;
    }
    return false;
  }

  //市名去掉"市"字尾
  public static String stripCitySuffix(String city) {
    // Removes only one trailing 市; a null city throws NullPointerException.
    if (city.endsWith("市")) {
      return city.substring(0, city.length() - 1);
    } else {
      return city;
    }
  }

  //市名加上"市"字尾
  public static String addCitySuffix(String city) {
    if (!city.endsWith("市")) {
      return city + "市";
    } else {
      return city;
    }
  }

  /**
   * Returns a new LocationModel on each call; stripCitySuffix leaves "广东省" unchanged because it
   * ends in 省, and no city code is set.
   */
  public static LocationModel defaultLocation() {
    LocationModel location = new LocationModel();
    location.setProvince(stripCitySuffix("广东省"));
    location.setCity(addCitySuffix("广州市"));
    location.setDistrict("白云区");
    location.setLatitude("23.173308");
    location.setLongitude("113.259452");
    location.setAddress("广东省广州市白云区示例路1号");
    return location;
  }
}
