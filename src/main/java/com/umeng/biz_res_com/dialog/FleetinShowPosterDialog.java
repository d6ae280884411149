package com.umeng.biz_res_com.dialog;

import android.app.Activity;

import com.prisalin.commonsdk.net.IpController;

/**
 * Poster shared from the fuel pages: the QR code of the app's download/share page.
 */
public class FleetinShowPosterDialog extends GetFansSharePosterDialog {

    public FleetinShowPosterDialog(Activity activity) {
        super(activity, IpController.getNewH5Ip() + "h5/shareQrCode/index.html");
    }
}
