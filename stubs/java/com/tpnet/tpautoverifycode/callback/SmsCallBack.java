// Stand-in for TPAutoVerifyCode (com.tpnet.tpautoverifycode, SmsCallBack), written for this project because
// no registry serves the library. SMS reading is not rebuilt: no callback ever fires.
package com.tpnet.tpautoverifycode.callback;

/** What was read from an incoming verification SMS. */
public abstract class SmsCallBack {

    public abstract void onGetMessage(String mess);

    public abstract void onGetSender(String phoneNumber);

    public abstract void onGetCode(String code);
}
