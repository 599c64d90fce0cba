/*
 * Stand-in for XUpdate's HTTP-service interface (com.xuexiang.xupdate.proxy.IUpdateHttpService; the
 * library is not served here). app.network.HttpRequester implements it.
 */
package com.xuexiang.xupdate.proxy;

import java.io.File;
import java.util.Map;

public interface IUpdateHttpService {
    /** GET with the parameters. */
    void asyncGet(String url, Map<String, Object> params, Callback callBack);

    /** POST with the parameters. */
    void asyncPost(String url, Map<String, Object> params, Callback callBack);

    /** Downloads url into path/fileName. */
    void download(String url, String path, String fileName, DownloadCallback callback);

    /** Cancels the download of url. */
    void cancelDownload(String url);

    interface Callback {
        /** The server's answer. */
        void onSuccess(String result);

        void onError(Throwable throwable);
    }

    interface DownloadCallback {
        void onStart();

        void onProgress(float progress, long total);

        void onSuccess(File file);

        void onError(Throwable throwable);
    }
}
