/*
 * Response whose data payload is a PddGoodsExResBean, which holds a paging value, search and list
 * identifiers, a channel and the goods list of CommonGoodBean items, all as plain get and set
 * fields.
 */
package com.umeng.biz_res_com.bean.home;

import com.umeng.biz_res_com.bean.CommonGoodBean;
import com.umeng.biz_res_com.bean.ResponseBean;
import com.prisalin.commonsdk.base.YDBaseVo;

import java.util.List;

public class PddGoodsExRes extends ResponseBean<PddGoodsExRes.PddGoodsExResBean> {

    public static class PddGoodsExResBean extends YDBaseVo{

        private int totalCount;
        /**
         * pageNum and sharePeopleUserId are declared as Object, so callers must check their
         * runtime type before casting.
         */
        private Object pageNum;
        private String searchId;
        private String listId;
        private int channel;
        private Object sharePeopleUserId;
        /**
         * totalCount is a field of its own; nothing here keeps it in step with goodsList's size,
         * and goodsList may be null.
         */
        private List<CommonGoodBean> goodsList;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public Object getPageNum() {
            return pageNum;
        }

        public void setPageNum(Object pageNum) {
            this.pageNum = pageNum;
        }

        public String getSearchId() {
            return searchId;
        }

        public void setSearchId(String searchId) {
            this.searchId = searchId;
        }

        public String getListId() {
            return listId;
        }

        public void setListId(String listId) {
            this.listId = listId;
        }

        public int getChannel() {
            return channel;
        }

        public void setChannel(int channel) {
            this.channel = channel;
        }

        public Object getSharePeopleUserId() {
            return sharePeopleUserId;
        }

        public void setSharePeopleUserId(Object sharePeopleUserId) {
            this.sharePeopleUserId = sharePeopleUserId;
        }

        public List<CommonGoodBean> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<CommonGoodBean> goodsList) {
            this.goodsList = goodsList;
        }
    }
}
