/*
 * Reply to a pull-detail query: code, msg and success() come from ResponseBean, and data is a
 * DataBean. DataBean holds a goods image, a remaining time, the pull target pullTotal, the count
 * reached alreadyPullNumber and two lists of participants with nicknames and pictures. No field
 * has a setter and nothing is derived, so pullTotal 10 with alreadyPullNumber 7 is left to the
 * reader to turn into 3 remaining.
 */
package com.umeng.biz_res_com.bean;

import java.util.List;

public class FreeOrderPullDetailBean extends ResponseBean<FreeOrderPullDetailBean.DataBean> {
    public static class DataBean {
        private String goodsImageUrl;
        /**
         * Kept as a long; no unit or conversion is applied in this class.
         */
        private long remainingTime;
        private int pullTotal;
        private int alreadyPullNumber;
        /**
         * A wrapper object around a records list rather than the list itself, so reaching the
         * records takes getUserPullInfos().getRecords(), and either step may return null.
         */
        private UserPullInfosBean userPullInfos;
        private List<UserPullRecordsBean> userPullRecords;

        public String getGoodsImageUrl() {
            return goodsImageUrl;
        }

        public long getRemainingTime() {
            return remainingTime;
        }

        public int getPullTotal() {
            return pullTotal;
        }

        public int getAlreadyPullNumber() {
            return alreadyPullNumber;
        }

        public UserPullInfosBean getUserPullInfos() {
            return userPullInfos;
        }

        public List<UserPullRecordsBean> getUserPullRecords() {
            return userPullRecords;
        }

        public static class UserPullInfosBean {
            private List<RecordsBean> records;

            public List<RecordsBean> getRecords() {
                return records;
            }

            public static class RecordsBean {
                private String createdAt;
                private String nickname;
                private String picUrl;

                public String getCreatedAt() {
                    return createdAt;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getPicUrl() {
                    return picUrl;
                }
            }
        }

        /**
         * Unlike RecordsBean, these entries carry a goodsName but no createdAt.
         */
        public static class UserPullRecordsBean {
            private String goodsName;
            private String nickname;
            private String picUrl;

            public String getGoodsName() {
                return goodsName;
            }

            public String getNickname() {
                return nickname;
            }

            public String getPicUrl() {
                return picUrl;
            }
        }
    }
}
