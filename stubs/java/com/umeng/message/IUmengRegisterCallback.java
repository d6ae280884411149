// Stand-in for Umeng's SDK (written for this project): the served com.umeng.umsdk builds fail the JVM's
// bytecode verifier under Robolectric, and analytics and push services are not rebuilt here.
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String message);
}
