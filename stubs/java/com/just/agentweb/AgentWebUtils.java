// Stand-in for AgentWeb (AgentWebUtils), written for this project because no registry serves the
// library. Only the helper the app calls.
package com.just.agentweb;

import android.content.Context;

public class AgentWebUtils {

    /** Converts dp to whole pixels for the context's screen density, rounding to nearest. */
    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
