/*
 * Shows the search entry screen: a text box, a flow of history tags and a flow of hot keywords,
 * with a title bar that pins to the top once scrolled. Each onResume asks the presenter to load
 * hot keywords and history, and the results come back through mViewContract, which fills the two
 * flow layouts. Submitting text, tapping a tag or pressing the keyboard's search key leads to
 * startActivity(String), which routes to the search list screen with the keyword. History is
 * written through the presenter's add and cleared through clearData.
 */
package com.umeng.biz_search.mvp;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.umeng.biz_search.R;
import com.umeng.biz_search.mvp.present.SearchPresenter;
import com.prisalin.commonsdk.mvp.BaseActivityView;
import com.prisalin.commonsdk.utils.AndroidUtil;
import com.prisalin.commonsdk.utils.DialogUtils;
import com.prisalin.commonsdk.utils.StringUtils;
import com.prisalin.commonsdk.widget.YDObservableScrollView;
import com.prisalin.commonsdk.widget.YuDaFlowLayout;
import com.prisalin.commonservice.route.RouterUtils;

import java.util.List;

@Route(path = "/searchlist/search_activity")
public class SearchActivity extends BaseActivityView<SearchPresenter, SearchContract.View> implements
        YDObservableScrollView.OnObservableScrollViewScrollChanged {
    private YuDaFlowLayout mHisFl;
    private YuDaFlowLayout mHotFl;
    private ConstraintLayout mConsHis;
    private ConstraintLayout mConsHot;
    private YDObservableScrollView mYdObservableScrollView;
    private LinearLayout mLlTopView;
    private ConstraintLayout mTvTopView;
    private LinearLayout mLlFixedView;
    private EditText etSearch;
    private TextView tvSearch;
    private LinearLayout mIvDelete;
    private LinearLayout mIvLeft;

    @NonNull
    @Override
    public int getLayoutId() {
        setNeedSetStatusBarFlag(false, true);
        return R.layout.search_activity_search;
    }

    @Override
    public void initView() {
        mHisFl = findViewById(R.id.hisFl);
        mHotFl = findViewById(R.id.hotFl);
        mConsHis = findViewById(R.id.cons_his);
        mConsHot = findViewById(R.id.cons_hot);
        mYdObservableScrollView = findViewById(R.id.scrollView);
        mLlTopView = findViewById(R.id.ll_topView);
        mTvTopView = findViewById(R.id.cl_home_tile);
        mLlFixedView = findViewById(R.id.ll_fixedView);
        etSearch = findViewById(R.id.et_search);
        tvSearch = findViewById(R.id.tv_search);
        mIvDelete = findViewById(R.id.iv_delect);
        mIvLeft = findViewById(R.id.ivleft);

        // When the caller passes focus=true, the keyboard is opened by a call posted 500ms later
        // on the text box rather than immediately.
        boolean isFoc = getIntent().getBooleanExtra("focus", false);
        if (isFoc) {
            etSearch.postDelayed(() -> showSoftInputFromWindow(etSearch), 500);
        }
    }

    @Override
    protected void initListener() {
        mYdObservableScrollView.setOnObservableScrollViewScrollChanged(this);

        mIvLeft.setOnClickListener(v -> finish());

        // Text is trimmed first, so input of only spaces is ignored; a non-empty term is saved to
        // history before navigating.
        tvSearch.setOnClickListener(v -> {
            String searchStr = etSearch.getText().toString().trim();
            if (!TextUtils.isEmpty(searchStr)) {
                getPreseter().getContract().add(searchStr);
                startActivity(etSearch.getText().toString().trim());
            }

        });

        mIvDelete.setOnClickListener(v -> {
            showConfirmDialog();
        });
        // History tags navigate without calling add, unlike the hot-keyword tags below, so tapping
        // a history entry does not write it again.
        mHisFl.setTagOnClickListener((index, str, isChecked) -> {
            startActivity(str);
        });
        // Hot keywords are recorded in history first; an exception from add skips navigation, and
        // any exception here is only printed.
        mHotFl.setTagOnClickListener((index, str, isChecked) -> {
            try {
                getPreseter().getContract().add(str);
                startActivity(str);
            } catch (Exception e) {
                e.printStackTrace();
            }

        });

        // Returning true consumes the search action even when the text is empty, so the editor
        // does no default handling for it; other actions return false.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!StringUtils.isEmpty(etSearch.getText().toString().trim())) {
                    getPreseter().getContract().add(etSearch.getText().toString().trim());
                    startActivity(etSearch.getText().toString().trim());
                }

                return true;
            }
            return false;
        });
    }


    /**
     * 跳转拼多多搜索列表页
     */
    private void startActivity(String keyword) {
        // An overload of Activity.startActivity that takes a keyword, not an Intent; a null or
        // empty keyword is sent as "", and activity_type is always "pinduoduo".
        Bundle bundle = new Bundle();
        bundle.putString("keyword", TextUtils.isEmpty(keyword) ? "" : keyword);
        bundle.putString("activity_type", "pinduoduo");
        RouterUtils.startActivity("/searchlist/searchlist_activity", bundle);
    }

    /**
     * 清除历史记录dialog
     */
    private void showConfirmDialog() {
        // Only the confirm button clears history; the cancel handler is empty.
        DialogUtils.createDialog(activity, "清空历史记录", "确定删除全部历史记录吗?"
                , "确定", "取消", view -> {
                    getPreseter().getContract().clearData();
                }, view -> {
                }).show();
    }

    @Override
    public void onBackPressedSupport() {
        finish();
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the list screen, so hot keywords and
        // history reload after each search.
        getPreseter().getContract().requestHotKeyWordAndHis();
    }

    @Override
    public void onObservableScrollViewScrollChanged(int l, int t, int oldl, int oldt) {
        // At 90dp of vertical scroll the title view moves from the in-scroll container into the
        // fixed one, and back when scrolled above that point. The parent checks keep each move to
        // once per crossing, since adding a view that already has a parent throws
        // IllegalStateException.
        if (t >= AndroidUtil.dip2px(this, 90)) {
            if (mTvTopView.getParent() != mLlFixedView) {
                mLlTopView.removeView(mTvTopView);
                mLlFixedView.addView(mTvTopView);
                mLlFixedView.setVisibility(View.VISIBLE);
            }
        } else {
            if (mTvTopView.getParent() != mLlTopView) {
                mLlFixedView.removeView(mTvTopView);
                mLlTopView.addView(mTvTopView);
                mLlFixedView.setVisibility(View.GONE);
            }
        }
    }


    /**
     * The View side handed to the presenter through getContract; the loading and message callbacks
     * are left empty.
     */
    SearchContract.View mViewContract = new SearchContract.View() {

        @Override
        public void showLoading() {

        }

        @Override
        public void hideLoading() {

        }

        @Override
        public void showMessage(String message) {

        }

        @Override
        public void requestHotKeyWordSuccess(List<String> mHotKeyData) {
            mHotFl.addTags(SearchActivity.this, mHotKeyData);
        }

        @Override
        public void requestHotKeyWordFailed() {

        }

        @Override
        public void getHisDataResopnse(List<String> datas) {
            // A null or empty history list hides the whole history section instead of showing an
            // empty flow.
            if (datas != null && datas.size() > 0) {
                mConsHis.setVisibility(View.VISIBLE);
                mHisFl.addTags(SearchActivity.this, datas);
            } else {
                mConsHis.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public SearchContract.View getContract() {
        return mViewContract;
    }

    /**
     * 强制显示键盘
     *
     * @param edit edittext
     */
    public void showSoftInputFromWindow(EditText edit) {
        edit.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT);
    }
}
