/*
 * Main shopping-channel screen. It reads a platform type from the intent, maps it to a numeric
 * channel (pinduoduo 1, jindon 2, weipinhui 3, taobao 5) and styles the tab indicator. It then
 * posts that channel to the title endpoint and turns the returned categories into tabs. For each
 * tab, setViewpager builds one fragment of the platform's class, wraps the list in an adapter and
 * binds the indicator. If the server gives no usable titles, built-in ones from getTitles are
 * used. The search box forwards the keyword, channel and type to the search list route. Both
 * depend on activity_type having been read in initView.
 */
package com.prisalin.pinduoduo.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.func_http.user.YDRestClient;
import com.umeng.biz_res_com.WchatUtils;
import com.prisalin.commonsdk.entitiy.MessageModel;
import com.prisalin.commonsdk.mvp.BaseActivityView;
import com.prisalin.commonsdk.net.RuYiBaseResponseHandle;
import com.prisalin.commonsdk.net.UrlConstant;
import com.prisalin.commonsdk.utils.AndroidUtil;
import com.prisalin.commonsdk.utils.AppManager;
import com.prisalin.commonsdk.utils.BackGroundUtils;
import com.prisalin.commonsdk.utils.LogUtils;
import com.prisalin.commonsdk.utils.StringUtils;
import com.prisalin.commonsdk.utils.ToastUtils;
import com.prisalin.commonsdk.utils.UtilsLog;
import com.prisalin.commonsdk.widget.SimpleViewpagerIndicator;
import com.prisalin.commonservice.route.RouterUtils;
import com.prisalin.pinduoduo.R;
import com.prisalin.pinduoduo.adapter.PinduoduoMainAdapter;
import com.prisalin.pinduoduo.bean.PTitleBean;
import com.prisalin.pinduoduo.bean.TitleBean;
import com.prisalin.pinduoduo.fragment.JdTodayHotFragment;
import com.prisalin.pinduoduo.fragment.PddTodayHotFragment;
import com.prisalin.pinduoduo.fragment.TaoBaoFragment;
import com.prisalin.pinduoduo.fragment.WphTodayHotFragment;
import com.prisalin.pinduoduo.param.PddGetGoodsParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

@Route(path = "/pin/pin_main_activity")
public class PinduoduoMainActivity extends BaseActivityView<PinduoduoMainPresenter, PinduoduoMainContract.View> {


    /**
     * Filled only by setFragment, one entry per title in title order, and never cleared, so each
     * setViewpager call appends to it.
     */
    List<Fragment> fragmentList = new ArrayList<>();

    ViewPager viewpager;
    SimpleViewpagerIndicator indicator;
    PinduoduoMainAdapter pinduoduoMainAdapter;
    EditText edt_search;
    ConstraintLayout cl_search;

    TextView tv_bar_title;
    ImageView img_sell_title_close;
    /**
     * Raw type string from the intent. A null or unmatched value leaves Type at 0 and makes
     * setFragment add no fragments.
     */
    String activity_type;
    /**
     * Numeric channel sent as the search "id". It stays 0 when the type is missing or not one of
     * the four known strings.
     */
    private int Type = 0;

    @Override
    @NonNull
    public int getLayoutId() {
        setNeedSetStatusBarFlag(false, true);
        return R.layout.pinduoduo_activity_pinduoduo_main;
    }

    @Override
    public void initView() {
        // Read here because initData, setFragment, getTitles and the search listener all branch on
        // it later.
        activity_type = getIntent().getStringExtra("PINDUODUO_MAIN_ACTIVITY_TYPE");
        edt_search = findViewById(R.id.edt_search);
        tv_bar_title = findViewById(R.id.tv_bar_title);
        img_sell_title_close = findViewById(R.id.img_sell_title_close);
        viewpager = findViewById(R.id.viewpager);
        cl_search = findViewById(R.id.cl_search);
        indicator = findViewById(R.id.indicator);
        // Only the weipinhui case sets this to true. Every other or missing type keeps it false.
        boolean showExpandAble = false;
        if (!StringUtils.isEmpty(activity_type)) {
            switch (activity_type) {
                case "pinduoduo":
                    Type = 1;
                    showExpandAble = false;
                    break;
                case "weipinhui":
                    Type = 3;
                    showExpandAble = true;
                    break;
                case "jindon":
                    Type = 2;
                    showExpandAble = false;
                    break;
                case "taobao":
                    Type = 5;
                    showExpandAble = false;
                    break;
            }
        }
        // Every setter returns the indicator, so this chain applies all styling before any pager
        // is attached.
        indicator.setExpand(showExpandAble)//设置是否所有标题展开显示
                .setIndicatorWidth(AndroidUtil.dip2px(AppManager.getAppManager().currentActivity(), 15))
                .setIndicatorColor(Color.parseColor("#FFFFFF"))//tab底部指示器颜色
                .setIndicatorHeight(3)//tab底部指示器的高度
                .setShowUnderline(false, Color.parseColor("#2E2A20"), 3)//设置是否显示viewpager的Underline
                .setTabTextSize(14)
                .setTabTextColor(Color.parseColor("#2E2A20"))//设置所有标题颜色
                .setTabTypeface(null)//设置所有标题字体样式
                .setTabTypefaceStyle(Typeface.NORMAL)
                .setTabBackgroundResId(0)//设置标题的背景
                .setTabPadding(16)//设置左右padding
                .setSelectedTabTextSize(16)
                .setSelectedTabTextColor(Color.parseColor("#2E2A20"))//设置选中标题颜色
                .setSelectedTabTypeface(null)//设置选中标题字体样式
                .setSelectedTabTypefaceStyle(Typeface.BOLD)
                .setScrollOffset(120);
    }

    @Override
    protected void initListener() {
        // Keeps one page on each side of the current one alive while swiping.
        viewpager.setOffscreenPageLimit(1);
        img_sell_title_close.setOnClickListener(v -> finish());
        // All three callbacks are empty, so a page change does no extra work here.
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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

        // Only the keyboard search action is consumed. It returns true even when the box is empty,
        // so that action is swallowed without navigating. Other actions return false and get
        // default handling.
        edt_search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!StringUtils.isEmpty(edt_search.getText().toString())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("keyword", edt_search.getText().toString());
                    // Type comes from the switch in initView or initData. For example, weipinhui
                    // sends id 3.
                    bundle.putInt("id", Type);
                    bundle.putString("activity_type", activity_type);
                    RouterUtils.startActivity("/searchlist/searchlist_activity", bundle);
                }
                return true;
            }
            return false;
        });
    }

    @Override
    public void initData() {
        tv_bar_title.setText(getIntent().getStringExtra("title"));

        cl_search.setBackground(BackGroundUtils.setBackgroupForDynamic(100, "#ffffff", "#ffffff"));


        // Defaults to 1, so a missing or unknown type still requests channel 1 titles. Type is
        // only reassigned in the matched cases and keeps its earlier value otherwise.
        int id = 1;
        if (!StringUtils.isEmpty(activity_type)) {
            switch (activity_type) {
                case "pinduoduo":
                    id = 1;
                    Type = 1;
                    break;
                case "weipinhui":
                    id = 3;
                    Type = 3;
                    break;
                case "jindon":
                    id = 2;
                    Type = 2;
                    break;
                case "taobao":
                    id = 5;
                    Type = 5;
                    break;
            }
        }
        // The request is asynchronous. The pager and its fragments are only built in the success
        // callback, so a failed request leaves the screen without tabs.
        getTitleList(id);
    }


    /**
     * Fragments must exist before the adapter is built because it receives fragmentList. The
     * indicator is attached last, after the pager has its adapter.
     */
    private void setViewpager(PTitleBean[] PageTitles) {
        setFragment(PageTitles);
        pinduoduoMainAdapter = new PinduoduoMainAdapter(getSupportFragmentManager(), fragmentList, PageTitles);
        viewpager.setAdapter(pinduoduoMainAdapter);
        indicator.setViewPager(viewpager);
    }

    /**
     * An empty type, a type with no case, or a null or empty title array adds nothing. Otherwise
     * each title gets exactly one fragment of the platform-specific class.
     */
    private void setFragment(PTitleBean[] PageTitles) {
        if (StringUtils.isEmpty(activity_type)) {
            return;
        }
        switch (activity_type) {
            case "pinduoduo":
                if (PageTitles != null && PageTitles.length > 0) {
                    for (PTitleBean pTitleBean : PageTitles) {
                        fragmentList.add(PddTodayHotFragment.newInstance(pTitleBean));
                    }
                }
                break;
            case "weipinhui":
                if (PageTitles != null && PageTitles.length > 0) {
                    for (PTitleBean pTitleBean : PageTitles) {
                        fragmentList.add(WphTodayHotFragment.newInstance(pTitleBean));
                    }
                }
                break;
            case "jindon":
                if (PageTitles != null && PageTitles.length > 0) {
                    for (PTitleBean pTitleBean : PageTitles) {
                        fragmentList.add(JdTodayHotFragment.newInstance(pTitleBean));
                    }
                }
                break;

            case "taobao":
                if (PageTitles != null && PageTitles.length > 0) {
                    for (PTitleBean pTitleBean : PageTitles) {
                        fragmentList.add(TaoBaoFragment.newInstance(pTitleBean));
                    }
                }
                break;
        }
    }

    /**
     * Fallback titles exist only for pinduoduo (12 titles, ids 1 to 12) and weipinhui (2 titles,
     * ids 0 and 1). jindon, taobao and unknown types return null, which setFragment treats as no
     * pages.
     */
    public PTitleBean[] getTitles() {
        PTitleBean[] PageTitles = null;
        if (!StringUtils.isEmpty(activity_type)) {
            switch (activity_type) {
                case "pinduoduo":
                    PageTitles = new PTitleBean[]{
                            new PTitleBean(1, "精选"),
                            new PTitleBean(2, "水果"),
                            new PTitleBean(3, "食品"),
                            new PTitleBean(4, "女装"),
                            new PTitleBean(5, "美妆"),
                            new PTitleBean(6, "鞋包"),
                            new PTitleBean(7, "生活个护"),
                            new PTitleBean(8, "男装"),
                            new PTitleBean(9, "内衣"),
                            new PTitleBean(10, "母婴"),
                            new PTitleBean(11, "办公"),
                            new PTitleBean(12, "百货")

                    };
                    break;
                case "weipinhui":
                    PageTitles = new PTitleBean[]{
                            new PTitleBean(0, "超高佣"),
                            new PTitleBean(1, "出单爆款"),
                    };
                    break;
            }
        }
        return PageTitles;
    }


    /**
     * The parameter shadows the Type field. The caller passes the id chosen in initData, and it is
     * sent as "channel" along with clientType 2.
     */
    private void getTitleList(int Type) {

        PddGetGoodsParams params = new PddGetGoodsParams(0);

        params.put("channel", Type);
        params.put("clientType", 2);

        YDRestClient.post(params, UrlConstant.CHANNEL_TITLE, new RuYiBaseResponseHandle<TitleBean>(TitleBean.class) {

            @Override
            public void onSuccess(TitleBean result) {
                LogUtils.i("onSuccess");
                String code = result.getCode();
                LogUtils.i("code: " + code);
                // Only the code "2000" counts as success. Any other code shows the server's
                // message and builds no pages.
                if (!code.equals("2000")) {
                    String msg = result.getMsg();
                    ToastUtils.showToastSafe(msg);
                    return;
                } else {
                    // The data is expected to be a string holding a JSON array of objects with
                    // classifyId and classifyName.
                    String beanStr = (String) result.getData();
                    if (beanStr == null) {
                        ToastUtils.showToastSafe("服务器返回异常");
                        return;
                    }

                    PTitleBean[] mDataList = null;
                    try {
                        JSONArray jsonArray = new JSONArray(beanStr);
                        // The array is sized to the response length. Every slot gets a bean even
                        // when its classifyId is empty, and such a bean keeps whatever its no-arg
                        // constructor sets.
                        mDataList = new PTitleBean[jsonArray.length()];
                        for (int i = 0; i < jsonArray.length(); i++) {
                            mDataList[i] = new PTitleBean();
                            if (!TextUtils.isEmpty(jsonArray.getJSONObject(i).getString("classifyId"))) {
                                mDataList[i].setOptId(Integer.parseInt(jsonArray.getJSONObject(i).getString("classifyId")));
                                mDataList[i].setTitle(jsonArray.getJSONObject(i).getString("classifyName"));
                            }
                        }
                    } catch (JSONException e) {
                        // If parsing fails after the array was allocated, the partly filled array
                        // is still used below because its length is above zero.
                        e.printStackTrace();
                    }

                    // Example: [{"classifyId":"7","classifyName":"x"}] gives one bean with optId 7
                    // and one tab. "[]" gives length 0, so it falls back to getTitles.
                    if (mDataList != null && mDataList.length > 0) {
                        setViewpager(mDataList);
                    } else {
                        PTitleBean[] titles = getTitles();
                        setViewpager(titles);
                    }

                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                ((PinduoduoMainPresenter) p).getContract().hideLoading();
                String message = errorMsg;
                if (message == null) {
                    message = "服务器异常";
                }
                // A "-100" error code is only logged. Any other code shows a toast with the server
                // message, or a default text when that message is null.
                if (!"-100".equals(errorCode)) {
                    ToastUtils.showToastSafe(message);
                } else {
                    UtilsLog.e(errorMsg);
                }
            }
        });
    }


    @Override
    public PinduoduoMainContract.View getContract() {
        // Each call returns a new anonymous view whose three methods do nothing.
        return new PinduoduoMainContract.View() {

            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void showMessage(@NonNull String message) {

            }
        };
    }


    @Override
    public void onReceverMessage(MessageModel messageModel) {
        // Only SHOW_WEIXIN_ALL_CHNNEL messages are handled, by showing the message's object as an
        // image. Other types are ignored.
        if (MessageModel.SHOW_WEIXIN_ALL_CHNNEL == messageModel.getType()) {
            WchatUtils.showImage(this, messageModel.getObject());
        }

    }
}
