package com.umeng.biz_mine.mine2;

import static org.junit.Assert.assertEquals;

import com.umeng.biz_mine.activity.MsgCenterActivity;
import com.umeng.biz_mine.activity.PromotCardActivity;
import com.umeng.biz_mine.activity.SystemMessageActivity;
import com.umeng.biz_mine.activitypromotebalance.TaskIncreaseBalanceActivity;
import com.umeng.biz_mine.mvp.ShoppingCardBalanceActivity;

import org.junit.Test;

import java.util.Arrays;

/**
 * MINE2-9 quota tasks, MINE2-10 quota history and MINE2-7 raising the quota with a card code, each
 * reached by the router through a system message's link (a new user starts with quota 0).
 */
public class QuotaTest extends Mine2Base {

    private void followSystemMessage(String mobile, String title) {
        loggedIn(mobile);
        tap("cons_mine_msg");
        awaitScreen(MsgCenterActivity.class);
        await(() -> shows("系统消息"));
        tap("系统消息");
        awaitScreen(SystemMessageActivity.class);
        await(() -> shows(title));
        tap(title);
    }

    /** MINE2-9 and MINE2-10: opening the quota tasks signs in (+1 yuan); the history lists it. */
    @Test
    public void quotaTasksSignInAndTheHistoryListsIt() {
        followSystemMessage("13911110041", "做任务提额度");
        awaitScreen(TaskIncreaseBalanceActivity.class);
        awaitText("tv_account", "￥1");
        driver.settle(1200);
        tap("tv_right");
        awaitScreen(ShoppingCardBalanceActivity.class);
        await(() -> pageTexts(0, "tvName").equals(Arrays.asList("签到领额度（额度，元）")));
        assertEquals(Arrays.asList("+1.00"), pageTexts(0, "tvSum"));
    }

    /** MINE2-7: a card code on the activation tab adds its 200 yuan; MINE2-10's header shows the quota. */
    @Test
    public void aCardCodeRaisesTheQuotaShownInTheHistoryHeader() {
        followSystemMessage("13911110042", "购物卡激活指南");
        awaitScreen(PromotCardActivity.class);
        type("et_input", "RYG200A1");
        tap("tv_tg_btn");
        await(() -> shows("titles"));
        assertEquals("激活成功", text("titles"));
        assertEquals("恭喜你获得200元额度", text("tv_descs"));
        tap("cons_btn");

        backTo(SystemMessageActivity.class);
        driver.settle(1200);
        tap("做任务提额度");
        awaitScreen(TaskIncreaseBalanceActivity.class);
        awaitText("tv_account", "￥201");                       // the card's 200 and today's sign-in
        driver.settle(1200);
        tap("tv_right");
        awaitScreen(ShoppingCardBalanceActivity.class);
        awaitText("tv_leiji_money", "201");
        assertEquals("201", text("tv_able_money"));
    }

    /** The code's own checks: an empty code, an unknown code, a second card for one account. */
    @Test
    public void wrongCardCodesAreRefused() {
        followSystemMessage("13911110043", "购物卡激活指南");
        awaitScreen(PromotCardActivity.class);
        type("et_input", "   ");
        tap("tv_tg_btn");
        assertEquals("请输入激活码", toast());

        type("et_input", "NOSUCHCODE");
        tap("tv_tg_btn");
        await(() -> shows("titles"));
        assertEquals("激活失败", text("titles"));
        assertEquals("您输入的激活码有误，请重新输入", text("tv_descs"));
        tap("cons_btn");

        type("et_input", "RYG200B2");
        tap("tv_tg_btn");
        await(() -> shows("titles") && "激活成功".equals(text("titles")));
        tap("cons_btn");
        type("et_input", "RYG200C3");
        tap("tv_tg_btn");
        await(() -> shows("titles") && "激活失败".equals(text("titles")));
        assertEquals("您的账号已经绑定过其他购物卡了，无法继续绑定。", text("tv_descs"));
    }
}
