/*
 * Home screen fragment that shows a ten-slot multi-type list and fills it from its own network
 * requests. initView builds the list with one empty placeholder per slot type 0 to 9, unless a
 * non-empty list was handed in through setmDataList. A pull-down refresh calls getDate, which
 * requests the ad configuration and the hot-goods titles. The ad result, or the cached copy when
 * that request fails, goes through slideshowInfos into setConfigData. That method rewrites slots
 * by index, gives the list to the adapter and broadcasts it as HOT_HEAD_CHANGED. Titles are never
 * stored in the list; they are only broadcast as HOT_TITLES_CHANGED.
 */
package com.prisalin.biz_launcher.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CleanUtils;
import com.blankj.utilcode.util.EmptyUtils;
import com.example.func_http.user.YDRestClient;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.biz_res_com.YdMobclickAgent;
import com.umeng.biz_res_com.YdRouterUtils;
import com.umeng.biz_res_com.bean.CommonGoodBean;
import com.umeng.biz_res_com.bean.HomeAdsBean;
import com.umeng.biz_res_com.bean.TaoBaoHomePageConfig;
import com.prisalin.biz_launcher.MultiTypeAdapter;
import com.prisalin.biz_launcher.R;
import com.prisalin.biz_launcher.bean.HotGoodsTitles;
import com.prisalin.biz_launcher.param.GetHotShopParams;
import com.prisalin.biz_launcher.param.GetSlideshowParams;
import com.prisalin.commonsdk.entitiy.MessageModel;
import com.prisalin.commonsdk.mvp.BaseFragmentView;
import com.prisalin.commonsdk.net.IpController;
import com.prisalin.commonsdk.net.RuYiBaseResponseHandle;
import com.prisalin.commonsdk.net.UrlConstant;
import com.prisalin.commonsdk.utils.BackGroundUtils;
import com.prisalin.commonsdk.utils.LogUtils;
import com.prisalin.commonsdk.utils.LoignSuccessUtils;
import com.prisalin.commonsdk.utils.PushUtils;
import com.prisalin.commonsdk.utils.SmartRefreshLayoutUtils;
import com.prisalin.commonsdk.utils.ToastUtils;
import com.prisalin.commonsdk.utils.UtilsLog;
import com.prisalin.commonsdk.utils.YdUtils;
import com.prisalin.commonservice.route.RouterUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HomeCoverFragment extends BaseFragmentView<MakeMoneyFraPresenter, MakeMoneyFraContract.View> {

  private TextView mTvHomeMsg;
  private ConstraintLayout mConsMsg;
  View view_bg;
  ConstraintLayout cl_home_tile;

  /**
   * A slot's index equals its wrapper's type number. setConfigData writes indices up to 9 and test
   * writes up to 3, so the list must hold at least ten entries before either runs.
   */
  ArrayList<HomeFragment.ConfigListWarpBean> mDataList = new ArrayList<>();
  /**
   * Replaces the list reference. If the adapter already exists it gets the new list too; otherwise
   * initView picks the list up and keeps it when it is non-empty.
   */
  public void setmDataList( ArrayList<HomeFragment.ConfigListWarpBean> mDataList){
    this.mDataList=mDataList;
    if( adapter!=null){
      adapter.setmDataList(mDataList);
    }
  }
  RecyclerView fake_recyclerView;
  MultiTypeAdapter adapter;
  List<HotGoodsTitles.HotGoodsTitlesBean> titles;
  RefreshLayout refreshLayout;


  @Override
  @NonNull
  public int getLayoutId() {
    return R.layout.launcher_fragment_fake_test_home;
  }

  /**
   * Builds a config entry by hand, with page type 2 and the save-money URL, so that
   * YdRouterUtils.doAction, which takes ConfigListBean entries, can dispatch it.
   */
  private void toSaveMoneyActivity() {
    HomeAdsBean.DataBean.ConfigListBean item = new HomeAdsBean.DataBean.ConfigListBean();
    item.setPageType(2);
    item.setTitle("省钱攻略");
    item.setForwardUrl(UrlConstant.SAVE_MONEY);
    YdRouterUtils.doAction(item, mContext);
  }

  @Override
  public void initView() {

    // This is the only place refreshLayout is assigned, and initListener, initData and
    // completeLoadHotGoods all use it.
    refreshLayout = mView.findViewById(R.id.refreshLayout);
    SmartRefreshLayoutUtils.loadHeadColor(R.color.transparent,R.color.color_484848,getActivity(),refreshLayout);


    // 省钱攻略
    mView.findViewById(R.id.cl_save_money_container).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        toSaveMoneyActivity();
      }
    });



    // 消息
    view_bg = mView.findViewById(R.id.view_bg);
    cl_home_tile = mView.findViewById(R.id.cl_home_tile_search);
    mTvHomeMsg = (TextView) mView.findViewById(R.id.tv_home_msg);
    mConsMsg = (ConstraintLayout) mView.findViewById(R.id.cons_msg);
    mConsMsg.setOnClickListener(v -> {
          goMessageActivity(v);
        }

    );

    fake_recyclerView = mView.findViewById(R.id.fake_recyclerView);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);

    fake_recyclerView.setLayoutManager(linearLayoutManager);
    // A list handed in earlier is kept. Only an empty list gets these ten placeholders (types 0
    // to 9), none of which carries data.
    if( EmptyUtils.isEmpty(mDataList)){
      mDataList.clear();
      mDataList.add( new HomeFragment.ConfigListWarpBean(0,null));
      mDataList.add( new HomeFragment.ConfigListWarpBean(1,null));
      mDataList.add( new HomeFragment.ConfigListWarpBean(2,null));
      mDataList.add( new HomeFragment.ConfigListWarpBean(3,null));
      mDataList.add( new HomeFragment.ConfigListWarpBean(4,null));
      mDataList.add( new HomeFragment.ConfigListWarpBean(5,null));
      mDataList.add( new HomeFragment.ConfigListWarpBean(6,null));
      mDataList.add( new HomeFragment.ConfigListWarpBean(7,null));
      mDataList.add( new HomeFragment.ConfigListWarpBean(8,null));
      mDataList.add( new HomeFragment.ConfigListWarpBean(9,null));
    }

    // The adapter gets the fragment as well as the list. onResume, test and setConfigData all call
    // it, so it has to be created here.
    adapter = new MultiTypeAdapter(mDataList, this);
    fake_recyclerView.setAdapter(adapter);
    adapter.notifyDataSetChanged();
    if( !"release".equals("release"))
    {
      mView.findViewById(R.id.tv_clear).setVisibility(View.VISIBLE);
      mView.findViewById(R.id.tv_clear).setOnClickListener((v)->{
        CleanUtils.cleanExternalCache();
        CleanUtils.cleanInternalCache();
        CleanUtils.cleanInternalSp();
      });
      Spinner mSpinner = (Spinner) mView.findViewById(R.id.spinner);
      mSpinner.setVisibility(View.VISIBLE);
      int index = IpController.getIpIndex();
      mSpinner.setSelection(index, true);
      mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
          LogUtils.e("ipconfig选择pos " + position);
          IpController.resetIPs(position);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
      });
    }
  }




  private void setMsgClick() {


    mConsMsg.setOnClickListener(v -> {
          goMessageActivity(v);
        }

    );
  }

  private void goMessageActivity(View v) {
    // A view without a tag turns into the string "null", so all untagged views share one key for
    // the repeated-click check.
    String tag = v.getTag() + "";
    if (YdUtils.isUpMulitClick(tag)) {
      return;
    }

    //进入我的消息详情
    LoignSuccessUtils.tryLoginAndDoAction(() -> {
      RouterUtils.startActivity("/mine/mine_msg_center_activity");
    });

  }


  /**
   * Reached only from the pull-down listener. Both requests start without waiting for each other,
   * and only the ad-config path ends the refresh animation, through slideshowInfos.
   */
  private void getDate() {

    getSlideshow();
    getHotGoodsTitles();

  }



  public void getHotGoodsTitles() {
    // The request body is fixed: 20 items per page, client type 2 and type 4, sent as they stand.
    GetHotShopParams getHotShopParams = new GetHotShopParams(0);
    getHotShopParams.put("pageSize", 20);
    getHotShopParams.put("clientType", 2);
    getHotShopParams.put("listId", "");
    getHotShopParams.put("type", 4);

    YDRestClient.post(getHotShopParams, UrlConstant.HOME_HOT_GOOD_TITLES, new RuYiBaseResponseHandle<HotGoodsTitles>(HotGoodsTitles.class) {
      @Override
      public void onFinish() {
        super.onFinish();
      }

      @Override
      public void onSuccess(HotGoodsTitles result) {
        LogUtils.i("onSuccess");
        String code = result.getCode();
        LogUtils.i("code: " + code);
        // Only code "2000" counts as success. Other codes and onFailure leave the titles as they
        // were and show nothing.
        if (code.equals("2000")) {
          //在这里请求数据回来后，绑定数据,或传递数据
          hotGoodsInfosTitles(result.getData(),null,code);
        } else {
          String msg = result.getMsg();
        }
      }

      @Override
      public void onFailure(String errorCode, String errorMsg) {
      }
    });

  }

  /**
   * The fragment keeps no titles itself; the list goes to whatever handles HOT_TITLES_CHANGED.
   */
  public void setTitles(List<HotGoodsTitles.HotGoodsTitlesBean> data){
    PushUtils.pushMessage(new MessageModel(MessageModel.HOT_TITLES_CHANGED,data));
  }

  public void getSlideshow() {
    GetSlideshowParams getSlideshowParams = new GetSlideshowParams(0);
    // The platform header is set on the client returned by YDRestClient right before this post.
    YDRestClient.getAsyncHttpClient().addHeader("platform", "3");
    YDRestClient.post(getSlideshowParams, UrlConstant.HOME_AD_CONFIG, new RuYiBaseResponseHandle<HomeAdsBean>(HomeAdsBean.class) {
      @Override
      public void onFinish() {
        super.onFinish();
      }

      @Override
      public void onSuccess(HomeAdsBean result) {
        LogUtils.i("onSuccess");
        String code = result.getCode();
        LogUtils.i("code: " + code);
        // On success the fresh data is shown first and then saved with YdMobclickAgent.saveData. A
        // non-success code falls back to YdMobclickAgent.getCacheDate(), and the server message
        // becomes the toast text.
        if (result.success()) {//在这里请求数据回来后，绑定数据,或传递数据
          HomeAdsBean.DataBean resultData = result.getData();
          slideshowInfos(resultData,null,null);
          YdMobclickAgent.saveData(resultData);
        } else {
          String msg = result.getMsg();
          slideshowInfos(YdMobclickAgent.getCacheDate(), msg, code);
        }
      }

      @Override
      public void onFailure(String errorCode, String errorMsg) {
        // A transport failure also shows the cached config, with a default message when none is
        // given, so the list and the refresh state are still updated.
        slideshowInfos(YdMobclickAgent.getCacheDate(), errorMsg == null ? "服务器异常" : errorMsg,errorCode);
      }
    });
  }

  @Override
  protected void initListener() {
    super.initListener();

    mView.findViewById(R.id.bt_test).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        test();
      }
    });

    // The search screen is opened with focus set to true in its bundle.
    cl_home_tile.setOnClickListener(v -> {
      Bundle bundle = new Bundle();
      bundle.putBoolean("focus", true);
      RouterUtils.startActivity("/searchlist/search_activity", bundle);
    });

    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshlayout) {
        UtilsLog.e("下拉");
        getDate();
      }
    });
  }

    int testCount =0;
  /**
   * Each tap on the test button increments testCount and rebuilds slots 2 and 3 and the title list
   * from it. At testCount 23, slot 3 gets 23 % 20 = 3 empty config beans, and slot 2 gets the same
   * list because 23 is odd. Then 23 titles, 热门推荐0 to 热门推荐22, are broadcast. At 24, slot 2 becomes
   * empty.
   */
  private void test() {
    testCount++;

    int emptyConfigCount  = testCount %20;

    ArrayList<HomeAdsBean.DataBean.ConfigListBean> emptyConfigs = new ArrayList<>();
    for( int i = 0; i < emptyConfigCount ; i++){
      emptyConfigs.add( new HomeAdsBean.DataBean.ConfigListBean());
    }
    mDataList.set(3, new HomeFragment.ConfigListWarpBean(3,emptyConfigs));

    int parity = testCount % 2;
    if( parity == 0)
    {
      mDataList.set(2, new HomeFragment.ConfigListWarpBean(2,null));
    }
    else
    {
      mDataList.set(2, new HomeFragment.ConfigListWarpBean(2,emptyConfigs));
    }

    mDataList.set(3, new HomeFragment.ConfigListWarpBean(3,emptyConfigs));
    ArrayList<HotGoodsTitles.HotGoodsTitlesBean> titles =new ArrayList<>();
    for ( int i = 0 ; i <  testCount;i++){
      HotGoodsTitles.HotGoodsTitlesBean title = new HotGoodsTitles.HotGoodsTitlesBean();
      title.setText("热门推荐"+i);
      title.setType(0);
      titles.add(title);
    }


    setTitles(titles);


    adapter.setmDataList(mDataList);
  }




  /**
   * Both finish calls take a delay in milliseconds. Load-more is turned off in initData, so only
   * the refresh end is visible.
   */
  private void completeLoadHotGoods() {
    refreshLayout.finishRefresh(300);
    refreshLayout.finishLoadMore(300);
  }

  @Override
  public void initData() {
    refreshLayout.setEnableLoadMore(false);
    view_bg.setBackground(BackGroundUtils.setBackgroupForDynamic(10, "#ffffff", "#ffffff"));
    cl_home_tile.setBackground(BackGroundUtils.setBackgroupForDynamic(100, "#ffffff", "#ffffff"));

  }

  /**
   * Nothing is fetched here. getDate runs only from the pull-down listener, so the slots stay as
   * placeholders, or as handed in, until the first refresh.
   */
  @Override
  protected void lazyLoadData() {
  }

  @Override
  public void onSupportVisible() {
    super.onSupportVisible();

  }


  @Override
  public void onResume() {
    super.onResume();
    // Rebinds only slot 1, which is filled from config key 0. This assumes initView has already
    // built the adapter.
    adapter.notifyItemChanged(1);
  }


  /**
   * When there is error text it is shown as a toast, but the data that came with it is still
   * applied. That data may be the cached copy or null. The refresh is ended afterwards.
   */
  public void slideshowInfos(HomeAdsBean.DataBean homeinfo, String errorString, String errorCode) {
    if (!TextUtils.isEmpty(errorString)) {
      ToastUtils.showToastSafeNew(errorString);
    }
    setConfigData(homeinfo);
    completeLoadHotGoods();
  }

  @Override
  public MakeMoneyFraContract.View getContract() {
    return null;
  }

  /**
   * Follows the same pattern for titles. The caller in this file passes a null error, so only the
   * broadcast happens.
   */
  public void hotGoodsInfosTitles(List<HotGoodsTitles.HotGoodsTitlesBean> hotGoodsExResBean, String errorString, String errorCode) {
    if (!TextUtils.isEmpty(errorString)) {
      ToastUtils.showToastSafeNew(errorString);
    }
    setTitles(hotGoodsExResBean);
  }

  private void setConfigData(HomeAdsBean.DataBean data) {
    // With no data at all, slots 1, 3, 6, 7, 8 and 9 are cleared, and slots 0, 2, 4 and 5 keep
    // what they had. The early return also skips the Taobao step below.
    if (data == null) {
      mDataList.set(1, new HomeFragment.ConfigListWarpBean(1, null));
      mDataList.set(3, new HomeFragment.ConfigListWarpBean(3, null));
      mDataList.set(6, new HomeFragment.ConfigListWarpBean(6, null));
      mDataList.set(7, new HomeFragment.ConfigListWarpBean(7, null));
      mDataList.set(8, new HomeFragment.ConfigListWarpBean(8, null));
      mDataList.set(9, new HomeFragment.ConfigListWarpBean(9, null));
      adapter.setmDataList(mDataList);
      PushUtils.pushMessage(new MessageModel(MessageModel.HOT_HEAD_CHANGED,mDataList));
      return;
    }
    // An empty config list clears slots 1, 3, 6 and 7 but leaves slot 5, the new-user entry, as it
    // was. The Taobao step still runs.
    if (EmptyUtils.isEmpty(data.getConfigList())) {
      mDataList.set(1, new HomeFragment.ConfigListWarpBean(1, null));
      mDataList.set(3, new HomeFragment.ConfigListWarpBean(3, null));

      mDataList.set(6, new HomeFragment.ConfigListWarpBean(6, null));
      mDataList.set(7, new HomeFragment.ConfigListWarpBean(7, null));
    } else {
      // getorderlyList groups the entries by key. Key 0 feeds slot 1, key 1 feeds slot 3, key 2
      // feeds slot 6 and key 3 feeds slot 7. Each key must map to a set, because each set is
      // copied into a new ArrayList.
      Map<Integer, Set<HomeAdsBean.DataBean.ConfigListBean>> integerSetMap = data.getorderlyList();
      Set<HomeAdsBean.DataBean.ConfigListBean> configListBeans = integerSetMap.get(0);
      ArrayList<HomeAdsBean.DataBean.ConfigListBean> slideshowInfoExResBeanList = new ArrayList<>(configListBeans);

      Set<HomeAdsBean.DataBean.ConfigListBean> configListBeans2 = integerSetMap.get(1);
      ArrayList<HomeAdsBean.DataBean.ConfigListBean> mdatas = new ArrayList<>(configListBeans2);
      int size = mdatas.size();
      ArrayList<HomeAdsBean.DataBean.ConfigListBean> mdatascopy = new ArrayList<>(size);
      // For size 10, indices 0 to 4 land on positions 0, 2, 4, 6 and 8, and indices 5 to 9 land on
      // 1, 3, 5, 7 and 9. The result is a0 a5 a1 a6 … a4 a9. For size 11 the first half takes six
      // items, 0 to 5, onto even positions 0 to 10. Items 6 to 10 go to (i - 5) * 2 - 1, which
      // gives 1 to 9. With nine or fewer entries the map order is kept.
      if (size > 9) {
        // 超过9个时，前半与后半交替排列
        for (int i = 0; i < size; i++) {
          // set() needs the positions to exist, so the copy is first padded with size nulls. Each
          // null is then overwritten exactly once.
          mdatascopy.add(null);
        }
        for (int i = 0; i < size; i++) {
          if (size % 2 == 0) {
            if (i < (size / 2)) {
              mdatascopy.set(i * 2, mdatas.get(i));
            } else {
              mdatascopy.set((i - size / 2) * 2 + 1, mdatas.get(i));
            }
          } else {
            if (i < (size / 2 + 1)) {
              mdatascopy.set(i * 2, mdatas.get(i));
            } else {
              mdatascopy.set((i - size / 2) * 2 - 1, mdatas.get(i));
            }
          }
        }
      } else {
        // The list built from the set is used directly, not copied.
        mdatascopy = mdatas;
      }


      Set<HomeAdsBean.DataBean.ConfigListBean> configListBeans3 = integerSetMap.get(2);
      ArrayList<HomeAdsBean.DataBean.ConfigListBean> tabList = new ArrayList<>(configListBeans3);

      Set<HomeAdsBean.DataBean.ConfigListBean> configListBeans4 = integerSetMap.get(3);
      ArrayList<HomeAdsBean.DataBean.ConfigListBean> datas = new ArrayList<>(configListBeans4);


      mDataList.set(1, new HomeFragment.ConfigListWarpBean(1, slideshowInfoExResBeanList));
      mDataList.set(3, new HomeFragment.ConfigListWarpBean(3, mdatascopy));
      // Slot 5 carries no config list. It holds the new-user free object from the response
      // instead.
      HomeFragment.ConfigListWarpBean newUserFreeResBean = new HomeFragment.ConfigListWarpBean(5, null);
      newUserFreeResBean.setNewUserFreeResBean(data.getNewUserFreeRes());
      mDataList.set(5, newUserFreeResBean);
      mDataList.set(6, new HomeFragment.ConfigListWarpBean(6, tabList));
      mDataList.set(7, new HomeFragment.ConfigListWarpBean(7, datas));


    }

    // Slots 8 and 9 always get fresh wrappers. A goods list is attached only when it is non-empty,
    // so an empty server list leaves the wrapper without one.
    TaoBaoHomePageConfig taobaoConfig = data.getTaobaoConfig();
    if (EmptyUtils.isEmpty(taobaoConfig)) {
      mDataList.set(8, new HomeFragment.ConfigListWarpBean(8, null));
      mDataList.set(9, new HomeFragment.ConfigListWarpBean(9, null));
    } else {
      List<CommonGoodBean> highCommissionGoodsList = taobaoConfig.getHighCommissionGoodsList();
      List<CommonGoodBean> largeCouponGoodsList = taobaoConfig.getLargeCouponGoodsList();
      HomeFragment.ConfigListWarpBean coupons = new HomeFragment.ConfigListWarpBean(8, null);
      if (!EmptyUtils.isEmpty(largeCouponGoodsList)) {
        coupons.setLargeCouponGoodsList(largeCouponGoodsList);
      }
      HomeFragment.ConfigListWarpBean common = new HomeFragment.ConfigListWarpBean(9, null);
      if (!EmptyUtils.isEmpty(highCommissionGoodsList)) {
        common.setHighCommissionGoodsList(highCommissionGoodsList);
      }
      mDataList.set(8, coupons);
      mDataList.set(9, common);

    }
    // The adapter is updated before the list is broadcast as HOT_HEAD_CHANGED, in the same order
    // as the null branch above.
    adapter.setmDataList(mDataList);
    PushUtils.pushMessage(new MessageModel(MessageModel.HOT_HEAD_CHANGED,mDataList));
  }

  @Override
  public void onReceverMessage(MessageModel messageModel) {
    super.onReceverMessage(messageModel);

  }
}
