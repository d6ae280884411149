package com.umeng.biz_mine.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.umeng.biz_mine.activity.AccountBalanceActivity;
import com.umeng.biz_mine.activity.ReturnMoneyRuleActivity;
import com.umeng.biz_mine.activity.WithDrawActivityWithLimit;

import org.junit.Test;

/** MINE-2: the balance page shows the balance and the withdrawal history, and leads on to withdraw. */
public class AccountBalanceTest extends MineAppTest {

    @Test
    public void balancePageShowsBalanceHistoryAndLeadsToWithdraw() {
        toMine("13800002001");
        String tabBalance = text("tv_user_balance");
        tap("tv_user_balance");
        awaitScreen(AccountBalanceActivity.class);
        await(() -> !text("tv_account_money").isEmpty());
        assertEquals(new java.math.BigDecimal(tabBalance).movePointRight(2).longValue(), balanceFen());
        assertNotNull(driver.find("暂无记录"));
        driver.settle(1000);                               // past the repeat-tap guard
        tap("tv_return_cash");
        awaitScreen(ReturnMoneyRuleActivity.class);
        driver.back();
        awaitScreen(AccountBalanceActivity.class);
        tap("tv_tixian");                                  // presets are offered: the preset page
        awaitScreen(WithDrawActivityWithLimit.class);
    }
}
