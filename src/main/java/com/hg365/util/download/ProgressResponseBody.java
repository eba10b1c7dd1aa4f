/*
 * Wraps an HTTP response body so that reading it reports download progress. Content type and
 * length come from the wrapped body; source() returns a buffered source over a forwarding source
 * that counts bytes as they pass and turns the count into a percentage of the content length,
 * handed to a ProgressHandler attached to the listener at construction.
 */
package com.hg365.util.download;

import android.support.annotation.NonNull;
import android.util.Log;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * 通过拦截器在拦截后返回自定义的ResponseBody网络返回的数据
 */
public class ProgressResponseBody extends ResponseBody {

    private ResponseBody body;
    private DownloadListener listener;
    private BufferedSource bufferedSource;
    private ProgressHandler progressHandler = new ProgressHandler();

    ProgressResponseBody(ResponseBody body, DownloadListener listener) {
        this.body = body;
        this.listener = listener;
        progressHandler.attach(listener);
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Wrapped once and cached, so every caller reads the same counting source and the byte
        // count is never reset.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(body.source()));
        }
        return bufferedSource;
    }

    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {

            long bytesRead = 0;

            @Override
            public long read(@NonNull Buffer sink, long byteCount) throws IOException {
                long read = super.read(sink, byteCount);
                bytesRead += read == -1 ? 0 : read;
                long length = body.contentLength();
                // With a length of 2048 and 512 bytes read so far, percent is 512*100/2048 = 25;
                // an unknown length of -1 gives 0.
                int percent = length > 0 ? (int) (bytesRead * 100 / length) : 0;
                Log.e("download", "read: " + percent);
                // Progress is reported only for real reads of a known length, never at end of stream.
                if (listener != null && read != -1 && length > 0)
                    progressHandler.reportProgress(percent);
                return read;
            }
        };
    }
}
