package com.umeng.biz_res_com;

import android.content.Context;

import com.prisalin.commonsdk.widget.CenteredImageSpan;

/**
 * Platform icon in front of a goods title, centred on the text line.
 */
public class MyImageSpan extends CenteredImageSpan {

    public MyImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }
}
