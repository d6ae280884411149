// Stand-in for Android-PickerView (OnTimeSelectListener), written for this project because no registry serves the
// library. Own code: plain list columns instead of wheels; only the members the app uses.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /** The date chosen on confirm; v is the confirm button. */
    void onTimeSelect(Date date, View v);
}
