// Stand-in for PopLayer (com.github.codesniper.poplayer, PopDialog), written for this project because no
// registry serves the library. Own code: only the members the app uses.
package com.github.codesniper.poplayer.custom;

import android.app.Dialog;
import android.content.Context;

/** Base dialog for pops. */
public class PopDialog extends Dialog {

    /** The context the pop was made with, for subclasses. */
    protected Context activity;

    public PopDialog(Context context) {
        super(context);
        activity = context;
    }

    public PopDialog(Context context, int themeResId) {
        super(context, themeResId);
        activity = context;
    }

    /** A touch event on the pop; nothing by default. */
    public void onPopTouch(int what) {
    }
}
