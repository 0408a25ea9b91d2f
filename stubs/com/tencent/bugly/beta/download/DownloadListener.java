// Stand-in for Bugly Beta (com.tencent.bugly.beta.download): download progress and result.
package com.tencent.bugly.beta.download;

public interface DownloadListener {
    void onReceive(DownloadTask task);

    void onCompleted(DownloadTask task);

    void onFailed(DownloadTask task, int code, String extMsg);
}
