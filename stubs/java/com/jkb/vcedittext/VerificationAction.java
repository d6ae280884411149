// Stand-in for VerificationCodeEditText (com.jkb.vcedittext.VerificationAction), written for this
// project because no registry serves the library. Own code: only the members the app uses.
package com.jkb.vcedittext;

public interface VerificationAction {

    /** Told of every change of the code, and when the code reaches its full length. */
    interface OnVerificationCodeChangedListener {

        void onVerCodeChanged(CharSequence s, int start, int before, int count);

        void onInputCompleted(CharSequence s);
    }
}
