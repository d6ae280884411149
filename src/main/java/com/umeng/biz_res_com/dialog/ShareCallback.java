/*
 * Passes the result of ShareUtils.shareOneGoods on to the listener stored in ShareDialog. Success
 * also dismisses the dialog, while failure leaves it open; both paths need the listener set
 * beforehand.
 */
package com.umeng.biz_res_com.dialog;

import com.umeng.biz_res_com.ShareUtils;

class ShareCallback implements ShareUtils.Listener {
    final ShareDialog dialog;
    ShareCallback(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(String data) {
        dialog.listener.onSuccess(data);
        dialog.dismiss();
    }

    @Override
    public void onFailure(String errorCode, String errorMsg) {
        dialog.listener.onFailure(errorCode, errorMsg);
    }
}
