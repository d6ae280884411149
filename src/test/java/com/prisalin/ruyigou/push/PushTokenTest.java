package com.prisalin.ruyigou.push;

import static org.junit.Assert.assertNull;
import com.prisalin.ruyigou.host.ServiceEvents;

import android.os.Build;

import com.prisalin.biz_login.LoginSteps;
import com.prisalin.ruyigou.YdHmsMessageService;
import com.prisalin.ruyigou.host.AppTest;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/** CORE-3: the push device token is registered with the backend at start and again after login. */
public class PushTokenTest extends AppTest {
    private final String brand = Build.BRAND;

    @After
    public void resetBrand() {
        ReflectionHelpers.setStaticField(Build.class, "BRAND", brand);
    }

    @Test
    public void tokenIsRegisteredAtStartAndAgainForTheUserAfterLogin() {
        startToMain();
        String token = ServiceEvents.deviceToken();
        await(() -> "".equals(backend.pushDeviceUser(token)));   // registered, no user yet
        LoginSteps.login(driver, backend, "13800160001");
        await(() -> "13800160001".equals(backend.pushDeviceUser(token)));
    }

    /** On a Huawei phone the Umeng token waits for the Huawei token; then both go together. */
    @Test
    public void onHuaweiTheTokenIsRegisteredOnceTheHuaweiTokenComes() {
        ReflectionHelpers.setStaticField(Build.class, "BRAND", "HUAWEI");
        startToMain();
        String token = ServiceEvents.deviceToken();
        driver.settle(1000);
        assertNull(backend.pushDeviceUser(token));
        Robolectric.buildService(YdHmsMessageService.class).create().get().onNewToken("hw-token-1");
        await(() -> "".equals(backend.pushDeviceUser(token)));
    }
}
