/*
 * Declares the contract for a "mine" screen: View receives user info, liked goods, sell
 * configuration and an end-of-load signal, while Model requests user info, liked goods and sell
 * configuration. Persent extends both, so a single object takes requests and forwards results.
 */
package com.prisalin.biz_launcher.fragment;

import com.umeng.biz_res_com.bean.HotGoodsExRes;
import com.umeng.biz_res_com.bean.UserInfoExRes;
import com.umeng.biz_res_com.bean.commonservice.response.SellConfig;
import com.prisalin.commonsdk.mvp.IView;

public interface MineContract {
    interface View extends IView {

        void setUserInfo(UserInfoExRes.UserInfoExResBean userInfoExResBean);

        void setUserLike(HotGoodsExRes.GoodsExResBean goodsExResBean);

        /**
         * Called when a load finishes, whatever its outcome, so the view can stop its loading
         * indicator.
         */
        void loadDataOver();

        void onGetSellConfig(SellConfig sellConfig);
    }

    interface Model {


        void getUserInfo();

        /**
         * 加载猜你喜欢商品
         */
        void getUserLikeGoods(int pageSize, String listId, int clientType, int type);

        void getSellConfig();
    }

    /**
     * Has no members of its own; it only joins the Model requests and View callbacks into one
     * type.
     */
    interface Persent extends Model, View {

    }
}
