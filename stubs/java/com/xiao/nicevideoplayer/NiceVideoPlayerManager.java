// Stand-in for NiceVideoPlayer (com.xiao.nicevideoplayer.NiceVideoPlayerManager), written for this
// project because no registry serves the library. Own code: only the members the app uses.
package com.xiao.nicevideoplayer;

/** Tracks the one player that was started last. */
public class NiceVideoPlayerManager {
    private static final NiceVideoPlayerManager INSTANCE = new NiceVideoPlayerManager();

    private NiceVideoPlayer mCurrent;

    private NiceVideoPlayerManager() {
    }

    public static NiceVideoPlayerManager instance() {
        return INSTANCE;
    }

    void setCurrentNiceVideoPlayer(NiceVideoPlayer player) {
        if (mCurrent != player) {
            releaseNiceVideoPlayer();
            mCurrent = player;
        }
    }

    public void releaseNiceVideoPlayer() {
        if (mCurrent != null) {
            mCurrent.release();
            mCurrent = null;
        }
    }

    /**
     * Back press offered to the player; true when it was used. This player has no full-screen or
     * small-window mode to leave, so it never is.
     */
    public boolean onBackPressd() {
        return false;
    }
}
