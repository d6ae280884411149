/*
 * Response type whose payload is a GoodsExResBean: a page of CommonGoodBean items with list and
 * search identifiers, a total count and a channel number.
 */
package com.umeng.biz_res_com.bean;

import com.prisalin.commonsdk.base.YDBaseVo;

import java.util.List;

public class HotGoodsExRes extends ResponseBean<HotGoodsExRes.GoodsExResBean> {

    public static class GoodsExResBean extends YDBaseVo {
        private String listId;
        private int totalCount;
        private String searchId;
        private int channel;
        private List<CommonGoodBean> goodsList;

        public int getChannel() {
            return channel;
        }

        public void setChannel(int channel) {
            this.channel = channel;
        }

        public String getListId() {
            return listId;
        }

        public void setListId(String listId) {
            this.listId = listId;
        }

        public String getSearchId() {
            return searchId;
        }

        public void setSearchId(String searchId) {
            this.searchId = searchId;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        /**
         * Named getList, but returns the goodsList field, which is null until setList fills it;
         * the list itself is returned, not a copy.
         */
        public List<CommonGoodBean> getList() {
            return goodsList;
        }

        public void setList(List<CommonGoodBean> list) {
            this.goodsList = list;
        }

    }
}
