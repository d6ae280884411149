/*
 * Drives a four-tab bottom navigation bar: home, order, money and mine, indexed 0 to 3. The
 * constructor looks up each tab's container, icon and label in the activity's current layout, then
 * wires the containers so a tap only reports that tab's index to the supplied listener. Tapping
 * does not change any visuals by itself: the tab look changes only when initBottom is called with
 * an index. The activity must already show a layout holding all these ids, or a lookup returns
 * null and initListener fails on it.
 */
package com.prisalin.biz_launcher.helper;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prisalin.biz_launcher.R;

public class HomeBottomHelper {

    /**
     * Source of the views and of the resources used for text colours.
     */
    Activity activity;
    ConstraintLayout cl_main_bottom_home;
    ImageView img_main_bottom_home;
    TextView tv_main_bottom_home;
    ConstraintLayout cl_main_bottom_order;
    ImageView img_main_bottom_order;
    TextView tv_main_bottom_order;
    ConstraintLayout cl_main_bottom_money;
    ImageView img_main_bottom_money;
    TextView tv_main_bottom_money;
    ConstraintLayout cl_main_bottom_mine;
    ImageView img_main_bottom_mine;
    TextView tv_main_bottom_mine;
    /**
     * Receives the index of every tab tap and is never null-checked, so a null passed in fails on
     * the first tap rather than at construction.
     */
    private OnBottomClickListener onBottomClickListener;

    public HomeBottomHelper(Activity activity, OnBottomClickListener onBottomClickListener) {
        this.activity = activity;
        this.onBottomClickListener = onBottomClickListener;

        cl_main_bottom_home = activity.findViewById(R.id.cl_main_bottom_home);
        img_main_bottom_home = activity.findViewById(R.id.img_main_bottom_home);
        tv_main_bottom_home = activity.findViewById(R.id.tv_main_bottom_home);

        cl_main_bottom_order = activity.findViewById(R.id.cl_main_bottom_order);
        img_main_bottom_order = activity.findViewById(R.id.img_main_bottom_order);
        tv_main_bottom_order = activity.findViewById(R.id.tv_main_bottom_order);

        cl_main_bottom_money = activity.findViewById(R.id.cl_main_bottom_money);
        img_main_bottom_money = activity.findViewById(R.id.img_main_bottom_money);
        tv_main_bottom_money = activity.findViewById(R.id.tv_main_bottom_money);

        cl_main_bottom_mine = activity.findViewById(R.id.cl_main_bottom_mine);
        img_main_bottom_mine = activity.findViewById(R.id.img_main_bottom_mine);
        tv_main_bottom_mine = activity.findViewById(R.id.tv_main_bottom_mine);
        initListener();
    }

    private void initListener() {
        // Indexes here must match the cases in initBottom: 0 home, 1 order, 2 money, 3 mine.
        cl_main_bottom_home.setOnClickListener(v -> onBottomClickListener.onBottomClick(0));
        cl_main_bottom_order.setOnClickListener(v -> onBottomClickListener.onBottomClick(1));
        cl_main_bottom_money.setOnClickListener(v -> onBottomClickListener.onBottomClick(2));
        cl_main_bottom_mine.setOnClickListener(v -> onBottomClickListener.onBottomClick(3));

    }

    /**
     * Restyles the bar for the tab at position: all four tabs are first reset to their normal icon
     * and label colour, so only one highlight is ever left showing. For example, initBottom(2)
     * after initBottom(0) clears home and lights money.
     */
    public void initBottom(int position){
        img_main_bottom_home.setImageResource(R.drawable.launcher_tab_home_normal);
        tv_main_bottom_home.setTextColor(activity.getResources().getColor(R.color.color_2E2A20));
        img_main_bottom_money.setImageResource(R.drawable.launcher_tab_make_money_normal);
        tv_main_bottom_money.setTextColor(activity.getResources().getColor(R.color.color_2E2A20));
        img_main_bottom_order.setImageResource(R.drawable.launcher_tab_order_normal);
        tv_main_bottom_order.setTextColor(activity.getResources().getColor(R.color.color_2E2A20));
        img_main_bottom_mine.setImageResource(R.drawable.launcher_tab_mine_normal);
        tv_main_bottom_mine.setTextColor(activity.getResources().getColor(R.color.color_2E2A20));

        // A position outside 0 to 3 matches no case, so every tab stays in its normal state.
        switch (position){
            case 0:
                img_main_bottom_home.setImageResource(R.drawable.launcher_tab_home_highlight);
                tv_main_bottom_home.setTextColor(activity.getResources().getColor(R.color.color_2E2A20));
                break;
            case 1:
                img_main_bottom_order.setImageResource(R.drawable.launcher_tab_order_heighlight);
                tv_main_bottom_order.setTextColor(activity.getResources().getColor(R.color.color_2E2A20));
                break;
            case 2:
                img_main_bottom_money.setImageResource(R.drawable.launcher_tab_make_money_highlight);
                tv_main_bottom_money.setTextColor(activity.getResources().getColor(R.color.color_2E2A20));
                break;
            case 3:
                img_main_bottom_mine.setImageResource(R.drawable.launcher_tab_mine_highlight);
                tv_main_bottom_mine.setTextColor(activity.getResources().getColor(R.color.color_2E2A20));
                break;
        }
    }


    /***
     * 底部导航监听
     */
    public interface OnBottomClickListener{
        void onBottomClick(int position);
    }

}
