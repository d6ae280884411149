/*
 * Pages a list of item lists, where each page is a five-column RecyclerView that shows one inner
 * list through ChanelItemsAdapter. instantiateItem adds the page view to the container and returns
 * it as the page key, and destroyItem removes it again. isViewFromObject is a plain identity check
 * because that key is the view itself.
 */
package com.prisalin.biz_launcher.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.prisalin.biz_launcher.R;
import com.prisalin.biz_launcher.bean.HomeStyleBean;

import java.util.List;

class HomeChanelPagerAdapter extends PagerAdapter {

    final HomeChanelAdapter.HomeChanelHolder holder;
    /**
     * A raw list in which each element must be a List of HomeStyleBean. instantiateItem casts each
     * element, so an element that is not a list fails there with a ClassCastException.
     */
    final List list;

    HomeChanelPagerAdapter(HomeChanelAdapter.HomeChanelHolder homeChanelHolder, List paginationlist) {
        holder = homeChanelHolder;
        list = paginationlist;
    }

    @Override
    public int getCount() {
        // One page per inner list, so an empty outer list yields no pages.
        return list.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        RecyclerView root = (RecyclerView) LayoutInflater.from(container.getContext())
                .inflate(R.layout.launcher_home_chanel_sub_item, container, false);
        //内容的处理
        container.addView(root);
        // The context comes from the holder's row view rather than from the container.
        GridLayoutManager layoutMananger1 = new GridLayoutManager(holder.itemView.getContext(), 5);
        layoutMananger1.setSpanCount(5);
        root.setLayoutManager(layoutMananger1);
        HomeChanelAdapter.ChanelItemsAdapter adapter1 = new HomeChanelAdapter.ChanelItemsAdapter((List<HomeStyleBean>) list.get(position), holder.itemView.getContext());
        root.setAdapter(adapter1);
        return root;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
