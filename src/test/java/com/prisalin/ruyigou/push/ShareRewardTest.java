package com.prisalin.ruyigou.push;

import static org.junit.Assert.assertEquals;

import com.prisalin.biz_login.LoginSteps;
import com.prisalin.ruyigou.host.AppTest;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * CORE-5: a finished share reaches BaseServer, which saves the share task with the backend. Native
 * graphics as in bin/start (the gallery decodes the saved poster), and a screen tall enough for the
 * poster's buttons.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h3000dp")
public class ShareRewardTest extends AppTest {

    @Test
    public void savingASharePosterSavesTheShareTask() {
        startToMain();
        LoginSteps.login(driver, backend, "13800160021");
        closePopups();
        await(() -> driver.find("img_home_share") != null);   // a listed goods (Mine tab, for you)
        tap("img_home_share");
        tap("ll_poster");
        await(() -> driver.find("tv_save_img") != null);
        tap("tv_save_img");
        await(() -> !backend.taskReports("13800160021").isEmpty());
        assertEquals(Collections.singletonList("share_goods"), backend.taskReports("13800160021"));
    }
}
