/*
 * Holds a list of goods details and fails validation when that list is absent or empty.
 */
package me.goldze.mvvmhabit.data.goods.response;

import java.util.List;

import me.goldze.mvvmhabit.http.ApiDataNullException;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.Validate;

public class GoodsDetailListBean implements Validate {
    List<GoodsDetailBean> goodsList;

    public List<GoodsDetailBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsDetailBean> goodsList) {
        this.goodsList = goodsList;
    }

    @Override
    public void validate(BaseResponse baseResponse) throws Exception {
        // Null and a zero-size list are treated alike; the thrown exception carries the shared
        // data-null response, not the one passed in.
        if(goodsList==null || goodsList.size()==0){
            throw new ApiDataNullException(BaseResponse.getDataNullReSponse());
        }
    }
}
