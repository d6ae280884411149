package com.umeng.biz_res_com.dialog;

import android.app.Activity;

/**
 * Shows the picture at the given URL with a button that saves it to the gallery.
 */
public class CommonSavePhotoDialog extends ShowShareImageDialog {

    public CommonSavePhotoDialog(Activity activity, String imageUrl) {
        super(activity);
        setData(imageUrl, null);
    }
}
