/*
 * Request body carrying one search keyWord, fixed at construction.
 */
package com.umeng.biz_res_com.bean.goods.request;

public class ClipboardGoodsSerarchReq {
    private String keyWord;

    public ClipboardGoodsSerarchReq(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getKeyWord() {
        return keyWord;
    }
}
