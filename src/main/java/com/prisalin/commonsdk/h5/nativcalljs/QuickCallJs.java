/*
 * Calls a named page JavaScript function with optional string parameters. The form with a result
 * callback is marked as requiring KitKat.
 */
package com.prisalin.commonsdk.h5.nativcalljs;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.tencent.smtt.sdk.ValueCallback;

public interface QuickCallJs {


    void quickCallJs(String method);

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    void quickCallJs(String method, ValueCallback<String> callback, String... params);
    void quickCallJs(String method, String... params);
}
