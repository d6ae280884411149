// Stand-in for Gloading (com.billy.android.loading.Gloading), written for this project because no
// registry serves the library. Own code: only the members the app uses.
package com.billy.android.loading;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Shows loading / failed / empty status views over a page or a view. An Adapter makes the status
 * view for each status; a Holder wraps one target and swaps the status views in and out.
 */
public class Gloading {
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_LOAD_SUCCESS = 2;
    public static final int STATUS_LOAD_FAILED = 3;
    public static final int STATUS_EMPTY_DATA = 4;

    private static volatile Gloading sDefault;

    private final Adapter mAdapter;

    private Gloading(Adapter adapter) {
        mAdapter = adapter;
    }

    /** A Gloading that uses the given adapter. */
    public static Gloading from(Adapter adapter) {
        return new Gloading(adapter);
    }

    /** Sets the adapter used by getDefault(). */
    public static void initDefault(Adapter adapter) {
        sDefault = new Gloading(adapter);
    }

    /** The Gloading made by initDefault; one with no adapter when initDefault was not called. */
    public static Gloading getDefault() {
        if (sDefault == null) {
            synchronized (Gloading.class) {
                if (sDefault == null) {
                    sDefault = new Gloading(null);
                }
            }
        }
        return sDefault;
    }

    /** Wraps the activity's content view. */
    public Holder wrap(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        FrameLayout wrapper = new FrameLayout(activity);
        while (content.getChildCount() > 0) {
            View child = content.getChildAt(0);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            content.removeViewAt(0);
            wrapper.addView(child, lp);
        }
        content.addView(wrapper, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new Holder(mAdapter, activity, wrapper);
    }

    /**
     * Wraps a view: it is replaced in its parent by a FrameLayout holding it, with the same
     * layout params, and the status views are shown over it in that FrameLayout.
     */
    public Holder wrap(View view) {
        FrameLayout wrapper = new FrameLayout(view.getContext());
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(view);
            parent.removeView(view);
            if (lp != null) {
                parent.addView(wrapper, index, lp);
            } else {
                parent.addView(wrapper, index);
            }
        } else if (lp != null) {
            wrapper.setLayoutParams(lp);
        }
        wrapper.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new Holder(mAdapter, view.getContext(), wrapper);
    }

    /** Makes the status views. */
    public interface Adapter {
        /**
         * The view for a status. convertView is the view this adapter returned the last time for
         * the same status of this holder (null the first time). Returning null shows no status
         * view.
         */
        View getView(Holder holder, View convertView, int status);
    }

    /** Status switching for one wrapped target. */
    public static class Holder {
        private final Adapter mAdapter;
        private final Context mContext;
        private final ViewGroup mWrapper;
        private final SparseArray<View> mStatusViews = new SparseArray<>();
        private View mCurrentStatusView;
        private Runnable mRetryTask;

        private Holder(Adapter adapter, Context context, ViewGroup wrapper) {
            mAdapter = adapter;
            mContext = context;
            mWrapper = wrapper;
        }

        public Holder withRetry(Runnable task) {
            mRetryTask = task;
            return this;
        }

        public Runnable getRetryTask() {
            return mRetryTask;
        }

        public Context getContext() {
            return mContext;
        }

        public ViewGroup getWrapper() {
            return mWrapper;
        }

        public void showLoading() {
            showLoadingStatus(STATUS_LOADING);
        }

        public void showLoadSuccess() {
            showLoadingStatus(STATUS_LOAD_SUCCESS);
        }

        public void showLoadFailed() {
            showLoadingStatus(STATUS_LOAD_FAILED);
        }

        public void showEmpty() {
            showLoadingStatus(STATUS_EMPTY_DATA);
        }

        /** Asks the adapter for the status view and puts it over the target, replacing the last one. */
        public void showLoadingStatus(int status) {
            if (mAdapter == null) {
                return;
            }
            View view = mAdapter.getView(this, mStatusViews.get(status), status);
            if (view == null) {
                if (mCurrentStatusView != null) {
                    mWrapper.removeView(mCurrentStatusView);
                    mCurrentStatusView = null;
                }
                return;
            }
            mStatusViews.put(status, view);
            if (mCurrentStatusView != null && mCurrentStatusView != view) {
                mWrapper.removeView(mCurrentStatusView);
            }
            if (view.getParent() != mWrapper) {
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                mWrapper.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
            view.bringToFront();
            mCurrentStatusView = view;
        }
    }
}
