package com.umeng.biz_mine.mine;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.prisalin.biz_login.LoginSteps;
import com.prisalin.ruyigou.host.AppTest;
import com.umeng.biz_mine.activity.AccountBalanceActivity;
import com.umeng.biz_mine.activity.WithDrawActivity;
import com.umeng.biz_mine.activity.WriteBankCardActivity;

import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

/**
 * Base of the MINE tests: start, log in from the Mine tab, the balance and withdraw pages, binding
 * a card, and small view helpers.
 */
public abstract class MineAppTest extends AppTest {

    /** From the launcher to the Mine tab with mobile logged in (the tab shows the user's name). */
    protected void toMine(String mobile) {
        startToMain();
        LoginSteps.login(driver, backend, mobile);
        closePopups();
        tap("tv_main_bottom_mine");
        await(() -> text("tv_user_name").equals("用户" + mobile.substring(7)));
    }

    /** Mine tab → balance → AccountBalanceActivity with its balance shown. */
    protected void toBalance(String mobile) {
        toMine(mobile);
        tap("tv_user_balance");
        awaitScreen(AccountBalanceActivity.class);
        await(() -> !text("tv_account_money").isEmpty());
    }

    /**
     * Mine tab → balance → the typed-amount withdraw page (MINE-3): the balance page opened while
     * no presets were offered; then the presets are back (10 yuan lowest), which the withdrawal
     * check reads. Returns the balance in fen.
     */
    protected long toTypedWithdraw(String mobile) {
        backend.setWithdrawLimits();
        toBalance(mobile);
        long balance = balanceFen();
        backend.setWithdrawLimits("1000", "5000");
        tap("tv_tixian");
        awaitScreen(WithDrawActivity.class);
        return balance;
    }

    /** On a withdraw page without a card: "add a card", fill the form, SMS code, agreement, bind. */
    protected void bindCard(String cardNo) {
        tap("rl_no");
        awaitScreen(WriteBankCardActivity.class);
        fillCardForm(cardNo, "13900002222");
        tap("tv_sms");
        await(() -> backend.smsCode("13900002222") != null);
        type("edt_sms_code", backend.smsCode("13900002222"));
        tap("ll_choose");
        tap("bind");
    }

    protected void fillCardForm(String cardNo, String phone) {
        type("edt_name", "张三");
        type("edt_id", "110101199003070012");
        type("edt_bank_num", cardNo);
        type("edt_phone", phone);
    }

    /** The balance page's amount in fen. */
    protected long balanceFen() {
        return new BigDecimal(text("tv_account_money")).movePointRight(2).longValueExact();
    }

    /**
     * Picks row position of a WheelView (AddressSelectDialog) as a finger would: drags it up by
     * that many rows, slowly, and lets go, so the wheel settles on the row and reports it.
     */
    protected void pickWheel(ListView wheel, int position) {
        if (wheel.getChildCount() == 0) {
            throw new AssertionError("wheel not laid out, height " + wheel.getHeight() + "\n" + driver.describe());
        }
        int row = wheel.getChildAt(0).getHeight();
        float x = wheel.getWidth() / 2f;
        float y = wheel.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        int steps = 10;
        for (int i = 1; i <= steps; i++) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 200, MotionEvent.ACTION_MOVE,
                    x, y - (float) row * position * i / steps, 0));
        }
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + steps * 200 + 500, MotionEvent.ACTION_UP,
                x, y - (float) row * position, 0));
        driver.settle(500);
    }

    /** Scrolls the Mine tab's list down until the view key is on screen (the screen is small). */
    protected void scrollMineTo(String key) {
        if (mineList == null) {
            ViewParent p = driver.find("tv_user_name").getParent();
            while (!(p instanceof RecyclerView)) {
                p = p.getParent();
            }
            mineList = (RecyclerView) p;
        }
        for (int i = 0; i < 15 && driver.find(key) == null; i++) {
            mineList.scrollBy(0, 150);
            driver.settle(300);
        }
    }

    private RecyclerView mineList;
}
