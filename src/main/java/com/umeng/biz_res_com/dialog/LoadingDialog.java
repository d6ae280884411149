package com.umeng.biz_res_com.dialog;

import android.content.Context;

import com.prisalin.commonsdk.utils.CommonLoadingDialog;

/**
 * The shared loading dialog under this module's name.
 */
public class LoadingDialog extends CommonLoadingDialog {

    public LoadingDialog(Context context) {
        super(context);
    }
}
