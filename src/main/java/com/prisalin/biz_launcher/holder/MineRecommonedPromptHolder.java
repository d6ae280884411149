/*
 * Shows or hides the whole prompt row according to the Boolean passed to setData.
 */
package com.prisalin.biz_launcher.holder;

import android.content.Context;
import android.view.View;

import com.umeng.biz_res_com.BaseItemHolder;

public class MineRecommonedPromptHolder extends BaseItemHolder {

    public MineRecommonedPromptHolder(View itemView, Context context) {
        super(itemView, context);
    }


    @Override
    public void setData(Object t) {
        // t must be a non-null Boolean. A null value would fail when it is unboxed in the ternary
        // below.
        Boolean flag = (Boolean) t;
        if (itemView == null) {
            return;
        }
        // GONE rather than INVISIBLE, so a hidden prompt takes no space in the list.
        itemView.setVisibility(flag ? View.VISIBLE : View.GONE);
    }


}
