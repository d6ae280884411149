/*
 * Checks that starting MainActivity with an "index" extra from another screen brings back the
 * running main screen, not a new one, with its pager on that tab.
 */
package com.prisalin.biz_launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.prisalin.biz_launcher.activity.MainActivity;

import org.junit.Test;

/** HOME-2: launch data naming a tab brings the running main screen back on that tab. */
public class LaunchTabTest extends HomeTestBase {

    @Test
    public void launchDataNamingATabBringsTheMainScreenBackOnIt() {
        MainActivity main = toHome();
        tap("搜索商品、粘贴标题查优惠");
        await(() -> !(current() instanceof MainActivity));

        // Index 3 is the Mine tab, as MainTabsTest's tab taps show.
        current().startActivity(new Intent(current(), MainActivity.class).putExtra("index", 3));
        await(() -> current() == main);
        driver.settle(500);
        assertEquals(3, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
        // The same instance, not finishing, proves the existing main screen was reused.
        assertFalse(main.isFinishing());
        assertSame(main, current());
    }
}
