// Stand-in for XUpdate (com.xuexiang.xupdate, IUpdateHttpService), written for this project because no registry
// serves the library. Own code: only the members the app uses.
package com.xuexiang.xupdate.proxy;

import java.io.File;
import java.util.Map;

/** The network calls an update check needs. */
public interface IUpdateHttpService {

    void asyncGet(String url, Map<String, Object> params, Callback callBack);

    void asyncPost(String url, Map<String, Object> params, Callback callBack);

    void download(String url, String path, String fileName, DownloadCallback callback);

    void cancelDownload(String url);

    interface Callback {
        void onSuccess(String result);

        void onError(Throwable throwable);
    }

    interface DownloadCallback {
        void onProgress(float progress, long total);

        void onSuccess(File file);

        void onError(Throwable throwable);
    }
}
