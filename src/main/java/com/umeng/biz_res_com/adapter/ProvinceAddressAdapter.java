/*
 * Wheel adapter for the province level: each row is a TextView showing getP() of one entry.
 * bindView builds a centred, single-line, 14sp row once and then only changes the text when a
 * TextView is recycled.
 */
package com.umeng.biz_res_com.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prisalin.commonsdk.widget.wheel.adapter.BaseWheelAdapter;
import com.umeng.biz_res_com.bean.CityBean;

/**
 * Province wheel: one row per province name.
 */
public class ProvinceAddressAdapter extends BaseWheelAdapter<CityBean.CitylistBean> {

    private final Context mContext;

    public ProvinceAddressAdapter(Context context) {
        mContext = context;
    }

    @Override
    protected View bindView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        // A recycled TextView already has its gravity, size and padding, so only the text is set
        // below.
        if (convertView instanceof TextView) {
            textView = (TextView) convertView;
        } else {
            textView = new TextView(mContext);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // The dp-to-pixel result is cast to int; at a density of 3.0, 8dp becomes 24px, and
            // fractional results are truncated.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, mContext.getResources().getDisplayMetrics());
            textView.setPadding(0, padding, 0, padding);
            textView.setSingleLine(true);
        }
        // The row shows the province name from getP(); a null name gives an empty row.
        textView.setText(getItem(position).getP());
        return textView;
    }
}
