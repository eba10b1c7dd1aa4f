package com.hg365.util.download;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 文件下载service
 */

public interface DownloadService {
    //获取参数中的文件下载地址
    @Streaming
    @GET
    Observable<ResponseBody> fetchFile(@Url String url); //@Url url地址可以不完整，如果完整则不需再传入baseUrl
}
