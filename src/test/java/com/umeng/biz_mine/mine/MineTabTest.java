package com.umeng.biz_mine.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.umeng.biz_mine.activity.MineAddressActivity;

import org.junit.Test;

/** MINE-1: the Mine tab shows the user's data, points, market config and recommended goods. */
public class MineTabTest extends MineAppTest {

    @Test
    public void mineTabShowsUserPointsConfigAndGoods() {
        toMine("13800001001");
        assertEquals("100", text("tv_user_shopping_card_balance"));    // points (/userPoint/total)
        assertTrue(text("tv_user_balance").matches("\\d+(\\.\\d+)?"));
        // /market/config has a group guide picture: the group entry shows instead of the promoter one
        scrollMineTo("iv_enter_weixin_group");
        assertNotNull(driver.find("iv_enter_weixin_group"));
        assertNull(driver.find("cl_tuiguanyuan_container"));
        scrollMineTo("cl_mini_address");                   // an entry: the addresses (MINE-7)
        tap("cl_mini_address");
        awaitScreen(MineAddressActivity.class);
        driver.back();
        awaitScreen(com.prisalin.biz_launcher.activity.MainActivity.class);
        scrollMineTo("为你推荐");                          // then the recommended goods
        scrollMineTo("tv_home_goods_content");
        assertNotNull(driver.find("tv_home_goods_content"));
    }
}
