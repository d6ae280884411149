/*
 * An ARouter service that opens a JD item URL through the Kepler SDK's web-view service. When the
 * SDK reports a status other than 0 or 1, it opens an in-app page instead. intJdSdk stores the
 * context, channel, type and title in fields, then initJd starts the request. The OpenAppAction
 * callback reads those fields later, so a second call before the callback arrives replaces them.
 * mKelperTask holds the running task so that cancelling the loading dialog can stop it.
 */
package com.prisalin.ruyigou;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KelperTask;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.umeng.biz_res_com.bean.ShowDetailGoodRep;
import com.umeng.biz_res_com.dialog.LoadingDialog;
import com.prisalin.commonservice.route.RouterUtils;
import com.prisalin.commonservice.service.JdDetailGoodService;

/**
 * @desc: JdDetailGood
 */
@Route(path = "/detailgood/jd")
public class JdDetailGoodServiceImpl implements JdDetailGoodService {
    private Context mContext;
    private String channel = "";
    private String mTitle = "";
    private int type = 0;
    KelperTask mKelperTask;
    LoadingDialog dialog;

    OpenAppAction mOpenAppAction = new OpenAppAction() {
        @Override
        public void onStatus(final int status, String url) {
            // The status handling is posted to mHandler, so it runs on the Looper thread that
            // created this instance.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The task reference is kept only while the status is 1, so cancelling the
                    // dialog never targets a task that has ended.
                    if (status != 1) {
                        mKelperTask = null;
                    }

                    // 0 和 1 之外的状态改由应用内页面打开
                    if (status != 0 && status != 1) {
                        // Type 1 opens the common page with the URL and the title, where a null
                        // title becomes "". Any other type opens the goods detail page with the
                        // URL and the channel as text, where a null channel becomes "null".
                        if (type == 1) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", url);
                            bundle.putString("title", mTitle == null ? "" : mTitle);
                            RouterUtils.startActivity("/good/common_activity", bundle);
                        } else {
                            Bundle bundle = new Bundle();
                            ShowDetailGoodRep.DataBean dataBean = new ShowDetailGoodRep.DataBean();
                            dataBean.setUrl(url);
                            bundle.putSerializable("data", dataBean);
                            bundle.putString("channel", "" + channel);
                            RouterUtils.startActivity("/good/good_detail_activity", bundle);
                        }
                    }
                }
            });
        }
    };
    /**
     * Built when the instance is constructed, bound to that thread's Looper; the callback above
     * only touches it at run time, so the field order is not a problem.
     */
    Handler mHandler = new Handler();
    KeplerAttachParameter mKeplerAttachParameter = new KeplerAttachParameter();

    @Override
    public void init(Context context) {
        mContext = context;
    }

    private void initJd(String itemId) {
        // The itemId is passed to the SDK as the URL, unchanged.
        String url = itemId;
        mKelperTask = KeplerApiManager.getWebViewService().openAppWebViewPage(mContext, url, mKeplerAttachParameter, mOpenAppAction);
    }

    private void dialogShow() {
        // The dialog is built once and reused; cancelling it marks the current Kepler task as
        // cancelled, if there is one.
        if (dialog == null) {
            dialog = new LoadingDialog(mContext);
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (mKelperTask != null)
                        mKelperTask.setCancel(true);
                }
            });
        }
        dialog.show();
    }

    private void dialogDiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }


    @Override
    public void intJdSdk(Context mContext, String itemId, String channel, int type, String title) {
        init(mContext);
        this.channel = channel;
        this.type = type;
        mTitle = title;
        initJd(itemId);
    }
}
