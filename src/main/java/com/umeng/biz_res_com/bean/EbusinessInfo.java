/*
 * Holds the channel and order-state codes used to filter e-business orders, with display names in
 * two shared static SparseArrays. An instance holds a name, a channel code and an order type.
 * create copies it with a new order type, and getEbusinessInfo joins the looked-up channel and
 * state names.
 */
package com.umeng.biz_res_com.bean;

import android.util.SparseArray;

import java.io.Serializable;

public class EbusinessInfo implements Serializable {

    // 查询的所有渠道 包括购物卡
    public static final int ALL_CHANNEL = 0;

    // 渠道
    public static final int PIN_DUO_DUO = 1;
    public static final int JING_DONG = 2;
    public static final int WEI_PIN_HUI = 3;
    public static final int XIE_CHENG = 4;
    public static final int TAO_BAO = 5;
    public static final int GOU_WU_KA = 6;
    public static final int TUAN_YOU = 7;
    public static final int TAKEOUT_ELEMA = 8;
    public static final int TAKEOUT_MEITUAN = 9;

    /**
     * 0-全部；1-无效订单；2-待返现；3-已返现
     */
    public final static int ALL=0;
    public final static int CANCEL=1;//无效订单
    public final static int WAIT_FOR_PAY=2;
    public final static int HAS_PAY=3;

    /**
     * The card status codes overlap with the order types above: 2 and 3 mean different things in
     * the two sets. So a value needs to be read against the set it came from.
     */
    public static final int GOU_WU_KA_ALL = 99;
    public static final int GOU_WU_KA_WAIT_FOR_PAY = 0;//购物卡待付款
    public static final int GOU_WU_KA_DAI_FA_HUO = 2;//购物卡待发货
    public static final int GOU_WU_KA_YI_FA_HUO = 3;//购物卡已发货
    public static final int GOU_WU_KA_CANCEL = 4;//购物卡取消


    /**
     * Filled once in the static block and shared by every instance. Both arrays are public and
     * mutable, so a put anywhere changes every lookup.
     */
    public static final SparseArray<String> STRING_SPARSE_ARRAY = new SparseArray<>();
    public static final SparseArray<String> STATE_SPARSE_ARRAY = new SparseArray<>();
    private String name;
    // 商品类别 0为全部,1为拼多多,2为京东,3为唯品会
    private int chanelType;

    /**
     * 0-全部；1-无效订单；2-待返现；3-已返现
     */
    private int orderType;

    static {
        // Codes 7 to 9 get no name, so for those channels getEbusinessInfo yields only the state
        // text.
        STRING_SPARSE_ARRAY.put(1, "拼多多");
        STRING_SPARSE_ARRAY.put(3, "唯品会");
        STRING_SPARSE_ARRAY.put(2, "京东");
        STRING_SPARSE_ARRAY.put(6, "购物卡");
        STRING_SPARSE_ARRAY.put(4, "携程");
        STRING_SPARSE_ARRAY.put(5, "淘宝");

        // 0-全部；1-无效订单；2-待返现；3-已返现
        STATE_SPARSE_ARRAY.put(0, "全部");
        STATE_SPARSE_ARRAY.put(2, "待返现");
        STATE_SPARSE_ARRAY.put(3, "已返现");
        STATE_SPARSE_ARRAY.put(1, "无效订单");
    }

    public EbusinessInfo(String name, int chanelType, int orderType) {
        this.name = name;
        this.chanelType = chanelType;
        this.orderType = orderType;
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

    public EbusinessInfo create(int orderType) {
        // Keeps this object's name and channel and replaces only the order type. This object is
        // left unchanged.
        return new EbusinessInfo(name, chanelType, orderType);
    }

    /**
     * A missing channel name is left empty; a missing state comes back null and concatenates as
     * the text "null". Channel 2 with order type 2 gives "京东待返现", and channel 7 gives "待返现".
     */
    public String getEbusinessInfo() {
        String value = STRING_SPARSE_ARRAY.get(chanelType, "");
        String state = STATE_SPARSE_ARRAY.get(getOrderType());
        return value + state;
    }
}
