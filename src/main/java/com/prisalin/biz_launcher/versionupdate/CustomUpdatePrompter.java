/*
 * Shows the app's own update dialog for an update the framework reports. On confirmation it asks
 * the framework proxy to download the package, shows the host activity's loading dialog while
 * downloading, and launches the system installer with the finished file. The constructor's context
 * builds the dialog and is also cast to BaseActivity in the download callbacks. It must therefore
 * be a BaseActivity, or those callbacks throw ClassCastException.
 */
package com.prisalin.biz_launcher.versionupdate;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdatePrompter;
import com.xuexiang.xupdate.proxy.IUpdateProxy;
import com.xuexiang.xupdate.service.OnFileDownloadListener;
import com.prisalin.commonsdk.base.BaseActivity;
import com.prisalin.commonsdk.utils.LogUtils;

import java.io.File;

public class CustomUpdatePrompter implements IUpdatePrompter {
    /**
     * Kept for the prompter's lifetime and used for the dialog, the FileProvider lookup and
     * starting the installer activity.
     */
    private Context mContext;
    public CustomUpdatePrompter(Context context){
        mContext = context;

    }
    @Override
    public void showPrompt(@NonNull UpdateEntity updateEntity, @NonNull final IUpdateProxy updateProxy, @NonNull PromptEntity promptEntity) {
        // The PromptEntity is not passed on; only the entity and the proxy reach the dialog.
        showUpdatePrompt(updateEntity, updateProxy);

    }

    private void showUpdatePrompt(@NonNull UpdateEntity updateEntity,
                                  @NonNull final IUpdateProxy updateProxy) {
        CustomUpdateEntity customUpdateEntity;
        // An entity of any other type is replaced by a fresh CustomUpdateEntity. Both the dialog
        // texts and the download then use that new object instead of the framework's entity.
        if (updateEntity instanceof CustomUpdateEntity) {
            customUpdateEntity = (CustomUpdateEntity) updateEntity;
        } else {
            customUpdateEntity = new CustomUpdateEntity();
        }

        VersionUpdateDialog versionUpdateDialog = new VersionUpdateDialog(mContext, customUpdateEntity);
        // Final copy so the anonymous listener below can capture it.
        final CustomUpdateEntity entity = customUpdateEntity;
        versionUpdateDialog.setUpdateListener(new VersionUpdateDialog.UpdateListener() {
            @Override
            public void confirmUpdate() {
                updateProxy.startDownload(entity, new OnFileDownloadListener() {
                    @Override
                    public void onStart() {
                        ((BaseActivity) mContext).showLoadingDialog();
                    }

                    @Override
                    public void onProgress(float progress, long total) {
                    }

                    @Override
                    public boolean onCompleted(File file) {
                        ((BaseActivity) mContext).dismissLoadingDialog();
                        // Installation is started here directly with the downloaded file, after
                        // the loading dialog is closed.
                        installApk(file);
                        return true;
                    }

                    // On failure only the loading dialog is closed. No message is shown, and the
                    // update dialog stays open because nothing here dismisses it.
                    @Override
                    public void onError(Throwable throwable) {
                        ((BaseActivity) mContext).dismissLoadingDialog();
                    }
                });
            }

            @Override
            public void onCancel() {

            }
        });
        versionUpdateDialog.show();
    }

    /**
     * Opens the package with ACTION_VIEW and the APK MIME type. NEW_TASK lets the start succeed
     * from a non-activity context. The read and write grant flags let the installer open a content
     * Uri produced by FileProvider.
     */
    private void installApk(File file){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        LogUtils.e("installApk: ",file.getAbsolutePath());
        intent.setDataAndType(getUriFromFile(file), "application/vnd.android.package-archive");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        mContext.startActivity(intent);
    }

    private Uri getUriFromFile(File file) {
        Uri fileUri;
        // From Android N on, passing a file Uri to another app throws FileUriExposedException, so
        // a FileProvider content Uri is used instead. The authority must match a provider declared
        // in the manifest, and the file must lie under one of its configured paths, or
        // getUriForFile throws IllegalArgumentException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fileUri = FileProvider.getUriForFile(mContext, "com.prisalin.lashougou.fileprovider",
                    file);
        } else {
            fileUri = Uri.fromFile(file);
        }
        return fileUri;
    }
}
