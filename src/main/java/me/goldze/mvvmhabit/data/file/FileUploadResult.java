/*
 * Validates an upload response whose data is a list of URL strings, and rejects it when any entry
 * is missing.
 */
package me.goldze.mvvmhabit.data.file;

import android.text.TextUtils;

import me.goldze.mvvmhabit.http.ApiDataNullException;
import me.goldze.mvvmhabit.http.BaseListResponse;
import me.goldze.mvvmhabit.http.BaseResponse;

public class FileUploadResult extends BaseListResponse<String> {
    @Override
    public void validate(BaseResponse response) throws Exception {
        super.validate(response);
        for(String url : data){
            // TextUtils.isEmpty catches both null and ""; the first such entry stops the loop and
            // fails validation.
            if(TextUtils.isEmpty(url)){
                response.setMessage("图片链接为空");
                throw new ApiDataNullException(response);
            }
        }
    }
}
