// Stand-in for SmartRefreshLayout 1.x (SpinnerStyle), written for this project because no registry serves
// the 1.x library (com.scwang.smartrefresh.layout). Own code: only the members the app uses.
package com.scwang.smartrefresh.layout.constant;

/** How a header or footer moves while shown. Recorded only; this stand-in does not animate. */
public enum SpinnerStyle {
    Translate,
    Scale
}
