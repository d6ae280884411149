package com.prisalin.biz_launcher;

import static org.junit.Assert.assertEquals;

import androidx.viewpager.widget.ViewPager;

import com.prisalin.biz_launcher.activity.MainActivity;
import com.prisalin.biz_launcher.activity.UserFeedBackActivity;
import com.prisalin.biz_launcher.activity.UserFeedBackSuccessActivity;
import com.prisalin.biz_login.LoginSteps;

import org.junit.Test;

/**
 * MORE-9: Mine's feedback entry leads, logged in, to the feedback screen; an empty text is
 * refused, a text is sent and the success page's button goes back to Home.
 */
public class FeedbackTest extends HomeTestBase {

    @Test
    public void feedbackIsSentAndTheSuccessPageLeadsHome() {
        toHome();
        LoginSteps.login(driver, backend, "13700000091");
        await(() -> driver.find("cl_mini_user_feedback") != null);
        tap("cl_mini_user_feedback");
        assertScreen(UserFeedBackActivity.class);

        tap("bt_submit");
        assertEquals("请输入反馈内容", toast());
        assertScreen(UserFeedBackActivity.class);

        type("et_content", "希望多些家电品类");
        tap("bt_submit");
        awaitScreen(UserFeedBackSuccessActivity.class);
        tap("bt_shopping");
        awaitScreen(MainActivity.class);
        assertEquals(0, ((ViewPager) current().findViewById(R.id.viewpager)).getCurrentItem());
    }
}
