/*
 * Forwards a circle-indicator tap at index n to the holder's pager so that page n shows; setData
 * must run first so that the pager field is set.
 */
package com.prisalin.biz_launcher.adapter;

import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;

class HomeChanelHolderCircleListener implements CircleNavigator.OnCircleClickListener {

    final HomeChanelAdapter.HomeChanelHolder holder;

    HomeChanelHolderCircleListener(HomeChanelAdapter.HomeChanelHolder homeChanelHolder) {
        holder = homeChanelHolder;
    }

    @Override
    public void onClick(int index) {
        holder.itemView1.setCurrentItem(index);
    }
}
