// Stand-in for NiceVideoPlayer (com.xiao.nicevideoplayer), written for this project because no
// registry serves the library. No playback: the player records what it is given.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Map;

/**
 * A video player view. It holds the url, headers and controller it is given; start() makes it the
 * manager's current player, release() resets it. No video is decoded or shown.
 */
public class NiceVideoPlayer extends FrameLayout {
    public static final int TYPE_IJK = 111;
    public static final int TYPE_NATIVE = 222;

    private int mPlayerType = TYPE_IJK;
    private String mUrl;
    private Map<String, String> mHeaders;
    private View mController;
    private boolean mStarted;

    public NiceVideoPlayer(Context context) {
        super(context);
    }

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayerType(int playerType) {
        mPlayerType = playerType;
    }

    public void setUp(String url, Map<String, String> headers) {
        mUrl = url;
        mHeaders = headers;
    }

    /** Puts the controller view over the player, replacing any earlier one. */
    public void setController(View controller) {
        if (mController != null) {
            removeView(mController);
        }
        mController = controller;
        if (controller != null) {
            addView(controller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void start() {
        if (mStarted) {
            return;
        }
        mStarted = true;
        NiceVideoPlayerManager.instance().setCurrentNiceVideoPlayer(this);
    }

    public void release() {
        mStarted = false;
    }
}
