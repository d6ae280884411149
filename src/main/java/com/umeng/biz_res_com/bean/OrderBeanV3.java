/*
 * Models one page of order results: a code and message, paging numbers and a list of orders, each
 * with money fields, comment flags and line items. Each line item maps its goodsCategory text to
 * one of the category constants declared on DataBean, and getFormatOrderInfo turns the start and
 * end times in its extraInfo JSON into a display string picked by a category code.
 * getLocOrderStatusString and the two over-comment checks derive display text and flags from the
 * order's status integers; everything else is plain storage.
 */
package com.umeng.biz_res_com.bean;

import android.text.TextUtils;

import java.util.List;

import org.json.JSONObject;

public class OrderBeanV3 {

    private String code;
    private String msg;
    private int pageSize;
    private int pageNum;
    private int total;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }





    public static class DataBean {
        /**
         * Category codes returned by ItemsBean.getSubType and getType; getSubType never yields
         * TRIP, which only appears when getType folds codes 1, 2 and 3 together, and 0 stands for
         * an unmatched category.
         */
        public static final int HUO_CHE = 1;
        public static final int QI_CHE = 2;
        public static final int JI_PIAO = 3;
        public static final int TRIP = 4;
        public static final int JIU_DIAN = 5;
        public static final int MEN_PIAO = 6;


        private int userId;
        private int productChannel;
        private boolean hasCommissionBack;
        private String oilAppealContent;
        private String oilAppealTimeAt;
        private String locOrderId;
        private String orderSn;
        private String payTime;
        private long payAmount;
        private long selfRebate;
        private long coupon;
        private long totalCoupon;
        private long commentRebate;
        private int commentStatus;
        private boolean showComment;
        /**
         * Read by getLocOrderStatusString; only 1, 2 and 3 have their own branches there.
         */
        private int locOrderStatus;
        private int userLimitStatus;
        private int goodsLimitStatus;
        private List<ItemsBean> items;

        public boolean isHasCommissionBack() {
            return hasCommissionBack;
        }

        public void setHasCommissionBack(boolean hasCommissionBack) {
            this.hasCommissionBack = hasCommissionBack;
        }

        public String getOilAppealContent() {
            return oilAppealContent;
        }

        public void setOilAppealContent(String oilAppealContent) {
            this.oilAppealContent = oilAppealContent;
        }

        public String getOilAppealTimeAt() {
            return oilAppealTimeAt;
        }

        public void setOilAppealTimeAt(String oilAppealTimeAt) {
            this.oilAppealTimeAt = oilAppealTimeAt;
        }

        public int getProductChannel() {
            return productChannel;
        }

        public void setProductChannel(int productChannel) {
            this.productChannel = productChannel;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getLocOrderStatus() {
            return locOrderStatus;
        }

        public void setLocOrderStatus(int locOrderStatus) {
            this.locOrderStatus = locOrderStatus;
        }

        /**
         * Maps the status to one of three fixed labels: 1 gives the first, 2 and 3 share the
         * second, and every other value, including 0 for an unset field, falls to the third. A new
         * status code therefore shows the third label unless a branch is added for it.
         */
        public String getLocOrderStatusString() {
            if (locOrderStatus == 1) {
                return "无效订单";
            } else if (locOrderStatus == 2) {
                return "待返现";
            } else if (locOrderStatus == 3) {
                return "待返现";
            } else {
                return "已返现";
            }

        }

        public String getLocOrderId() {
            return locOrderId;
        }

        public void setLocOrderId(String locOrderId) {
            this.locOrderId = locOrderId;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public long getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(long payAmount) {
            this.payAmount = payAmount;
        }

        public long getSelfRebate() {
            return selfRebate;
        }

        public void setSelfRebate(long selfRebate) {
            this.selfRebate = selfRebate;
        }

        public long getCoupon() {
            return coupon;
        }

        public void setCoupon(long coupon) {
            this.coupon = coupon;
        }

        public long getTotalCoupon() {
            return totalCoupon;
        }

        public void setTotalCoupon(long totalCoupon) {
            this.totalCoupon = totalCoupon;
        }

        public long getCommentRebate() {
            return commentRebate;
        }

        public void setCommentRebate(long commentRebate) {
            this.commentRebate = commentRebate;
        }

        public int getCommentStatus() {
            return commentStatus;
        }

        public void setCommentStatus(int commentStatus) {
            this.commentStatus = commentStatus;
        }

        public boolean isShowComment() {
            return showComment;
        }

        public void setShowComment(boolean showComment) {
            this.showComment = showComment;
        }



        public int getUserLimitStatus() {
            return userLimitStatus;
        }

        public void setUserLimitStatus(int userLimitStatus) {
            this.userLimitStatus = userLimitStatus;
        }

        /**
         * True only for userLimitStatus 1; 0, 2 or any other value returns false.
         */
        public boolean isUserOverComment() {
            return userLimitStatus == 1;
        }

        /**
         * Same rule as isUserOverComment, applied to goodsLimitStatus.
         */
        public boolean isGoodsOverComment() {
            return goodsLimitStatus == 1;
        }

        public int getGoodsLimitStatus() {
            return goodsLimitStatus;
        }

        public void setGoodsLimitStatus(int goodsLimitStatus) {
            this.goodsLimitStatus = goodsLimitStatus;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public static class ItemsBean {

            private long id;
            private String locOrderId;
            private String orderSn;
            private String goodsId;
            private String goodsName;
            private String goodsThumbnail;
            private long goodsCount;
            private long goodsPrice;
            private String goodsCategory;
            /**
             * JSON text read by getFormatOrderInfo; null or unparsable text leaves both start and
             * end empty there.
             */
            private String extraInfo;

            public String getGoodsCategory() {
                return goodsCategory;
            }

            /**
             * Matches goodsCategory against five exact strings with equals, so extra spaces or
             * different wording fall through to 0. Calling equals on each literal means a null
             * goodsCategory returns 0 rather than throwing.
             */
            public int getSubType() {
                if ("机票".equals(goodsCategory)) {
                    return JI_PIAO;
                }
                if ("火车票".equals(goodsCategory)) {
                    return HUO_CHE;
                }
                if ("车票".equals(goodsCategory)) {
                    return QI_CHE;
                }
                if ("门票".equals(goodsCategory)) {
                    return MEN_PIAO;
                }
                if ("酒店".equals(goodsCategory)) {
                    return JIU_DIAN;
                }
                return 0;
            }

            /**
             * Builds on getSubType: codes 1, 2 and 3 become TRIP (4), while 5, 6 and 0 pass
             * through unchanged. Example: a category matching HUO_CHE gives subtype 1 and type 4.
             */
            public int getType() {
                int type = getSubType();
                if (type == QI_CHE || type == HUO_CHE || type == JI_PIAO) {
                    return TRIP;
                }
                return type;
            }

            /**
             * Builds a one-line summary from extraInfo for the code passed in, which may be a
             * subtype or the result of getType; the caller's choice decides which branch runs,
             * since TRIP and the single ticket codes format differently.
             */
            public String getFormatOrderInfo(int type) {
                // extraInfo is a JSON object carrying "startTime" and "endTime"
                String start = "";
                String end = "";

                // Any exception here, from a null or malformed extraInfo or from casting a
                // non-string value, is swallowed; whichever of start and end had not yet been
                // assigned keeps its empty value.
                try {
                    JSONObject jsonObject = new JSONObject(extraInfo);
                    start = (String) jsonObject.opt("startTime");
                    end = (String) jsonObject.opt("endTime");
                } catch (Exception e) {
                }

                String divider = " 至 ";
                // opt returns null for a missing key, so isEmpty has to cover null as well as
                // empty text; either side missing drops the divider, so a start S with no end
                // yields just S rather than a dangling separator.
                if (TextUtils.isEmpty(start)) {
                    start = "";
                    divider = "";
                }
                if (TextUtils.isEmpty(end)) {
                    end = "";
                    divider = "";
                }
                // Only start follows the fixed label and end is ignored; with no start the label
                // comes back followed by nothing.
                if (type == MEN_PIAO) {
                    return "游玩日期: " + start;
                }
                // Resets the divider to " - " and repeats the emptiness checks, so start S and end
                // E give "S - E" and a missing side leaves only the other one.
                if (type == JIU_DIAN) {
                    divider = " - ";
                    if (TextUtils.isEmpty(start)) {
                        start = "";
                        divider = "";
                    }
                    if (TextUtils.isEmpty(end)) {
                        end = "";
                        divider = "";
                    }
                    return start + divider + end;
                }
                // Uses the divider chosen above: S and E give "S 至 E".
                if (type == HUO_CHE) {
                    return start + divider + end;
                }
                // Only start follows a fixed label; end is ignored.
                if (type == QI_CHE) {
                    return "出发时间：" + start;
                }
                // Only start, with no label and no end.
                if (type == JI_PIAO) {
                    return start;
                }
                if (type == TRIP) {
                    return start + divider + end;
                }
                if (type == MEN_PIAO) {
                    return start + divider + end;
                }
                if (type == JIU_DIAN) {
                    return start + divider + end;
                }
                // Any code without a branch above, including 0, gives start, divider and end in
                // the same form as the HUO_CHE branch.
                return start + divider + end;
            }

            public void setGoodsCategory(String goodsCategory) {
                this.goodsCategory = goodsCategory;
            }

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public String getLocOrderId() {
                return locOrderId;
            }

            public void setLocOrderId(String locOrderId) {
                this.locOrderId = locOrderId;
            }

            public String getOrderSn() {
                return orderSn;
            }

            public void setOrderSn(String orderSn) {
                this.orderSn = orderSn;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getGoodsThumbnail() {
                return goodsThumbnail;
            }

            public void setGoodsThumbnail(String goodsThumbnail) {
                this.goodsThumbnail = goodsThumbnail;
            }

            public long getGoodsCount() {
                return goodsCount;
            }

            public void setGoodsCount(long goodsCount) {
                this.goodsCount = goodsCount;
            }

            public long getGoodsPrice() {
                return goodsPrice;
            }

            public void setGoodsPrice(long goodsPrice) {
                this.goodsPrice = goodsPrice;
            }

            public String getExtraInfo() {
                return extraInfo;
            }

            public void setExtraInfo(String extraInfo) {
                this.extraInfo = extraInfo;
            }
        }
    }
}
