/*
 * Delivers progress percentages to a DownloadListener on the main thread. attach must run before
 * reportProgress: it stores the listener and creates a main-looper Handler once per instance.
 * Calls made on the main thread reach the listener directly; calls from other threads are posted
 * as what=1 messages carrying the value under the key "progress".
 */
package com.hg365.util.download;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 下载进度显示，进度回调切换到主线程
 */
class ProgressHandler {
    private DownloadListener listener;
    private Handler handler;

    void attach(DownloadListener listener) {
        // Only the first attach takes effect; later calls keep the first listener.
        if (handler != null) return;
        this.listener = listener;
        synchronized (ProgressHandler.class) {
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        if (msg == null) return;
                        if (msg.what == 1) {
                            Bundle bundle = msg.getData();
                            if (bundle == null) return;
                            int progress = bundle.getInt("progress");
                            // The listener used here is the one passed to the first attach.
                            listener.onProgress(progress);
                        }
                    }
                };
            }
        }
    }

    void reportProgress(int progress) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            listener.onProgress(progress);
            return;
        }
        Message message = handler.obtainMessage();
        message.what = 1;
        Bundle bundle = new Bundle();
        bundle.putInt("progress", progress);
        message.setData(bundle);
        handler.sendMessage(message);
    }
}
