/*
 * Changes back-key handling for a fragmentation host: pressing back finishes the hosting Activity
 * directly instead of running the delegate's default back behaviour.
 */
package com.umeng.biz_res_com.goodsdetail;

import android.app.Activity;

import me.yokeyword.fragmentation.ISupportActivity;
import me.yokeyword.fragmentation.SupportActivityDelegate;

public class MySupportActivityDelegate extends SupportActivityDelegate {
    private Activity activity;
    public MySupportActivityDelegate(ISupportActivity support) {
        super(support);
        // The cast requires the support object to be an Activity; anything else fails here with
        // ClassCastException.
        activity = (Activity) support;
    }

    @Override
    public void onBackPressed() {
        //后退键落地回退事件
        activity.finish();
    }
}
