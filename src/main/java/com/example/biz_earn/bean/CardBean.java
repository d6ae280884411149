package com.example.biz_earn.bean;

import com.umeng.biz_res_com.bean.ResponseBean;
import com.umeng.biz_res_com.bean.ShoppingCardItemsBean;

import java.util.List;

/**
 * Reply of the shopping-card list (UrlConstant.SHOPING_CARD): one page of card batches.
 */
public class CardBean extends ResponseBean<CardBean.DataBean> {

    public static class DataBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * A card batch: the order it came from plus the number of cards not used yet.
         */
        public static class RecordsBean extends ShoppingCardItemsBean.RecordsBean {
            private String noUse;

            public String getNoUse() {
                return noUse;
            }
        }
    }
}
