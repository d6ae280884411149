/*
 * Shows one sticky row holding a horizontal tab strip whose labels come from the text of each
 * hot-goods title, and collapses that row to zero height when there are no titles. The adapter
 * inflates the row in onCreateViewHolder and keeps it in the view field, then rebuilds the strip's
 * navigator from the current titles on every bind. setViewPager must be called after the row has
 * been inflated, because it looks the indicator up through view. It links the strip to a pager
 * once, and from then on tapping a label moves that pager to the same index.
 */
package com.prisalin.biz_launcher.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.umeng.biz_res_com.BaseItemHolder;
import com.prisalin.biz_launcher.R;
import com.prisalin.biz_launcher.bean.HotGoodsTitles;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class HomeHotRecommondTitlesAdapter extends DelegateAdapter.Adapter<BaseItemHolder> {

    private Context mContext;
    private LayoutHelper mHelper;
    List<HotGoodsTitles.HotGoodsTitlesBean> titles;
    BaseItemHolder baseItemHolder;
    private String title;
    private boolean visivle;
    /**
     * Last inflated row. onBindViewHolder and setViewPager find the indicator through this field
     * rather than through the holder, so it is null until onCreateViewHolder has run.
     */
    private View view;
    /**
     * Set by the first setViewPager call; later calls return early, so the strip stays bound to
     * the first pager it was given.
     */
    private boolean init;

    /**
     * Replacing the list and rebinding rebuilds the labels; a null or empty list collapses the row
     * to zero height.
     */
    public void setTitles(List<HotGoodsTitles.HotGoodsTitlesBean> titles) {
        this.titles = titles;
        notifyDataSetChanged();
    }

    public HomeHotRecommondTitlesAdapter(Context context, LayoutHelper mHelper) {
        this.mContext = context;
        this.mHelper = mHelper;
    }

    public HomeHotRecommondTitlesAdapter(Context context, LayoutHelper mHelper, String title) {
        this.mContext = context;
        this.mHelper = mHelper;
        this.title = title;
    }

    /**
     * Sets visivle to true and rebinds so that the flag reaches holder.setData on the next bind.
     */
    public void setViewVisible(boolean b) {
        visivle = true;
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A sticky helper pins this row to the top of the list once it has scrolled that far.
        return new StickyLayoutHelper();
    }

    @Override
    public BaseItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.launcher_item_home_hot_recommend_titles, parent, false);
        baseItemHolder = new BaseItemHolder(view, mContext) {
            @Override
            public void setData(Object object) {

            }
        };
        return baseItemHolder;
    }

    @Override
    public void onBindViewHolder(BaseItemHolder holder, int position) {
        // Height follows the title list: null or empty gives 0, otherwise 54 dp, so with no titles
        // the row still exists but takes no space.
        setItemView(holder.itemView, EmptyUtils.isEmpty(titles));
        MagicIndicator magicIndicator = view.findViewById(R.id.indicator);
        magicIndicator.setBackgroundColor(Color.parseColor("#F4F4F4"));
        // A new navigator is made on every bind, so the label count and text match titles as they
        // are at bind time.
        CommonNavigator commonNavigator = new CommonNavigator(mContext);

        // Pivot 0.25 keeps the selected label about a quarter of the strip's width from its left
        // edge when the strip scrolls.
        commonNavigator.setScrollPivotX(0.25f);
        List<String> titleList = null;
        if (titles != null) {
            titleList = new ArrayList<>();
            for (HotGoodsTitles.HotGoodsTitlesBean title : titles) {
                titleList.add(title.getText());
            }
        }
        // The list is copied into an effectively final local so the anonymous navigator adapter
        // can capture it; null stays null, and getCount turns that into zero labels.
        List<String> finalTitleList = titleList;
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return finalTitleList == null ? 0 : finalTitleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(finalTitleList.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#747474"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#2E2A20"));
                simplePagerTitleView.setTextSize(14.0f);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // mviewPager is read when the label is tapped, not when it is built, so
                        // taps move a pager only after setViewPager has stored one.
                        mviewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // Lifts the underline 3 dp up from the bottom of the strip.
                indicator.setYOffset(UIUtil.dip2px(context, 3));
                indicator.setColors(Color.parseColor("#FABE00"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        holder.setData(visivle);
    }

    private void setItemView(View itemView, boolean color) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // Example: with three titles the row is SizeUtils.dp2px(54) pixels tall, and with none it
        // is 0. The cast holds because the item lives in a RecyclerView.
        layoutParams.height = color ? 0 : SizeUtils.dp2px(54);
        itemView.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemViewType(int position) {
        return 25;
    }

    @Override
    public int getItemCount() {
        // Always exactly one row; the titles drive the labels inside it, not the item count.
        return 1;
    }

    ViewPager mviewPager;

    public void setViewPager(ViewPager viewPager) {
        if (init) {
            return;
        }
        init = true;
        mviewPager = viewPager;
        MagicIndicator magicIndicator = view.findViewById(R.id.indicator);
        // Binding forwards the pager's scroll and selection events to the strip so the underline
        // follows swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
