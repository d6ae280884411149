/*
 * Reply whose data wraps goodsList, a list of CommonGoodBean returned as stored and possibly null.
 */
package com.umeng.biz_res_com.bean.home;

import com.umeng.biz_res_com.bean.CommonGoodBean;
import com.umeng.biz_res_com.bean.ResponseBean;
import java.util.List;

public class WphGoodsExRes extends ResponseBean<WphGoodsExRes.WphGoodsExResBean> {
    public static class WphGoodsExResBean {
        private List<CommonGoodBean> goodsList;

        public List<CommonGoodBean> getGoodsList() {
            return goodsList;
        }
    }
}
