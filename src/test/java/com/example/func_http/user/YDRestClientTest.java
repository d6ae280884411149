/*
 * Runs YDRestClient against a local MockWebServer and checks both what it sends and how its
 * handler sorts replies into onSuccess and onFailure. setUp points the default config at the
 * server and then obtains the instance; the dispatcher records every request except
 * saveUserDeviceInfo and answers it with the answer field each test sets first. post sends fixed
 * params and pumps the main looper until a callback fires, so the callback fields can be asserted
 * right after it returns.
 */
package com.example.func_http.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.prisalin.commonsdk.bean.BaseResponseBeans;
import com.prisalin.commonsdk.net.RuYiBaseResponseHandle;
import com.umeng.biz_res_com.params.BaseParams;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** A YDRestClient request: params posted as JSON to DEFAULT_URL + path, the envelope parsed by the handler. */
@RunWith(RobolectricTestRunner.class)
public class YDRestClientTest {
    private MockWebServer server;
    /** The answer to the test's own path; the app's start-up requests get 404. */
    private MockResponse answer;
    /**
     * Written on the server's dispatcher thread, read by the test after post returns.
     */
    private RecordedRequest request;
    /**
     * success and failureCode are set by the callbacks; post's wait ends as soon as either is
     * non-null.
     */
    private BaseResponseBeans success;
    private String failureCode;
    private String failureMsg;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest recorded) {
                // Device-info calls are excluded so request holds only the test's own call.
                if (!recorded.getPath().endsWith("/saveUserDeviceInfo")) {
                    request = recorded;
                    return answer;
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        // Config is set before getInstance, and requests are expected to reach server.url("/").
        YDRestClient.setDefaultConfig(5000, 5000, 5000, server.url("/").toString());
        YDRestClient.getInstance(null, null, null);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void post(String path) throws Exception {
        BaseParams params = new BaseParams(0);
        params.put("mobile", "13800000000");
        params.put("type", 1);
        YDRestClient.post(params, path, new RuYiBaseResponseHandle<BaseResponseBeans>(BaseResponseBeans.class) {
            @Override
            public void onSuccess(BaseResponseBeans response) {
                success = response;
            }

            @Override
            public void onFailure(String code, String msg) {
                failureCode = code;
                failureMsg = msg;
            }
        });
        // Waits at most 250 turns of 20 ms, about 5 seconds, idling the main looper each turn so
        // callbacks posted to it can run; if none fires, post simply returns and the assertions
        // fail on the null fields.
        for (int i = 0; i < 250 && success == null && failureCode == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void postsParamsAsJsonAndParsesTheEnvelope() throws Exception {
        answer = new MockResponse().setBody("{\"code\":\"2000\",\"msg\":\"ok\",\"data\":{\"sign\":\"s1\"}}");
        post("userCenter/sendMsg");

        assertEquals("POST", request.getMethod());
        // The recorded path is the server root plus the given path, with exactly one slash between
        // them.
        assertEquals("/userCenter/sendMsg", request.getPath());
        assertTrue(request.getHeader("Content-Type").startsWith("application/json"));
        JSONObject body = new JSONObject(request.getBody().readUtf8());
        assertEquals("13800000000", body.getString("mobile"));
        assertEquals(1, body.getInt("type"));

        assertNull(failureCode);
        assertTrue(success.success());
        assertEquals("ok", success.getMsg());
        // The data object is kept as its raw JSON text.
        assertEquals("{\"sign\":\"s1\"}", success.getRawData());
    }

    @Test
    public void notLoggedInIsStillDeliveredAsAnEnvelope() throws Exception {
        answer = new MockResponse().setBody("{\"code\":\"8001\",\"msg\":\"请登录\"}");
        post("user/getUserDetail");
        // A non-success code such as 8001 still reaches onSuccess; only an unparsable body or an
        // HTTP error goes to onFailure.
        assertEquals("8001", success.getCode());
        assertEquals(false, success.success());
    }

    @Test
    public void malformedBodyAndHttpErrorsGoToOnFailure() throws Exception {
        answer = new MockResponse().setBody("<html>");
        post("homepage/get");
        assertEquals("服务器返回数据格式有误", failureMsg);

        // Cleared so the second post waits for a new callback instead of stopping at once on a
        // code left from the first.
        failureCode = null;
        answer = new MockResponse().setResponseCode(500);
        post("homepage/get");
        assertEquals("500", failureCode);
        // success stays null across both posts, so neither reply reached onSuccess.
        assertNull(success);
    }
}
