package com.prisalin.commonservice.service;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.prisalin.commonservice.basebean.UserInfoExRes;

/**
 * Describe:　用户信息管理接口
 */
public interface UserManagerService extends IProvider {

    /**
     * 登陆接口
     * @param pToken 授权码
     * @return void
     */
    public void loginIn(String pToken);

    /**
     * 登出接口
     * @return void
     */
    public void loginOut();

    /**
     * 监听用户状态, 登陆或者登出都会实时通知
     * @param pOwner 监听的生命周期，当前类里有lifecycle时，传入this
     * @param pObersver 监听观察者
     * @return void
     */
    public void observeUserState(LifecycleOwner pOwner, Observer<String> pObersver);

    /**
     * 取消监听用户状态
     * @param pOwner 监听的生命周期，当前类里有lifecycle时，传入this, 与上面的observeUserState对应
     * @return void
     */
    public void unObserveUserState(LifecycleOwner pOwner);

    /**
     * 获取当前登陆keys
     * @return LiveData<String> 返回授权码
     */
    public MutableLiveData<String> getTokenInfo();

    /**
     * 获取当前登陆的用户
     * @return LiveData<UserInfoExResBean> 返回用户信息
     */
    public MutableLiveData<UserInfoExRes.UserInfoExResBean> getUserInfo();

    /**
     * 更新当前用户信息
     * @param pUserInfo 用户信息
     */
    public void updateUserInfo(UserInfoExRes.UserInfoExResBean pUserInfo);
}
