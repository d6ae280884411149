/*
 * Shows one category of hot goods as a two-column staggered list; the category is an int type
 * passed through newInstance. initView builds a VirtualLayoutManager and a DelegateAdapter holding
 * the goods adapter, and onLazyInitView starts the first load. getHotGoods posts the category with
 * page 1 and 40 items, stores the result or null in mhotGoodsExResBean, and addOrResetData pushes
 * it into the goods adapter and then switches between the goods adapter and the empty-state
 * adapter. A request flag blocks overlapping loads until onFinish.
 */
package com.prisalin.biz_launcher.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.blankj.utilcode.util.EmptyUtils;
import com.example.func_http.user.YDRestClient;
import com.umeng.biz_res_com.bean.CommonGoodBean;
import com.umeng.biz_res_com.bean.HotGoodsExRes;
import com.prisalin.biz_launcher.R;
import com.prisalin.biz_launcher.adapter.DataEmptyAdapter;
import com.prisalin.biz_launcher.adapter.HomeHotRecommondGoodsAdapter;
import com.prisalin.biz_launcher.param.GetHotShopParams;
import com.prisalin.commonsdk.base.BaseFragment;
import com.prisalin.commonsdk.net.RuYiBaseResponseHandle;
import com.prisalin.commonsdk.net.UrlConstant;
import com.prisalin.commonsdk.utils.LogUtils;
import com.prisalin.commonsdk.utils.ToastUtils;

import java.util.List;

public class HotGoodsListFragment extends BaseFragment {
    private int type;
    RecyclerView recyclerView;
    public static final String TAG = HotGoodsListFragment.class.getSimpleName();
    private DelegateAdapter delegateAdapter;
    private HomeHotRecommondGoodsAdapter homeHotRecommondGoodsAdapter;
    private DataEmptyAdapter dataEmptyAdapter1;
    private boolean visible;
    /**
     * Records whether the last load left nothing to show; it starts true and is worked out again
     * on each load.
     */
    boolean noOrder = true;
    boolean notLogin = false;
    /**
     * Becomes true only after a successful load, and onLazyInitView skips the load once it is set.
     */
    boolean firstRefresh;
    boolean request; // 正在请求数据中..
    /**
     * Holds the last loaded page; it is null after any failure or non-2000 code.
     */
    HotGoodsExRes.GoodsExResBean mhotGoodsExResBean;


    /**
     * The type goes into the arguments Bundle under the key type, which initView reads back, so
     * the fragment must be created here or be given the same argument.
     */
    public static HotGoodsListFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        HotGoodsListFragment fragment = new HotGoodsListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept in mView and reused, so a later onCreateView returns the same
        // view instead of inflating again.
        if (mView == null) {
            mView = super.onCreateView(inflater, container, savedInstanceState);
        }
        return mView;
    }

    @NonNull
    @Override
    public int getLayoutId() {
        return R.layout.launcher_fragment_hot_goods_list;
    }

    int loadtype = 1;

    @Override
    public void initView() {
        type = getArguments().getInt("type");
        // Resetting first puts firstRefresh back to false, so the lazy init that follows will
        // load.
        reSetData();
        recyclerView = mView.findViewById(R.id.hot_recyclerView);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);

        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        //今日推荐热门货源内容adapter
        StaggeredGridLayoutHelper gridHelper_goods_content = new StaggeredGridLayoutHelper(2);
        gridHelper_goods_content.setBgColor(getActivity().getResources().getColor(R.color.color_F4F4F4));

        // Only the goods adapter is added now; dataEmpty attaches the empty-state adapter later
        // when a load yields no items.
        homeHotRecommondGoodsAdapter = new HomeHotRecommondGoodsAdapter(getContext(), gridHelper_goods_content,1);
        delegateAdapter.addAdapter(homeHotRecommondGoodsAdapter);

        //数据为空时显示的 adapter
        dataEmptyAdapter1 = new DataEmptyAdapter(getContext(), new SingleLayoutHelper());
        // Tapping the empty-state image retries the load; the request flag stops repeated taps
        // from stacking requests.
        dataEmptyAdapter1.setUserDefinedListener(new DataEmptyAdapter.UserDefinedListener() {
            @Override
            public void onclick(ImageView v) {
                getHotGoods();
            }
        });

        setRefreshEnable();
        homeHotRecommondGoodsAdapter.notifyDataSetChanged();
    }

    private void mockData() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected void initListener() {
    }

    void setRefreshEnable() {

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        visible = true;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        visible = true;
        // Loads only if no successful load has happened yet; a failed first load leaves
        // firstRefresh false.
        if (!firstRefresh) {
            getHotGoods();
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        visible = false;
    }

    public void getHotGoods() {
        if (request) {
            return;
        }
        request = true;

        GetHotShopParams getHotShopParams = new GetHotShopParams(0);
        // Always asks for the first page of 40 goods for this fragment's type; no later pages are
        // requested here.
        getHotShopParams.put("id", type);
        getHotShopParams.put("pageNum", 1);
        getHotShopParams.put("pageSize", 40);

        YDRestClient.post(getHotShopParams, UrlConstant.HOME_HOT_GOODS, new RuYiBaseResponseHandle<HotGoodsExRes>
                (HotGoodsExRes.class) {
            @Override
            public void onSuccess(HotGoodsExRes result) {
                LogUtils.i("onSuccess");
                String code = result.getCode();
                LogUtils.i("code: " + code);
                if (!code.equals("2000")) {
                    String msg = result.getMsg();
                    ToastUtils.showToastSafeNew(msg);
                    // Clearing the data before redrawing makes a server-side error show the empty
                    // state instead of old goods.
                    mhotGoodsExResBean = null;
                    addOrResetData();
                } else {
                    mhotGoodsExResBean = result.getData();
                    addOrResetData();
                    firstRefresh = true;
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                if (errorMsg == null) {
                    errorMsg = "服务器异常";

                }
                ToastUtils.showToastSafeNew(errorMsg);
                mhotGoodsExResBean = null;
                addOrResetData();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                request = false;
            }
        });
    }


    /**
     * 使数据回到原始状态
     */
    private void reSetData() {
        noOrder = true;
        notLogin = false;
        firstRefresh = false;
        loadtype = 1;

    }

    /**
     * 添加或刷新数据
     */
    private void addOrResetData() {
        // Returns if a response arrives before initView has created the adapter.
        if (homeHotRecommondGoodsAdapter == null) {
            return;
        }

        if (EmptyUtils.isEmpty(mhotGoodsExResBean) || EmptyUtils.isEmpty(mhotGoodsExResBean.getList())) {
            noOrder = true;
        } else {
            noOrder = false;
        }
        // A non-null bean whose list is null still passes that null list to the adapter.
        if (mhotGoodsExResBean == null) {
            homeHotRecommondGoodsAdapter.set_recordList(null);
        } else {
            List<CommonGoodBean> list = mhotGoodsExResBean.getList();
            homeHotRecommondGoodsAdapter.set_recordList(list);
        }
        dataEmpty();
        delegateAdapter.notifyDataSetChanged();
    }

    /**
     * 处理数据是否为空
     */
    private void dataEmpty() {
        //一共items item数量为0，说明没数据
        if (homeHotRecommondGoodsAdapter.getItemCount() == 0) {
            noOrder = true;
            // Both adapters are removed before one is added back, so afterwards the
            // DelegateAdapter holds exactly one of them, whatever was attached before.
            delegateAdapter.removeAdapter(homeHotRecommondGoodsAdapter);
            delegateAdapter.removeAdapter(dataEmptyAdapter1);
            delegateAdapter.addAdapter(dataEmptyAdapter1);
        } else {
            noOrder = false;
            delegateAdapter.removeAdapter(homeHotRecommondGoodsAdapter);
            delegateAdapter.removeAdapter(dataEmptyAdapter1);
            delegateAdapter.addAdapter(homeHotRecommondGoodsAdapter);
        }
    }

}
