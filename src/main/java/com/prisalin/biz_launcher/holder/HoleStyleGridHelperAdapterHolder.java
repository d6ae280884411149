/*
 * Binds one grid entry of an icon and a name from a HomeStyleBean, and makes the entry open a
 * screen chosen by its displayed name. Names map to one of two router paths: three names open the
 * today-faddish activity with a category extra, and three open the pin main activity with a
 * platform type and a title. A name matching none of these only logs on tap.
 */
package com.prisalin.biz_launcher.holder;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.biz_res_com.BaseItemHolder;
import com.prisalin.biz_launcher.R;
import com.prisalin.biz_launcher.bean.HomeStyleBean;
import com.prisalin.commonsdk.utils.UtilsLog;
import com.prisalin.commonservice.route.RouterUtils;

public class HoleStyleGridHelperAdapterHolder extends BaseItemHolder {

    TextView tv_home_style_name;
    ImageView img_home_style;

    Context context;

    public HoleStyleGridHelperAdapterHolder(View itemView, Context context) {
        super(itemView, context);
        this.img_home_style = itemView.findViewById(R.id.img_home_style);
        this.tv_home_style_name = itemView.findViewById(R.id.tv_home_style_name);
    }

    @Override
    public void setData(Object object) {
        // The argument must be a HomeStyleBean; anything else throws ClassCastException, and null
        // throws when its image is read.
        HomeStyleBean homeStyleBean = (HomeStyleBean) object;
        img_home_style.setImageResource(homeStyleBean.getImageRes());
        tv_home_style_name.setText(homeStyleBean.getName());

        // The listener is set again on every bind, so a recycled view acts on the bean bound last,
        // not on an earlier one.
        itemView.setOnClickListener(v -> {
            UtilsLog.e(homeStyleBean.getName());
            // The checks run in order and each branch returns, so at most one screen opens per
            // tap. Matching is exact on the displayed name, so renaming an entry unlinks it from
            // its route.
            if ("品牌清仓".equals(homeStyleBean.getName())) {
                Bundle bundle = new Bundle();
                // The activity reads its category from this key, so these three branches differ
                // only in the value.
                bundle.putString("TODAOFADDISH_ACTIVITY_CATEGORY", "goods_clearn");
                RouterUtils.startActivity("/pin/launcher_today_faddish_activity", bundle);
                return;
            }
            if ("1.9包邮".equals(homeStyleBean.getName())) {
                Bundle bundle = new Bundle();
                bundle.putString("TODAOFADDISH_ACTIVITY_CATEGORY", "FreePostage");
                RouterUtils.startActivity("/pin/launcher_today_faddish_activity", bundle);
                return;
            }
            if ("今日爆款".equals(homeStyleBean.getName())) {
                Bundle bundle = new Bundle();
                bundle.putString("TODAOFADDISH_ACTIVITY_CATEGORY", "TODAOFADDISH");
                RouterUtils.startActivity("/pin/launcher_today_faddish_activity", bundle);
                return;
            }
            // The type picks the platform and the title is the same text as the tapped name.
            if ("拼多多".equals(homeStyleBean.getName())) {
                Bundle bundle =new Bundle();
                bundle.putString("PINDUODUO_MAIN_ACTIVITY_TYPE", "pinduoduo");
                bundle.putString("title","拼多多");
                RouterUtils.startActivity("/pin/pin_main_activity", bundle);
                return;
            }
            if ("唯品会".equals(homeStyleBean.getName())) {
                Bundle bundle =new Bundle();
                bundle.putString("PINDUODUO_MAIN_ACTIVITY_TYPE", "weipinhui");
                bundle.putString("title","唯品会");
                RouterUtils.startActivity("/pin/pin_main_activity", bundle);
                return;
            }
            if ("京东".equals(homeStyleBean.getName())) {
                Bundle bundle =new Bundle();
                bundle.putString("PINDUODUO_MAIN_ACTIVITY_TYPE", "jindon");
                bundle.putString("title","京东");
                RouterUtils.startActivity("/pin/pin_main_activity", bundle);
                return;
            }
        });

    }
}
