package com.prisalin.biz_login;

import com.prisalin.ruyigou.host.AppTest;

import org.robolectric.shadows.ShadowToast;

/** The login area's tests: AppTest plus typing, the last toast and the main screen without popups. */
public abstract class LoginAreaTest extends AppTest {

    /** startToMain, then closes a popup the main screen may show. */
    protected void toMain() {
        startToMain();
        LoginSteps.closePopups(driver);
    }

    protected void type(String key, String text) {
        LoginSteps.type(driver, key, text);
    }

    /** The text of the newest toast (blankj's toasts carry it in their own view). */
    protected String toast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        CharSequence text = ShadowToast.getTextOfLatestToast();
        if (text == null && toast.getView() != null) {
            text = textIn(toast.getView());
        }
        return text == null ? null : text.toString();
    }

    private static CharSequence textIn(android.view.View view) {
        if (view instanceof android.widget.TextView) {
            return ((android.widget.TextView) view).getText();
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                CharSequence t = textIn(group.getChildAt(i));
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
