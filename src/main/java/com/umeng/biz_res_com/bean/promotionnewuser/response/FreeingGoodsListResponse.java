package com.umeng.biz_res_com.bean.promotionnewuser.response;

import java.util.List;

/**
 * Holds a records list of FreeingGoodsBean, returned as stored and null when absent.
 */
public class FreeingGoodsListResponse {
    private List<FreeingGoodsBean> records;

    public List<FreeingGoodsBean> getRecords() {
        return records;
    }
}
