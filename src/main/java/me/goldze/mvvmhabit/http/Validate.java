/*
 * Implementers reject the given response by throwing any Exception.
 */
package me.goldze.mvvmhabit.http;

public interface Validate {
    /**
     * 数据验证
     * */
    void validate(BaseResponse baseResponse) throws Exception;
}
