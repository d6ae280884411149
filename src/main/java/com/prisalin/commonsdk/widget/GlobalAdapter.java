/*
 * Supplies the Gloading status view. getView reuses the given view when it is already a
 * GlobalLoadingStatusView and otherwise builds one. setStatus then switches that view between a
 * spinner with loading text, failure text, empty text, or hidden. Clicks start the holder's retry
 * task only while the failed state is shown.
 */
package com.prisalin.commonsdk.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.billy.android.loading.Gloading;

/**
 * 全局默认的加载状态页：加载中显示转圈，失败时点击重试，无数据时显示提示，成功时隐藏
 */
public class GlobalAdapter implements Gloading.Adapter {

    @Override
    public View getView(Gloading.Holder holder, View convertView, int status) {
        GlobalLoadingStatusView loadingStatusView = null;
        if (convertView instanceof GlobalLoadingStatusView) {
            loadingStatusView = (GlobalLoadingStatusView) convertView;
        }
        // The retry task is captured only when a view is built, so a reused view keeps the task it
        // was created with.
        if (loadingStatusView == null) {
            loadingStatusView = new GlobalLoadingStatusView(holder.getContext(), holder.getRetryTask());
        }
        loadingStatusView.setStatus(status);
        return loadingStatusView;
    }

    static class GlobalLoadingStatusView extends LinearLayout implements View.OnClickListener {

        private final ProgressBar mProgressBar;
        private final TextView mTextView;
        private final Runnable mRetryTask;

        GlobalLoadingStatusView(Context context, Runnable retryTask) {
            super(context);
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER);
            setBackgroundColor(Color.WHITE);
            mRetryTask = retryTask;
            mProgressBar = new ProgressBar(context);
            mTextView = new TextView(context);
            mTextView.setTextColor(Color.parseColor("#ABABAB"));
            mTextView.setGravity(Gravity.CENTER);
            addView(mProgressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            addView(mTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }

        void setStatus(int status) {
            // The view starts out visible and not listening for clicks. Each case below changes
            // only what differs, so an unrecognized status keeps the previous text and spinner
            // state while staying visible.
            boolean show = true;
            OnClickListener listener = null;
            switch (status) {
                case Gloading.STATUS_LOADING:
                    // Loading has to turn the spinner back on, because a reused view may have
                    // hidden it in the failed or empty state.
                    mProgressBar.setVisibility(VISIBLE);
                    mTextView.setText("加载中...");
                    break;
                case Gloading.STATUS_LOAD_SUCCESS:
                    // Success hides the whole view and leaves its children as they were.
                    show = false;
                    break;
                case Gloading.STATUS_LOAD_FAILED:
                    mProgressBar.setVisibility(GONE);
                    mTextView.setText("加载失败，点击重试");
                    listener = this;
                    break;
                case Gloading.STATUS_EMPTY_DATA:
                    mProgressBar.setVisibility(GONE);
                    mTextView.setText("暂无数据");
                    break;
                default:
                    break;
            }
            // This runs for every status, so the retry listener from a failed state is replaced by
            // null as soon as the status moves on.
            setOnClickListener(listener);
            setVisibility(show ? VISIBLE : GONE);
        }

        @Override
        public void onClick(View v) {
            // A null retry task makes the click do nothing.
            if (mRetryTask != null) {
                mRetryTask.run();
            }
        }
    }
}
