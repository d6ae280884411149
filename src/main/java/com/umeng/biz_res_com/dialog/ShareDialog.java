/*
 * Bottom sheet with a WeChat share option, a poster share option and a close button. The WeChat
 * option asks the listener to show its image, reports a share_goods task on the IO scheduler and
 * closes the sheet. The poster option passes the stored map to ShareUtils.shareOneGoods, and
 * ShareCallback relays that outcome to the listener, dismissing on success. One of the setData
 * overloads must be called before any tap, because both share actions use the listener.
 */
package com.umeng.biz_res_com.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.umeng.biz_res_com.R;
import com.umeng.biz_res_com.ShareUtils;
import com.prisalin.commonsdk.utils.BackGroundUtils;
import com.prisalin.commonsdk.utils.UtilsLog;
import com.prisalin.network.LaShouGouApi;

import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import me.goldze.mvvmhabit.data.user.request.SaveUserTaskInfo;

public class ShareDialog extends BottomSheetDialog {


    LinearLayout ll_wei_xin, ll_poster;
    ImageView img_close;
    ConstraintLayout cl_dlg_parent;

    Listener listener;
    /**
     * Goods data passed unchanged to ShareUtils.shareOneGoods; only the two-argument setData sets
     * it.
     */
    Map<String, Object> _map;

    public interface Listener {

        void showWeiXinImg();

        void onSuccess(String data);

        void onFailure(String errorCode, String errorMsg);
    }

    public ShareDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.biz_dlg_home_share);
        // design_bottom_sheet is the sheet container that BottomSheetDialog wraps around the
        // content; making it transparent lets the rounded background from initData show at the
        // corners, and the null check skips this if the view is absent.
        View bottomSheet = findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        }
        cl_dlg_parent = findViewById(R.id.cl_dlg_parent);
        ll_wei_xin = findViewById(R.id.ll_wei_xin);
        ll_poster = findViewById(R.id.ll_poster);
        img_close = findViewById(R.id.img_close);

        // Listeners are attached before setData has run, which works because the lambdas read
        // listener and _map only when tapped.
        initListener();
        initData();
    }

    private void initListener() {


        // 微信分享
        ll_wei_xin.setOnClickListener(v -> {
            UtilsLog.e("微信分享");
            listener.showWeiXinImg();
            SaveUserTaskInfo saveUserTaskInfo = new SaveUserTaskInfo();
            saveUserTaskInfo.setTaskName("");
            saveUserTaskInfo.setTaskId("share_goods");
            // The report runs on the IO scheduler, and dismiss is called without waiting for it; a
            // failure is only logged with its message.
            LaShouGouApi.getUserService().saveUserTaskInfo(saveUserTaskInfo)
                    .subscribeOn(Schedulers.io())
                    .subscribe(new SaveUserTaskConsumer(this),
                            throwable -> UtilsLog.e("saveUserTaskInfo error: " + throwable.getMessage()));
            dismiss();
        });

        // 海报分享
        ll_poster.setOnClickListener(v -> {
            UtilsLog.e("海报分享");
            // A new ShareCallback bound to this dialog is created for each tap; if
            // setData(Listener) was the only overload used, _map is still null here.
            ShareUtils.shareOneGoods(_map, new ShareCallback(this));
        });


        // 关闭
        img_close.setOnClickListener(v -> {
            UtilsLog.e("关闭对话框");
            dismiss();
        });

    }


    /**
     * Needed when the poster option may be tapped; the map is kept by reference, so later changes
     * by the caller are seen on the next tap.
     */
    public void setData(Map<String, Object> _map, Listener listener) {
        this._map = _map;
        this.listener = listener;
    }

    /**
     * Sets only the listener; _map keeps any earlier value, or null if none was given.
     */
    public void setData(Listener listener) {
        this.listener = listener;
    }


    void initData() {

        float[] radius = new float[]{30, 30, 30, 30, 0, 0, 0, 0};
        cl_dlg_parent.setBackground(BackGroundUtils.setBackgroupForDynamicForResource(radius, R.color.color_F4F4F4, R.color.color_F4F4F4, 1));


    }
}
