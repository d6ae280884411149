/*
 * Shows one category of user messages in a paged, pull-to-refresh list, with messages grouped
 * under headers built from their creation time. The category comes from the launching intent and
 * picks both the title and the messageType sent to the server. onResume and pull-to-refresh reload
 * page 1, and load-more asks for the next page; each response goes through adapteGroupData, which
 * rebuilds or extends mBeanList before it is handed to SystemMessageAdapter. An empty adapter
 * takes the list's place when page 1 returns nothing, and a read request is sent once when the
 * screen opens.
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
import com.umeng.biz_mine.adapter.SystemMessageAdapter;
import com.umeng.biz_mine.adapter.UserMessageCenterDataEmptyAdapter;
import com.umeng.biz_res_com.WchatUtils;
import com.umeng.biz_res_com.YdRouterUtils;
import com.umeng.biz_res_com.bean.HomeAdsBean;
import com.umeng.biz_res_com.bean.MessageListBean;
import com.umeng.biz_res_com.bean.ReadMessageBean;
import com.umeng.biz_res_com.bean.SystemBean;
import com.prisalin.commonsdk.base.BaseActivity;
import com.prisalin.commonsdk.utils.SmartRefreshLayoutUtils;
import com.prisalin.commonsdk.utils.ToastUtils;
import com.prisalin.network.LaShouGouApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.http.ErrorParser;

import org.jetbrains.annotations.NotNull;

/**
 * <p>Title:系统消息的Activity </p>
 */

@Route(path = "/mine/mine_msg_center_system_activity")
public class SystemMessageActivity extends BaseActivity {

    /**
     * One-based page counter shared by refresh, load-more and the response handlers; it is moved
     * back by one when a later page fails or comes back empty, so the next load-more asks for the
     * same page again.
     */
    private int mPageNum = 1;
    private int pageSize = 20;
    RefreshLayout refreshLayout;
    RecyclerView recyclerView;
    private DelegateAdapter delegateAdapter;
    private SystemMessageAdapter mAdapter;
    /**
     * Date groups shown by mAdapter; page 1 replaces this list with a new object, so the adapter
     * must be given the new reference after each response.
     */
    private List<SystemBean> mBeanList;
    private UserMessageCenterDataEmptyAdapter mDataEmptyAdapter;
    /**
     * Category read from the intent in initViews: 1 and 2 pick their own titles, and any other
     * value keeps the default system title.
     */
    int mMessageType = 0;

    @Override
    public int getLayoutId() {
        setNeedSetStatusBarFlag(false, true);

        return R.layout.mine_activity_msg_center;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        findViewById(R.id.img_sell_title_close).setOnClickListener(v -> finish());
        // Must run before the empty adapter is built further down, because that constructor takes
        // mMessageType and would otherwise get 0 instead of the intent value.
        initViews();
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerView);


        SmartRefreshLayoutUtils.loadHeadColor(R.color.transparent, R.color.color_484848, this, refreshLayout);

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Child adapters are added and removed at runtime to switch between the message list and
        // the empty view.
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        mBeanList = new ArrayList<>();
        mAdapter = new SystemMessageAdapter(mBeanList, this, layoutHelper);
        delegateAdapter.addAdapter(mAdapter);
        // Created here but only added to delegateAdapter when page 1 has no records.
        mDataEmptyAdapter = new UserMessageCenterDataEmptyAdapter(this, new SingleLayoutHelper(),mMessageType);
        refreshLayout.setOnRefreshListener(refreshlayout -> requestUserMessageCenterInfo());
        //消息中心一进来先调用已读
        readUserMessage(1,"",0);
        // Only type-0 messages that carry a forward URL are routed; items with no messageData are
        // ignored before any mapping, because getConfigListBean reads it without a null check.
        mAdapter.setListener(new SystemMessageAdapter.UserCenterListListener() {
            @Override
            public void itemClick(MessageListBean.DataBean.RecordsBean bean) {
                if(bean.getMessageData() == null){
                    return;
                }
                HomeAdsBean.DataBean.ConfigListBean homeConfigBean = getConfigListBean(bean);
                if(bean.getMessageType() == 0 && !TextUtils.isEmpty(homeConfigBean.getForwardUrl())){
                    YdRouterUtils.doAction(homeConfigBean,SystemMessageActivity.this);
                }
            }
        });
    }

    /**
     * desc   :调用已读接口
     */
    @SuppressLint("CheckResult")
    private void readUserMessage(int cleanType, String messageId, int messageType) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("cleanType", cleanType);
        // With cleanType 0 only cleanType is sent; otherwise messageId (empty string when null or
        // empty) and messageType are added. The call when the screen opens uses cleanType 1, an
        // empty id and type 0.
        if(cleanType != 0){
            hashMap.put("messageId", TextUtils.isEmpty(messageId)?"":messageId);
            hashMap.put("messageType", messageType);
        }
        Observable<ReadMessageBean> baseStringResponseObservable = LaShouGouApi.getUserMessageService().readMessage(hashMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        baseStringResponseObservable.subscribe(bean -> {
            try {
                // Stops the refresh indicators before the result is checked, so they end even when
                // the body is null or has no code.
                completeRequest();
                if (bean == null || TextUtils.isEmpty(bean.getCode())) {
                    return;
                }
                String code = bean.getCode();
                if (successCode.equals(code)) {
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }, throwable -> {
            String errormsg = ErrorParser.parse(throwable);
            ToastUtils.showToastSafe(errormsg);
            completeRequest();
        });
    }

    private void initViews() {
        if(getIntent() != null){
            mMessageType = getIntent().getIntExtra(MsgCenterActivity.MESSAGE_KEY,0);
            String title = "系统消息";
            if(mMessageType == 1){
                title = "活动集结号";
            }else if(mMessageType == 2){
                title = "每日好物推荐";
            }
            ((TextView) findViewById(R.id.tv_bar_title)).setText(title);
        }
    }

    @Override
    public void initData() {

    }

    @NotNull
    private HomeAdsBean.DataBean.ConfigListBean getConfigListBean(MessageListBean.DataBean.RecordsBean bean) {
        // Copies the message's routing fields into the ad-config shape that YdRouterUtils.doAction
        // accepts; for pageType 5 the forward title is blanked instead of copied.
        HomeAdsBean.DataBean.ConfigListBean homeConfigBean = new HomeAdsBean.DataBean.ConfigListBean();
        homeConfigBean.setForwardUrl(bean.getMessageData().getForwardUrl());
        homeConfigBean.setChannelId(bean.getMessageData().getChannelId());
        if(bean.getMessageData().getPageType() == 5){
            homeConfigBean.setForwardTitle("");
        }else{
            homeConfigBean.setForwardTitle(bean.getMessageData().getForwardTitle());
        }
        homeConfigBean.setPageType(bean.getMessageData().getPageType());
        homeConfigBean.setNeedLogin(bean.getMessageData().isNeedLogin());
        return homeConfigBean;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the list from page 1 each time the screen returns to the foreground.
        mPageNum = 1;
        requestUserMessageCenterInfo();
    }

    @Override
    protected void initListener() {
        super.initListener();

        // Replaces the refresh listener set in initView with one that also resets the page to 1,
        // which onResume does as well before it reloads.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            //刷新
            mPageNum = 1;
            requestUserMessageCenterInfo();
        });
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            //加载更多
            mPageNum++;
            requestUserMessageCenterInfo();
        });
    }

    /**
     * desc   :按消息类型分页请求消息列表
     */
    @SuppressLint("CheckResult")
    public void requestUserMessageCenterInfo() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("messageType", mMessageType);
        hashMap.put("pageNum", mPageNum);
        hashMap.put("pageSize", pageSize);
        hashMap.put("userId", WchatUtils.getShareUserId());

        Observable<MessageListBean> baseStringResponseObservable = LaShouGouApi.getUserMessageService().getMessageListByType(hashMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        baseStringResponseObservable.subscribe(bean -> {
            try {
                completeRequest();
                // Records are added only when the code is the success code and the records list is
                // non-empty. Otherwise, page 1 swaps in the empty adapter, and later pages roll
                // back the counter because nothing new arrived.
                if (bean != null && !TextUtils.isEmpty(bean.getCode()) && successCode.equals(bean.getCode()) && bean.getData() != null && bean.getData().getRecords() != null && bean.getData().getRecords().size() > 0) {
                    adapteGroupData(bean);
                    // Needed because adapteGroupData may have replaced mBeanList with a new list
                    // that the adapter does not yet hold.
                    mAdapter.setRecords(mBeanList);
                    mAdapter.notifyDataSetChanged();
                    mAdapter.notifyDataSetChanged();
                } else if (mPageNum <= 1) {
                    // Removing both adapters before adding the empty one keeps it from appearing
                    // twice after repeated empty refreshes.
                    delegateAdapter.removeAdapter(mAdapter);
                    delegateAdapter.removeAdapter(mDataEmptyAdapter);
                    delegateAdapter.addAdapter(mDataEmptyAdapter);
                } else {
                    mPageNum--;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }, throwable -> {
            String errormsg = ErrorParser.parse(throwable);
            ToastUtils.showToastSafe(errormsg);
            completeRequest();
            // Page 1 is never moved back, so the counter stays at least 1 after a failed first
            // load.
            if(mPageNum > 1){
                mPageNum -- ;
            }
        });
    }

    private void adapteGroupData(MessageListBean bean) {
        List<MessageListBean.DataBean.RecordsBean> records = bean.getData().getRecords();
        // Page 1 clears the old records, swaps the empty view back out for the list and rebuilds
        // every group from scratch.
        if (mPageNum == 1) {
            if (mAdapter != null) {
                mAdapter.getRecords().clear();
            }
            delegateAdapter.removeAdapter(mAdapter);
            delegateAdapter.removeAdapter(mDataEmptyAdapter);
            delegateAdapter.addAdapter(mAdapter);
            LinkedHashMap<String, List<MessageListBean.DataBean.RecordsBean>> map = getStringListLinkedHashMap(records);
            mBeanList = new ArrayList<>();
            for (Map.Entry<String, List<MessageListBean.DataBean.RecordsBean>> entry : map.entrySet()) {
                SystemBean systemBean = new SystemBean();
                systemBean.setCreateAtTag(entry.getKey());
                systemBean.setRecords(entry.getValue());
                mBeanList.add(systemBean);
            }
        } else {
            //上次中最后日期
            LinkedHashMap<String, List<MessageListBean.DataBean.RecordsBean>> map = getStringListLinkedHashMap(records);
            // Later pages expect at least one group from earlier pages. A map entry whose key
            // equals the last existing tag is merged into that group; since the map's keys are
            // unique, at most one entry merges, and the rest become new groups appended in order.
            String createAtTag = mBeanList.get(mBeanList.size() - 1).getCreateAtTag();
            SystemBean lastBean = mBeanList.get(mBeanList.size() - 1);
            for (Map.Entry<String, List<MessageListBean.DataBean.RecordsBean>> entry : map.entrySet()) {
                if (createAtTag.equals(entry.getKey())) {
                    lastBean.getRecords().addAll(entry.getValue());
                } else {
                    SystemBean systemBean = new SystemBean();
                    systemBean.setCreateAtTag(entry.getKey());
                    systemBean.setRecords(entry.getValue());
                    mBeanList.add(systemBean);
                }
            }
        }
    }


    @NotNull
    private LinkedHashMap<String, List<MessageListBean.DataBean.RecordsBean>> getStringListLinkedHashMap(List<MessageListBean.DataBean.RecordsBean> records) {
        // LinkedHashMap keeps groups in the order their first record appears in the server list.
        LinkedHashMap<String, List<MessageListBean.DataBean.RecordsBean>> map = new LinkedHashMap<>();
        for (int i = 0; i < records.size(); i++) {
            String createdAt = records.get(i).getCreatedAt();
            if (!TextUtils.isEmpty(createdAt) && createdAt.length() >= 4) {
                // Drops the last three characters to form the group key. For example, a
                // 19-character createdAt keeps its first 16 characters, so records that differ
                // only in those last three characters share one header.
                String substring = createdAt.substring(0, createdAt.length() - 3);
                if (map.containsKey(substring)) {
                    List<MessageListBean.DataBean.RecordsBean> list = map.get(substring);
                    if (list != null) {
                        list.add(records.get(i));
                    }
                } else {
                    List<MessageListBean.DataBean.RecordsBean> list = new ArrayList<>();
                    list.add(records.get(i));
                    map.put(substring, list);
                }
            } else {
                // Null, empty or values shorter than 4 characters are grouped under their raw
                // value; a null createdAt becomes a null key, which LinkedHashMap accepts.
                List<MessageListBean.DataBean.RecordsBean> list = map.get(createdAt);
                if (list == null) {
                    list = new ArrayList<>();
                    map.put(createdAt, list);
                }
                list.add(records.get(i));
            }
        }
        return map;
    }


    private void completeRequest() {
        // Both are finished because one handler serves both refresh and load-more; each indicator
        // is closed after a 300 ms delay.
        refreshLayout.finishRefresh(300);
        refreshLayout.finishLoadMore(300);
    }


}
