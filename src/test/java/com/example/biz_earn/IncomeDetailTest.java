/*
 * Drives the income-details screen, opened from the make-money card, and checks that its four tab
 * values, the self-purchase records, its footers and its rule link agree. Each test opens the
 * screen by tapping the card's total and waits until the first tab value is no longer "0", so the
 * values have loaded before they are read. tabValues walks the live view tree for the value text
 * views, and selfRecords reads the paged rows of the type-0 fragment straight from its view model,
 * so the test sums the same data the list is built from.
 */
package com.example.biz_earn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.example.biz_earn.income.IncomeDetailActivity;
import com.example.biz_earn.income.IncomeDetailFragment;
import com.example.biz_earn.income.TypeIncomeDetailViewModel;
import com.example.biz_earn.income.UserIncomeItemModel;
import com.prisalin.biz_order.activity.OrderContainerActivity;
import com.umeng.biz_mine.activity.ReturnMoneyRuleActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** EARN-4: income details: the month's totals per kind agree with the paged records; month picker; rules. */
public class IncomeDetailTest extends EarnSteps {

    @Test
    public void totalsAgreeWithTheCardAndTheRecords() {
        openMakeMoney("13800009301");
        // The card's self and share values are captured before leaving the card, so they can be
        // compared with the first two tabs of the next screen.
        String self = text("tv_self_order_income_value");
        String share = text("tv_share_order_income_value");
        tap("tv_total_income_value");
        await(() -> current() instanceof IncomeDetailActivity && !"0".equals(tabValues().get(0)));
        assertEquals(self, tabValues().get(0));
        assertEquals(share, tabValues().get(1));
        assertEquals("12.5", tabValues().get(3)); // 25 invite rewards

        // the self-purchase records, page after page, add up to the tab's total
        TypeIncomeDetailViewModel records = selfRecords();
        await(() -> !records.dataList.isEmpty());
        // Scrolling repeats while a pass grows the view model's list: each turn records the row
        // count, and the loop ends after a scroll that added no rows, so later pages are loaded
        // before summing.
        int size;
        do {
            size = records.dataList.size();
            scrollToEnd((androidx.recyclerview.widget.RecyclerView) driver.find("recyclerview"));
        } while (records.dataList.size() > size);
        // Rows are summed as a long through fen instead of adding yuan strings, the same unit
        // MakeMoneyTest uses when it adds 1250 for the 12.5 task value.
        long sum = 0;
        for (UserIncomeItemModel row : records.dataList) {
            sum += fen(row.rebateValue.getValue());
        }
        assertEquals(fen(self), sum);

        tap("查看订单明细"); // the self-purchase footer
        await(() -> current() instanceof OrderContainerActivity);
        // Back must land on the details screen again, because the rule link and the share tab are
        // tapped there next.
        driver.back();
        await(() -> current() instanceof IncomeDetailActivity);
        tap("tv_show_rule");
        await(() -> current() instanceof ReturnMoneyRuleActivity);

        driver.back();
        await(() -> current() instanceof IncomeDetailActivity);
        tap("分享收益(元)");
        View pager = driver.find("viewpager");
        // The share page is shown once scrollX equals one page width; the width check stops an
        // unlaid-out pager, where width and scrollX are both 0, from passing at once.
        await(() -> pager.getWidth() > 0 && pager.getScrollX() == pager.getWidth()); // the share page
        tap("查看订单明细"); // the share footer
        await(() -> current() instanceof OrderContainerActivity);
    }

    @Test
    public void aMonthWithNoIncomeShowsAnEmptyList() {
        openMakeMoney("13800009302");
        tap("tv_total_income_value");
        await(() -> current() instanceof IncomeDetailActivity && !"0".equals(tabValues().get(0)));
        await(() -> driver.find("tv_choose_month").isEnabled()); // the lists have loaded
        tap("tv_choose_month");
        tap("2024年");                                           // rows of the month picker's lists
        tap("12月");
        tap("确定");
        // Waiting for the picker's label confirms the month was applied before the empty state and
        // the values are checked.
        await(() -> "2024年12月".equals(text("tv_choose_month")));
        await(() -> driver.find("暂无收益记录") != null);
        // Every tab, the task tab included, reads "0" for that month.
        assertEquals(java.util.Arrays.asList("0", "0", "0", "0"), tabValues());
        assertTrue(selfRecords().dataList.isEmpty());
    }

    /** The four tab values: self, share, fans, task. */
    private List<String> tabValues() {
        List<String> out = new ArrayList<>();
        // Read from the current window on each call, so a poll inside await sees the latest
        // layout; values come in depth-first view order, and the self, share, fans, task indexes
        // depend on that order.
        collect(current().getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // Matching on the id collects each occurrence of the same value view, one per tab.
        if (v.getId() == R.id.tv_income_value) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collect(((android.view.ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private TypeIncomeDetailViewModel selfRecords() {
        for (Fragment f : ((FragmentActivity) current()).getSupportFragmentManager().getFragments()) {
            // The int argument "type" equal to 0 marks the self-purchase tab among the fragments
            // the manager holds.
            if (f instanceof IncomeDetailFragment && f.getArguments().getInt("type") == 0) {
                try {
                    // The field is looked up on the base fragment class because getDeclaredField
                    // sees only fields declared by that exact class, not inherited ones.
                    java.lang.reflect.Field vm = me.goldze.mvvmhabit.base.BaseMvvmFragment.class.getDeclaredField("viewModel");
                    vm.setAccessible(true);
                    return (TypeIncomeDetailViewModel) vm.get(f);
                } catch (ReflectiveOperationException e) {
                    // Reflection errors are rethrown unchecked so the method can be called from
                    // await lambdas.
                    throw new IllegalStateException(e);
                }
            }
        }
        // An AssertionError makes a missing tab a test failure rather than an error.
        throw new AssertionError("no self-purchase tab");
    }
}
