/*
 * start resets mRemaining from mMaxTime, reports that value at once and schedules mTick one second
 * later. Each tick decrements and reports; the tick that reaches zero clamps, reports, clears
 * mTiming and calls onFinish without rescheduling. Ticks keep running only while mTiming is set
 * and mTick is queued, and stop clears both. mTick runs on the main looper.
 */
package com.umeng.biz_res_com.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Count-down text view. setMaxTime takes seconds; after start() it ticks once a second on the
 * main thread and reports the remaining hours, minutes and seconds (two digits each) to the
 * listener, then calls onFinish at zero.
 */
public class TimeClock extends AppCompatTextView {

    /**
     * Each report calls onTiming and then update with the same three strings.
     */
    public interface OnTimingListener {
        void onStart();

        /**
         * The TextView argument is this clock itself.
         */
        void onTiming(String hour, String minutes, String seconds, TextView textView);

        void onFinish();

        void update(String hour, String minutes, String seconds);
    }

    /**
     * Bound to the main looper, so ticks and the text they set run on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnTimingListener mListener;
    private int mMaxTime;
    private int mRemaining;
    private boolean mTiming;

    /**
     * Reposts itself only while time remains, so no further tick is queued after it finishes.
     */
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // A tick that finds mTiming cleared neither reports nor reschedules.
            if (!mTiming) {
                return;
            }
            mRemaining--;
            // Less-or-equal also covers a max time of 0: start reports 00:00:00, the first tick
            // goes to -1, clamps to 0, reports again and finishes. With 3, the ticks report 02,
            // 01, then 00 with onFinish, three seconds after start.
            if (mRemaining <= 0) {
                mRemaining = 0;
                notifyTime();
                mTiming = false;
                if (mListener != null) {
                    mListener.onFinish();
                }
                return;
            }
            notifyTime();
            mHandler.postDelayed(this, 1000);
        }
    };

    public TimeClock(Context context) {
        super(context);
    }

    public TimeClock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeClock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnTimingListener(OnTimingListener listener) {
        mListener = listener;
    }

    public void removeListener() {
        mListener = null;
    }

    /**
     * @param maxTime count-down length in seconds
     */
    public void setMaxTime(int maxTime) {
        // Takes effect at the next start; a count already running keeps its remaining value.
        mMaxTime = maxTime;
    }

    public boolean isTiming() {
        return mTiming;
    }

    public void start() {
        // Removing a queued tick first keeps a restart from running two tick chains at once.
        mHandler.removeCallbacks(mTick);
        // Every start counts down from the full mMaxTime again.
        mRemaining = mMaxTime;
        mTiming = true;
        if (mListener != null) {
            mListener.onStart();
        }
        notifyTime();
        mHandler.postDelayed(mTick, 1000);
    }

    public void stop() {
        mTiming = false;
        // Also drops the pending tick, and onFinish is not called.
        mHandler.removeCallbacks(mTick);
    }

    /**
     * Reports the remaining time; subclasses may also show it.
     */
    protected void onTime(String hour, String minutes, String seconds) {
    }

    private void notifyTime() {
        // For example, 3725 gives 3725 / 3600 = 1 hour, 3725 % 3600 / 60 = 2 minutes, and 3725 %
        // 60 = 5 seconds.
        String hour = twoDigits(mRemaining / 3600);
        String minutes = twoDigits(mRemaining % 3600 / 60);
        String seconds = twoDigits(mRemaining % 60);
        onTime(hour, minutes, seconds);
        if (mListener != null) {
            mListener.onTiming(hour, minutes, seconds, this);
            mListener.update(hour, minutes, seconds);
        }
    }

    private static String twoDigits(int value) {
        // Pads only values below 10, so 100 or more hours print in three digits, such as "100".
        return value < 10 ? "0" + value : String.valueOf(value);
    }

}
