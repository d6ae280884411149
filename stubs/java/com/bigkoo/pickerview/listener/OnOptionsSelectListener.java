// Stand-in for Android-PickerView (OnOptionsSelectListener), written for this project because no registry serves the
// library. Own code: plain list columns instead of wheels; only the members the app uses.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /** Indexes chosen in each column on confirm (0 for a column that is not shown); v is the confirm button. */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
