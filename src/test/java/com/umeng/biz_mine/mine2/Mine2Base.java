package com.umeng.biz_mine.mine2;

import android.view.View;
import android.widget.TextView;

import com.prisalin.ruyigou.host.AppTest;
import com.prisalin.biz_login.LoginSteps;

/** MINE2's tests: a logged-in user on the main screen, texts by key, waiting for a screen. */
public abstract class Mine2Base extends AppTest {

    /** From the start: guide, agreement, popups closed, logged in through the Mine tab. */
    protected void loggedIn(String mobile) {
        toMain();
        LoginSteps.login(driver, backend, mobile);
    }

    protected boolean shows(String key) {
        return driver.find(key) != null;
    }

    /** Presses back (closing dialogs and screens) until the screen is shown. */
    protected void backTo(Class<?> screen) {
        for (int i = 0; i < 5 && current().getClass() != screen; i++) {
            driver.back();
            driver.settle(800);
        }
        awaitScreen(screen);
    }

    /** The view with this id name inside the list row that shows rowText. */
    protected View inRow(String rowText, String id) {
        View v = driver.find(rowText);
        if (v == null) {
            throw new AssertionError("no row " + rowText + " on\n" + driver.describe());
        }
        int viewId = v.getResources().getIdentifier(id, "id", v.getContext().getPackageName());
        while (v.getParent() instanceof View) {
            v = (View) v.getParent();
            View found = v.findViewById(viewId);
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("no " + id + " by " + rowText);
    }

    /**
     * The texts of the views with this id on page `page` of the screen's ViewPager, when that page
     * is the current one (the host does not run the pager's scroll animation, so the pages are
     * read from the pager's own fragments).
     */
    protected java.util.List<String> pageTexts(int page, String id) {
        java.util.List<String> out = new java.util.ArrayList<>();
        androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager) driver.find("viewpager");
        if (pager.getCurrentItem() != page) {
            return out;
        }
        View root = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView();
        collect(root, root.getResources().getIdentifier(id, "id", root.getContext().getPackageName()), out);
        return out;
    }

    private static void collect(View v, int id, java.util.List<String> out) {
        if (v.getId() == id && v instanceof TextView && v.isShown()) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collect(((android.view.ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }

    protected void awaitText(String key, String text) {
        await(() -> shows(key) && text.equals(text(key)));
    }

}
