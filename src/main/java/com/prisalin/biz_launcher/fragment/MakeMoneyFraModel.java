/*
 * Loads the signed-in user's total income and pages of hot goods from the network, and passes each
 * result or error to p.getContract(). The income request is an RxJava chain that runs on the io
 * thread and delivers on the main thread, while hot goods go through a callback-based post whose
 * handler always ends with loadHotGoodsOver. The presenter passed to the constructor is handed to
 * the base class, and getContract exposes the single mModel instance that does the work.
 */
package com.prisalin.biz_launcher.fragment;

import com.example.func_http.user.YDRestClient;
import com.google.gson.Gson;
import com.umeng.biz_res_com.UserUtils;
import com.umeng.biz_res_com.bean.HotGoodsExRes;
import com.umeng.biz_res_com.bean.makemoney.response.UserTotalIncomeInfo;
import com.prisalin.biz_launcher.param.GetHotShopParams;
import com.prisalin.commonsdk.mvp.BaseFragmentModel;
import com.prisalin.commonsdk.net.RuYiBaseResponseHandle;
import com.prisalin.commonsdk.net.UrlConstant;
import com.prisalin.network.LaShouGouApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import me.goldze.mvvmhabit.http.ErrorParser;

public class MakeMoneyFraModel extends BaseFragmentModel<MakeMoneyFraPresenter, MakeMoneyFraContract.Model> {
    Gson gson = new Gson();

    public MakeMoneyFraModel(MakeMoneyFraPresenter presenter) {
        super(presenter);
    }

    @Override
    public MakeMoneyFraContract.Model getContract() {
        return mModel;
    }

    /**
     * One shared contract object per model: the presenter calls these methods, and they report
     * back through p.getContract().
     */
    private MakeMoneyFraContract.Model mModel = new MakeMoneyFraContract.Model() {
        @Override
        public void requestMakeMoneyData(String timeFlag) {



            HashMap<String, String> hashMap=new HashMap<>();
            // The user id is a long, so it is turned into a string here to fit the String-valued
            // request map.
            hashMap.put("userId",""+getUserId());

            LaShouGouApi.getMakeMoneyService()
                    .queryUserTotalIncome(hashMap)
                    .doOnNext(userTotalIncomeInfoBaseResponse -> {
                        // Runs on the io thread before the results move to the main thread; an
                        // exception thrown here ends the chain in the error consumer, so
                        // showMakeMoneyUi is not called.
                        userTotalIncomeInfoBaseResponse.validate(userTotalIncomeInfoBaseResponse);
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> {
                        p.getContract().hideLoading();
                    })
                    .subscribe(userTotalIncomeInfoBaseResponse -> {
                        UserTotalIncomeInfo incomeInfo = userTotalIncomeInfoBaseResponse.getData();
                        p.getContract().showMakeMoneyUi(incomeInfo);
                    }, throwable -> {
                        handThrowable(throwable);
                    });
        }

        private void handThrowable(Throwable throwable) {
            // ErrorParser turns the throwable into a message for the user, which is then shown
            // through p's contract.
            String errormsg = ErrorParser.parse(throwable);
            p.getContract().showMessage(errormsg);
        }

        @Override
        public void getHotGods(int pageNum) {
            GetHotShopParams params = new GetHotShopParams(0);
            // Pages hold a fixed 20 items; the caller only chooses pageNum, starting from 1 on
            // refresh.
            params.put("pageNum", pageNum);
            params.put("pageSize", 20);
            params.put("clientType", 2);
            params.put("listId", "");
            params.put("type", 2);
            YDRestClient.post(params, UrlConstant.HOME_HOT_GOOD, new RuYiBaseResponseHandle<HotGoodsExRes>(HotGoodsExRes.class) {
                @Override
                public void onSuccess(HotGoodsExRes result) {
                    p.getContract().hideLoading();
                    // Any code other than "2000" counts as no data: loading is ended and
                    // hotGoodsInfos is not called.
                    if (!result.getCode().equals("2000")) {
                        p.getContract().loadHotGoodsOver();
                        return;
                    }
                    HotGoodsExRes.GoodsExResBean hotGoodsExResBean = result.getData();
                    if (hotGoodsExResBean == null) {
                        p.getContract().loadHotGoodsOver();
                        return;
                    }
                    p.getContract().hotGoodsInfos(hotGoodsExResBean);
                    // loadHotGoodsOver is reached on the success, bad-code, null-data and failure
                    // paths, so the view's refresh or load-more indicator always finishes.
                    p.getContract().loadHotGoodsOver();
                }

                @Override
                public void onFailure(String errorCode, String errorMsg) {
                    p.getContract().hideLoading();
                    p.getContract().loadHotGoodsOver();
                }
            });
        }

    };
    /**
     * Reads the id from UserUtils each time, so every request uses the user who is signed in at
     * that moment.
     */
    public long getUserId() {
        return UserUtils.getUserId();
    }
}
