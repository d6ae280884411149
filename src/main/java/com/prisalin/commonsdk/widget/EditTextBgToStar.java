/*
 * Masks input as asterisks. The returned sequence keeps the source's length but answers '*' for
 * every index, so the field shows one star per character. It holds the source by reference rather
 * than copying it.
 */
package com.prisalin.commonsdk.widget;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

/**
 * 输入框密文显示为*号
 */
public class EditTextBgToStar extends PasswordTransformationMethod {

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new PasswordCharSequence(source);
    }

    private static class PasswordCharSequence implements CharSequence {
        private final CharSequence mSource;

        PasswordCharSequence(CharSequence source) {
            mSource = source;
        }

        @Override
        public char charAt(int index) {
            // The index is ignored, so every position shows the same star.
            return '*';
        }

        @Override
        public int length() {
            return mSource.length();
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            return mSource.subSequence(start, end);
        }
    }
}
