/*
 * OkHttp interceptor that copies each outgoing request with two headers added and passes the copy
 * down the chain.
 */
package com.hg365.util.common;

import android.content.Context;

import com.hg365.car.CarServiceHelper;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Tells the server which app and version sends each request.
 */
public class ContextHeaderInterceptor implements Interceptor {
    private final Context context;

    public ContextHeaderInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any earlier value with the same name. appVersion is read on every
        // request, so a later change to it shows up.
        return chain.proceed(chain.request().newBuilder()
                .header("packageName", context.getPackageName())
                .header("appVersion", CarServiceHelper.appVersion)
                .build());
    }
}
