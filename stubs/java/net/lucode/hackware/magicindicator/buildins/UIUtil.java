// Stand-in for MagicIndicator (UIUtil), written for this project because no registry serves the
// library (net.lucode.hackware.magicindicator). Own code: only the members the app uses.
package net.lucode.hackware.magicindicator.buildins;

import android.content.Context;

public final class UIUtil {

    private UIUtil() {
    }

    /** dp to whole pixels for the context's screen density, rounded to nearest. */
    public static int dip2px(Context context, double dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5);
    }
}
