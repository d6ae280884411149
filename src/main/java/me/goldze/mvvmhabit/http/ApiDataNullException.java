/*
 * ApiException subtype that adds nothing; callers tell it apart by type only.
 */
package me.goldze.mvvmhabit.http;

import androidx.annotation.NonNull;

public class ApiDataNullException extends ApiException {
    public ApiDataNullException(@NonNull BaseResponse baseResponse) {
        super(baseResponse);
    }
}
