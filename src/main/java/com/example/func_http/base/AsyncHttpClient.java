/*
 * Sends HTTP requests through one OkHttpClient built in the constructor and reports the results
 * through callbacks. Each request starts in newRequestBuilder, which copies the shared header map
 * under its lock. The cookie jar saves response cookies into cookieStore and, before each request,
 * removes expired ones and sends those that match the URL. get, post and uploadFiles go through
 * sendRequest, which signals start, then failure or response, then finish to a
 * ResponseHandlerInterface. downloadFile instead writes the body to disk and posts progress, the
 * path or an error to the main thread through mainHandler.
 */
package com.example.func_http.base;

import android.os.Handler;
import android.os.Looper;

import com.example.func_http.cookie.HasCookieStore;
import com.example.func_http.cookie.YDBasicCookieStore;
import com.example.func_http.cookie.YDCookieStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.Dns;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Asynchronous HTTP client over OkHttp. Every request carries the headers set with addHeader and
 * the cookies of the client's cookie store; results reach the handler on the main thread.
 */
public class AsyncHttpClient implements HasCookieStore {

    private static final String LOG_TAG = "AsyncHttpClient";

    private final OkHttpClient okHttpClient;
    /**
     * The LinkedHashMap keeps headers in the order they were first added. Both addHeader and
     * newRequestBuilder lock on the map, because requests may be built on other threads.
     */
    private final Map<String, String> clientHeaderMap = new LinkedHashMap<String, String>();
    /**
     * The same store backs the cookie jar and getCookieStore, so cookies changed through either
     * one are seen by later requests.
     */
    private final YDCookieStore cookieStore = new YDBasicCookieStore();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Charset of request bodies given as text.
     */
    private String charset = "UTF-8";

    /**
     * Timeouts are in milliseconds; a null interceptor or dns is left out.
     */
    public AsyncHttpClient(int connectTimeout, int writeTimeout, int readTimeout, Interceptor httpEvent, Dns dns, Interceptor signInterceptor) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                .cookieJar(new CookieJar() {
                    @Override
                    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                        // The response URL is not used here. Every received cookie is stored, and
                        // URL filtering happens only in loadForRequest.
                        cookieStore.addCookies(cookies);
                    }

                    @Override
                    public List<Cookie> loadForRequest(HttpUrl url) {
                        // Expired cookies are removed at the current time before matching, so they
                        // are never sent.
                        cookieStore.clearExpired(System.currentTimeMillis());
                        List<Cookie> result = new ArrayList<Cookie>();
                        for (Cookie cookie : cookieStore.getCookies()) {
                            // Cookie.matches checks the cookie's domain, path and secure flag
                            // against the request URL.
                            if (cookie.matches(url)) {
                                result.add(cookie);
                            }
                        }
                        return result;
                    }
                });
        // httpEvent is added before signInterceptor. OkHttp runs application interceptors in the
        // order they are added, so httpEvent sees the request before signing and the response
        // after it.
        if (httpEvent != null) {
            builder.addInterceptor(httpEvent);
        }
        if (dns != null) {
            builder.dns(dns);
        }
        if (signInterceptor != null) {
            builder.addInterceptor(signInterceptor);
        }
        okHttpClient = builder.build();
    }

    /**
     * Sets a header sent with every later request, replacing an earlier value of the same name.
     */
    public void addHeader(String header, String value) {
        synchronized (clientHeaderMap) {
            clientHeaderMap.put(header, value);
        }
    }

    public void setCharset(String charset) {
        // Only later post calls use this. An unknown charset name makes Charset.forName throw
        // inside post.
        this.charset = charset;
    }

    public void setLoggingEnabled(boolean loggingEnabled) {
        AsyncLogUtil.setLoggingEnabled(loggingEnabled);
    }

    @Override
    public YDCookieStore getCookieStore() {
        return cookieStore;
    }

    public void get(String url, ResponseHandlerInterface responseHandler) {
        AsyncLogUtil.d(LOG_TAG, "GET " + url);
        sendRequest(newRequestBuilder(url).get().build(), responseHandler);
    }

    /**
     * Posts body, encoded with the client's charset, as contentType.
     */
    public void post(String url, String body, String contentType, ResponseHandlerInterface responseHandler) {
        AsyncLogUtil.d(LOG_TAG, "POST " + url + " " + body);
        // MediaType.parse returns null for an invalid contentType, and the body is then sent
        // without a media type.
        RequestBody requestBody = RequestBody.create(MediaType.parse(contentType), body.getBytes(Charset.forName(charset)));
        sendRequest(newRequestBuilder(url).post(requestBody).build(), responseHandler);
    }

    public void uploadFile(String url, ResponseHandlerInterface responseHandler, File file, String fileKey, Param... params) {
        uploadFiles(url, responseHandler, new File[]{file}, new String[]{fileKey}, params);
    }

    /**
     * Posts a multipart form: the params as text fields, then files[i] under fileKeys[i].
     */
    public void uploadFiles(String url, ResponseHandlerInterface responseHandler, File[] files, String[] fileKeys, Param... params) {
        AsyncLogUtil.d(LOG_TAG, "UPLOAD " + url);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Param param : params) {
                // The text fields go into the body first, then the file parts in array order.
                builder.addFormDataPart(param.key, param.value);
            }
        }
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                File file = files[i];
                String fileName = file.getName();
                // The MIME type is guessed from the file name; when no guess is found, the generic
                // octet-stream type is used.
                String mimeType = URLConnection.guessContentTypeFromName(fileName);
                if (mimeType == null) {
                    mimeType = "application/octet-stream";
                }
                // fileKeys needs at least as many entries as files; a shorter array throws
                // ArrayIndexOutOfBoundsException here.
                builder.addFormDataPart(fileKeys[i], fileName, RequestBody.create(MediaType.parse(mimeType), file));
            }
        }
        sendRequest(newRequestBuilder(url).post(builder.build()).build(), responseHandler);
    }

    /**
     * Saves the body of url as destFileDir/destFileName (the folder is created when missing).
     * onProgress gets the bytes saved so far and the total length (-1 when unknown); onResponse
     * gets the saved file's path. All callbacks run on the main thread.
     */
    public void downloadFile(String url, final String destFileDir, final String destFileName, final FileCallback callback) {
        AsyncLogUtil.d(LOG_TAG, "DOWNLOAD " + url);
        // Downloads skip sendRequest and the response handler. They report only through the
        // FileCallback.
        okHttpClient.newCall(newRequestBuilder(url).get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFileError(callback, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Only statuses 200 to 299 count as success; any other status is reported
                    // through onError and the body is not saved.
                    if (!response.isSuccessful()) {
                        throw new HttpResponseException(response.code(), response.message());
                    }
                    // saveFile runs on OkHttp's callback thread, so disk writes stay off the main
                    // thread; only the callbacks are posted there.
                    final File file = saveFile(response.body(), destFileDir, destFileName, callback);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(file.getAbsolutePath());
                        }
                    });
                } catch (IOException e) {
                    sendFileError(callback, e);
                } finally {
                    // Closing in finally releases the connection whether saving succeeded or
                    // failed.
                    response.close();
                }
            }
        });
    }

    private File saveFile(ResponseBody body, String destFileDir, String destFileName, final FileCallback callback) throws IOException {
        File dir = new File(destFileDir);
        if (!dir.exists()) {
            // The mkdirs result is not checked. If the folder still does not exist,
            // FileOutputStream throws FileNotFoundException, an IOException that reaches onError.
            dir.mkdirs();
        }
        File file = new File(dir, destFileName);
        // contentLength is -1 when the server sends no length, and that -1 is passed on as total.
        final long total = body.contentLength();
        long sum = 0;
        byte[] buf = new byte[8192];
        int len;
        InputStream is = body.byteStream();
        FileOutputStream fos = new FileOutputStream(file);
        try {
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                sum += len;
                // The running sum is copied into a final local because the Runnable runs later. If
                // reads return 8192 and then 1808 bytes of a 10000-byte body, the posts are (8192,
                // 10000) and then (10000, 10000).
                final long current = sum;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onProgress(current, total);
                    }
                });
            }
            fos.flush();
        } finally {
            fos.close();
            is.close();
        }
        return file;
    }

    private void sendFileError(final FileCallback callback, final Exception e) {
        AsyncLogUtil.e(LOG_TAG, "download failed", e);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(e);
            }
        });
    }

    private Request.Builder newRequestBuilder(String url) {
        // Request.Builder.header replaces any earlier value of the same name, so each stored
        // header name is sent once.
        Request.Builder builder = new Request.Builder().url(url);
        synchronized (clientHeaderMap) {
            for (Map.Entry<String, String> header : clientHeaderMap.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        return builder;
    }

    private void sendRequest(Request request, final ResponseHandlerInterface responseHandler) {
        // Start is signalled on the caller's thread before the call is queued, so it always comes
        // before failure, response or finish.
        responseHandler.sendStartMessage();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AsyncLogUtil.e(LOG_TAG, "request failed: " + call.request().url(), e);
                // Status 0 and null headers and body mark a failure where no response was
                // received.
                responseHandler.sendFailureMessage(0, null, null, e);
                responseHandler.sendFinishMessage();
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The handler must read whatever it needs from the response inside this call,
                    // because the response is closed right after it.
                    responseHandler.sendResponseMessage(response);
                } catch (IOException e) {
                    // An IOException while handling a response becomes a failure that keeps the
                    // real status code and headers.
                    responseHandler.sendFailureMessage(response.code(), response.headers(), null, e);
                } finally {
                    response.close();
                }
                // Finish comes after both success and failure, and after the response has been
                // closed.
                responseHandler.sendFinishMessage();
            }
        });
    }

    /**
     * A text field of a multipart upload.
     */
    public static class Param {
        public String key;
        public String value;

        public Param() {
        }

        public Param(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    /**
     * Results of downloadFile, delivered on the main thread.
     */
    public interface FileCallback {
        void onError(Exception e);

        void onResponse(String path);

        /**
         * saveFile passes the byte count as a long, which is widened to float here, together with
         * the total length.
         */
        void onProgress(float progress, long total);
    }
}
