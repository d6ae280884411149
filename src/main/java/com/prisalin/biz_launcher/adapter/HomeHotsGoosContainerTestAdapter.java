/*
 * Shows one full-width row with a swipeable pager of hot-goods list fragments, one page per title,
 * and a tab strip above it labelled with each title's text. The adapter owns the title list and
 * hands it to the holder. The holder's setTitles rebuilds the strip, creates one
 * HotGoodsListFragment per title type, installs a fresh state pager adapter backed by the host
 * fragment's child FragmentManager, and binds strip to pager. A bind pushes titles into the holder
 * only when the adapter's list reference differs from the holder's, and the row is hidden whenever
 * the list is empty.
 */
package com.prisalin.biz_launcher.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.blankj.utilcode.util.EmptyUtils;
import com.umeng.biz_res_com.BaseItemHolder;
import com.prisalin.biz_launcher.R;
import com.prisalin.biz_launcher.bean.HotGoodsTitles;
import com.prisalin.biz_launcher.fragment.HotGoodsListFragment;
import com.prisalin.commonsdk.base.BaseFragment;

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

public class HomeHotsGoosContainerTestAdapter extends DelegateAdapter.Adapter<BaseItemHolder> {

    private Context mContext;
    private View view;
    /**
     * Host fragment; its child FragmentManager owns the page fragments, so the pages are tied to
     * this host.
     */
    Fragment fragment;

    /**
     * Refreshed from the holder on every bind.
     */
    private ViewPager viewPager;

    /**
     * Titles reach a holder when it is created, and binding passes a changed list to an
     * existing holder.
     */
    public void setTitles(List<HotGoodsTitles.HotGoodsTitlesBean> titles) {
        // A new list object triggers a full rebuild on the next bind, because onBindViewHolder
        // compares list references rather than contents.
        this.titles = titles;
        notifyDataSetChanged();
    }

    List<HotGoodsTitles.HotGoodsTitlesBean> titles;
    public HomeHotsGoosContainerTestAdapter(Context context, Fragment fragment) {
        this.mContext = context;
        this.fragment = fragment;
        // Starting with an empty list means the first holder builds an empty pager and starts
        // hidden.
        titles=new ArrayList<>();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A single helper lays out this one item across the full width.
        return new SingleLayoutHelper();
    }

    @Override
    public BaseItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.launcher_item_home_hot_goods_container, parent, false);
        // The holder's constructor builds the strip and the pager straight away from the current
        // titles.
        return new HomeHotsGoosContainerHolder(view,mContext, titles,fragment);
    }

    @Override
    public void onBindViewHolder(BaseItemHolder holder, int position) {
        HomeHotsGoosContainerHolder homeBannerHolder = (HomeHotsGoosContainerHolder)holder;
        // Rebuilding only when the reference changes avoids recreating every page fragment and the
        // pager adapter on each routine rebind.
        if (homeBannerHolder.titles != titles) {
            homeBannerHolder.setTitles(titles);
        }
        viewPager = homeBannerHolder.viewpager;
    }

    @Override
    public int getItemViewType(int position) {
        return 25;
    }

    @Override
    public int getItemCount() {
        return 1;
    }


    /**
     * Holds the pager and tab strip for the row; titles is the list those views were last built
     * from.
     */
    public static class HomeHotsGoosContainerHolder extends BaseItemHolder {
        ViewPager viewpager;
        MagicIndicator magicIndicator;
        Fragment fragment;
        private List<BaseFragment> fragmentList = new ArrayList<>();
        List<HotGoodsTitles.HotGoodsTitlesBean> titles;

        public HomeHotsGoosContainerHolder(View itemView, Context context, List<HotGoodsTitles.HotGoodsTitlesBean> titles1,Fragment fragment) {
            super(itemView, context);
            viewpager = itemView.findViewById(R.id.viewpager);
            magicIndicator = itemView.findViewById(R.id.magicindicator);
            this.fragment=fragment;

            // The list is stored first and then setTitles is called, so the strip and pager are
            // built once when the holder is created.
            this.titles=titles1;
            setTitles(titles);
        }
        /**
         * 导航
         *
         * @param mContext
         * @param titles
         */
        private void setIndicater(Context mContext, List<HotGoodsTitles.HotGoodsTitlesBean> titles) {
            magicIndicator.setBackgroundColor(Color.parseColor("#F4F4F4"));
            CommonNavigator commonNavigator = new CommonNavigator(mContext);

            // Pivot 0.25 keeps the selected label about a quarter of the strip's width from its
            // left edge.
            commonNavigator.setScrollPivotX(0.25f);
            List<String> titleList = null;
            if (titles != null) {
                titleList = new ArrayList<>();
                for (HotGoodsTitles.HotGoodsTitlesBean title : titles) {
                    titleList.add(title.getText());
                }
            }
            // Effectively final copy so the anonymous navigator adapter can capture it; null gives
            // a count of zero.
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
                            // Tapping a label selects the page at the same index, which exists
                            // because labels and pages are made from the same titles in the same
                            // order.
                            viewpager.setCurrentItem(index);
                        }
                    });
                    return simplePagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                    indicator.setYOffset(UIUtil.dip2px(context, 3));
                    indicator.setColors(Color.parseColor("#FABE00"));
                    return indicator;
                }
            });
            magicIndicator.setNavigator(commonNavigator);
        }


        @Override
        public void setData(Object object) {
        }

        /**
         * Rebuilds in a fixed order: strip first, then pages, and setViewpager ends by binding the
         * two. Example: two titles give two labels, two fragments and a visible row; a null or
         * empty list gives zero of each and sets the row to GONE.
         */
        public void setTitles(List<HotGoodsTitles.HotGoodsTitlesBean> titles) {
            this.titles=titles;
            //1.设置滑动导航
            setIndicater(context, titles);
            //2.设置viewpager
            setViewpager(titles);

            if (EmptyUtils.isEmpty(titles)) {
                itemView.setVisibility(View.GONE);
            } else {
                itemView.setVisibility(View.VISIBLE);
            }
        }

        public void destroy() {

        }

        private void setViewpager(List<HotGoodsTitles.HotGoodsTitlesBean> titles) {
            fragmentList = getFragment(titles);
            // A new adapter each time replaces the old page set; FragmentStatePagerAdapter lets
            // the child FragmentManager save and destroy pages that leave the offscreen range.
            HotGoodsViewPagerAdapter hotGoodsViewPagerAdapter = new HotGoodsViewPagerAdapter(fragment.getChildFragmentManager(), fragmentList, titles);
            viewpager.setAdapter(hotGoodsViewPagerAdapter);
            viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // Binding forwards pager scroll and selection events to the strip so the underline
            // tracks swipes.
            ViewPagerHelper.bind(magicIndicator, viewpager);
        }

        /**
         * Pages are made in title order from each title's type; null gives an empty list, so the
         * pager shows no pages.
         */
        private List<BaseFragment> getFragment(List<HotGoodsTitles.HotGoodsTitlesBean> titles) {
            List<BaseFragment> fragmentList = new ArrayList<>();
            if (titles != null) {
                for (int i = 0; i < titles.size(); i++) {
                    HotGoodsListFragment hotGoodsListFragment = HotGoodsListFragment.newInstance(titles.get(i).getType());
                    fragmentList.add(hotGoodsListFragment);
                }
            }
            return fragmentList;
        }
    }

    /**
     * Serves the prepared fragments. fragmentList and titles are the same length because
     * getFragment builds one fragment per title.
     */
    public static class HotGoodsViewPagerAdapter extends FragmentStatePagerAdapter {
        List<BaseFragment> fragmentList;
        List<HotGoodsTitles.HotGoodsTitlesBean> titles;

        public HotGoodsViewPagerAdapter(@NonNull FragmentManager fm, List<BaseFragment> fragmentList, List<HotGoodsTitles.HotGoodsTitlesBean> titles) {
            super(fm);
            this.fragmentList = fragmentList;
            this.titles = titles;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Returns the instance built in getFragment, so each position maps to one fragment
            // object.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList == null ? 0 : fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The label is the text of the title at the same position; null titles give an empty
            // label.
            return titles == null ? "" : titles.get(position).getText();
        }
    }
}
