/*
 * Two int codes that keep a full page refresh (1) apart from a load-more request (2).
 */
package com.umeng.biz_res_com.constant;

/**
 * Description: 页面加载类型
 */
public interface LoadType {
    int REFRESH = 1;
    int LOAD_MORE = 2;
}
