/*
 * Binds ResponseBean to a nested subclass of UserInfo that adds no members, so it carries only
 * what UserInfo declares.
 */
package com.umeng.biz_res_com.bean;

import me.goldze.mvvmhabit.data.user.response.UserInfo;

public class UserInfoExRes extends ResponseBean<UserInfoExRes.UserInfoExResBean> {
    public static class UserInfoExResBean extends UserInfo {
    }
}
