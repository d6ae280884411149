/*
 * Shows search results for one keyword across four shop tabs, each a BaseSearchListFragment in a
 * ViewPager that a SimpleViewpagerIndicator drives. The launch intent supplies the starting
 * keyword, the type code of the tab to open and a flag that setNextPage consumes. initData builds
 * the tabs and picks the starting one. A new query from the keyboard's search action or the search
 * button is saved to a ten-entry history in SPController, and refreshUi then makes every tab
 * reload from page one. The history is stored as a JSON array with the newest entry first, the
 * same format SearchModel reads and writes.
 */
package com.umeng.biz_search.mvp;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.umeng.biz_res_com.WchatUtils;
import com.umeng.biz_search.JDShowUtil;
import com.umeng.biz_search.PDDShowUtil;
import com.umeng.biz_search.R;
import com.umeng.biz_search.WPHShowUtil;
import com.umeng.biz_search.adapter.SearchListAdapter;
import com.umeng.biz_search.bean.SearchListTypeBean;
import com.umeng.biz_search.mvp.present.SearchListPresenter;
import com.umeng.biz_search.mvp.serachList.BaseSearchListFragment;
import com.umeng.biz_search.mvp.serachList.JdSearchBaseListFragment;
import com.umeng.biz_search.mvp.serachList.PddSearchBaseListFragment;
import com.umeng.biz_search.mvp.serachList.TaoBaoSearchBaseListFragment;
import com.umeng.biz_search.mvp.serachList.WphSearchBaseListFragment;
import com.prisalin.commonsdk.constant.SpContants;
import com.prisalin.commonsdk.entitiy.MessageModel;
import com.prisalin.commonsdk.mvp.BaseActivityView;
import com.prisalin.commonsdk.utils.AndroidUtil;
import com.prisalin.commonsdk.utils.AppManager;
import com.prisalin.commonsdk.utils.SPController;
import com.prisalin.commonsdk.utils.StringUtils;
import com.prisalin.commonsdk.widget.SimpleViewpagerIndicator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

@Route(path = "/searchlist/searchlist_activity")
public class SearchListActivity extends BaseActivityView<SearchListPresenter, SearchListContract.View> {

    private EditText etSearch;
    private TextView tvSearch;

    /**
     * Trimmed query last submitted; it starts from the "keyword" extra, or is empty when that
     * extra is absent, so it never holds null.
     */
    public String keyWord = "";
    public String activity_type = "pinduoduo";
    private int mCurrentPos = 0;
    /**
     * Type code of the tab to open first; 5, 1, 2 and 3 match the codes in the initData titles,
     * and 5 is used when the intent has no "id" extra.
     */
    private int mType = 5;
    /**
     * Tab fragments in pager order; refreshUi walks this same list, so its order must stay in step
     * with the titles array in initData.
     */
    List<BaseSearchListFragment> fragmentList = new ArrayList<>();
    SimpleViewpagerIndicator indicator;
    ViewPager viewpager;
    SearchListAdapter pinduoduoMainAdapter;

    /**
     * The View contract declares no methods, so an empty implementation is all getContract needs
     * to hand out.
     */
    private SearchListContract.View mViewContract = new SearchListContract.View() {

    };

    @Override
    public SearchListContract.View getContract() {
        return mViewContract;
    }

    @NonNull
    @Override
    public int getLayoutId() {
        setNeedSetStatusBarFlag(false, true);
        return R.layout.search_activity_search_list;
    }

    @Override
    public void initView() {
        etSearch = findViewById(R.id.et_search);
        tvSearch = findViewById(R.id.tv_search);
        indicator = findViewById(R.id.indicator);
        viewpager = findViewById(R.id.viewpager);

        if (getIntent() != null) {
            keyWord = getIntent().getStringExtra("keyword") != null ? getIntent().getStringExtra("keyword") : "";
            mType = getIntent().getIntExtra("id", 5);
            // Launch flag read once here; setNextPage acts on it at most once.
            mNodataGotb = getIntent().getBooleanExtra("taobao", false);
            activity_type = getIntent().getStringExtra("activity_type");
            // A keyword handed in at launch is shown in the box and recorded in history just like
            // one typed on this screen.
            if (!TextUtils.isEmpty(keyWord)) {
                etSearch.setText(keyWord);
                add(keyWord);
            }
        }
    }

    @Override
    protected void initListener() {


        findViewById(R.id.ivleft).setOnClickListener(v -> finish());

        indicator.setExpand(true)
                .setIndicatorWidth(AndroidUtil.dip2px(AppManager.getAppManager().currentActivity(), 15))
                .setIndicatorWrapText(false)
                .setIndicatorColor(Color.parseColor("#FFFFFF"))
                .setIndicatorHeight(3)
                .setShowUnderline(false, Color.parseColor("#2E2A20"), 3)
                .setTabTextSize(14)
                .setTabTextColor(Color.parseColor("#2E2A20"))
                .setTabTypeface(null)
                .setTabTypefaceStyle(Typeface.NORMAL)
                .setTabBackgroundResId(0)
                .setTabPadding(16)
                .setSelectedTabTextSize(16)
                .setSelectedTabTextColor(Color.parseColor("#2E2A20"))
                .setSelectedTabTypeface(null)
                .setSelectedTabTypefaceStyle(Typeface.BOLD)
                .setScrollOffset(120);

        // Keeps one page on each side of the current one alive, so swiping to a neighbouring tab
        // does not rebuild it.
        viewpager.setOffscreenPageLimit(1);

        // Only the keyboard's search action is handled; it returns true even when the text is
        // blank, so that action is consumed without running a search, while other actions fall
        // through to default handling.
        etSearch.setOnEditorActionListener(  (v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!StringUtils.isEmpty(etSearch.getText().toString().trim())) {
                        keyWord = etSearch.getText().toString().trim();
                        add(keyWord);
                        refreshUi();
                    }
                    return true;
                }
                return false;
        });

        // Same path as the keyboard search: blank input is ignored, otherwise the trimmed text is
        // stored, recorded in history and every tab reloads.
        tvSearch.setOnClickListener(v -> {
            if (StringUtils.isEmpty(etSearch.getText().toString().trim())) {
                return;
            }
            keyWord = etSearch.getText().toString().trim();
            add(keyWord);
            refreshUi();
        });

        // Only the selected index is tracked; the scroll callbacks are left empty.
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrentPos = position;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Empties the goods-id maps held by the three show utilities whenever listeners are set
        // up, so entries from an earlier result screen do not carry over.
        PDDShowUtil.getGoodsIdMap().clear();
        WPHShowUtil.getGoodsIdMap().clear();
        JDShowUtil.getGoodsIdMap().clear();
    }

    /**
     * Hides the keyboard, then for each tab resets paging to 1 before searchKeyWord and getDatas,
     * so a new query starts from the first page.
     */
    private void refreshUi() {
        hideInput();
        if (fragmentList != null) {
            for (int i = 0; i < fragmentList.size(); i++) {
                // Each fragment is wrapped separately, so an exception from one tab is printed and
                // the remaining tabs still reload.
                try {
                    fragmentList.get(i).setPageNum(1);
                    fragmentList.get(i).searchKeyWord();
                    fragmentList.get(i).getDatas();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
    }

    @Override
    public void initData() {

        // Clearing first means a second call rebuilds four tabs instead of appending four more.
        fragmentList.clear();

        fragmentList.add(new TaoBaoSearchBaseListFragment());
        fragmentList.add(new PddSearchBaseListFragment());
        fragmentList.add(new JdSearchBaseListFragment());
        fragmentList.add(new WphSearchBaseListFragment());

        // Titles pair with fragmentList by index; the number in each is the type code that the
        // mType check below maps to that index.
        SearchListTypeBean[] titles = new SearchListTypeBean[]{
                new SearchListTypeBean(5, "淘宝"),
                new SearchListTypeBean(1, "拼多多"),
                new SearchListTypeBean(2, "京东"),
                new SearchListTypeBean(3, "唯品会")
        };

        pinduoduoMainAdapter = new SearchListAdapter(getSupportFragmentManager(), fragmentList, titles);
        viewpager.setAdapter(pinduoduoMainAdapter);
        indicator.setViewPager(viewpager);

        // Type 5 opens index 0, 1 opens 1, 2 opens 2 and 3 opens 3; any other code leaves the
        // pager where setAdapter put it.
        if (mType == 5) {
            viewpager.setCurrentItem(0);
        } else if (mType == 1) {
            viewpager.setCurrentItem(1);
        } else if (mType == 2) {
            viewpager.setCurrentItem(2);
        } else if (mType == 3) {
            viewpager.setCurrentItem(3);
        }
    }

    /**
     * Set from the "taobao" extra in initView and cleared by the first setNextPage call.
     */
    private boolean mNodataGotb = false;

    /**
     * Switches to the first tab only when flag is true and the launch flag is still set, then
     * clears the flag; a first call with true jumps to index 0, and any later call does nothing.
     */
    public void setNextPage(boolean flag) {
        if (flag && mNodataGotb) {
            viewpager.setCurrentItem(0);
        }
        mNodataGotb = false;
    }

    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        // peekDecorView returns null when no window decor exists yet, and then there is no window
        // token to hide the keyboard from.
        View v = this.getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Only SHOW_WEIXIN_SEARCH messages are handled, by passing their object to
     * WchatUtils.showImage with this activity; other types are ignored.
     */
    @Override
    public void onReceverMessage(MessageModel messageModel) {
        if (MessageModel.SHOW_WEIXIN_SEARCH == messageModel.getType()) {
            WchatUtils.showImage(this, messageModel.getObject());
        }
    }


    /**
     * Working copy of the history, reloaded from storage on every add.
     */
    private List<String> mHisKeyData = new ArrayList<>();

    /**
     * Stored JSON is newest first; reading it from the end leaves this list oldest first. A
     * missing value or text that is not a JSON array makes parsing throw, and the list stays
     * empty.
     */
    private void getHisData() {
        String saveHisKeyData = SPController.getInstance().getValue(SpContants.id.SEARCH_HISTORY_JSON, "");
        mHisKeyData.clear();
        try {
            JSONArray jsonArray = new JSONArray(saveHisKeyData);
            for (int i = jsonArray.length() - 1; i >= 0; i--) {
                mHisKeyData.add((String) jsonArray.get(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves searchStr to the front of the stored history and caps it at ten. Example: stored
     * ["c","b","a"] reads as [a,b,c]; adding "b" removes it, appends it to give [a,c,b], and
     * reversing stores ["b","c","a"].
     */
    public void add(String searchStr) {
        getHisData();
        if (mHisKeyData.contains(searchStr)) {
            mHisKeyData.remove(searchStr);
        }
        // With ten entries already, appending makes eleven; after reversal the oldest sits at
        // index 10 and is dropped.
        if (mHisKeyData.size() >= 10) {
            mHisKeyData.add(searchStr);
            Collections.reverse(mHisKeyData);
            mHisKeyData.remove(10);
        } else {
            mHisKeyData.add(searchStr);
            Collections.reverse(mHisKeyData);
        }
        // Saved as a JSON array, the format getHisData parses.
        SPController.getInstance().setValue(SpContants.id.SEARCH_HISTORY_JSON, new Gson().toJson(mHisKeyData));
    }


}
