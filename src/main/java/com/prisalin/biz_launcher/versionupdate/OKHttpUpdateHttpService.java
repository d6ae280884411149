/*
 * Connects the update framework's network interface to YDRestClient. A version-check POST goes
 * through the app's request client, and a successful response is serialized back to JSON for the
 * framework's parser. Package downloads are forwarded with their progress, and the finished file's
 * path is turned into a File.
 */
package com.prisalin.biz_launcher.versionupdate;

import androidx.annotation.NonNull;

import com.example.func_http.base.AsyncHttpClient;
import com.example.func_http.user.YDRestClient;
import com.google.gson.Gson;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.prisalin.biz_order.para.ShoppingCarCommitOrderPay;
import com.prisalin.commonsdk.net.RuYiBaseResponseHandle;

import java.io.File;
import java.util.Map;

/**
 * 描述：对接XUpdate更新框架，使用YDRestClient网络请求的实现
 * <p>
 */
public class OKHttpUpdateHttpService implements IUpdateHttpService {

    @Override
    public void asyncGet(@NonNull String url, @NonNull Map<String, Object> params, @NonNull final Callback callBack) {

    }

    @Override
    public void asyncPost(@NonNull String url, @NonNull Map<String, Object> params, @NonNull final Callback callBack) {
        // ShoppingCarCommitOrderPay is used here only to carry the framework's params map through
        // setMapdata; the constructor argument 0 is passed as is.
        ShoppingCarCommitOrderPay massPushMsgParam = new ShoppingCarCommitOrderPay(0);
        massPushMsgParam.setMapdata(params);
        YDRestClient.post(url, massPushMsgParam, false, new RuYiBaseResponseHandle<CustomResult>(CustomResult.class) {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(CustomResult baseResponseBeans) {
                // Only a successful result with non-null data reaches the framework. The whole
                // CustomResult wrapper, not just its data, is turned back into JSON. With
                // CustomUpdateParser that JSON is not read at all.
                if (((CustomResult) baseResponseBeans).success() && ((CustomResult) baseResponseBeans).getData() != null) {
                    callBack.onSuccess(new Gson().toJson(baseResponseBeans));
                } else {//server error
                    // A server-side failure uses the result's msg as the error text; a null msg
                    // gives a Throwable with a null message.
                    callBack.onError(new Throwable(((CustomResult) baseResponseBeans).getMsg()));
                }
            }

            @Override
            public void onFailure(String code, String errorInfo) {
                // On a transport failure, a fixed text replaces a null errorInfo. The code
                // argument is ignored.
                String msg = null == errorInfo ? "服务器异常" : errorInfo;
                callBack.onError(new Throwable(msg));
            }
        });
    }

    @Override
    public void download(@NonNull String url, @NonNull String path, @NonNull String fileName, @NonNull final DownloadCallback callback) {
        // The string passed to onResponse is treated as the downloaded file's path and wrapped in
        // a File for the framework.
        YDRestClient.downloadFile(url, path, fileName, new AsyncHttpClient.FileCallback() {
            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(String response) {
                callback.onSuccess(new File(response));
            }

            @Override
            public void onProgress(float progress, long total) {
                callback.onProgress(progress, total);
            }
        });

    }

    @Override
    public void cancelDownload(@NonNull String url) {
    }
}
