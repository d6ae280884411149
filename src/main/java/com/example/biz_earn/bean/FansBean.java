/*
 * Describes the fans-list reply: ResponseBean wraps a DataBean with a total fansCount and a
 * fansList whose records are one page of fans, each with profile fields and a contribution amount.
 * Fields are private and have getters only, so nothing in these classes sets them; they can be
 * filled only reflectively.
 */
package com.example.biz_earn.bean;

import com.umeng.biz_res_com.bean.ResponseBean;

import java.util.List;

/**
 * Reply of the fans list (UrlConstant.MY_FANS_LIST): the fans count and one page of fans.
 */
public class FansBean extends ResponseBean<FansBean.DataBean> {

    public static class DataBean {
        /**
         * Being an int, it reads 0 when the reply omits it, while absent String fields read null.
         */
        private int fansCount;
        private FansListBean fansList;

        public int getFansCount() {
            return fansCount;
        }

        public FansListBean getFansList() {
            return fansList;
        }

        public static class FansListBean {
            private List<RecordsBean> records;

            public List<RecordsBean> getRecords() {
                return records;
            }

            public static class RecordsBean {
                private String nickname;
                private String mobile;
                private String picUrl;
                private String createdAt;
                private int fansDevoteAmount;

                public String getNickname() {
                    return nickname;
                }

                public String getMobile() {
                    return mobile;
                }

                public String getPicUrl() {
                    return picUrl;
                }

                public String getCreatedAt() {
                    return createdAt;
                }

                public int getFansDevoteAmount() {
                    return fansDevoteAmount;
                }
            }
        }
    }
}
