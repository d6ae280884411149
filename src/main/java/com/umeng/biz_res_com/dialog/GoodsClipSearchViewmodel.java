package com.umeng.biz_res_com.dialog;

import androidx.lifecycle.ViewModel;

/**
 * 类描述： 剪贴板购物搜索框
 */
public class GoodsClipSearchViewmodel extends ViewModel {

}
