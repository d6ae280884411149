// Stand-in for XMarqueeView (com.stx.xmarqueeview.XMarqueeViewAdapter), written for this project
// because no registry serves the library. Own code: only the members the app uses.
package com.stx.xmarqueeview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Supplies the items of an XMarqueeView: one view per item, bound by position. */
public abstract class XMarqueeViewAdapter<T> {
    protected List<T> mDatas;
    private XMarqueeView mView;

    public XMarqueeViewAdapter(List<T> datas) {
        mDatas = datas == null ? new ArrayList<T>() : datas;
    }

    /** Makes the view of one item. */
    public abstract View onCreateView(XMarqueeView parent);

    /** Fills view (held by parent) with the item at position. */
    public abstract void onBindView(View parent, View view, int position);

    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /** Replaces the items; the marquee rebuilds its views. */
    public void setData(List<T> datas) {
        mDatas = datas == null ? new ArrayList<T>() : datas;
        if (mView != null) {
            mView.rebuild();
        }
    }

    void attach(XMarqueeView view) {
        mView = view;
    }
}
