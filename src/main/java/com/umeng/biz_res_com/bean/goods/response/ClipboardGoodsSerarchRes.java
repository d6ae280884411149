/*
 * Response wrapper that types the BaseObjectResponse payload as one GoodsDetailBean.
 */
package com.umeng.biz_res_com.bean.goods.response;

import me.goldze.mvvmhabit.data.goods.response.GoodsDetailBean;
import me.goldze.mvvmhabit.http.BaseObjectResponse;

public class ClipboardGoodsSerarchRes extends BaseObjectResponse<GoodsDetailBean> {
}
