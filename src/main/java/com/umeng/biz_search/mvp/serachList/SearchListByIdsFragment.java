/*
 * Shows a fixed list of goods fetched by their ids, using the ids, search id, channel, relation id
 * and display flag passed through newInstance arguments. initView reads those arguments, sets up a
 * RecyclerView with a SearchGoodListAdapter and immediately calls getOrders. getOrders posts the
 * ids to SEARCH_LIST_BY_IDS while a loading dialog is shown, appends returned goods to the adapter
 * and dismisses the dialog in the handler's onFinish. A BaseSearchListPresenter is bound in
 * onCreateView and unbound in onDestroyView, though the list request goes straight through
 * YDRestClient.
 */
package com.umeng.biz_search.mvp.serachList;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.EmptyUtils;
import com.example.func_http.user.YDRestClient;
import com.google.gson.Gson;
import com.umeng.biz_res_com.bean.CommonGoodBean;
import com.umeng.biz_res_com.bean.UserInfoExRes;
import com.umeng.biz_res_com.dialog.LoadingDialog;
import com.umeng.biz_res_com.params.BaseParams;
import com.umeng.biz_search.R;
import com.umeng.biz_search.adapter.SearchGoodListAdapter;
import com.umeng.biz_search.bean.SearchListByIdsBean;
import com.prisalin.commonsdk.base.BaseFragment;
import com.prisalin.commonsdk.constant.SpContants;
import com.prisalin.commonsdk.net.RuYiBaseResponseHandle;
import com.prisalin.commonsdk.net.UrlConstant;
import com.prisalin.commonsdk.utils.SPController;
import com.prisalin.commonsdk.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchListByIdsFragment extends BaseFragment {
    private LoadingDialog loadingDialog;
    private BaseSearchListPresenter mPresenter;
    @Override
    @NonNull
    public int getLayoutId() {
        return R.layout.search_fragment_list_by_ids;
    }
    private RecyclerView recyclerView;
    /**
     * Raw display flag from the arguments; flagTypeInt holds its parsed value and stays 0 when the
     * flag is empty or not a number.
     */
    String flagType;
    String channel;
    String searchId;
    ArrayList<String> orderIDs;
    private SearchGoodListAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    private String mRelationId;
    int flagTypeInt;
    /**
     * The list is stored with putStringArrayList, so callers must pass an ArrayList; any other
     * List type fails the cast.
     */
    public static SearchListByIdsFragment newInstance(List<String> orderIDs,
                                                   String searchId, String channel, String relationId,String flagType) {
        Bundle args = new Bundle();
        args.putStringArrayList("orderIDs", (ArrayList<String>) orderIDs);
        args.putString("searchId", searchId);
        args.putString("channel", channel);
        args.putString("relationId", relationId);
        args.putString("flagType", flagType);
        SearchListByIdsFragment fragment = new SearchListByIdsFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void initView() {
        Bundle extras = getArguments();
        if (extras != null) {
            orderIDs = extras.getStringArrayList("orderIDs");
            searchId = extras.getString("searchId");
            channel = extras.getString("channel");
            mRelationId = extras.getString("relationId");
            flagType = extras.getString("flagType");
        }
        // Parse failures are only logged, leaving flagTypeInt at 0, which is then passed to the
        // adapter.
        if(EmptyUtils.isNotEmpty(flagType))
        {
            try {
                flagTypeInt = Integer.parseInt(flagType);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        recyclerView   = mView.findViewById(R.id.rv_goods);
        // A dedicated pool keeps up to 10 recycled views of view type 0 for this list.
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        recycledViewPool.setMaxRecycledViews(0, 10);
        recyclerView.setRecycledViewPool(recycledViewPool);
        mAdapter = new SearchGoodListAdapter(getContext(), 0, flagTypeInt);
        // A null relation id becomes an empty string before it reaches the adapter.
        mAdapter.setRelationId(mRelationId == null ?"":mRelationId);
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLinearLayoutManager);
        recyclerView.setAdapter(mAdapter);
        getOrders();
    }

    private void getOrders() {
        showDialog();
        BaseParams baseParams = new BaseParams(0);
        baseParams.put("channel", channel);
        baseParams.put("clientType", 2);
        baseParams.put("goodsIdList", orderIDs);
        baseParams.put("searchId", searchId);
        // parseInt throws on a null or non-numeric channel; the catch then skips the auth fields,
        // but the request below is still sent.
        try {
            // Only channel 1 gets the extra pddAuth and userId fields, read from the user info
            // JSON cached under APP_USER_INFO.
            if(Integer.parseInt(channel) ==1)
            {
                String global_userInfo = SPController.getInstance().getValue(SpContants.id.APP_USER_INFO, "");
                    if (!TextUtils.isEmpty(global_userInfo)) {
                        Gson gson = new Gson();
                    UserInfoExRes.UserInfoExResBean userInfoExResBean = gson.fromJson(global_userInfo, UserInfoExRes.UserInfoExResBean.class);
                    // A record with id above 0 sends its bind flag and id; a record without such
                    // an id, or no cached JSON at all, sends pddAuth false and no userId.
                    if (userInfoExResBean != null && userInfoExResBean.getId() > 0) {
                        baseParams.put("pddAuth", userInfoExResBean.getPddBind());
                        baseParams.put("userId", userInfoExResBean.getId());
                    }else {
                        baseParams.put("pddAuth",false);
                    }
                }else {
                    baseParams.put("pddAuth",false);
                    }
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        YDRestClient.post(baseParams, UrlConstant.SEARCH_LIST_BY_IDS, new RuYiBaseResponseHandle<SearchListByIdsBean>(SearchListByIdsBean.class) {

            @Override
            public void onSuccess(SearchListByIdsBean resultData) {
                try {
                    if (resultData != null && resultData.getCode().equals("2000") && resultData.getData() != null) {
                        SearchListByIdsBean.DataBean dataBean = resultData.getData();
                        List<CommonGoodBean> goodsList = dataBean.getGoodsList();
                        // Each successful load appends to the adapter's list rather than replacing
                        // it, and the adapter's id comes from the first good's channel.
                        if (goodsList != null && goodsList.size() > 0) {
                            CommonGoodBean commonGoodBean = goodsList.get(0);
                            mAdapter.setmId( commonGoodBean.getChannel());
                            mAdapter.getList().addAll(goodsList);
                            mAdapter.notifyDataSetChanged();
                        }
                    }else {
                        // Any response other than code "2000" with data shows the server message;
                        // a null resultData throws here and is caught silently.
                        ToastUtils.showToastSafe(resultData.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                // As in the model, errors with code "-100" produce no toast.
                if (!"-100".equals(errorCode))
                    ToastUtils.showToastSafe(errorMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Closes the dialog opened at the start of getOrders.
                dismiss();
            }
        });
    }
    @Override
    public void initData() {
    }

    @Override
    protected void initListener() {
        super.initListener();

    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            // Created by reflection through the no-arg constructor; if that fails mPresenter stays
            // null and bindView below throws.
            mPresenter = (BaseSearchListPresenter) BaseSearchListPresenter.class.newInstance();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        }
        mPresenter.bindView(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Unbinding drops the presenter's weak reference so late callbacks find no view.
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.unBindView();
        }
    }
    private BaseSearchListPresenter getPreseter() {
        return mPresenter;
    }

    private void showDialog() {
        try {
            // The dialog is created lazily once and reused for every later request.
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(getActivity());
            }
            loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void dismiss() {
        try {
            if (loadingDialog != null)
                loadingDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
