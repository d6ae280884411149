package com.umeng.biz_res_com.bean;

public class ReadMessageBean extends ResponseBean<Boolean> {
    /**
     * True only when data is true; a missing data counts as false.
     */
    public boolean isData() {
        return Boolean.TRUE.equals(getData());
    }
}
