/*
 * Turns a failed BaseResponse into a checked exception, keeping the response so callers can read
 * its code and server message.
 */
package me.goldze.mvvmhabit.http;

import android.text.TextUtils;

import androidx.annotation.NonNull;

public class ApiException extends Exception {

    private BaseResponse mbaseResponse;

    public ApiException(@NonNull BaseResponse baseResponse) {
        // Uses the ErrorCode table when the server message is null or empty; a code with no entry
        // leaves the exception message null.
        super(TextUtils.isEmpty(baseResponse.getMessage()) ? ErrorCode.getErrorMsg(baseResponse.getCode()) : baseResponse.getMessage());
        this.mbaseResponse = baseResponse;
    }

    public String getCode() {
        return mbaseResponse.getCode();
    }

    public String getApiMessage() {
        return mbaseResponse.getMessage();
    }
}
