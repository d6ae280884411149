package com.prisalin.commonservice.basebean;

/**
 * 用户信息接口的返回，和 com.umeng.biz_res_com.bean.UserInfoExRes 是同一个结构，
 * UserInfoExRes.UserInfoExResBean 即用户信息
 */
public class UserInfoExRes extends com.umeng.biz_res_com.bean.UserInfoExRes {
}
