/*
 * Holds one shopping channel and order state as int codes, with static tables that turn each code
 * into a text label. The static block fills STRING_SPARSE_ARRAY and STATE_SPARSE_ARRAY once, when
 * the class loads. getEbusinessInfo joins the channel label and the state label into one string.
 * create makes a copy that has a different state.
 */
package com.prisalin.biz_order.bean;

import android.util.SparseArray;

import java.io.Serializable;

public class EbusinessInfo implements Serializable{
    /**
     * Channel codes, stored in chanelType and used as keys of STRING_SPARSE_ARRAY. They are
     * declared out of numeric order, but each value from 1 to 7 is used once.
     */
    public static final int PIN_DUO_DUO = 1;
    public static final int WEI_PIN_HUI = 3;
    public static final int JING_DONG = 2;
    public static final int GOU_WU_KA = 6;
    public static final int XIE_CHENG = 4;
    public static final int TAO_BAO=5;
    public static final int TUAN_YOU=7;

    /**
     * Order state codes, stored in orderType and used as keys of STATE_SPARSE_ARRAY.
     */
    public static final int ALL = 0;
    public static final int WAIT_FOR_PAY = 2;
    public static final int HAS_PAY = 3;
    public static final int CANCEL = 1;

    /**
     * Card order states form a separate set, but 0, 2 and 3 have the same values as ALL,
     * WAIT_FOR_PAY and HAS_PAY. Passed to getEbusinessInfo, those three get the labels of the
     * matching general states, while 99 and 4 get no label.
     */
    public static final int GOU_WU_KA_ALL = 99;
    public static final int GOU_WU_KA_WAIT_FOR_PAY = 0;
    public static final int GOU_WU_KA_DAI_FA_HUO = 2;
    public static final int GOU_WU_KA_YI_FA_HUO = 3;
    public static final int GOU_WU_KA_CANCEL = 4;

    /**
     * Static, so all instances share it and Java serialization skips it. It is filled only by the
     * static block below.
     */
    public static final SparseArray<String> STRING_SPARSE_ARRAY = new SparseArray<>();

    public static final SparseArray<String> STATE_SPARSE_ARRAY = new SparseArray<>();

    private String name;
    private int chanelType;
    private int orderType;

    public EbusinessInfo(String name, int chanelType, int orderType) {
        this.name = name;
        this.chanelType = chanelType;
        this.orderType = orderType;
    }

    static {
        STRING_SPARSE_ARRAY.put(PIN_DUO_DUO, "拼多多");
        STRING_SPARSE_ARRAY.put(WEI_PIN_HUI, "唯品会");
        STRING_SPARSE_ARRAY.put(JING_DONG, "京东");
        STRING_SPARSE_ARRAY.put(GOU_WU_KA, "购物卡");
        STRING_SPARSE_ARRAY.put(XIE_CHENG, "携程");

        STATE_SPARSE_ARRAY.put(ALL, "全部");
        STATE_SPARSE_ARRAY.put(WAIT_FOR_PAY, "待返现");
        STATE_SPARSE_ARRAY.put(HAS_PAY, "已返现");
        STATE_SPARSE_ARRAY.put(CANCEL, "无效订单");
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getChanelType() {
        return chanelType;
    }

    public void setChanelType(int chanelType) {
        this.chanelType = chanelType;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    /**
     * Returns a new instance with this name and channel but the given state, and leaves this
     * object unchanged.
     */
    public EbusinessInfo create(int orderType) {
        return new EbusinessInfo(name, chanelType, orderType);
    }

    public String getEbusinessInfo() {
        // Only channels 1 to 4 and 6, and states 0 to 3, have labels. Any other channel is left
        // empty, so TAO_BAO with ALL gives "全部"; any other state is joined as the text "null".
        return STRING_SPARSE_ARRAY.get(chanelType, "") + STATE_SPARSE_ARRAY.get(getOrderType());
    }
}
