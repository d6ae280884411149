package com.example.biz_earn;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prisalin.biz_launcher.activity.MainActivity;
import com.prisalin.biz_login.LoginSteps;
import com.prisalin.ruyigou.host.AppTest;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/**
 * Steps of the EARN tests: the Make-money tab from the start (its tap asks for the login), and a
 * second user logged in on the backend alone (an inviter whose fans can then log in in the app).
 */
public abstract class EarnSteps extends AppTest {

    /** From the start: tap the Make-money tab, log in as mobile; the card is filled. */
    protected void openMakeMoney(String mobile) {
        startToMain();
        closePopups();
        tap("tv_main_bottom_money");
        LoginSteps.loginHere(driver, backend, mobile);
        await(() -> current() instanceof MainActivity && !"0".equals(text("tv_total_income_value")));
    }

    /** The first fan the backend gives a user nobody invited: "19" + last seven digits + "01". */
    protected static String firstFanOf(String mobile) {
        return "19" + mobile.substring(4) + "01";
    }

    /** Logs mobile in on the backend only (sendMsg, sms/login), as that user's own phone would. */
    protected static void loginOnBackend(String mobile) throws Exception {
        String sign = post("userCenter/sendMsg", "{\"mobile\":\"" + mobile + "\"}").replaceAll(".*\"data\":\"([^\"]*)\".*", "$1");
        post("userCenter/sms/login", "{\"mobile\":\"" + mobile + "\",\"code\":\"" + backend.smsCode(mobile) + "\",\"sign\":\"" + sign + "\"}");
    }

    private static String post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return s.useDelimiter("\\A").next();
        }
    }

    /** Fen of a yuan text such as "12.5". */
    protected static long fen(String yuan) {
        return new java.math.BigDecimal(yuan).movePointRight(2).longValueExact();
    }

}
