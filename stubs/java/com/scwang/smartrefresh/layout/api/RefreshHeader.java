// Stand-in for SmartRefreshLayout 1.x (RefreshHeader), written for this project because no registry serves
// the 1.x library (com.scwang.smartrefresh.layout). Own code: only the members the app uses.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/** The view shown above the content while refreshing. */
public interface RefreshHeader {

    /** The view to show; usually the header itself. */
    View getView();

    /** Called when a refresh starts. */
    default void onRefreshStart(RefreshLayout layout) {
    }

    /** Called when the refresh finishes. */
    default void onRefreshFinish(RefreshLayout layout, boolean success) {
    }
}
