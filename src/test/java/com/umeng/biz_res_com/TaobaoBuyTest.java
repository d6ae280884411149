package com.umeng.biz_res_com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** GOODS-4: a Taobao goods is bought through Taobao's authorisation and trade pages. */
public class TaobaoBuyTest extends GoodsAppTest {

    @Test
    public void taobaoGoodsOpenTheTaobaoPageWithTheUsersAuthorisation() {
        toMainLoggedIn("13900000401");
        openGoodsFromMine("零食大礼包");
        tap("tv_buy");
        awaitScreen(TaoBaoWebViewActivity.class);
        // no Taobao app here: the page offers it for download; the trade SDK is a stand-in
        assertEquals("下载", text("tv_bar_title"));
        assertTrue(current().getIntent().getStringExtra("authorUrl").startsWith("https://oauth.m.taobao.com/authorize?redirect_uri="));
        assertEquals("https://ruyigou.example.com/taobao/callback", current().getIntent().getStringExtra("codeUrl"));
        assertEquals("Alibaba Baichuan SDK not available", toast());
    }
}
