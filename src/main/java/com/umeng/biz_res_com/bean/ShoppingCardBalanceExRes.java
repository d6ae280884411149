/*
 * Binds ResponseBean's type parameter to Integer and adds no members.
 */
package com.umeng.biz_res_com.bean;

public class ShoppingCardBalanceExRes extends ResponseBean<Integer> {

}
