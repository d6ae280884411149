/*
 * Response whose data payload carries a channel, list and search identifiers, a total count and a
 * CommonGoodBean goods list.
 */
package com.umeng.biz_res_com.bean.home;

import com.umeng.biz_res_com.bean.CommonGoodBean;
import com.umeng.biz_res_com.bean.ResponseBean;
import com.prisalin.commonsdk.base.YDBaseVo;

import java.util.List;

public class TodayFaddishGoodsExRes extends ResponseBean<TodayFaddishGoodsExRes.TodayFaddishGoodsExResBean> {

    public static class TodayFaddishGoodsExResBean extends YDBaseVo {

        private int channel;
        private String listId;
        private String searchId;
        private int totalCount;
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
         * getList and setList read and write goodsList, although the accessor names differ from
         * the field name; callers should handle a null list.
         */
        public List<CommonGoodBean> getList() {
            return goodsList;
        }

        public void setList(List<CommonGoodBean> goodsList) {
            this.goodsList = goodsList;
        }
    }
}
