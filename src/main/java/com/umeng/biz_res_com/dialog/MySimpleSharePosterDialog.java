package com.umeng.biz_res_com.dialog;

import android.app.Activity;

import com.bumptech.glide.Glide;

/**
 * Poster preview with a save button for a poster handed over by the H5 page. The poster may be a
 * Bitmap or an image URL; Glide loads either.
 */
public class MySimpleSharePosterDialog extends ShowShareImageDialog {

    public MySimpleSharePosterDialog(Activity activity, Object poster) {
        super(activity);
        Glide.with(activity).load(poster).into(img_share_poster);
    }
}
