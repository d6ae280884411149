/*
 * Reply listing free-order activities: data wraps a records list, and each record carries a goods
 * image and title, an activity status code, a start time, the pull target and progress, a shipping
 * company and number, and a note. All fields are read-only and returned as stored.
 */
package com.umeng.biz_res_com.bean;

import java.util.List;

public class MineFreeOrderList extends ResponseBean<MineFreeOrderList.DataBean> {
    public static class DataBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private String goodsImageUrl;
            private String goodsTitle;
            /**
             * An int code that is not interpreted in this class.
             */
            private int activityStatus;
            private String startTime;
            private int pullTotal;
            /**
             * Counts are raw and no ratio is derived, so 4 of a pullTotal of 10 appears only if
             * the reader computes it.
             */
            private int alreadyPullNumber;
            /**
             * Shipping fields are plain strings and stay null when the reply leaves them out.
             */
            private String expressageCompany;
            private String expressageNumber;
            private String scalpNote;

            public String getGoodsImageUrl() {
                return goodsImageUrl;
            }

            public String getGoodsTitle() {
                return goodsTitle;
            }

            public int getActivityStatus() {
                return activityStatus;
            }

            public String getStartTime() {
                return startTime;
            }

            public int getPullTotal() {
                return pullTotal;
            }

            public int getAlreadyPullNumber() {
                return alreadyPullNumber;
            }

            public String getExpressageCompany() {
                return expressageCompany;
            }

            public String getExpressageNumber() {
                return expressageNumber;
            }

            public String getScalpNote() {
                return scalpNote;
            }
        }
    }
}
