package me.goldze.mvvmhabit.http;

import java.util.List;

/**
 * Response whose "data" is a list. An empty list is valid; a missing one is not.
 */
public class BaseListResponse<T> extends BaseResponse {
    protected List<T> data;

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    @Override
    public void validate(BaseResponse baseResponse) throws Exception {
        super.validate(baseResponse);
        if (data == null) {
            throw new ApiDataNullException(baseResponse);
        }
    }
}
