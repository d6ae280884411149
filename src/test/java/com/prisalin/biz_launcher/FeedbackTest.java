package com.prisalin.biz_launcher;

import static org.junit.Assert.assertTrue;

import com.prisalin.biz_launcher.activity.MainActivity;
import com.prisalin.biz_login.LoginSteps;

import org.junit.Test;

/**
 * MORE-9: Mine's feedback entry leads, logged in, to /launcher/userfeedbackactivity, for which the
 * first commit holds no screen: the router's lost-route path runs and the user stays on Mine.
 */
public class FeedbackTest extends HomeTestBase {

    @Test
    public void feedbackEntryReachesTheRouteThatHasNoScreen() {
        toHome();
        LoginSteps.login(driver, backend, "13700000091");
        await(() -> driver.find("cl_mini_user_feedback") != null);
        tap("cl_mini_user_feedback");
        assertRoutedTo("/launcher/userfeedbackactivity");
        assertTrue(current() instanceof MainActivity);
    }
}
