package com.umeng.biz_res_com.dialog;

import android.app.Activity;

import com.prisalin.commonsdk.utils.QrCodeGenerator;

/**
 * Poster with the QR code of the given link (for example the promoter's add-fans page); the save
 * button stores what is shown.
 */
public class GetFansSharePosterDialog extends ShowShareImageDialog {

    public GetFansSharePosterDialog(Activity activity, String url) {
        super(activity);
        int width = activity.getResources().getDisplayMetrics().widthPixels * 2 / 3;
        img_share_poster.setImageBitmap(QrCodeGenerator.generateBitmap(url, width, width, true));
    }
}
