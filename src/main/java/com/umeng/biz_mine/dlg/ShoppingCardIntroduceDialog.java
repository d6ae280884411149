/*
 * Shows an informational dialog over a transparent window; its single button dismisses it, and so
 * does a tap outside.
 */
package com.umeng.biz_mine.dlg;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.umeng.biz_mine.R;

public class ShoppingCardIntroduceDialog extends Dialog {
    TextView tv_sure;

    public ShoppingCardIntroduceDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.mine_dlg_home_shopping_card_introduce);
        Window window = getWindow();
        window.getDecorView().setBackgroundResource(android.R.color.transparent);
        setCanceledOnTouchOutside(true);
        tv_sure = findViewById(R.id.tv_sure);
        initListener();
    }


    private void initListener() {
        // Only dismisses; nothing is reported back to the caller.
        tv_sure.setOnClickListener(v -> {
            dismiss();
        });

    }
}
