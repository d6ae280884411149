/*
 * Loads the sell configuration from the network once and caches it in a static field, handing it
 * to the caller's callback. handleSellConfig decides whether a configuration has a usable guide
 * picture.
 */
package com.umeng.biz_res_com.bean.commonservice.response;

import com.blankj.utilcode.util.EmptyUtils;
import com.prisalin.commonsdk.utils.RxUtil;
import com.prisalin.network.LaShouGouApi;

import rx.Observer;
import rx.functions.Action1;
import rx.observers.Observers;

public class SellConfigManager {

    private static SellConfig mSellConfig;

    public static void getSellConfig(Action1<SellConfig> onNext) {
        Observer<SellConfig> sellConfigObserver = Observers.create(onNext);

        // Only a successful response fills the cache. A failure delivers NULL_SellConfig without
        // caching it, so the next call requests again.
        if (mSellConfig == null) {
            // 先网络请求
            LaShouGouApi.getCommonService()
                    .getSellConfig()
                    .doOnNext(sellConfig -> sellConfig.validate(sellConfig))
                    .compose(RxUtil.io_main())
                    .subscribe(sellConfig -> {
                        mSellConfig = sellConfig.getData();
                        sellConfigObserver.onNext(mSellConfig);
                    }, throwable -> {
                        sellConfigObserver.onNext(SellConfig.NULL_SellConfig);
                    });
            return;
        }
        sellConfigObserver.onNext(mSellConfig);
    }

    public static boolean handleSellConfig(SellConfig sellConfig) {
        if (sellConfig == null) {
            return false;
        }
        // True only for a non-empty guide picture that starts with "http"; a null config or a null
        // or empty picture gives false.
        return !EmptyUtils.isEmpty(sellConfig.getWeChatGroupGuidePicture()) && sellConfig.getWeChatGroupGuidePicture().startsWith("http");
    }
}
