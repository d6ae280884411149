package me.goldze.mvvmhabit.binding.viewadapter.textview;

import android.widget.TextView;

/**
 * Binding adapters for text views, called by the generated bindings.
 */
public class MyTextViewBindingAdapter {

    /**
     * Shows the drawable as the text view's background; 0 (no drawable yet) leaves it unchanged.
     */
    public static void setImageRes(TextView textView, int imageRes) {
        if (imageRes != 0) {
            textView.setBackgroundResource(imageRes);
        }
    }
}
