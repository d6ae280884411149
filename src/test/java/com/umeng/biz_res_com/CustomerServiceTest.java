package com.umeng.biz_res_com;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;

/**
 * GOODS-11: contact customer service from the self-selection tab's phone icon. (The image is
 * written to the gallery folder; Robolectric's ImageDecoder cannot read it back for MediaStore,
 * so the closing toast does not come here.)
 */
public class CustomerServiceTest extends GoodsAppTest {

    @Test
    public void thePhoneIconShowsTheQrCodeWhichCanBeSaved() {
        toMainLoggedIn("13900001101");
        tap("tv_main_bottom_order"); // the self-selection tab
        tap("selfphone");
        awaitScreen(ContactCustomerServiceActivity.class);
        assertEquals("联系客服", text("tv_bar_title"));
        assertEquals(View.VISIBLE, current().findViewById(R.id.iv_qr_code).getVisibility());
        tap("bt_save");
        await(() -> savedImages() == 1);

    }
}
