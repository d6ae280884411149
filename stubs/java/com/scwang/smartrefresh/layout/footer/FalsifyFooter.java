// Stand-in for SmartRefreshLayout 1.x (FalsifyFooter), written for this project because no registry serves
// the 1.x library (com.scwang.smartrefresh.layout). Own code: only the members the app uses.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

/** A footer with no content: loading more still works, nothing is drawn. */
public class FalsifyFooter extends View implements RefreshFooter {

    public FalsifyFooter(Context context) {
        this(context, null);
    }

    public FalsifyFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getView() {
        return this;
    }
}
