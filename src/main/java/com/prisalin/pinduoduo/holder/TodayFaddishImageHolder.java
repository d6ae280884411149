/*
 * Shows a drawable resource for a list slot whose bean is a resource id.
 */
package com.prisalin.pinduoduo.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.umeng.biz_res_com.BaseItemHolder;
import com.prisalin.pinduoduo.R;

public class TodayFaddishImageHolder extends BaseItemHolder {
    public TodayFaddishImageHolder(View itemView, Context context) {
        super(itemView, context);
        img_categaty = (ImageView) itemView.findViewById(R.id.img_categaty);
    }

    ImageView img_categaty;

    @Override
    public void setData(Object object) {
        // Beans that are not Integer are ignored, so the view keeps whatever image it already had.
        if (getBean() instanceof Integer) {
            img_categaty.setImageResource((Integer) getBean());
        }

    }
}
