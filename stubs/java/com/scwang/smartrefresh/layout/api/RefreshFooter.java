// Stand-in for SmartRefreshLayout 1.x (RefreshFooter), written for this project because no registry serves
// the 1.x library (com.scwang.smartrefresh.layout). Own code: only the members the app uses.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/** The view shown below the content while loading more. */
public interface RefreshFooter {

    /** The view to show; usually the footer itself. */
    View getView();

    /** Called when loading more starts. */
    default void onLoadMoreStart(RefreshLayout layout) {
    }

    /** Called when loading more finishes. */
    default void onLoadMoreFinish(RefreshLayout layout, boolean success) {
    }
}
