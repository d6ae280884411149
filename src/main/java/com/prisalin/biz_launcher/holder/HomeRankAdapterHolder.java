/*
 * Binds a static row of two images that each route to the same sell-well screen; the hot-sell
 * image adds a HOT_RANK category to the bundle and the rank image sends none. setData ignores its
 * argument, so nothing here changes with the data.
 */
package com.prisalin.biz_launcher.holder;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.umeng.biz_res_com.BaseItemHolder;
import com.prisalin.biz_launcher.R;
import com.prisalin.commonsdk.utils.UtilsLog;
import com.prisalin.commonservice.route.RouterUtils;

public class HomeRankAdapterHolder extends BaseItemHolder {

    public ImageView image_home_hot_sell;
    public ImageView image_home_rank;

    public HomeRankAdapterHolder(View itemView, Context context) {
        super(itemView, context);
        image_home_hot_sell = itemView.findViewById(R.id.image_home_hot_sell);
        image_home_rank = itemView.findViewById(R.id.image_home_rank);
        image_home_hot_sell.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("HOT_RANK_ACTIVITY_CATEGORY", "HOT_RANK");
            // The bundle key and value are the only thing that sets this entry apart from the rank
            // image's route.
            RouterUtils.startActivity("/pin/sellwell_activity", bundle);
            UtilsLog.e("点击");
        });
        image_home_rank.setOnClickListener(v -> {
            RouterUtils.startActivity("/pin/sellwell_activity");
            UtilsLog.e("点击");
        });

    }

    @Override
    public void setData(Object object) {

    }
}
