/*
 * Groups the View, Model and Preseter interfaces for the shopping-card order list: View callbacks
 * deliver the loaded items and signal that hot-goods loading is done, while Model and Preseter
 * both request the list by a channel number.
 */
package com.prisalin.biz_order.fragment;

import com.umeng.biz_res_com.bean.HotGoodsExRes;
import com.umeng.biz_res_com.bean.ShoppingCardItemsBean;
import com.prisalin.commonsdk.mvp.IView;

public class ShoppingCardOrderListContract {


    public interface View extends IView {

        void shoppingCardOrderList(ShoppingCardItemsBean shoppingCardItemsBean);

        void loadHotGoodsOver();
    }

    public interface Model {

        void getShoppingCardOrderList(int channel);

    }

    public interface Preseter {

        void getShoppingCardOrderList(int channel);

        void hotGoodsInfos(HotGoodsExRes.GoodsExResBean content);

        void showLoading();

        void hideLoading();

        void loadShoppingCardOrderListOver();

        void showMessage(String msg);
    }

}
