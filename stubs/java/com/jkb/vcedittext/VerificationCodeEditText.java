// Stand-in for VerificationCodeEditText (com.jkb.vcedittext), written for this project because no
// registry serves the library. Own code: only the members the app uses.
package com.jkb.vcedittext;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * A digits-only field for a code of fixed length: android:maxLength from the layout, else 6.
 * Every change goes to the listener, and typing the last digit calls onInputCompleted.
 */
public class VerificationCodeEditText extends EditText {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private static final int DEFAULT_FIGURES = 6;

    private final int mFigures;
    private VerificationAction.OnVerificationCodeChangedListener mListener;

    public VerificationCodeEditText(Context context) {
        this(context, null);
    }

    public VerificationCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFigures = attrs == null ? DEFAULT_FIGURES
                : attrs.getAttributeIntValue(ANDROID_NS, "maxLength", DEFAULT_FIGURES);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(mFigures)});
        setInputType(InputType.TYPE_CLASS_NUMBER);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mListener == null) {
                    return;
                }
                mListener.onVerCodeChanged(s, start, before, count);
                if (s.length() == mFigures) {
                    mListener.onInputCompleted(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setOnVerificationCodeChangedListener(
            VerificationAction.OnVerificationCodeChangedListener listener) {
        mListener = listener;
    }
}
