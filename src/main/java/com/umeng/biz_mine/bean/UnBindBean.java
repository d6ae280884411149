package com.umeng.biz_mine.bean;

import com.umeng.biz_res_com.bean.ReadMessageBean;

/**
 * Reply whose data is a done flag (unbind, bind, withdraw); isData() is true only for data true.
 */
public class UnBindBean extends ReadMessageBean {
}
