package com.hg365.model.http;

/**
 * The list reply of the splash-image service; RetrofitHelper.getSplashInfo returns none.
 */
public class BmobListResponse<T> {
}
