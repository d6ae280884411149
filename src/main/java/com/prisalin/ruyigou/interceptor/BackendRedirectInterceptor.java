package com.prisalin.ruyigou.interceptor;

import android.text.TextUtils;

import com.prisalin.commonsdk.net.IpController;

import java.util.Arrays;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The setting that points the app at another backend: when the system property
 * {@value #BACKEND_PROPERTY} holds a base URL (such as http://127.0.0.1:8091/), requests to the
 * hosts IpController names (main, H5, new H5, resource) go to that server instead, path and
 * query unchanged. Without the property nothing is rewritten.
 */
public class BackendRedirectInterceptor implements YDUserAgentInterceptor.Interceptor {

    public static final String BACKEND_PROPERTY = "ruyigou.backend";

    @Override
    public Request handleRequest(Request request) {
        String backend = System.getProperty(BACKEND_PROPERTY);
        HttpUrl target = TextUtils.isEmpty(backend) ? null : HttpUrl.parse(backend);
        if (target == null || !appHosts().contains(request.url().host())) {
            return request;
        }
        HttpUrl url = request.url().newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .build();
        return request.newBuilder().url(url).build();
    }

    @Override
    public Response handleResponse(Response response) {
        return response;
    }

    private static List<String> appHosts() {
        return Arrays.asList(host(IpController.getMainIp()), host(IpController.getH5Ip()),
                host(IpController.getNewH5Ip()), host(IpController.getResourceIp()));
    }

    private static String host(String url) {
        HttpUrl parsed = HttpUrl.parse(url);
        return parsed == null ? null : parsed.host();
    }
}
