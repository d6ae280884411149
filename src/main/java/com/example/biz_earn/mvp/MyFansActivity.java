/*
 * Shows the current user's fans as a paged list with pull-to-refresh and load-more, a fans count,
 * and an optional button that opens a promoter dialog. initView builds a RecyclerView with a
 * vlayout DelegateAdapter holding one FansAdapter. initData and the refresh listeners ask the
 * presenter for a page, and the presenter answers through mViewContract. Every request and every
 * updateUi call read the shared pageNum, so page 1 replaces the list and higher pages append to
 * it. An empty result is handled by whether a login token is stored, which separates an empty list
 * from an expired login.
 */
package com.example.biz_earn.mvp;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.example.biz_earn.R;
import com.example.biz_earn.adapter.FansAdapter;
import com.example.biz_earn.bean.FansBean;
import com.example.biz_earn.bean.PromoterBean;
import com.example.biz_earn.dialog.PromoterDialog;
import com.example.biz_earn.mvp.presenter.MyFansPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.prisalin.commonsdk.constant.SpContants;
import com.prisalin.commonsdk.mvp.BaseActivityView;
import com.prisalin.commonsdk.utils.SPController;
import com.prisalin.commonsdk.utils.SmartRefreshLayoutUtils;
import com.prisalin.commonsdk.utils.ToastUtils;

@Route(path = "/earn/myfans_activity")
public class MyFansActivity extends BaseActivityView<MyFansPresenter, MyFansContract.View> {

    RefreshLayout refreshLayout;
    DelegateAdapter delegateAdapter;
    RecyclerView recyclerView;
    private FansAdapter mFansAdapter;
    private ConstraintLayout mConNoDataView;
    private TextView mShowGuess,mTvFansNumber;
    int pageNum = 1;//第几页 页码从1开始
    /**
     * Promoter data from the last non-null updatePromoterUi call, passed to PromoterDialog when
     * mShowGuess is clicked.
     */
    private PromoterBean.DataBean mDataBean;


    /**
     * Callbacks the presenter reaches through getContract; they touch views assigned in initView,
     * which therefore has to run before any result is delivered.
     */
    MyFansContract.View mViewContract = new MyFansContract.View() {
        @Override
        public void updateUi(FansBean.DataBean data) {
            if (data!=null&&data.getFansList()!=null&&data.getFansList().getRecords().size()>0){
                mConNoDataView.setVisibility(View.GONE);
                // pageNum is 1 for the first load and after a pull-to-refresh, so old rows are
                // dropped; e.g. after pages 1 to 3 are shown, a refresh sets pageNum to 1 and this
                // page replaces all earlier rows.
                if (pageNum == 1) {
                    mFansAdapter.get_recordList().clear();
                }
                mFansAdapter.addList(data.getFansList().getRecords());
                mFansAdapter.notifyDataSetChanged();
                completeLoadHotGoods();
                mTvFansNumber.setText(""+data.getFansCount());

            } else {
                // An empty load-more page clears the list only when no login token is stored; with
                // a token the rows already shown stay and only the indicators stop.
                if (pageNum>1){
                    if (TextUtils.isEmpty(SPController.getInstance().getValue(SpContants.id.USER_LOGIN_TOKEN, ""))){
                        mTvFansNumber.setText("0");
                        if (mFansAdapter != null && mFansAdapter.get_recordList() != null){
                            mFansAdapter.get_recordList().clear();
                            mFansAdapter.notifyDataSetChanged();
                        }
                        ToastUtils.showToastSafe("登入已过期，请重新登入。");
                    }
                }else {
                    // Empty first page: the count shows 0, a stored token means the user has no
                    // fans so the no-data view appears, and a missing token clears the rows and
                    // reports the expired login instead.
                    mTvFansNumber.setText("0");
                   if (!TextUtils.isEmpty(SPController.getInstance().getValue(SpContants.id.USER_LOGIN_TOKEN, ""))){
                       if (mConNoDataView.getVisibility() != View.VISIBLE){
                           mConNoDataView.setVisibility(View.VISIBLE);
                       }
                   } else {
                       if (mFansAdapter != null && mFansAdapter.get_recordList() != null){
                           mFansAdapter.get_recordList().clear();
                           mFansAdapter.notifyDataSetChanged();
                       }
                       ToastUtils.showToastSafe("登入已过期，请重新登入。");
                   }
                }
                // Runs for every empty branch, so the refresh and load-more indicators stop even
                // when nothing on screen changed.
                completeLoadHotGoods();
            }

        }

        @Override
        public void updatePromoterUi(PromoterBean.DataBean data) {
            // mShowGuess is made visible only together with storing mDataBean, which its click
            // handler hands to PromoterDialog.
            if (data!=null){
                mShowGuess.setVisibility(View.VISIBLE);
                mDataBean = data;
            }
        }

    };

    @Override
    public MyFansContract.View getContract() {
        return mViewContract;
    }

    @NonNull
    @Override
    public int getLayoutId() {
        setNeedSetStatusBarFlag(false,true);
        return R.layout.earn_myfans_activity;
    }

    @Override
    public void initView() {
        findViewById(R.id.img_sell_title_close).setOnClickListener(view -> finish());
        TextView tv_title = findViewById(R.id.tv_bar_title);
        tv_title.setText("我的粉丝");

        //初始化控件
        refreshLayout = findViewById(R.id.refreshLayout);
        SmartRefreshLayoutUtils.loadHeadColor(R.color.transparent, R.color.color_484848, this, refreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);

        recyclerView.setLayoutManager(layoutManager);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Keeps up to 10 scrapped views of view type 0 in the pool set on this RecyclerView.
        viewPool.setMaxRecycledViews(0, 10);
        // true tells vlayout that its sub-adapters share item view types.
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);

        mFansAdapter = new FansAdapter(this,new SingleLayoutHelper());
        delegateAdapter.addAdapter(mFansAdapter);

        mConNoDataView = findViewById(R.id.cons_no_data);
        mTvFansNumber = findViewById(R.id.tv_fans_number);

        mShowGuess = findViewById(R.id.tv_show_myguess);

        mShowGuess.setOnClickListener(v -> {
            PromoterDialog dialog = new PromoterDialog(activity, mDataBean);
            dialog.show();
        });


    }

    @Override
    public void initData() {
        // Reset so the first response counts as page 1 and clears any rows before adding.
        pageNum = 1;
        getPreseter().getContract().requestFansData(pageNum);
    }

    /**
     * 刷新视图加载
     */
    private void completeLoadHotGoods() {
        // Both indicators are finished after 300 ms, since updateUi does not know whether a
        // refresh or a load-more started the request.
        refreshLayout.finishRefresh(300);
        refreshLayout.finishLoadMore(300);
    }

    @Override
    protected void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            pageNum = 1;
            getPreseter().getContract().requestFansData(pageNum);

        });
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // Raised before the request, so updateUi sees a page above 1 and appends the rows.
            pageNum++;
            getPreseter().getContract().requestFansData(pageNum);
        });
    }

}
