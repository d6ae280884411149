package com.prisalin.ruyigou.app;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.example.func_http.user.YDRestClient;
import com.prisalin.commonsdk.app.IAppLife;
import com.prisalin.commonservice.route.serviceurl.ArouterServiceUrl;
import com.prisalin.commonservice.service.UserManagerService;
import com.prisalin.network.LaShouGouApi;
import com.prisalin.ruyigou.AppConfig;
import com.prisalin.ruyigou.app.constans.Constans;
import com.prisalin.ruyigou.interceptor.BackendRedirectInterceptor;
import com.prisalin.ruyigou.interceptor.YDUserAgentInterceptor;

import java.io.InputStream;
import java.util.Arrays;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * The app module's start-up (listed in the manifest's meta-data, run by ApplicationDelegate):
 * hands AndroidUtilCode the Application, then creates the two HTTP stacks after ARouter is up:
 * YDRestClient's AsyncHttpClient and the Retrofit client of LaShouGouApi, both on
 * Constans.SERVICE_URL with the common headers and the token interceptor. Glide fetches images
 * through OkHttp too, so that the backend setting (BackendRedirectInterceptor) reaches the images
 * on IpController's hosts.
 */
public class AppLife implements IAppLife {

    @Override
    public void attachBaseContext(Context base) {
        Utils.init((Application) base);
    }

    @Override
    public void onCreate(Application application) {
        UserManagerService userManagerService = (UserManagerService) ARouter.getInstance()
                .build(ArouterServiceUrl.USER_MANAGER_SERVICE).navigation();
        Interceptor userAgent = new YDUserAgentInterceptor(Arrays.asList(
                new YDUserAgentInterceptor.LogInterceptor(AppConfig.isDebug()),
                new BackendRedirectInterceptor()));
        Interceptor token = new YDUserAgentInterceptor.TokenLoginOutInterceptor(userManagerService);

        YDRestClient.setDefaultConfig(Constans.CONNECT_TIME, Constans.WRITE_TIME, Constans.READ_TIME, Constans.SERVICE_URL);
        YDRestClient.getInstance(userAgent, null, token);
        LaShouGouApi.init(Constans.SERVICE_URL, new OkHttpClient.Builder()
                .addInterceptor(userAgent)
                .addInterceptor(token)
                .build());
        Glide.get(application).getRegistry().replace(GlideUrl.class, InputStream.class,
                new OkHttpUrlLoader.Factory(new OkHttpClient.Builder()
                        .addInterceptor(new YDUserAgentInterceptor(Arrays.asList(new BackendRedirectInterceptor()))).build()));
    }

    @Override
    public void onTerminate(Application application) {
    }
}
