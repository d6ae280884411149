/*
 * Shows a toast for the result code of the gallery save that ShowShareImageDialog starts, then
 * closes that dialog whatever the result.
 */
package com.umeng.biz_res_com.dialog;

import com.blankj.utilcode.util.ToastUtils;
import com.prisalin.commonsdk.utils.CommonUtil;

class SaveImageCallback implements CommonUtil.SaveImageToGalleryCallBack {
    final ShowShareImageDialog dialog;

    SaveImageCallback(ShowShareImageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void result(int resultCode) {
        // Codes 0, 1 and 2 mean saved, permission needed, and permission needed via the settings
        // page; any other code is reported as a failed save.
        if (resultCode == 0) {
            ToastUtils.showShort("图片已成功保存至相册");
        } else if (resultCode == 1) {
            ToastUtils.showShort("应用需要读写文件权限才能正常使用");
        } else if (resultCode == 2) {
            ToastUtils.showShort("应用需要读写文件权限才能正常使用,请到设置页面授权");
        } else {
            ToastUtils.showShort("图片保存失败");
        }
        // View.post queues the dismiss on the UI thread, so it is safe even if the save reports
        // back from a worker thread.
        dialog.tv_save_img.post(() -> dialog.dismiss());
    }
}
