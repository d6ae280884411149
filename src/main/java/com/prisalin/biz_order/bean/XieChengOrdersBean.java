/*
 * Models one page of travel orders: paging counters plus a list of RecordsBean, each holding its
 * own list of ItemBean lines. RecordsBean turns the free-text bizCategory into a numeric subtype
 * with getSubType, and getType folds the train, bus and flight subtypes into TRIP, caching the
 * subtype on first use. getOrderStateString maps locOrderStatus to a display label.
 * ItemBean.getFormatOrderInfo builds a date line whose shape depends on the subtype the caller
 * passes in, so callers read the record's type and subtype before formatting its items.
 */
package com.prisalin.biz_order.bean;

import android.text.TextUtils;

import java.util.List;

public class XieChengOrdersBean {

    /**
     * Paging counters kept as received; no method here derives them or checks them against each
     * other or against records.
     */
    private int current;
    private int pages;
    private int size;
    private int total;
    /**
     * Null if never set; the getter returns it unchanged, not a copy.
     */
    private List<RecordsBean> records;

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * One order. Most fields are plain values with getters and setters; amount and payAmount are
     * strings that the list adapter parses as integers.
     */
    public static class RecordsBean {

        private int allianceId;
        private String amount;
        /**
         * Free-text category name; only getSubType interprets it, by exact, case-sensitive match.
         */
        private String bizCategory;
        private String bookingDate;
        private int channel;
        private String createdAt;
        private String createdBy;
        private String enabled;
        private String endDatetime;
        private int id;
        private int locOrderId;
        /**
         * Only 1, 2 and 3 have their own labels in getOrderStateString; any other value, including
         * the default 0, reads as cashback paid.
         */
        private int locOrderStatus;
        private int locSettleTime;
        private String orderDescription;
        private long orderId;
        private String orderName;
        private String orderStatus;
        private String ouid;
        private int sid;
        private String startDatetime;
        private String statusUpdateTime;
        private String updatedAt;
        private String updatedBy;
        private int userId;
        /**
         * Line items for this order, one sub-view each in the list; null when never set.
         */
        private List<ItemBean> item;
        /**
         * When non-empty, the adapter prefers it over amount for the displayed total.
         */
        private String payAmount;
        /**
         * getSubType only yields 0, 1, 2, 3, 5 and 6; TRIP (4) comes only from getType, which
         * groups codes 1 to 3.
         */
        public static final int HUO_CHE = 1;
        public static final int QI_CHE = 2;
        public static final int JI_PIAO = 3;
        public static final int TRIP = 4;
        public static final int JIU_DIAN = 5;
        public static final int MEN_PIAO = 6;

        /**
         * Recomputed on every call by comparing bizCategory with fixed names. equals is called on
         * the literal, so a null category matches nothing and yields 0. Example: "Bus" and "Car"
         * both give QI_CHE (2), and "Piao" and "Activity" both give MEN_PIAO (6).
         */
        public int getSubType() {
            if("FlightDomestic".equals(bizCategory)) {
                return JI_PIAO;
            } else if("FlightInternate".equals(bizCategory)) {
                return JI_PIAO;
            } else if("Trains".equals(bizCategory)) {
                return HUO_CHE;
            } else if("Car".equals(bizCategory)) {
                return QI_CHE;
            } else if("Bus".equals(bizCategory)) {
                return QI_CHE;
            } else if("Activity".equals(bizCategory)) {
                return MEN_PIAO;
            } else if("HotelDomestic".equals(bizCategory)) {
                return JIU_DIAN;
            } else if("HotelInternate".equals(bizCategory)) {
                return JIU_DIAN;
            } else if("Piao".equals(bizCategory)) {
                return MEN_PIAO;
            } else if("SceneryHotel".equals(bizCategory)) {
                return JIU_DIAN;
            } else if("Lipin".equals(bizCategory)) {
                return 0;
            } else if("Market".equals(bizCategory)) {
                return 0;
            } else if("Vacation".equals(bizCategory)) {
                return 0;
            } else if("EXCHANGE".equals(bizCategory)) {
                return 0;
            }
            return 0;
        }

        /**
         * Cache for getType, where -1 means not yet computed. getSubType never returns -1, so the
         * first getType call fixes it; a later setBizCategory does not change what getType
         * reports.
         */
        private int subType = -1;

        // Train, bus and flight orders are all shown as trips
        public int getType() {
            if(subType == -1) {
                subType = getSubType();
            }
            if(subType == QI_CHE || subType == HUO_CHE || subType == JI_PIAO) {
                return TRIP;
            }
            // Other codes pass through: 5 for hotels, 6 for tickets, 0 for unmapped. Example:
            // "Trains" gives 1, which becomes TRIP (4).
            return subType;
        }

        /**
         * Labels: 1 marks an invalid order, 2 and 3 both mean cashback pending, and every other
         * value means cashback paid.
         */
        public String getOrderStateString() {
            if(locOrderStatus == 1) {
                return "无效订单";
            } else if( locOrderStatus == 2 ) {
                return "待返现";
            } else if( locOrderStatus == 3 ) {
                return "待返现";
            } else {
                return "已返现";
            }
        }

        public int getAllianceId() {
            return allianceId;
        }

        public void setAllianceId(int allianceId) {
            this.allianceId = allianceId;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getBizCategory() {
            return bizCategory;
        }

        public void setBizCategory(String bizCategory) {
            this.bizCategory = bizCategory;
        }

        public String getBookingDate() {
            return bookingDate;
        }

        public void setBookingDate(String bookingDate) {
            this.bookingDate = bookingDate;
        }

        public int getChannel() {
            return channel;
        }

        public void setChannel(int channel) {
            this.channel = channel;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public String getEnabled() {
            return enabled;
        }

        public void setEnabled(String enabled) {
            this.enabled = enabled;
        }

        public String getEndDatetime() {
            return endDatetime;
        }

        public void setEndDatetime(String endDatetime) {
            this.endDatetime = endDatetime;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getLocOrderId() {
            return locOrderId;
        }

        public void setLocOrderId(int locOrderId) {
            this.locOrderId = locOrderId;
        }

        public int getLocOrderStatus() {
            return locOrderStatus;
        }

        public void setLocOrderStatus(int locOrderStatus) {
            this.locOrderStatus = locOrderStatus;
        }

        public int getLocSettleTime() {
            return locSettleTime;
        }

        public void setLocSettleTime(int locSettleTime) {
            this.locSettleTime = locSettleTime;
        }

        public String getOrderDescription() {
            return orderDescription;
        }

        public void setOrderDescription(String orderDescription) {
            this.orderDescription = orderDescription;
        }

        public long getOrderId() {
            return orderId;
        }

        public void setOrderId(long orderId) {
            this.orderId = orderId;
        }

        public String getOrderName() {
            return orderName;
        }

        public void setOrderName(String orderName) {
            this.orderName = orderName;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getOuid() {
            return ouid;
        }

        public void setOuid(String ouid) {
            this.ouid = ouid;
        }

        public int getSid() {
            return sid;
        }

        public void setSid(int sid) {
            this.sid = sid;
        }

        public String getStartDatetime() {
            return startDatetime;
        }

        public void setStartDatetime(String startDatetime) {
            this.startDatetime = startDatetime;
        }

        public String getStatusUpdateTime() {
            return statusUpdateTime;
        }

        public void setStatusUpdateTime(String statusUpdateTime) {
            this.statusUpdateTime = statusUpdateTime;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        public String getUpdatedBy() {
            return updatedBy;
        }

        public void setUpdatedBy(String updatedBy) {
            this.updatedBy = updatedBy;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public List<ItemBean> getItem() {
            return item;
        }

        public void setItem(List<ItemBean> item) {
            this.item = item;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        /**
         * One line of an order with its own name and date strings; only getFormatOrderInfo adds
         * behaviour beyond getters and setters.
         */
        public static class ItemBean {

            private String endDatetime;
            private int id;
            private int locOrderId;
            private int orderId;
            private String orderName;
            private String startDatetime;

            /**
             * Works on local copies, so the stored fields keep their null or empty values. The
             * separator starts as " 至 " and is dropped if either date is empty, and empty dates
             * become "". Example with start A and end B: HUO_CHE gives "A 至 B", QI_CHE a
             * departure-time label plus A, and JI_PIAO just A.
             */
            public String getFormatOrderInfo(int type) {
                String startDatetime = this.startDatetime;
                String endDatetime = this.endDatetime;

                String context = " 至 ";
                if(TextUtils.isEmpty(startDatetime)) {
                    startDatetime = "";
                    context = "";
                }
                if(TextUtils.isEmpty(endDatetime)) {
                    endDatetime = "";
                    context = "";
                }
                // Tickets show only the start date after a play-date label; the end date is
                // ignored.
                if(type == MEN_PIAO) {
                    return "游玩日期: " + startDatetime;
                } else if (type == JIU_DIAN) {
                    // Hotels switch to " - " and recheck both dates, so an empty date still drops
                    // the separator. Example: start A with an empty end gives "A".
                    context = " - ";
                    if(TextUtils.isEmpty(startDatetime)) {
                        startDatetime = "";
                        context = "";
                    }
                    if(TextUtils.isEmpty(endDatetime)) {
                        endDatetime = "";
                        context = "";
                    }
                    return startDatetime + context + endDatetime;
                } else if(type == HUO_CHE) {
                    return startDatetime + context + endDatetime;
                } else if(type == QI_CHE) {
                    return "出发时间：" + startDatetime;
                } else if(type == JI_PIAO) {
                    return startDatetime;
                } else if(type == TRIP) {
                    return startDatetime + context + endDatetime;
                } else if(type == MEN_PIAO) {
                    return startDatetime + context + endDatetime;
                } else if(type == JIU_DIAN) {
                    return startDatetime + context + endDatetime;
                }
                // Any other code, including 0, gets start, separator and end, for example "A 至 B",
                // or only "A" when the end is empty.
                return startDatetime + context + endDatetime;
            }

            public String getEndDatetime() {
                return endDatetime;
            }

            public void setEndDatetime(String endDatetime) {
                this.endDatetime = endDatetime;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getLocOrderId() {
                return locOrderId;
            }

            public void setLocOrderId(int locOrderId) {
                this.locOrderId = locOrderId;
            }

            public int getOrderId() {
                return orderId;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }

            public String getOrderName() {
                return orderName;
            }

            public void setOrderName(String orderName) {
                this.orderName = orderName;
            }

            public String getStartDatetime() {
                return startDatetime;
            }

            public void setStartDatetime(String startDatetime) {
                this.startDatetime = startDatetime;
            }
        }
    }
}
