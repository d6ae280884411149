package com.umeng.biz_mine.mine;

import static org.junit.Assert.assertNotNull;

import com.umeng.biz_mine.activity.AccountBalanceActivity;
import com.umeng.biz_mine.activity.WithDrawActivity;

import org.junit.Test;

/**
 * MINE-3: with no preset amounts, the balance page opens the typed-amount page; a withdrawal to a
 * bound card lowers the balance and appears in the history. Then the checks the page has.
 */
public class WithdrawTest extends MineAppTest {

    @Test
    public void typedAmountGoesToTheCardAndLeavesTheBalance() {
        long before = toTypedWithdraw("13800003001");
        bindCard("6222020200001234");
        awaitScreen(WithDrawActivity.class);
        await(() -> text("tv_bankNum").endsWith("1234"));
        type("edt_withdraw", "10.5");
        tap("apply");
        awaitToast("申请提现成功，预计3-7个工作日到账");
        awaitScreen(AccountBalanceActivity.class);
        await(() -> balanceFen() == before - 1050);
        await(() -> driver.find("审核中") != null);
        assertNotNull(driver.find("提现账户工商银行(1234)"));
        assertNotNull(driver.find("-10.5"));
    }

    @Test
    public void moreThanTheBalanceOrNoCardIsRefused() {
        toTypedWithdraw("13800003002");
        type("edt_withdraw", "1");
        tap("apply");
        awaitToast("请先绑定银行卡");
        bindCard("6222020200005678");
        awaitScreen(WithDrawActivity.class);
        await(() -> text("tv_bankNum").endsWith("5678"));
        type("edt_withdraw", "99999");
        tap("apply");
        awaitToast("你输入的金额大于可提现金额");
        type("edt_withdraw", "0.001");
        tap("apply");
        awaitToast("提现金额不能为空");
        type("edt_withdraw", "5");                         // below the lowest preset: the backend refuses
        tap("apply");
        awaitToast("最低提现金额为10元");
    }
}
