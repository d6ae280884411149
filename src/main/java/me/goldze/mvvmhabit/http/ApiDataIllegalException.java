/*
 * ApiException subtype that adds nothing; callers tell it apart by type only.
 */
package me.goldze.mvvmhabit.http;

import androidx.annotation.NonNull;

public class ApiDataIllegalException extends ApiException {
    public ApiDataIllegalException(@NonNull BaseResponse baseResponse) {
        super(baseResponse);
    }
}
