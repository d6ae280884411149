/*
 * Holds a records list of free goods, each with an id, name, title, description, images, a
 * material url, a market price, a sales tip and the points it needs. All fields are read-only and
 * returned as stored.
 */
package com.umeng.biz_res_com.bean.promotionnewuser.response;

import java.io.Serializable;
import java.util.List;

public class FreeGoodsListResponse {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * Records are Serializable while the outer wrapper is not, so one record can be serialized on
     * its own.
     */
    public static class RecordsBean implements Serializable {
        private String goodsId;
        private String goodsName;
        private String goodsTitle;
        private String goodsDescription;
        private String goodsPromotionImageUrl;
        private List<String> goodsImageUrlList;
        private String materialUrl;
        /**
         * A long with no unit applied here.
         */
        private long marketPrice;
        private String salesTip;
        /**
         * An int; nothing here compares it with any points balance.
         */
        private int needPoint;

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsTitle() {
            return goodsTitle;
        }

        public String getGoodsDescription() {
            return goodsDescription;
        }

        public String getGoodsPromotionImageUrl() {
            return goodsPromotionImageUrl;
        }

        public List<String> getGoodsImageUrlList() {
            return goodsImageUrlList;
        }

        public String getMaterialUrl() {
            return materialUrl;
        }

        public long getMarketPrice() {
            return marketPrice;
        }

        public String getSalesTip() {
            return salesTip;
        }

        public int getNeedPoint() {
            return needPoint;
        }
    }
}
