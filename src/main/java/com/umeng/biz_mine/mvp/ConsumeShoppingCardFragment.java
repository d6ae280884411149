/*
 * Card record page that reports type 2, the consumption list.
 */
package com.umeng.biz_mine.mvp;

/**
 * 消费记录
 */
public class ConsumeShoppingCardFragment extends BaseShopingCardFragment {

    @Override
    public int getType() {
        //消费记录
        return 2;
    }

}
