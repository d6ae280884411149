/*
 * ApiException subtype that adds nothing; callers tell it apart by type only.
 */
package me.goldze.mvvmhabit.http;

import androidx.annotation.NonNull;

public class ApiNotSuccessException extends ApiException {
    public ApiNotSuccessException(@NonNull BaseResponse baseResponse) {
        super(baseResponse);
    }
}
