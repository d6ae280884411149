package com.prisalin.commonsdk.base;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

/**
 * Description： 此类为所有View层类必须实现的接口
 *
 * 该接口下的所有方法都是View层实例化时必须执行和实现的方法
 */

public interface IBaseView {

    /**
     * @return 返回View的id
     */
    @LayoutRes
    @NonNull
    int getLayoutId();

    /**
     * 初始化View
     */
    void initView();

    /**
     * 初始化Data
     */
    void initData();

}
