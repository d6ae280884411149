package com.umeng.biz_search.param;

import com.umeng.biz_res_com.bean.ResponseBean;

/**
 * @Description:热门关键字响应返回bean
 */
public class HotKeyWordResBean extends ResponseBean<String> {
}
