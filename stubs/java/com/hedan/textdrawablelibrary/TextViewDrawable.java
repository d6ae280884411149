// Stand-in for TextDrawableLibrary (com.hedan.textdrawablelibrary.TextViewDrawable), written for
// this project because no registry serves the library. The app uses it as a plain TextView.
package com.hedan.textdrawablelibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A TextView (with its compound drawables as given). */
public class TextViewDrawable extends TextView {

    public TextViewDrawable(Context context) {
        super(context);
    }

    public TextViewDrawable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewDrawable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
