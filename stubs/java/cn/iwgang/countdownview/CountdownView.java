// Stand-in for CountdownView (cn.iwgang.countdownview), written for this project because no
// registry serves the library. Own code: only the members the app uses.
package cn.iwgang.countdownview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * Counts down from a number of milliseconds, showing the time left as hours:minutes:seconds
 * (hours are not capped at 24). When it reaches zero it stops and tells the end listener.
 */
public class CountdownView extends TextView {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnCountdownEndListener mEndListener;
    private long mRemainTime;
    private long mEndAt;
    private boolean mRunning;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (!mRunning) {
                return;
            }
            long remain = mEndAt - SystemClock.elapsedRealtime();
            if (remain <= 0) {
                mRunning = false;
                mRemainTime = 0;
                updateShow(0);
                if (mEndListener != null) {
                    mEndListener.onEnd(CountdownView.this);
                }
                return;
            }
            mRemainTime = remain;
            updateShow(remain);
            // Next tick when the shown second changes.
            long delay = remain % 1000;
            mHandler.postDelayed(this, delay == 0 ? 1000 : delay);
        }
    };

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Starts (or restarts) counting down from millisecond. */
    public void start(long millisecond) {
        stop();
        mRemainTime = Math.max(0, millisecond);
        mEndAt = SystemClock.elapsedRealtime() + mRemainTime;
        mRunning = true;
        mTick.run();
    }

    /** Stops counting; the time left is kept. */
    public void stop() {
        if (mRunning) {
            mRemainTime = Math.max(0, mEndAt - SystemClock.elapsedRealtime());
        }
        mRunning = false;
        mHandler.removeCallbacks(mTick);
    }

    /** Milliseconds left. */
    public long getRemainTime() {
        if (mRunning) {
            return Math.max(0, mEndAt - SystemClock.elapsedRealtime());
        }
        return mRemainTime;
    }

    /** Shows the given time without starting or stopping the count. */
    public void updateShow(long ms) {
        long seconds = (ms + 999) / 1000;
        setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, (seconds / 60) % 60, seconds % 60));
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        mEndListener = listener;
    }

    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }
}
