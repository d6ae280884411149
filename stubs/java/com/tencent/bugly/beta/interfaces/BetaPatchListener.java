// Stand-in for Tencent Bugly (crash reports and hotfix patches), written for this project: the
// served SDK reports to Bugly's own servers, a service that is not rebuilt here. Tinker itself is
// the real library.
package com.tencent.bugly.beta.interfaces;

public interface BetaPatchListener {
    void onPatchReceived(String patchFile);

    void onDownloadReceived(long savedLength, long totalLength);

    void onDownloadSuccess(String patchFilePath);

    void onDownloadFailure(String msg);

    void onApplySuccess(String msg);

    void onApplyFailure(String msg);

    void onPatchRollback();
}
