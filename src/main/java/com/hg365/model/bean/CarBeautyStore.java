package com.hg365.model.bean;

/**
 * 美容套餐 (the reply of /store/queryPackage; the app reads none of it).
 */
public class CarBeautyStore {
}
