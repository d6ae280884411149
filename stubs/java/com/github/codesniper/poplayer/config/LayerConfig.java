// Stand-in for PopLayer (com.github.codesniper.poplayer, LayerConfig), written for this project because no
// registry serves the library. Own code: only the members the app uses.
package com.github.codesniper.poplayer.config;

/** Pop settings. */
public class LayerConfig {
    /** The pop goes away when the user closes it (its owner then calls PopManager.onPopDimiss). */
    public static final int TRIGGER_CANCEL = 1;
}
