/*
 * Wraps every response body in a ProgressResponseBody bound to the listener and leaves the request
 * unchanged.
 */
package com.hg365.util.download;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 下载进度: hands each response body to the listener through a ProgressResponseBody.
 */
public class ProgressInterceptor implements Interceptor {
    private DownloadListener listener;

    public ProgressInterceptor(DownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        // newBuilder keeps the original status and headers; only the body is replaced.
        return response.newBuilder().body(new ProgressResponseBody(response.body(), listener)).build();
    }
}
