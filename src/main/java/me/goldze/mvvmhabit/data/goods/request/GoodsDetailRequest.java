package me.goldze.mvvmhabit.data.goods.request;

import java.util.List;

/**
 * Body of the goods-detail request: the goods ids, their channel and the search id they came
 * from.
 */
public class GoodsDetailRequest {
    private int channel;
    private String searchId;
    private List<String> goodsIdList;

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public String getSearchId() {
        return searchId;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    public List<String> getGoodsIdList() {
        return goodsIdList;
    }

    public void setGoodsIdList(List<String> goodsIdList) {
        this.goodsIdList = goodsIdList;
    }
}
