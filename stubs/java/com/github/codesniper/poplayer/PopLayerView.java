// Stand-in for PopLayer (com.github.codesniper.poplayer, PopLayerView), written for this project because no
// registry serves the library. Own code: only the members the app uses.
package com.github.codesniper.poplayer;

import android.content.Context;

import com.github.codesniper.poplayer.strategy.LayerLifecycle;

/** One pop, shown and dismissed through its LayerLifecycle. */
public class PopLayerView {
    private final Context mContext;
    private final LayerLifecycle mLayer;

    public PopLayerView(Context context, LayerLifecycle layer) {
        mContext = context;
        mLayer = layer;
    }

    public void show() {
        mLayer.onShow(mContext);
    }

    public void dismiss() {
        mLayer.onDismiss(mContext);
    }
}
