package com.prisalin.biz_launcher;

import static org.junit.Assert.assertEquals;

import com.prisalin.biz_launcher.activity.XieChenActivity;
import com.prisalin.biz_login.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** MORE-3: the travel screen from the home icon; its entries ask a guest to log in first. */
@Config(qualifiers = "w400dp-h3000dp")
public class TravelTest extends MoreSteps {

    @Test
    public void travelEntriesAskGuestToLogIn() {
        toMainPastOffer();
        tapHomeEntry("携程");
        assertScreen(XieChenActivity.class);
        assertEquals("携程旅行", text("tv_bar_title"));

        tap("cons_hotel");
        assertScreen(LoginActivity.class);
    }
}
