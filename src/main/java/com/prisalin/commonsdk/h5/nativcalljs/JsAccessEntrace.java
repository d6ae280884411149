/*
 * Runs raw JavaScript strings, optionally sending the result to a callback, in addition to the
 * QuickCallJs forms.
 */
package com.prisalin.commonsdk.h5.nativcalljs;

import com.tencent.smtt.sdk.ValueCallback;

public interface JsAccessEntrace extends QuickCallJs{

    void callJs(String js);

    void callJs(String js, ValueCallback<String> callback);


}
