/*
 * Shows the shopping card list for type 0, the all-cards list.
 */
package com.umeng.biz_mine.mvp;

public class AllShoppingCardFragment extends BaseShopingCardFragment {

    @Override
    public int getType() {
        return 0;
    }
}
