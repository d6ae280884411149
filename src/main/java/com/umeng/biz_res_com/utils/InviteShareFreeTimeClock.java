/*
 * Overrides only the onTime hook, which TimeClock calls from notifyTime at start and on every
 * tick, before the listener is told. The text therefore updates even when no listener is set.
 */
package com.umeng.biz_res_com.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * TimeClock that also shows the remaining time itself, as "HH:MM:SS".
 */
public class InviteShareFreeTimeClock extends TimeClock {

    public InviteShareFreeTimeClock(Context context) {
        super(context);
    }

    public InviteShareFreeTimeClock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InviteShareFreeTimeClock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onTime(String hour, String minutes, String seconds) {
        // For example, 3725 seconds left shows "01:02:05".
        setText(hour + ":" + minutes + ":" + seconds);
    }
}
