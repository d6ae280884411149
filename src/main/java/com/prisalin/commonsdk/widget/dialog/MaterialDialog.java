/*
 * Inflates the layout once in the constructor and keeps the title, message, content frame and both
 * buttons in final fields, so the setters work whether they are called before or after show. Title
 * and message hide themselves on null or empty text. setContentView swaps in one custom view and
 * reveals the frame. Each button becomes visible as soon as its setter runs, whatever the text.
 * onCreate then fixes the window at four fifths of the screen width, with its height wrapped.
 */
package com.prisalin.commonsdk.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.prisalin.commonsdk.R;

/**
 * 标题 + 内容(文字或自定义View) + 确定/取消按钮 的对话框，按钮只有设置了文字才显示
 */
public class MaterialDialog extends Dialog {

    private final TextView mTitleView;
    private final TextView mMessageView;
    private final FrameLayout mContentView;
    private final TextView mPositiveButton;
    private final TextView mNegativeButton;

    public MaterialDialog(Context context) {
        super(context, R.style.center_window_dialog);
        View root = LayoutInflater.from(context).inflate(R.layout.commonsdk_material_dialog, null);
        mTitleView = root.findViewById(R.id.material_title);
        mMessageView = root.findViewById(R.id.material_message);
        mContentView = root.findViewById(R.id.material_content);
        mPositiveButton = root.findViewById(R.id.material_positive);
        mNegativeButton = root.findViewById(R.id.material_negative);
        // This calls Dialog's own setContentView on purpose. The override below only fills the
        // content frame, so calling it here would put the root inside its own frame instead of
        // making it the window content.
        super.setContentView(root);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            // On a 1080-pixel-wide screen this gives 1080 * 4 / 5 = 864 pixels. Multiplying first
            // keeps 4 / 5 from becoming 0 in integer math.
            getWindow().setLayout(getContext().getResources().getDisplayMetrics().widthPixels * 4 / 5,
                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
        mTitleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    public void setMessage(CharSequence message) {
        mMessageView.setText(message);
        mMessageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    /**
     * 自定义内容放在标题下面
     */
    @Override
    public void setContentView(View view) {
        mContentView.removeAllViews();
        mContentView.addView(view);
        mContentView.setVisibility(View.VISIBLE);
    }

    public void setPositiveButton(String text, View.OnClickListener listener) {
        mPositiveButton.setText(text);
        mPositiveButton.setVisibility(View.VISIBLE);
        mPositiveButton.setOnClickListener(listener);
    }

    public void setNegativeButton(String text, View.OnClickListener listener) {
        mNegativeButton.setText(text);
        mNegativeButton.setVisibility(View.VISIBLE);
        mNegativeButton.setOnClickListener(listener);
    }
}
