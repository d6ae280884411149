package me.goldze.mvvmhabit.http;

/**
 * Response whose "data" is a single object.
 */
public class BaseObjectResponse<T> extends BaseResponse {
    protected T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * On top of the code check, a missing payload fails with ApiDataNullException, and a payload
     * that implements Validate checks itself against the response.
     */
    @Override
    public void validate(BaseResponse baseResponse) throws Exception {
        super.validate(baseResponse);
        if (data == null) {
            throw new ApiDataNullException(baseResponse);
        }
        if (data instanceof Validate) {
            ((Validate) data).validate(baseResponse);
        }
    }
}
