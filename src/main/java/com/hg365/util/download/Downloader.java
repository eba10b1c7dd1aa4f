/*
 * Downloads a URL to a file through Retrofit and RxJava and reports each stage to a
 * DownloadListener. The constructor builds the HTTP client around a progress interceptor made from
 * the same listener, so progress and results reach one listener. download cancels any earlier run,
 * streams the body, writes it to disk off the main thread and delivers the file or the error on
 * the main thread. The disposable from the latest subscription is kept so that cancel can stop it.
 */
package com.hg365.util.download;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class Downloader {

    /**
     * Built once per instance; each download call creates a DownloadService from it.
     */
    private Retrofit retrofit;
    private DownloadListener listener;
    private Disposable disposable;

    /**
     * Retrofit rejects a base URL whose path does not end with "/", so the constructor throws for
     * such a url. Connect and read timeouts are 15 seconds each, and retry on connection failure
     * is on.
     */
    public Downloader(String url, DownloadListener listener) {
        this.listener = listener;
        ProgressInterceptor interceptor = new ProgressInterceptor(listener);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .retryOnConnectionFailure(true)
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * 利用Service 下载文件
     *
     * @param url 传入文件的完整路径名 某些情况不需要写http://ip:端口
     */
    public void download(String url, final String dirPath, final String fileName) {
        // Disposes the previous subscription first so its result no longer reaches the listener.
        cancel();
        // onDownloadStart runs on the calling thread, before the request is made.
        listener.onDownloadStart();
        retrofit.create(DownloadService.class)
                .fetchFile(url)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(new Function<ResponseBody, File>() {
                    @Override
                    public File apply(ResponseBody body) throws IOException {
                        return toFile(body);
                    }

                    private File toFile(ResponseBody body) throws IOException {
                        // Because the service method is marked @Streaming, byteStream reads from
                        // the network as the file is written instead of from a body held in
                        // memory.
                        return writeToFile(body.byteStream(), dirPath, fileName);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<File>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so cancel and the next download can dispose this subscription.
                        disposable = d;
                    }

                    @Override
                    protected void onSuccess(File response) {
                        listener.onDownloaded(response);
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        // Network errors and IOExceptions from writeToFile both arrive here, on
                        // the main thread.
                        listener.onFailed(e);
                    }
                });
    }

    public void cancel() {
        // Does nothing when no download has started or the last one already ended or was disposed.
        if (disposable != null && !disposable.isDisposed()) disposable.dispose();
    }

    /**
     * Creates dirPath if missing and replaces any existing file of the same name, then copies the
     * stream in 2048-byte chunks until read returns -1. Both streams are closed in finally; errors
     * while closing are printed, not thrown, so a failure during the copy is the exception that
     * propagates.
     */
    private File writeToFile(InputStream is, String dirPath, String fileName) throws IOException {
        byte[] buffer = new byte[2048];
        File file;
        FileOutputStream fos = null;
        try {
            File dirFile = new File(dirPath);
            // The result of mkdirs is not checked here; if the directory is still missing,
            // FileOutputStream throws and the download ends through onFailure.
            if (!dirFile.exists()) dirFile.mkdirs();
            file = new File(dirFile, fileName);
            if (file.exists()) file.delete();
            fos = new FileOutputStream(file);
            while (true) {
                int read = is.read(buffer);
                if (read == -1) break;
                fos.write(buffer, 0, read);
            }
            fos.flush();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file;
    }

}
