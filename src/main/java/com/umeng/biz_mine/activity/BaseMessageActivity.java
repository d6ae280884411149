/*
 * Shows one category of user messages as a paged, pull-to-refresh list and marks a message read
 * when it is tapped. initViews reads the message type from the intent. That type picks the title
 * and is sent as the filter in requestUserMessageCenterInfo, which onResume, pull-to-refresh and
 * load-more call after setting mPageNum to the page wanted. Results go into ActivityMessageAdapter
 * inside a vlayout DelegateAdapter, which shows either that list adapter or the empty-state
 * adapter. Tapping an item may route to its forward target, then readUserMessage reports the tap
 * to the server and sets the item's read status on success.
 */
package com.umeng.biz_mine.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.biz_mine.R;
import com.umeng.biz_mine.adapter.ActivityMessageAdapter;
import com.umeng.biz_mine.adapter.UserMessageCenterDataEmptyAdapter;
import com.umeng.biz_res_com.WchatUtils;
import com.umeng.biz_res_com.YdRouterUtils;
import com.umeng.biz_res_com.bean.HomeAdsBean;
import com.umeng.biz_res_com.bean.MessageListBean;
import com.umeng.biz_res_com.bean.ReadMessageBean;
import com.prisalin.commonsdk.base.BaseActivity;
import com.prisalin.commonsdk.utils.SmartRefreshLayoutUtils;
import com.prisalin.commonsdk.utils.ToastUtils;
import com.prisalin.network.LaShouGouApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.goldze.mvvmhabit.http.ErrorParser;

import org.jetbrains.annotations.NotNull;

@Route(path = "/mine/mine_msg_center_other_activity")
public class BaseMessageActivity extends BaseActivity {

    private ActivityMessageAdapter mAdapter;
    private List<MessageListBean.DataBean.RecordsBean> mBeanList;
    private UserMessageCenterDataEmptyAdapter mDataEmptyAdapter;
    /**
     * Page requested next; starts at 1 and is reset to 1 by onResume and refresh. Load-more raises
     * it, and it is lowered again when a later page comes back empty or fails.
     */
    private int mPageNum = 1;
    private int pageSize = 20;
    /**
     * Message category from the intent extra; stays 0 unless the intent gives another value, and
     * only 1 and 2 change the title.
     */
    int mMessageType = 0;
    RecyclerView recyclerView;
    RefreshLayout refreshLayout;
    /**
     * Holds either the list adapter or the empty-state adapter; requestUserMessageCenterInfo swaps
     * between them.
     */
    private DelegateAdapter delegateAdapter;


    @Override
    public int getLayoutId() {
        setNeedSetStatusBarFlag(false, true);//非全屏显示，白色状态栏
        return R.layout.mine_activity_msg_center;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        findViewById(R.id.img_sell_title_close).setOnClickListener(v -> finish());
        // Must run before the empty adapter is built below, because that adapter takes
        // mMessageType, which initViews reads from the intent.
        initViews();
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        SmartRefreshLayoutUtils.loadHeadColor(R.color.transparent, R.color.color_484848, this, refreshLayout);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
        //列表布局
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        mBeanList = new ArrayList<>();//内部items：list数据
        mAdapter = new ActivityMessageAdapter(mBeanList, this, layoutHelper);
        delegateAdapter.addAdapter(mAdapter);
        // Built here but only attached when the first page comes back with no records.
        mDataEmptyAdapter = new UserMessageCenterDataEmptyAdapter(this, new SingleLayoutHelper(), mMessageType);

        refreshLayout.setOnRefreshListener(refreshlayout -> {
            requestUserMessageCenterInfo();
        });
        mAdapter.setListener(new ActivityMessageAdapter.UserCenterListListener() {
            @Override
            public void itemClick(MessageListBean.DataBean.RecordsBean bean, int position) {
                // Items without message data are neither routed nor marked read.
                if (bean.getMessageData() == null) {
                    return;
                }
                HomeAdsBean.DataBean.ConfigListBean homeConfigBean = getConfigListBean(bean);
                // Only types 1 and 2 with a non-empty forward URL open a target, but every item
                // with message data is still reported as read with cleanType 2.
                if (bean.getMessageType() == 1 || bean.getMessageType() == 2) {
                    if (!TextUtils.isEmpty(homeConfigBean.getForwardUrl())) {
                        YdRouterUtils.doAction(homeConfigBean, BaseMessageActivity.this);
                    }
                }
                readUserMessage(2, bean.getMessageId(), bean.getMessageType(), position);

            }
        });
    }

    /**
     * Copies the forward URL, channel id, title, page type and login flag of the message data into
     * a new config bean, so YdRouterUtils can route it like a home ad. Callers must check that
     * getMessageData() is non-null first.
     */
    @NotNull
    private HomeAdsBean.DataBean.ConfigListBean getConfigListBean(MessageListBean.DataBean.RecordsBean bean) {
        HomeAdsBean.DataBean.ConfigListBean homeConfigBean = new HomeAdsBean.DataBean.ConfigListBean();
        homeConfigBean.setForwardUrl(bean.getMessageData().getForwardUrl());
        homeConfigBean.setChannelId(bean.getMessageData().getChannelId());
        homeConfigBean.setForwardTitle(bean.getMessageData().getForwardTitle());
        homeConfigBean.setPageType(bean.getMessageData().getPageType());
        homeConfigBean.setNeedLogin(bean.getMessageData().isNeedLogin());
        return homeConfigBean;
    }

    @Override
    public void initData() {
    }


    /**
     * 阅读消息
     */
    @SuppressLint("CheckResult")
    private void readUserMessage(final int cleanType, String messageId, final int messageType, final int postion) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("cleanType", cleanType);
        // With cleanType 0 only cleanType is sent. Any other value also sends the message id
        // (empty string when missing) and the type, so a tap sends cleanType 2, the id and the
        // type.
        if (cleanType != 0) {
            hashMap.put("messageId", TextUtils.isEmpty(messageId) ? "" : messageId);
            hashMap.put("messageType", messageType);
        }
        Observable<ReadMessageBean> baseStringResponseObservable =
                LaShouGouApi.getUserMessageService().readMessage(hashMap)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());

        baseStringResponseObservable.subscribe(
                (Consumer<ReadMessageBean>) bean -> {
                    try {
                        // Called first so the refresh header and footer stop even when the
                        // response is not a success.
                        completeRequest();
                        if (bean != null && !TextUtils.isEmpty(bean.getCode())) {
                            // On the success code the record at the tapped position is marked read
                            // (status 1) and the whole list is redrawn. Any exception here, such
                            // as a position no longer in the list after a reload, is only printed.
                            if (successCode.equals(bean.getCode())) {
                                ((MessageListBean.DataBean.RecordsBean) mAdapter.getRecords().get(postion)).setReadStatus(1);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                },
                (Consumer<Throwable>) throwable -> {
                    String errormsg = ErrorParser.parse(throwable);
                    ToastUtils.showToastSafe(errormsg);
                    // The parsed error is shown as a toast and the refresh widgets are stopped; no
                    // read status changes.
                    completeRequest();
                }
        );
    }


    private void initViews() {
        if (getIntent() != null) {
            // Type 0 or a missing extra keeps the default title; 1 and 2 pick the other two
            // titles.
            mMessageType = getIntent().getIntExtra(MsgCenterActivity.MESSAGE_KEY, 0);//系统消息
            String title = "系统消息";
            if (mMessageType == 1) {
                title = "活动集结号";
            } else if (mMessageType == 2) {
                title = "每日好物推荐";
            }
            ((TextView) findViewById(R.id.tv_bar_title)).setText(title);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from the first page on every return to the screen.
        mPageNum = 1;
        requestUserMessageCenterInfo();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Refresh restarts at page 1. Load-more asks for the next page and relies on the response
        // handler to step back if that page is empty or fails.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            mPageNum = 1;
            requestUserMessageCenterInfo();
        });
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            mPageNum++;
            requestUserMessageCenterInfo();
        });

    }

    /**
     * 获取消息中心列表内容
     */
    @SuppressLint("CheckResult")
    public void requestUserMessageCenterInfo() {
        // The query sends the category, the page number, a fixed page size of 20 and the shared
        // user id.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("messageType", mMessageType);
        hashMap.put("pageNum", mPageNum);
        hashMap.put("pageSize", pageSize);
        hashMap.put("userId", WchatUtils.getShareUserId());

        Observable<MessageListBean> baseStringResponseObservable =
                LaShouGouApi.getUserMessageService().getMessageListByType(hashMap)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());

        baseStringResponseObservable.subscribe(
                (Consumer<MessageListBean>) bean -> {
                    try {
                        completeRequest();
                        // A response counts as data only with the success code and a non-empty
                        // records list. Anything else falls to the empty-state branch or the
                        // page-rollback branch.
                        if (bean != null && !TextUtils.isEmpty(bean.getCode())
                                && successCode.equals(bean.getCode()) && bean.getData() != null
                                && bean.getData().getRecords() != null && bean.getData().getRecords().size() > 0) {
                            //服务器获取有数据
                            mBeanList = bean.getData().getRecords();

                            // Page 1 replaces the list: old records are cleared, then both
                            // adapters are removed and the list adapter re-added, so an
                            // empty-state view from an earlier load is dropped.
                            if (mPageNum == 1) {
                                //加载第一页重置数据
                                if (mAdapter.getRecords() != null) {
                                    mAdapter.getRecords().clear();
                                }
                                delegateAdapter.removeAdapter(mAdapter);
                                delegateAdapter.removeAdapter(mDataEmptyAdapter);
                                delegateAdapter.addAdapter(mAdapter);
                            }
                            //传入到Adapter，刷新Ui
                            mAdapter.addRecords(mBeanList);
                            // Records were appended above, so page 2 and later extend what page 1
                            // showed.
                            mAdapter.notifyDataSetChanged();
                        } else if (mPageNum <= 1) {
                            //没有数据
                            delegateAdapter.removeAdapter(mAdapter);
                            // No records on page 1 shows the empty-state adapter in place of the
                            // list.
                            delegateAdapter.removeAdapter(mDataEmptyAdapter);
                            delegateAdapter.addAdapter(mDataEmptyAdapter);
                        } else {
                            // No records on a later page undoes the increment. For example,
                            // load-more from page 2 asks for page 3, gets nothing and sets
                            // mPageNum back to 2, so the next load-more asks for 3 again.
                            mPageNum--;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                },
                throwable -> {
                    String errormsg = ErrorParser.parse(throwable);
                    ToastUtils.showToastSafe(errormsg);
                    completeRequest();
                    // A failed later page also steps back; page 1 stays at 1.
                    if (mPageNum > 1) {
                        mPageNum--;
                    }
                }
        );
    }

    private void completeRequest() {
        // Both are finished with a 300 ms delay because this one handler serves refresh and
        // load-more alike.
        refreshLayout.finishRefresh(300);
        refreshLayout.finishLoadMore(300);
    }

}
