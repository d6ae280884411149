/*
 * Treats a successful response whose Boolean data is false as a failure.
 */
package me.goldze.mvvmhabit.http;

public class BaseBooleanResponse extends BaseObjectResponse<Boolean> {
    @Override
    public void  validate(BaseResponse baseResponse) throws Exception{
        // Parent checks run on this object itself, whatever response is passed in.
        super.validate(this);
        if (success()){
            if(!data){
                throw new ApiNotSuccessException(this);
            }
        }
    }
}
