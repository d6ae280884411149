/*
 * Binds ResponseBean's type parameter to String and adds no members.
 */
package com.umeng.biz_res_com.bean;

public class ShareOneGoodsExRes extends ResponseBean<String>{

}
