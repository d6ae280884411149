/*
 * Holder for a section header row: one constructor sets its text from a string, and setData shows
 * or hides the row from a Boolean.
 */
package com.prisalin.biz_launcher.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.umeng.biz_res_com.BaseItemHolder;
import com.prisalin.biz_launcher.R;

public class HomeHotRecommondLayoutAdapterHolder extends BaseItemHolder {
    private  TextView textView;
    public HomeHotRecommondLayoutAdapterHolder(View itemView, Context context) {
        super(itemView, context);
    }


    @Override
    public void setData(Object object) {
        // A null argument throws when the Boolean is unboxed in the visibility check.
        Boolean boo = (Boolean) object;
        if (itemView == null) return;
        itemView.setVisibility(boo ? View.VISIBLE : View.GONE);
    }

    /**
     * Only this constructor looks up and fills the text view; the two-argument one leaves textView
     * null.
     */
    public HomeHotRecommondLayoutAdapterHolder(View itemView, Context context , String htmlString){
        super(itemView , context);
        textView = itemView.findViewById(R.id.tv_home_hot_recommend);
        textView.setText(htmlString);
    }

}
