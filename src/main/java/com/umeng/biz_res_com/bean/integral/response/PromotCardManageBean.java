/*
 * Reply whose data carries totals and a list of entries, each with an orderId, a createdAt, an
 * amount and a typeName.
 */
package com.umeng.biz_res_com.bean.integral.response;

import com.umeng.biz_res_com.bean.ResponseBean;
import java.util.List;

public class PromotCardManageBean extends ResponseBean<PromotCardManageBean.DataBean> {
    public static class DataBean {
        /**
         * totalAmount is an int while useAmount is a long; no relation between them is checked
         * here.
         */
        private int totalAmount;
        private long useAmount;
        private List<ListBean> list;

        public int getTotalAmount() {
            return totalAmount;
        }

        public long getUseAmount() {
            return useAmount;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String orderId;
            private String createdAt;
            /**
             * Kept as text, not a number, so any arithmetic needs parsing by the reader.
             */
            private String amount;
            private String typeName;

            public String getOrderId() {
                return orderId;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public String getAmount() {
                return amount;
            }

            public String getTypeName() {
                return typeName;
            }
        }
    }
}
