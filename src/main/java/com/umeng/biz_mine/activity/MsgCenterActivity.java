/*
 * Message-center screen that lists one summary row per message category and refreshes it whenever
 * the screen resumes, on pull-to-refresh, and after a successful "mark all read". Each refresh
 * also reloads the user's profile into shared preferences. It then swaps the recycler view between
 * the list adapter and an empty-state adapter inside one DelegateAdapter. Tapping a row opens a
 * detail screen chosen by message type, and both network calls end by calling completeRequest to
 * close the pull-to-refresh header.
 */
package com.umeng.biz_mine.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.example.func_http.base.BaseResponseHandle;
import com.example.func_http.user.YDRestClient;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.biz_mine.R;
import com.umeng.biz_mine.adapter.UserCenterInfoListAdapter;
import com.umeng.biz_mine.adapter.UserMessageCenterDataEmptyAdapter;
import com.umeng.biz_res_com.bean.MessageCenterBean;
import com.umeng.biz_res_com.bean.ReadMessageBean;
import com.umeng.biz_res_com.bean.UserInfoExRes;
import com.umeng.biz_res_com.params.BaseParams;
import com.prisalin.commonsdk.base.BaseActivity;
import com.prisalin.commonsdk.constant.SpContants;
import com.prisalin.commonsdk.entitiy.MessageModel;
import com.prisalin.commonsdk.net.RuYiBaseResponseHandle;
import com.prisalin.commonsdk.net.UrlConstant;
import com.prisalin.commonsdk.utils.PushUtils;
import com.prisalin.commonsdk.utils.SPController;
import com.prisalin.commonsdk.utils.SmartRefreshLayoutUtils;
import com.prisalin.commonsdk.utils.ToastUtils;
import com.prisalin.commonsdk.utils.YdUtils;
import com.prisalin.commonservice.route.RouterUtils;
import com.prisalin.network.LaShouGouApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import me.goldze.mvvmhabit.http.ErrorParser;

/**
 * 消息中心
 */
@Route(path = "/mine/mine_msg_center_activity")
public class MsgCenterActivity extends BaseActivity {

    /**
     * Bundle key under which the tapped row's message type is passed to the detail screen.
     */
    public static String MESSAGE_KEY = "message_key";

    RefreshLayout refreshLayout;
    RecyclerView recyclerView;

    /**
     * Holds the server's list after a refresh; it starts empty and is replaced, not filled, on
     * each successful load.
     */
    private List<MessageCenterBean.DataBean> mBeanList;
    private DelegateAdapter delegateAdapter;
    private UserCenterInfoListAdapter mCenterInfoListAdapter;
    private UserMessageCenterDataEmptyAdapter mDataEmptyAdapter;

    @Override
    public int getLayoutId() {
        setNeedSetStatusBarFlag(false, true);
        return R.layout.mine_activity_msg_center_new;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
       findViewById(R.id.img_sell_title_close).setOnClickListener(v -> {
            finish();
        });
        ((TextView) findViewById(R.id.tv_bar_title)).setText("消息中心");

        initViews();
        ConstraintLayout consRightDelete = (ConstraintLayout) findViewById(R.id.cons_right_delete);
        consRightDelete.setVisibility(View.VISIBLE);
        consRightDelete.setOnClickListener(v -> {
            // The debounce key is the view's tag as text, which is "null" when no tag is set; a
            // repeated click is dropped before any request is sent.
            if (YdUtils.isUpMulitClick(v.getTag() + "")) return;
            requestReadAllUserMessage();
        });
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        // Only pull-to-refresh is enabled, because the whole category list arrives in one request
        // with no paging parameters.
        refreshLayout.setEnableLoadMore(false);

        //修改头部颜色(透明色,文字颜色)
        SmartRefreshLayoutUtils.loadHeadColor(R.color.transparent, R.color.color_484848, this, refreshLayout);


        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        mBeanList = new ArrayList<>();
        // The list adapter is attached at once with an empty list, while the empty-state adapter
        // is only created here and attached later by requestUserMessageCenterInfo when no data
        // comes back.
        mCenterInfoListAdapter = new UserCenterInfoListAdapter(mBeanList, this, layoutHelper);
        delegateAdapter.addAdapter(mCenterInfoListAdapter);
        mDataEmptyAdapter = new UserMessageCenterDataEmptyAdapter(this, new SingleLayoutHelper());

        refreshLayout.setOnRefreshListener(refreshlayout -> {
            //下拉刷新
            requestUserMessageCenterInfo();
        });
        mCenterInfoListAdapter.setListener(new UserCenterInfoListAdapter.UserCenterListListener() {
            @Override
            public void itemClick(MessageCenterBean.DataBean bean) {
                // Only types 0, 1 and 2 navigate; any other type is ignored. Type 0 opens the
                // system-message screen and types 1 and 2 share the other screen, which reads the
                // type from the bundle.
                if (bean.getMessageType() == 0 || bean.getMessageType() == 1 || bean.getMessageType() == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putInt(MESSAGE_KEY, bean.getMessageType());
                    RouterUtils.startActivity(bean.getMessageType() == 0 ? "/mine/mine_msg_center_system_activity" : "/mine/mine_msg_center_other_activity", bundle);
                }
            }
        });


    }

    private void requestReadAllUserMessage() {
        // cleanType 0 means "all", so the message id and type arguments are not sent.
        readUserMessage(0, "", 0);
    }

    /**
     * 标记已读
     * cleanType  0：全部已读
     */
    private void readUserMessage(int cleanType, String messageId, int msgType) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("cleanType", cleanType);

        // For a single-message request the id is sent as an empty string rather than null,
        // together with the message type.
        if (cleanType != 0) {
            hashMap.put("messageId", TextUtils.isEmpty(messageId) ? "" : messageId);
            hashMap.put("messageType", msgType);
        }
       
        Observable<ReadMessageBean> baseStringResponseObservable = LaShouGouApi.getUserMessageService().readMessage(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        baseStringResponseObservable.subscribe(bean -> {
            try {
                // The refresh header is closed before the response is checked, so it also closes
                // when the code is not the success code.
                completeRequest();
                if (null != bean && !TextUtils.isEmpty(bean.getCode()) && successCode.equals(bean.getCode())) {
                    // Reloading the list after a successful clear updates the unread state of
                    // every row.
                    requestUserMessageCenterInfo();
                    // The boolean data field separates "something was cleared" from "nothing to
                    // clear", and a different toast is shown for each.
                    if(bean.isData()){
                        ToastUtils.showToastSafe("清除成功");
                    }else {
                        ToastUtils.showToastSafe("没有可清除的消息");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, (Throwable throwable) -> {
            String errormsg = ErrorParser.parse(throwable);
            ToastUtils.showToastSafe(errormsg);
            completeRequest();
        });
    }

    private void initViews() {
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading in onResume means the list is current again after the user returns from a
        // detail screen where messages may have been read.
        requestUserMessageCenterInfo();
    }

    public void getUserInfo(BaseResponseHandle<UserInfoExRes> userInfoExResBaseResponseHandle) {
        // Posts BaseParams built with 0 to the user-detail URL; the caller's handler gets the
        // result.
        BaseParams params = new BaseParams(0);
        YDRestClient.post(params, UrlConstant.HOME_GET_USERDETAIL, userInfoExResBaseResponseHandle);
    }

    /**
     * 获取用户信息
     */
    private void updateUserInfo() {
        getUserInfo(new RuYiBaseResponseHandle<UserInfoExRes>(UserInfoExRes.class) {
        
            @Override
            public void onFinish() {
                super.onFinish();
               
                // The loading dialog is dismissed on finish, so it closes whether the call
                // succeeded or failed.
                MsgCenterActivity.this.dismissLoadingDialog();
            }

            @Override
            public void onSuccess(UserInfoExRes result) {
                String code = result.getCode();
                // Any code other than "2000" shows the server message and stops; only code "8001"
                // also blanks the stored user info.
                if (!code.equals("2000")) {
                    ToastUtils.showToastSafe(result.getMsg());
                    if (code.equals("8001")) {
                        //清除当前登录用户基本信息
                        SPController.getInstance().setValue(SpContants.id.APP_USER_INFO, "");
                    }
                    return;
                }
                UserInfoExRes.UserInfoExResBean userInfoExResBean = result.getData();
                if (userInfoExResBean == null) {
                    return;
                }
               
                // The profile is cached as JSON in shared preferences, then a PUSH_MESSAGE model
                // with value 0 is pushed through PushUtils.
                SPController.getInstance().setValue(SpContants.id.APP_USER_INFO, new Gson().toJson(userInfoExResBean));
                PushUtils.pushMessage(new MessageModel(MessageModel.PUSH_MESSAGE, 0));
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                ToastUtils.showToastSafe(errorMsg);
            }
        });
    }

    @SuppressLint("CheckResult")
    public void requestUserMessageCenterInfo() {
        // The profile reload runs alongside the message request, and neither call waits for the
        // other.
        updateUserInfo();
        HashMap<String, String> hashMap = new HashMap<>();
       
        Observable<MessageCenterBean> baseStringResponseObservable = LaShouGouApi.getUserMessageService().getMessageCenterInfo(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        baseStringResponseObservable.subscribe(bean -> {
            try {
                completeRequest();
                // The list is shown only for a success code with a non-null, non-empty data list;
                // every other outcome, including a failed code, shows the empty state.
                if (null != bean && !TextUtils.isEmpty(bean.getCode()) && successCode.equals(bean.getCode()) && bean.getData() != null && bean.getData().size() > 0) {
                    mBeanList = bean.getData();
                    // Sorting relies on DataBean being Comparable and reorders the list returned
                    // by the response in place.
                    Collections.sort(mBeanList);
                    if (mCenterInfoListAdapter != null) {
                        // Both adapters are removed and the list adapter is added back, so only
                        // one of the two is attached and the list adapter is never added twice.
                        delegateAdapter.removeAdapter(mDataEmptyAdapter);
                        delegateAdapter.removeAdapter(mCenterInfoListAdapter);
                        delegateAdapter.addAdapter(mCenterInfoListAdapter);
                        mCenterInfoListAdapter.setRecords(mBeanList);
                    }
                } else {
                    // The mirror case: the list adapter is removed and the empty-state adapter is
                    // added back, so repeated empty loads leave one copy.
                    delegateAdapter.removeAdapter(mCenterInfoListAdapter);
                    delegateAdapter.removeAdapter(mDataEmptyAdapter);
                    delegateAdapter.addAdapter(mDataEmptyAdapter);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, (Throwable throwable) -> {
            String errormsg = ErrorParser.parse(throwable);
            ToastUtils.showToastSafe(errormsg);
            completeRequest();
        });
    }

    private void completeRequest() {
        // Closes the pull-to-refresh header after a 300 ms delay.
        refreshLayout.finishRefresh(300);
    }
}
