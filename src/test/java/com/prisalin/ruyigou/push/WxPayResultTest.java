package com.prisalin.ruyigou.push;

import static org.junit.Assert.assertEquals;
import com.prisalin.ruyigou.host.ServiceEvents;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.prisalin.biz_launcher.activity.MainActivity;
import com.prisalin.biz_login.LoginSteps;
import com.prisalin.commonservice.route.RouterUtils;
import com.prisalin.biz_order.activity.ShoppingCardOrderDtailActivity;
import com.prisalin.ruyigou.host.AppTest;
import com.umeng.biz_mine.activity.AddAddressActivity;
import com.umeng.biz_mine.activity.MineAddressActivity;
import com.umeng.biz_mine.mvp.BuyCarResultActivity;
import com.umeng.biz_mine.mvp.BuyCardActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * CORE-6: WeChat's pay result reaches WXPayEntryActivity, which hands it to the screen waiting for
 * it (here the unpaid card order's detail). No WeChat is installed, so the pay itself reports an
 * error; the test plays WeChat: the backend is told the order is paid (as WeChat's server would)
 * and WeChat returns the PayResp.
 */
@Config(qualifiers = "w400dp-h3000dp")
public class WxPayResultTest extends AppTest {

    @Test
    public void aPaidResultFromWeChatShowsTheOrderPaid() {
        String mobile = "13800160031";
        toUnpaidCardOrder(mobile);
        java.util.List<String> orders = backend.cardOrderNos(mobile);
        String orderNo = orders.get(orders.size() - 1);   // the one just bought
        assertTrue(backend.markCardOrderPaid(orderNo));
        ServiceEvents.weChatReturnsPayResult(0);
        await(() -> "支付成功".equals(toast()));
        assertTrue(current() instanceof ShoppingCardOrderDtailActivity);
        await(() -> "待发货".equals(text("tv_state")));
    }

    /** A cancel from WeChat is told to the waiting screen; the order stays unpaid. */
    @Test
    public void aCancelFromWeChatIsToldAndTheOrderStaysUnpaid() {
        toUnpaidCardOrder("13800160032");
        ServiceEvents.weChatReturnsPayResult(-2);
        await(() -> "用户取消支付".equals(toast()));
        assertTrue(current() instanceof ShoppingCardOrderDtailActivity);
        assertEquals("待支付", text("tv_state"));
    }

    /**
     * Logged in, an address added (Mine), a card bought (the buy-card screen): no WeChat, so the
     * result page reports failure and leads to the unpaid order, whose pay button again finds no
     * WeChat.
     */
    private void toUnpaidCardOrder(String mobile) {
        startToMain();
        LoginSteps.login(driver, backend, mobile);
        closePopups();
        tap("tv_main_bottom_mine");
        tap("cl_mini_address");
        await(() -> current() instanceof MineAddressActivity);
        tap("cl_add_address");
        await(() -> current() instanceof AddAddressActivity);
        type("edt_name", "张三");
        type("edt_mobile", "13900000000");
        tap("cl_address");
        tap("tv_sure");
        type("edt_address_detail", "望京街道10号");
        tap("tv_save");
        await(() -> current() instanceof MineAddressActivity);
        driver.back();
        await(() -> current() instanceof MainActivity);
        // the promotion page's "buy a card" (TuigyFragment) opens this route; its entries
        // (make-money banner, Mine's promoter row) do not show for this user
        RouterUtils.startActivity("/mine/mine_buy_card_activity");
        await(() -> current() instanceof BuyCardActivity && "张三".equals(text("tv_name")));
        tap("tv_tg_btn");
        await(() -> current() instanceof BuyCarResultActivity);
        tap("tv_button");
        await(() -> current() instanceof ShoppingCardOrderDtailActivity && "待支付".equals(text("tv_state")));
        ShadowToast.reset();
        driver.until(() -> driver.dialog() == null, 3000);   // the detail's loading dialog
        driver.tap(current().findViewById(com.prisalin.biz_order.R.id.bt_commit));
        await(() -> "支付错误".equals(toast()));   // no WeChat installed
        assertTrue(driver.describe(), current() instanceof ShoppingCardOrderDtailActivity);
    }

    protected String text(String id) {
        int res = current().getResources().getIdentifier(id, "id", current().getPackageName());
        TextView view = current().findViewById(res);
        return view == null ? "" : view.getText().toString();
    }

}
