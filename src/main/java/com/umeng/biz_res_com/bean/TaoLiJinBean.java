/*
 * Binds ResponseBean to a String payload type and adds no members of its own.
 */
package com.umeng.biz_res_com.bean;

public class TaoLiJinBean extends ResponseBean<String> {
}
