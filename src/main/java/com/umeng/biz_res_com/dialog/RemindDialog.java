/*
 * Shows a non-cancelable reminder whose icon depends on skipPosi, slides an arrow sideways, and
 * after two seconds dismisses itself on the main thread and runs the caller's runnable. If the
 * dialog leaves its window earlier, the pending timer is disposed.
 */
package com.umeng.biz_res_com.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;

import com.umeng.biz_res_com.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class RemindDialog extends Dialog {

    Runnable runnable;

    private Disposable timerDisposable;

    /**
     * skipPosi 3, 2 and 5 each pick their own icon; any other value falls back to the default
     * icon.
     */
    public RemindDialog(@NonNull Context context, int skipPosi, Runnable runnable) {
        super(context);
        setContentView(R.layout.biz_dlg_remind);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.runnable = runnable;
        setCancelable(false);

        int id;
        if (skipPosi == 3) id = R.drawable.biz_dialog_remind_wei_icon;
        else if (skipPosi == 2)
            id = R.drawable.biz_dialog_remind_jing_icon;
        else if (skipPosi == 5)
            id = R.drawable.biz_dialog_remind_tao_icon;
        else id = R.drawable.biz_dialog_remind_pin_icon;

        findViewById(R.id.iv_third_app).setBackgroundResource(id);

        startAnimation();

        initData();
        initListener();
    }

    /**
     * The arrow moves 2.5 of its own widths over 1000 ms, and repeatCount 2 means three runs (3
     * s). The 2 s timer ends it early by dismissing and cancelling the animation before the
     * runnable runs.
     */
    private void startAnimation() {
        TranslateAnimation animation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 2.5f,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0);
        animation.setDuration(1000);// 设置动画持续时间
        animation.setRepeatCount(2);// 设置重复次数
        findViewById(R.id.iv_arrow).startAnimation(animation);

        timerDisposable = Observable.timer(2, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
            dismiss();
            animation.cancel();
            runnable.run();
        });
    }

    /**
     * Disposing here stops a timer that has not fired yet from running the runnable after the
     * dialog is gone.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
    }

    void initData() {
    }

    private void initListener() {

    }


}
