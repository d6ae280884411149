package com.umeng.biz_res_com.listener;

/**
 * @Desc 项目目标 点击类型统一操作接口
 */

public interface ItemListener {
    <T> void onItemListener(T t);
}
