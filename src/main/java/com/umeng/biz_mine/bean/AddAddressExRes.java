/*
 * Specializes ResponseBean with a Boolean payload type and adds no members of its own.
 */
package com.umeng.biz_mine.bean;

import com.umeng.biz_res_com.bean.ResponseBean;

public class AddAddressExRes extends ResponseBean<Boolean> {


}
