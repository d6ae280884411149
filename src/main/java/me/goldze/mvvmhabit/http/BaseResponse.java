package me.goldze.mvvmhabit.http;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope of every Retrofit response: a string code ("2000" on success) and a message. The
 * message is read from "message"; envelopes that name it "msg" fill the same field.
 */
public class BaseResponse implements Validate {
    private static final String SUCCESS_CODE = "2000";

    private static final BaseResponse DATA_NULL_RESPONSE = new BaseResponse();

    static {
        DATA_NULL_RESPONSE.setMessage("数据为空");
    }

    private String code;

    @SerializedName(value = "message", alternate = {"msg"})
    private String message;

    /**
     * The shared response handed to ApiDataNullException when a payload is missing.
     */
    public static BaseResponse getDataNullReSponse() {
        return DATA_NULL_RESPONSE;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean success() {
        return SUCCESS_CODE.equals(code);
    }

    /**
     * Throws ApiNotSuccessException, carrying the server code and message, when the given response
     * is not a success.
     */
    @Override
    public void validate(BaseResponse baseResponse) throws Exception {
        if (!baseResponse.success()) {
            throw new ApiNotSuccessException(baseResponse);
        }
    }
}
