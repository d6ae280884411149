/*
 * Contract for showing a loading dialog, plain, with a message or with a config, and for
 * dismissing it.
 */
package com.prisalin.commonsdk.base;

public interface ViewLoading {

    void showLoadingDialog();

    void showLoadingDialog(String msg);

    void showLoadingDialog(LoadingDialogConfig config);

    void dismissLoadingDialog();
}
