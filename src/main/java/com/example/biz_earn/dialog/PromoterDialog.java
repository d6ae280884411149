/*
 * Shows a dialog with a person's avatar, phone number and nickname taken from a
 * PromoterBean.DataBean, and closes it when the cons_dismiss layout is tapped. The constructor
 * inflates the layout, makes the window background transparent, wires the dismiss click, and fills
 * the views only when a bean is given.
 */
package com.example.biz_earn.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.example.biz_earn.R;
import com.example.biz_earn.bean.PromoterBean;

public class PromoterDialog extends Dialog {
    ConstraintLayout conDissmiss,cl_dlg_parent;
    public PromoterDialog(@NonNull Context context, PromoterBean.DataBean bean) {
        super(context);
        setContentView(R.layout.earn_dlg_promoter);
        Window window = getWindow();
        window.getDecorView().setBackgroundResource(android.R.color.transparent) ;
        View view = findViewById(R.id.design_bottom_sheet);
        // The layout may not contain design_bottom_sheet, in which case findViewById returns null
        // and this step is skipped.
        if (view != null) {
            view.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        }
        cl_dlg_parent=findViewById(R.id.cl_dlg_parent);
        conDissmiss=findViewById(R.id.cons_dismiss);
        ImageView userIcons=findViewById(R.id.iv_icons);
        TextView phoneNumber=findViewById(R.id.tv_phone_number);
        TextView  tvFanNameTips=findViewById(R.id.tv_fans_name_tips);
        // This must run after conDissmiss is assigned, because initListener dereferences it.
        initListener();
        // With a null bean the views keep their layout defaults. A null nickname is shown as an
        // empty string.
        if (bean!=null){
            phoneNumber.setText("手机号："+bean.getMobile());
            tvFanNameTips.setText(bean.getNickname()==null?"":bean.getNickname());
            // Glide loads picUrl into the icon view, with the request tied to the dialog's
            // context.
            Glide.with(context).load(bean.getPicUrl()).into(userIcons);
        }
    }

    private void initListener() {
        conDissmiss.setOnClickListener(v -> {
            dismiss();
        });
    }
}
