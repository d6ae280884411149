/*
 * Base for WheelView data: it holds the list, reports count, items and ids by index, and routes
 * every getView to the bindView that each subclass writes.
 */
package com.prisalin.commonsdk.widget.wheel.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * WheelView的数据适配器，子类在 bindView 中生成每一行
 */
public abstract class BaseWheelAdapter<T> extends BaseAdapter {

    protected List<T> mList = null;

    public void setData(List<T> list) {
        mList = list;
        // The caller's list object itself is kept, and the notify lets WheelView recount its
        // padded rows.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public T getItem(int position) {
        // With a list present, an out-of-range position throws from List.get.
        return mList == null ? null : mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindView(position, convertView, parent);
    }

    protected abstract View bindView(int position, View convertView, ViewGroup parent);
}
