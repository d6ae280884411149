/*
 * Response type whose payload is one page of CommonGoodBean items plus list and search
 * identifiers, a page number, a total count, a channel and a sharer user id, all plain fields with
 * getters and setters and no derived values.
 */
package com.umeng.biz_res_com.bean;

import java.util.List;

public class RecommentBean extends ResponseBean<RecommentBean.DataBean>{

    public static class DataBean {

        private String listId;
        private int pageNum;
        private String searchId;
        private String sharePeopleUserId;
        /**
         * Kept as given; nothing here checks it against the size of goodsList or the page number.
         */
        private int totalCount;
        private int channel;
        /**
         * Null until set; getGoodsList returns the stored list itself, so changes made to it
         * affect this bean.
         */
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

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public String getSearchId() {
            return searchId;
        }

        public void setSearchId(String searchId) {
            this.searchId = searchId;
        }

        public String getSharePeopleUserId() {
            return sharePeopleUserId;
        }

        public void setSharePeopleUserId(String sharePeopleUserId) {
            this.sharePeopleUserId = sharePeopleUserId;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }
        public List<CommonGoodBean> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<CommonGoodBean> goodsList) {
            this.goodsList = goodsList;
        }
    }

}
