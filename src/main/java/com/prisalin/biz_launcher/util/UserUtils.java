/*
 * Reads the login state and the cached user profile from shared preferences: a non-empty stored
 * token counts as logged in, and the profile is parsed from its stored JSON.
 */
package com.prisalin.biz_launcher.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.umeng.biz_res_com.bean.UserInfoExRes;
import com.prisalin.commonsdk.constant.SpContants;
import com.prisalin.commonsdk.utils.SPController;
import com.prisalin.commonsdk.utils.StringUtils;

public class UserUtils {

    public static boolean notLogin(){
        return StringUtils.isEmpty(SPController.getInstance().getValue(SpContants.id.USER_LOGIN_TOKEN,""));

    }

    public static UserInfoExRes.UserInfoExResBean getUserInfo(){
        String value = SPController.getInstance().getValue(SpContants.id.APP_USER_INFO, "");
        if(!TextUtils.isEmpty(value)){
            Gson gson = new Gson();
            UserInfoExRes.UserInfoExResBean bean = gson.fromJson(value, UserInfoExRes.UserInfoExResBean.class);
            return bean;
        }
        // With nothing stored the result is null, so callers must handle a missing profile.
        return null;
    }
}
