package com.example.biz_earn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.umeng.biz_res_com.dialog.IncomeDescriptionDialog;

import org.junit.Test;

/** EARN-1: the Make-money tab shows the user's earnings, computed from the orders and fans, and pages the goods. */
public class MakeMoneyTest extends EarnSteps {

    @Test
    public void tabShowsEarningsThatAddUpAndPagesTheGoods() {
        openMakeMoney("13800009101");
        // total = waiting for the rebate + credited (withdrawable: settled rebates, 25 fans x 0.5 invite reward)
        assertEquals(fen(text("tv_total_income_value")),
                fen(text("tv_wait_for_retrun_cash_value")) + fen(text("tv_can_retrun_cash_value")));
        // every valid order's rebate is in the total once: self + share + fans + 12.5 task
        assertEquals(fen(text("tv_total_income_value")), fen(text("tv_self_order_income_value"))
                + fen(text("tv_share_order_income_value")) + fen(text("tv_fans_order_income_value")) + 1250);
        assertTrue(Integer.parseInt(text("tv_self_order_value")) > 0);

        RecyclerView list = (RecyclerView) driver.find("recyclerView");
        await(() -> list.getAdapter().getItemCount() > 2); // card, title and the first page of goods
        int before = list.getAdapter().getItemCount();
        scrollToEnd(list);
        await(() -> list.getAdapter().getItemCount() > before);

        list.scrollToPosition(0);
        driver.settle(500);
        tap("tv_total_income");
        assertTrue(driver.dialog() instanceof IncomeDescriptionDialog);
    }
}
