// Stand-in for XUpdate (com.xuexiang.xupdate, IUpdateProxy), written for this project because no registry
// serves the library. Own code: only the members the app uses.
package com.xuexiang.xupdate.proxy;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.service.OnFileDownloadListener;

/** Carries out an update the user accepted. */
public interface IUpdateProxy {
    void startDownload(UpdateEntity updateEntity, OnFileDownloadListener downloadListener);
}
