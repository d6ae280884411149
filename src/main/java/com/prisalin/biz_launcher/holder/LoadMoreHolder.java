/*
 * The constructor only hands the view and context to BaseItemHolder, and setData does nothing. The
 * banner, imageAdapter and isfirstSetData fields are declared but not set within this class.
 */
package com.prisalin.biz_launcher.holder;

import android.content.Context;
import android.view.View;

import com.umeng.biz_res_com.BaseItemHolder;
import com.youth.banner.Banner;
import com.prisalin.biz_launcher.adapter.ImageAdapter;

public class LoadMoreHolder extends BaseItemHolder {
    public Banner banner;
    ImageAdapter imageAdapter;
    boolean isfirstSetData=true;

    public LoadMoreHolder(View itemView, Context context) {
        super(itemView, context);
    }

    @Override
    public void setData(Object object) {


    }

}
