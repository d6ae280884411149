/*
 * Shows a dialog built from an ActivityCardBean. One of two title texts is chosen from the bean's
 * code. The description shows the bean's message, or stays empty. Tapping the button container
 * dismisses the dialog.
 */
package com.umeng.biz_mine;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.umeng.biz_mine.bean.ActivityCardBean;

public class ActivityCardDialog extends Dialog {

    ConstraintLayout mConstraintLayout;

    public ActivityCardDialog(@NonNull Context context, ActivityCardBean ftCardRes) {
        super(context);
        setContentView(R.layout.mine_dlg_promoter);
        Window window = getWindow();
        // The window background and any design_bottom_sheet view are made transparent, so only the
        // layout's own drawables show. If v is null, only the window background is cleared.
        window.getDecorView().setBackgroundResource(android.R.color.transparent);
        View v = findViewById(R.id.design_bottom_sheet);

        if (null != v){
            v.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        }

        TextView title = findViewById(R.id.titles);
        TextView tvDesc = findViewById(R.id.tv_descs);
        mConstraintLayout = findViewById(R.id.cons_btn);



        // A null bean, or any code other than "2000", takes the second title.
        if (ftCardRes != null && ftCardRes.getCode().equals("2000")) {
            title.setText("激活成功");
        } else {
            title.setText("激活失败");
        }

        if (ftCardRes != null) {
            tvDesc.setText(ftCardRes.getMsg() != null ? ftCardRes.getMsg() : "");
        } else {
            tvDesc.setText("");
        }
        mConstraintLayout.setOnClickListener(v1 ->{
            dismiss();
        });
    }
}
