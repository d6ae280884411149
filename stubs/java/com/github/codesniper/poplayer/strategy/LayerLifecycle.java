// Stand-in for PopLayer (com.github.codesniper.poplayer, LayerLifecycle), written for this project because no
// registry serves the library. Own code: only the members the app uses.
package com.github.codesniper.poplayer.strategy;

import android.content.Context;

/** What a pop actually is (a dialog, say): PopLayerView shows and dismisses it through this. */
public interface LayerLifecycle {

    void onShow(Context context);

    void onDismiss(Context context);
}
