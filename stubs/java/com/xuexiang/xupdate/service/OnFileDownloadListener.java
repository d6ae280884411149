// Stand-in for XUpdate (com.xuexiang.xupdate, OnFileDownloadListener), written for this project because no registry
// serves the library. Own code: only the members the app uses.
package com.xuexiang.xupdate.service;

import java.io.File;

/** Progress of the update download. */
public interface OnFileDownloadListener {
    void onStart();

    void onProgress(float progress, long total);

    /** Return true to have the download installed. */
    boolean onCompleted(File file);

    void onError(Throwable throwable);
}
