// Stand-in for the AndroidX data-binding runtime (not served by Maven Central), written for this
// project.
package androidx.databinding.adapters;

import android.text.Spanned;
import android.widget.TextView;

/** The android:text setter that generated bindings call. */
public final class TextViewBindingAdapter {
    private TextViewBindingAdapter() {
    }

    /**
     * Sets the text unless the view already shows the same text, so an unchanged value does not
     * reset the cursor or trigger text watchers. Null counts as empty.
     */
    public static void setText(TextView view, CharSequence text) {
        if (!sameText(view.getText(), text)) {
            view.setText(text);
        }
    }

    private static boolean sameText(CharSequence current, CharSequence text) {
        if (current == text) {
            return true;
        }
        if (text == null || current == null) {
            return (text == null ? current : text).length() == 0;
        }
        if (text instanceof Spanned) {
            return text.equals(current);
        }
        if (current.length() != text.length()) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (current.charAt(i) != text.charAt(i)) {
                return false;
            }
        }
        return true;
    }
}
