/*
 * Shows a non-cancellable dialog holding a block of text that the user can either ignore or send
 * as a search keyword. setData fills the scrollable text and jumps back to its top. The search
 * button reads that text back, trims it, and opens the search-list route with it in a Bundle
 * before dismissing. The close button only logs and dismisses, and initData gives the content
 * panel and both buttons their backgrounds.
 */
package com.prisalin.biz_launcher.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.prisalin.biz_launcher.R;
import com.prisalin.commonsdk.utils.BackGroundUtils;
import com.prisalin.commonsdk.utils.UtilsLog;
import com.prisalin.commonservice.route.RouterUtils;

//智能检索
public class IntelligentSearchDialog extends Dialog {

    public IntelligentSearchDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.launcher_dlg_intelligent_search);

        Window window = getWindow();
        window.getDecorView().setBackgroundResource(android.R.color.transparent);
        View viewById = findViewById(R.id.design_bottom_sheet);
        if (viewById != null) {
            viewById.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        }


        cl_dlg_parent = findViewById(R.id.cl_dlg_parent);
        cl_dlg_title = findViewById(R.id.cl_dlg_title);
        cl_dlg_content = findViewById(R.id.cl_dlg_content);
        tv_close = findViewById(R.id.tv_close);
        tv_search = findViewById(R.id.tv_search);
        tv_dlg_content = findViewById(R.id.tv_dlg_content);
        // A ScrollingMovementMethod lets text longer than the view scroll inside the TextView
        // instead of being cut off.
        tv_dlg_content.setMovementMethod(ScrollingMovementMethod.getInstance());
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initData();
        initListener();
    }

    ConstraintLayout cl_dlg_parent;
    ConstraintLayout cl_dlg_title;
    ConstraintLayout cl_dlg_content;
    TextView tv_close;
    TextView tv_search;
    TextView tv_dlg_content;

    private void initListener() {
        tv_close.setOnClickListener(v -> {
            UtilsLog.e("忽略");
            dismiss();
        });
        tv_search.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            String data = tv_dlg_content.getText().toString().trim();
            // After trim the text is never null, so empty or whitespace-only content is sent as an
            // empty keyword.
            bundle.putString("keyword", TextUtils.isEmpty(data) ? "" : data);
            bundle.putBoolean("taobao", true);
            RouterUtils.startActivity("/searchlist/searchlist_activity", bundle);
            dismiss();
        });
    }

    void initData() {
        float[] radius_2 = new float[]{0, 0, 0, 0, 20, 20, 20, 20};
        cl_dlg_content.setBackground(BackGroundUtils.setBackgroupForDynamicForResource(radius_2, R.color.color_F4F4F4, R.color.color_F4F4F4, 1));
        tv_close.setBackground(BackGroundUtils.setSelectorForDynamic(100, R.color.color_F0F0F0, R.color.color_F4F4F4));
        tv_search.setBackground(BackGroundUtils.setSelectorForDynamic(100, R.color.color_FABE00, R.color.color_F4F4F4));
    }

    public void setData(String copy) {
        tv_dlg_content.setText(copy);
        // Resetting the scroll offset makes a reused dialog start at the top of the new text
        // instead of where the previous text was left.
        tv_dlg_content.scrollTo(0, 0);
    }
}
