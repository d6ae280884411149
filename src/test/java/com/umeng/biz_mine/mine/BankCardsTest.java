package com.umeng.biz_mine.mine;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.umeng.biz_mine.activity.BankCardManagerActivity;
import com.umeng.biz_mine.activity.WithDrawActivity;

import org.junit.Test;

/** MINE-6: the card list: a tapped card is used for the withdrawal, a card can be unbound. */
public class BankCardsTest extends MineAppTest {

    @Test
    public void cardIsPickedAndUnbound() {
        toTypedWithdraw("13800006001");
        bindCard("6222020200001111");
        await(() -> text("tv_bankNum").endsWith("1111"));
        tap("rl_has_data");
        awaitScreen(BankCardManagerActivity.class);
        await(() -> driver.find("6222 **** **** 1111") != null);
        assertNotNull(driver.find("工商银行"));
        tap("6222 **** **** 1111");
        awaitScreen(WithDrawActivity.class);
        await(() -> text("tv_bankNum").endsWith("1111"));
        tap("rl_has_data");
        awaitScreen(BankCardManagerActivity.class);
        await(() -> driver.find("tv_unbind") != null);
        tap("tv_unbind");
        tap("btn_ok");
        awaitToast("解绑成功");
        awaitScreen(WithDrawActivity.class);
        await(() -> driver.find("rl_no") != null);         // the card is gone: "add a card" again
        assertNull(driver.find("rl_has_data"));
        assertNotNull(driver.find("rl_no"));
    }
}
