/*
 * Checks the withdraw button on the make-money card for three balances. A positive balance opens
 * the limit page carrying it, zero shows a dialog, and a balance below the lowest amount is
 * refused with a toast while the main screen stays in front. Each test uses its own account, so
 * balances set on the backend do not carry over.
 */
package com.example.biz_earn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.prisalin.biz_launcher.activity.MainActivity;
import com.umeng.biz_mine.activity.AccountBalanceActivity;
import com.umeng.biz_mine.activity.WithDrawActivityWithLimit;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** EARN-2: withdraw from the income card; the balance decides, a zero balance gets the code's message. */
public class WithdrawTest extends EarnSteps {

    @Test
    public void withdrawOpensTheLimitPageWithTheBalance() {
        openMakeMoney("13800009201");
        // The extra is compared as the balance in fen turned into a string, so the card's yuan
        // text is converted the same way.
        String balance = String.valueOf(fen(text("tv_can_retrun_cash_value")));
        tap("bt_withdraw");
        await(() -> current() instanceof WithDrawActivityWithLimit);
        assertEquals(balance, current().getIntent().getStringExtra("withdraw"));
        driver.back();
        driver.settle(500);
        await(() -> current() instanceof MainActivity);
        // Back on the main screen, the withdrawable label itself, not the button, opens the
        // balance page.
        tap("tv_can_retrun_cash");
        await(() -> current() instanceof AccountBalanceActivity);
    }

    @Test
    public void aZeroBalanceIsToldThereIsNothingToWithdraw() {
        backend.setBalance("13800009202", 0); // all withdrawn
        openMakeMoney("13800009202");
        assertEquals("0", text("tv_can_retrun_cash_value"));
        tap("bt_withdraw");
        assertTrue(driver.dialog() != null);
        assertEquals("您还没有可提现金额", ((TextView) driver.find("您还没有可提现金额")).getText().toString());
        // The dialog path opens no new screen; MainActivity is still the current activity.
        assertTrue(current() instanceof MainActivity);
    }

    @Test
    public void aBalanceBelowTheLowestAmountIsRefusedByTheBackend() {
        backend.setBalance("13800009203", 500); // 5 yuan, the lowest preset amount is 10
        openMakeMoney("13800009203");
        tap("bt_withdraw");
        await(() -> "满10元可提现".equals(toast()));
        assertTrue(current() instanceof MainActivity);
    }

}
