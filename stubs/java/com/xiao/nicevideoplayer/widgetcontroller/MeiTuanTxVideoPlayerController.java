// Stand-in for the NiceVideoPlayer controller MeiTuanTxVideoPlayerController, written for this
// project because no registry serves the library. Own code: only the members the app uses.
package com.xiao.nicevideoplayer.widgetcontroller;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Controls over the player: a back button at the top left that calls the BackPressLictener. */
public class MeiTuanTxVideoPlayerController extends FrameLayout {
    private BackPressLictener mBackPressListener;

    public MeiTuanTxVideoPlayerController(Context context) {
        super(context);
        TextView back = new TextView(context);
        back.setText("返回");
        back.setTextColor(Color.WHITE);
        back.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        back.setPadding(pad, pad, pad, pad);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBackPressListener != null) {
                    mBackPressListener.onBackClick();
                }
            }
        });
        addView(back, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
    }

    public void setBackPressLictener(BackPressLictener listener) {
        mBackPressListener = listener;
    }

    public interface BackPressLictener {
        void onBackClick();
    }
}
