/*
 * Non-cancelable popup that shows an update's version name, title and scrollable release notes,
 * with a confirm button and a close icon. The close icon is visible only for ignorable updates.
 * Both buttons only forward the tap to the UpdateListener, so neither dismisses the dialog itself.
 * setUpdateListener must be called before the user can tap, because the click handlers call the
 * listener without a null check. A horizontal progress bar can be driven from download progress
 * through setProgress.
 */
package com.prisalin.biz_launcher.versionupdate;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.github.codesniper.poplayer.custom.PopDialog;
import com.prisalin.biz_launcher.R;

public class VersionUpdateDialog extends PopDialog {
    Context context;
    TextView tv_content;
    TextView tv_version_name;
    Button bt_confirm;
    TextView tv_update_title;
    ImageView ivCancel;//关闭按钮
    public UpdateListener updateListener;
    private ProgressBar progress_bar_h;
    public void setProgress() {
        progress_bar_h.setProgress(0);
    }
    /**
     * Converts the downloaded amount to a whole percentage: 2.5 of 10 gives 25.0, which rounds to
     * 25. With all equal to 0 the float division gives NaN or infinity. Math.round then returns 0
     * for NaN and Integer.MAX_VALUE for positive infinity.
     */
    public void setProgress(float downloaded, long all) {
        // 百分比
        float a = ((float) downloaded / all) * 100;
        int precent = Math.round(a);
        progress_bar_h.setProgress(precent);
    }

    public VersionUpdateDialog(
            @NonNull Context context,CustomUpdateEntity customUpdateEntity
            ) {
        super(context);
        this.context=context;

        setContentView(R.layout.launcher_dialog_version_update);
        final Window window = getWindow();
        // Transparent decor background, so only the layout's own drawing shows, without the
        // default window frame.
        window.getDecorView().setBackgroundResource(android.R.color.transparent);
        setCanceledOnTouchOutside(false);
        tv_content = findViewById(R.id.tv_content);
        tv_version_name = findViewById(R.id.tv_version_name);
        tv_update_title=findViewById(R.id.tv_update_title);
        bt_confirm = findViewById(R.id.bt_confirm);
        ivCancel=findViewById(R.id.iv_cancel);
        progress_bar_h = findViewById(R.id.progress_bar_h);

        tv_version_name.setText(customUpdateEntity.getVersionName());
        tv_update_title.setText(customUpdateEntity.getTitle());
        tv_content.setText(customUpdateEntity.getUpdateContent());
        tv_content.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Together with setCanceledOnTouchOutside(false), this blocks both outside touches and the
        // back key. The dialog closes only when code dismisses it.
        setCancelable(false);

        // A mandatory update hides the close icon, which leaves confirm as the only action.
        if (!customUpdateEntity.isIgnorable()) {
            ivCancel.setVisibility(View.GONE);
        } else {
            ivCancel.setVisibility(View.VISIBLE);
        }

        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Throws NullPointerException if setUpdateListener was never called.
                updateListener.onCancel();

            }
        });
        bt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateListener.confirmUpdate();

            }
        });


    }

    /**
     * 更新
     */
    public interface UpdateListener {
        /**
         * 确定更新
         */
        void confirmUpdate();
        /**
         * 取消
         */
        void onCancel();
    }
    public void setUpdateListener(UpdateListener updateListener) {
        this.updateListener = updateListener;
    }
}
