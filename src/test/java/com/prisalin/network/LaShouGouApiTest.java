package com.prisalin.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import me.goldze.mvvmhabit.data.user.request.SaveUserTaskInfo;
import me.goldze.mvvmhabit.http.BaseBooleanResponse;
import me.goldze.mvvmhabit.http.ErrorParser;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** A Retrofit request through LaShouGouApi, the envelope read as BaseResponse. */
@RunWith(RobolectricTestRunner.class)
public class LaShouGouApiTest {
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        LaShouGouApi.init(server.url("/api/").toString(), new OkHttpClient());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private SaveUserTaskInfo shareTask() {
        SaveUserTaskInfo info = new SaveUserTaskInfo();
        info.setTaskName("分享商品");
        info.setTaskId("share_goods");
        return info;
    }

    @Test
    public void savesATaskAndReadsTheEnvelope() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":\"2000\",\"message\":\"ok\",\"data\":true}"));
        BaseBooleanResponse response = LaShouGouApi.getUserService().saveUserTaskInfo(shareTask()).blockingFirst();

        RecordedRequest request = server.takeRequest();
        // A path starting with "/" goes to the host root.
        assertEquals("/task/saveUserTaskInfo", request.getPath());
        assertEquals("share_goods", new JSONObject(request.getBody().readUtf8()).getString("taskId"));
        assertTrue(response.success());
        response.validate(response);
    }

    @Test
    public void failedEnvelopeAndHttpErrorsBecomeMessages() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":\"8001\",\"msg\":\"请先登录\",\"data\":false}"));
        BaseBooleanResponse response = LaShouGouApi.getUserService().saveUserTaskInfo(shareTask()).blockingFirst();
        assertFalse(response.success());
        try {
            response.validate(response);
            throw new AssertionError("validate accepted a failed envelope");
        } catch (Exception e) {
            assertEquals("请先登录", ErrorParser.parse(e));
        }

        server.enqueue(new MockResponse().setResponseCode(404).setStatus("HTTP/1.1 404 Not Found"));
        try {
            LaShouGouApi.getUserService().saveUserTaskInfo(shareTask()).blockingFirst();
            throw new AssertionError("a 404 was delivered as a response");
        } catch (Exception e) {
            assertEquals("Not Found", ErrorParser.parse(e));
        }
    }
}
