/*
 * Withdraws a picked preset to a newly bound card and checks that the balance drops by that
 * amount.
 */
package com.umeng.biz_mine.mine;

import static org.junit.Assert.assertEquals;

import com.umeng.biz_mine.activity.AccountBalanceActivity;
import com.umeng.biz_mine.activity.WithDrawActivityWithLimit;

import org.junit.Test;

/** MINE-4: with preset amounts, a picked preset is withdrawn to the bound card. */
public class WithdrawPresetTest extends MineAppTest {

    @Test
    public void pickedPresetIsWithdrawn() {
        // The limits are in fen: 1000 is the 10 yuan lowest shown below, and 100000000 is the
        // 1000000 yuan preset that is above any balance.
        backend.setWithdrawLimits("1000", "5000", "100000000");
        toBalance("13800004001");
        long before = balanceFen();
        tap("tv_tixian");
        awaitScreen(WithDrawActivityWithLimit.class);
        assertEquals("3. 最低提现金额为10元", text("tv_four"));
        bindCard("6228480000004321");
        awaitScreen(WithDrawActivityWithLimit.class);
        await(() -> text("tv_bankNum").endsWith("4321"));
        tap("1000000元");                                  // above the balance: cannot be picked
        tap("apply");
        // Without a valid pick, apply stays on this page.
        assertEquals(WithDrawActivityWithLimit.class, current().getClass());
        tap("10元");
        tap("apply");
        awaitToast("申请提现成功，预计3-7个工作日到账");
        awaitScreen(AccountBalanceActivity.class);
        // 10 yuan is 1000 fen, taken off the balance read before.
        await(() -> balanceFen() == before - 1000);
    }
}
