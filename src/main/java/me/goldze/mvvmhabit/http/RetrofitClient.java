package me.goldze.mvvmhabit.http;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one Retrofit instance of the app: JSON through Gson, calls as RxJava 2 Observables.
 * init must run before client() is used.
 */
public class RetrofitClient {
    private static RetrofitClient sInstance;

    private final Retrofit mRetrofit;

    private RetrofitClient(String baseUrl, OkHttpClient client) {
        mRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static void init(String baseUrl, OkHttpClient client) {
        sInstance = new RetrofitClient(baseUrl, client);
    }

    public static RetrofitClient client() {
        return sInstance;
    }

    public Retrofit retrofit() {
        return mRetrofit;
    }
}
