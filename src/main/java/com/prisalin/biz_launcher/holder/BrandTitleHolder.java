/*
 * Item holder for a title row whose setData ignores its argument, so the layout's own content
 * shows unchanged.
 */
package com.prisalin.biz_launcher.holder;

import android.content.Context;
import android.view.View;

import com.umeng.biz_res_com.BaseItemHolder;

public class BrandTitleHolder extends BaseItemHolder {
    public BrandTitleHolder(View itemView, Context context) {
        super(itemView, context);
    }

    @Override
    public void setData(Object object) {

    }
}
