/*
 * Callbacks for one download: start, percent progress, the saved file, or failure.
 */
package com.hg365.util.download;

import java.io.File;

public interface DownloadListener {

    void onDownloadStart();

    void onProgress(int progress);

    void onDownloaded(File file);

    void onFailed(Throwable throwable);

}
