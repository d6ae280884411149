/*
 * Card record page that reports type 1, the acquisition list.
 */
package com.umeng.biz_mine.mvp;

/**
 * 获取记录
 */
public class GetShoppingCardFragment extends BaseShopingCardFragment {

    @Override
    public int getType() {
        //获取记录
        return 1;
    }

}
