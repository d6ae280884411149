/*
 * Bottom sheet whose constructor sets the fixed income-description layout as its content.
 */
package com.umeng.biz_res_com.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.umeng.biz_res_com.R;

public class IncomeDescriptionDialog extends BottomSheetDialog {


    public IncomeDescriptionDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.biz_dlg_income_description_dialog);
    }


    private void initListener() {

    }

    void initData() {
        float[] radius = {30, 30, 30, 30, 0, 0, 0, 0};
    }
}
