/*
 * Shows income split across four tabs (self, share, fans, task), each a fragment in a ViewPager
 * with a MagicIndicator header that shows the tab's amount, and lets the user pick a month from an
 * options picker. initParam builds the pages and header, and initViewObservable wires the clicks,
 * observes the four amounts from viewModel and requests the totals. setTabText needs both the
 * tab's value TextView and its amount, so it is called from both paths and shows text whichever
 * arrives second. Load-state messages per list enable the month selector only while every reported
 * list has finished loading.
 */
package com.example.biz_earn.income;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.example.biz_earn.BR;
import com.example.biz_earn.R;
import com.example.biz_earn.databinding.EarnActivityIncomeDetailBinding;
import com.prisalin.commonsdk.entitiy.MessageModel;
import com.prisalin.commonsdk.utils.AndroidUtil;
import com.prisalin.commonsdk.utils.YdUtils;
import com.prisalin.commonservice.route.RouterUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseMvvmActivity;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * 总收益Activity
 */
@Route(path = "/earn/income_detail_activity")
public class IncomeDetailActivity extends BaseMvvmActivity<EarnActivityIncomeDetailBinding, IncomeDetailViewModel> {
    /**
     * Built on the first showDataPicker call and reused after that.
     */
    private OptionsPickerView timePickerView;
    /**
     * Maps tab index to that tab's amount TextView; getTitleView fills it.
     */
    SparseArray<TextView> simplePagerTitleViewMap = new SparseArray<>();
    /**
     * Maps tab index to the latest amount string, using keys 0 self, 1 share, 2 fans, 3 task,
     * which match the fragment list order.
     */
    SparseArray<String> valueMap = new SparseArray<>();
    /**
     * Stays null until the first load-state message, and is keyed by IncomeListLoadState.type.
     */
    Map<Integer,Boolean> loadStateMap;
    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    @NonNull
    public int getLayoutId() {
        setNeedSetStatusBarFlag(false, true);
        return R.layout.earn_activity_income_detail;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        binding.tvChooseMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDataPicker();
            }
        });
        binding.tvShowRule.setOnClickListener(v -> {
            if(YdUtils.isMulitClick()) return;
            RouterUtils.startActivity("/mine/return_money_activity");
        });
        binding.ivBack.setOnClickListener(v -> finish());
        // Each observer stores its amount under its tab position. shareRebateValue goes to index 1
        // because the share fragment is the second page.
        viewModel.selfRebateValue.observe(this, s -> {
            valueMap.put(0,s);
            setTabText(0);
        });
        viewModel.fansRebateValue.observe(this, s -> {
            valueMap.put(2,s);
            setTabText(2);
        });

        viewModel.taskRebateValue.observe(this, s -> {
            valueMap.put(3,s);
            setTabText(3);
        });
        viewModel.shareRebateValue.observe(this, s -> {
            valueMap.put(1,s);
            setTabText(1);
        });
        // This is requested after the four observers are registered, so the returned totals reach
        // the tabs.
        viewModel.getTotalIncomeDetail();
    }

    @Override
    public void initParam() {
        super.initParam();
        initIndicate();
    }

    private void initIndicate() {
        List<Fragment> fragments = new ArrayList<>();
        // The newInstance arguments are not tab positions: the share fragment takes 4 but sits at
        // index 1, and the fans fragment takes 1 but sits at index 2.
        IncomeDetailFragment selfincomeDetailFragment = IncomeDetailFragment.newInstance(0);
        IncomeDetailFragment funsincomeDetailFragment = IncomeDetailFragment.newInstance(1);
        IncomeDetailFragment shareincomeDetailFragment = IncomeDetailFragment.newInstance(4);
        TaskIncomeDetailFragment taskincomeDetailFragment = TaskIncomeDetailFragment.newInstance();

        fragments.add(selfincomeDetailFragment);
        fragments.add(shareincomeDetailFragment);
        fragments.add(funsincomeDetailFragment);
        fragments.add(taskincomeDetailFragment);

        ViewPager viewpager = binding.viewpager;
        // With four pages, a limit of 4 keeps all the other pages alive, so swiping never destroys
        // a fragment.
        viewpager.setOffscreenPageLimit(4);
        viewpager.setAdapter(new IncomeViewPagerAdapter(getSupportFragmentManager(), fragments));
        setIndicater(activity);
    }

    private void setIndicater(Context context) {
        MagicIndicator mdIndicator = binding.magicindicator;
        ViewPager viewpager = binding.viewpager;
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // Adjust mode spreads the tabs to share the full width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Must match the four fragments in the adapter, or tabs and pages go out of step.
                return 4;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(activity);
               commonPagerTitleView.setContentView(R.layout.earn_income_tab_item);
                TextView tvValue = commonPagerTitleView.findViewById(R.id.tv_income_value);
                TextView  titleText = commonPagerTitleView.findViewById(R.id.tv_income_title);
                // Titles follow the fragment list order: self, share, fans, task.
                if (index==0){
                    titleText.setText("自购收益(元)");
                } else if(index==1){
                    titleText.setText("分享收益(元)");
                }else if(index==2){
                    titleText.setText("粉丝收益(元)");
                }else {
                    titleText.setText("任务收益(元)");
                }

                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        titleText.setTextColor(Color.parseColor("#2E2A20"));
                        tvValue.setTextColor(Color.parseColor("#2E2A20"));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTextColor(Color.parseColor("#999999"));
                        tvValue.setTextColor(Color.parseColor("#999999"));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        // Scale moves from 1.2 down to 1.0 as leavePercent goes from 0 to 1; for
                        // example, at 0.5 it is 1.2 + 0.5 × (−0.2) = 1.1. Bold is set here and in
                        // onEnter alike.
                        titleText.setScaleX((float) (1.2f + leavePercent * (1.0f - 1.2f)));
                        titleText.setScaleY((float) (1.2f + leavePercent * (1.0f - 1.2f)));
                        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        tvValue.setScaleX((float) (1.2f + leavePercent * (1.0f - 1.2f)));
                        tvValue.setScaleY((float) (1.2f + leavePercent * (1.0f - 1.2f)));
                        tvValue.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        // Scale moves from 1.0 up to 1.2 as enterPercent goes from 0 to 1; for
                        // example, at 0.5 it is 1.1.
                        titleText.setScaleX((float) (1.0f + enterPercent * (1.2f - 1.0f)));
                        titleText.setScaleY((float) (1.0f + enterPercent * (1.2f - 1.0f)));
                        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        tvValue.setScaleX((float) (1.0f + enterPercent * (1.2f - 1.0f)));
                        tvValue.setScaleY((float) (1.0f + enterPercent * (1.2f - 1.0f)));
                        tvValue.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }
                });
                // The TextView is registered before setTabText, so an amount that arrived before
                // the tab existed is shown now.
                simplePagerTitleViewMap.put(index,tvValue);
                setTabText(index);
                // Tapping a tab moves the pager, and ViewPagerHelper.bind below keeps the
                // indicator in step with swipes.
                commonPagerTitleView.setOnClickListener(v -> viewpager.setCurrentItem(index));
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // In MODE_EXACTLY the line is drawn at the fixed width set below, 30dp, rather
                // than the tab's width.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                //Exactly模式下，线段的宽度是根据lineWidth决定的
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                //线的颜色
                indicator.setColors(Color.parseColor("#FABE00"));
                //线的圆角
                indicator.setRoundRadius(SizeUtils.dp2px(2));
                //线的宽度
                indicator.setLineWidth(AndroidUtil.dip2px(activity,30));
                return indicator;
            }
        });
        mdIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mdIndicator, viewpager);
    }

    /**
     * Returns without change if the tab's view is not built yet or its amount is empty, so an
     * empty amount leaves the earlier text in place.
     */
    private void setTabText(int index) {
        TextView simplePagerTitleView = simplePagerTitleViewMap.get(index);
        if (simplePagerTitleView==null) return;
        String value = valueMap.get(index);
        if (EmptyUtils.isEmpty(value)) return;
        simplePagerTitleView.setText(value);
    }

    /**
     * 展示选择月份弹窗
     */
    private void showDataPicker() {
        // The year and year-month lists are read from viewModel only when the picker is first
        // built.
        if (timePickerView == null) {
            timePickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // The selected option indexes are passed unchanged to
                    // viewModel.onOptionsSelect.
                    viewModel.onOptionsSelect(options1, options2, options3);
                }
            })
                    .setTitleColor(ContextCompat.getColor(activity,R.color.color_2E2A20))
                    .setSubmitColor(ContextCompat.getColor(activity,R.color.color_FABE00))
                    .setCancelColor(ContextCompat.getColor(activity,R.color.color_FABE00))
                    .setTextColorCenter(ContextCompat.getColor(activity,R.color.color_2E2A20))
                    .setTitleText("选择月份").build();
            timePickerView.setPicker(viewModel.getYearList(), viewModel.getYearMonthList());
        }
        timePickerView.show();
    }

    /**
     * Payload of a load-state message: type identifies a list and becomes the key in loadStateMap,
     * and loadOver says whether that list has finished loading.
     */
    public static final class IncomeListLoadState{
        int type;
        boolean loadOver;
        public IncomeListLoadState(int type, boolean loadOver) {
            this.type = type;
            this.loadOver = loadOver;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public boolean isLoadOver() {
            return loadOver;
        }

        public void setLoadOver(boolean loadOver) {
            this.loadOver = loadOver;
        }
    }

    @Override
    public void onReceverMessage(MessageModel messageModel) {
        super.onReceverMessage(messageModel);
        // Only EARN_INCOME_LIST_LOAD_OVER messages carrying an IncomeListLoadState change state;
        // any other message gets only the superclass handling.
        if (messageModel.getType() == MessageModel.EARN_INCOME_LIST_LOAD_OVER) {
            if (messageModel.getObject() == null) return;
            if (messageModel.getObject() instanceof  IncomeListLoadState){
                IncomeListLoadState incomeListLoadState = (IncomeListLoadState) messageModel.getObject();
                if (loadStateMap==null){
                    // 2 is only the starting capacity; the map grows if more list types report.
                    loadStateMap = new HashMap<>(2);
                }
                // A later message for the same type overwrites its earlier state.
                loadStateMap.put(incomeListLoadState.type,incomeListLoadState.loadOver);
                canChooseDate();
            }
        }
    }

    private void canChooseDate() {
        // The month selector is enabled only if every stored state is true. For example, {0: true,
        // 1: false} disables it and {0: true, 1: true} enables it, while a null or empty map
        // enables it.
        if (EmptyUtils.isNotEmpty(loadStateMap)){
            boolean flag=true;
            Collection<Boolean> values = loadStateMap.values();
            for (Boolean loadOver : values) {
                if (!loadOver) {
                    flag = false;
                    break;
                }
            }
            binding.tvChooseMonth.setEnabled(flag);
        }else {
            binding.tvChooseMonth.setEnabled(true);
        }
    }
}
