package com.umeng.biz_res_com.bean;

import java.util.List;

/**
 * data lists the withdraw conditions as text; passed on as a Serializable extra.
 */
public class WidthLimitBean extends ResponseBean<List<String>> {
}
