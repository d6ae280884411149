// Stand-in for TPAutoVerifyCode (com.tpnet.tpautoverifycode, PermissionCallBack), written for this project because
// no registry serves the library. SMS reading is not rebuilt: no callback ever fires.
package com.tpnet.tpautoverifycode.callback;

/** Result of asking for the SMS permission. */
public interface PermissionCallBack {
    void onSuccess();

    /** Return true to ask again. */
    boolean onFail();
}
